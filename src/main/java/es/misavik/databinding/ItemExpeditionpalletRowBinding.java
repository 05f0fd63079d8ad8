package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletVO;

/**
 * Binding for the item_expeditionpallet_row layout. Each public field is a view of the layout (by
 * id or by binding tag). Variables: item.
 */
public abstract class ItemExpeditionpalletRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView expeditionPalletRutas;

  @Bindable
  protected ItemPalletVO mItem;

  protected ItemExpeditionpalletRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView expeditionPalletRutas) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expeditionPalletRutas = expeditionPalletRutas;
  }

  public abstract void setItem(@Nullable ItemPalletVO item);

  @Nullable
  public ItemPalletVO getItem() {
    return mItem;
  }

  @NonNull
  public static ItemExpeditionpalletRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemExpeditionpalletRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExpeditionpalletRowBinding>inflateInternal(inflater, R.layout.item_expeditionpallet_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpeditionpalletRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemExpeditionpalletRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemExpeditionpalletRowBinding>inflateInternal(inflater, R.layout.item_expeditionpallet_row, null, false, component);
  }

  public static ItemExpeditionpalletRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemExpeditionpalletRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_expeditionpallet_row layout, because the result is cast to
    // this type.
    return (ItemExpeditionpalletRowBinding)bind(component, view, R.layout.item_expeditionpallet_row);
  }
}
