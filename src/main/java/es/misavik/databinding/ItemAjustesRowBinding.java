/*
 * Holds the typed views of the item_ajustes_row layout, which are an image and two TextViews,
 * together with the AjustesItemVO shown in the row. The item lives in the bindable field mItem:
 * the concrete subclass writes it in setItem and getItem reads it back. inflate creates the layout
 * and the binding, and bind wraps a view already inflated from that layout.
 */
package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.view.feature.ajustes.model.AjustesItemVO;

public abstract class ItemAjustesRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemSelected;

  @NonNull
  public final TextView itemTitle;

  /**
   * Null until setItem is first called; getItem returns the value last stored.
   */
  @Bindable
  protected AjustesItemVO mItem;

  /**
   * Only stores the three view references, which the subclass passes from its view slots.
   */
  protected ItemAjustesRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage, TextView itemSelected, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemSelected = itemSelected;
    this.itemTitle = itemTitle;
  }

  /**
   * The implementation stores the item and schedules a refresh of the row's two texts.
   */
  public abstract void setItem(@Nullable AjustesItemVO item);

  @Nullable
  public AjustesItemVO getItem() {
    return mItem;
  }

  @NonNull
  public static ItemAjustesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAjustesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the row takes that parent's layout params, and attachToRoot decides
    // whether it is added to root.
    return ViewDataBinding.<ItemAjustesRowBinding>inflateInternal(inflater, R.layout.item_ajustes_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAjustesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAjustesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the row gets no layout params from one.
    return ViewDataBinding.<ItemAjustesRowBinding>inflateInternal(inflater, R.layout.item_ajustes_row, null, false, component);
  }

  public static ItemAjustesRowBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemAjustesRowBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_ajustes_row layout, and the result is cast to
    // this type.
    return (ItemAjustesRowBinding)bind(component, view, R.layout.item_ajustes_row);
  }
}
