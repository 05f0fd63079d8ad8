package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.view.feature.articulo.model.ItemCardRowVO;

/**
 * Binding for the item_card_row layout. Each public field is a view of the layout (by id or by
 * binding tag). Variables: item.
 */
public abstract class ItemCardRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout itemRowLayout;

  @Bindable
  protected ItemCardRowVO mItem;

  protected ItemCardRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage,
      LinearLayout itemRowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemRowLayout = itemRowLayout;
  }

  public abstract void setItem(@Nullable ItemCardRowVO item);

  @Nullable
  public ItemCardRowVO getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardRowBinding>inflateInternal(inflater, R.layout.item_card_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCardRowBinding>inflateInternal(inflater, R.layout.item_card_row, null, false, component);
  }

  public static ItemCardRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCardRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_card_row layout, because the result is cast to
    // this type.
    return (ItemCardRowBinding)bind(component, view, R.layout.item_card_row);
  }
}
