package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO;

/**
 * Binding for the item_pasilleros_main_menu layout. Each public field is a view of the layout (by
 * id or by binding tag). Variables: model, item.
 */
public abstract class ItemPasillerosMainMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @Bindable
  protected PasillerosItemVO mModel;

  @Bindable
  protected String mItem;

  protected ItemPasillerosMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
  }

  public abstract void setModel(@Nullable PasillerosItemVO model);

  @Nullable
  public PasillerosItemVO getModel() {
    return mModel;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPasillerosMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPasillerosMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPasillerosMainMenuBinding>inflateInternal(inflater, R.layout.item_pasilleros_main_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPasillerosMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPasillerosMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPasillerosMainMenuBinding>inflateInternal(inflater, R.layout.item_pasilleros_main_menu, null, false, component);
  }

  public static ItemPasillerosMainMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPasillerosMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_pasilleros_main_menu layout, because the result is cast to
    // this type.
    return (ItemPasillerosMainMenuBinding)bind(component, view, R.layout.item_pasilleros_main_menu);
  }
}
