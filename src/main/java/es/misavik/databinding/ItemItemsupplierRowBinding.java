package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.view.feature.packaging.model.ItemSupplier;

/**
 * Binding for the item_itemsupplier_row layout. Each public field is a view of the layout (by id
 * or by binding tag). Variables: item.
 */
public abstract class ItemItemsupplierRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImageTrash;

  @NonNull
  public final ImageView itemImageUpdate;

  @NonNull
  public final EditText itemSubquantity;

  @Bindable
  protected ItemSupplier mItem;

  protected ItemItemsupplierRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImageTrash,
      ImageView itemImageUpdate,
      EditText itemSubquantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImageTrash = itemImageTrash;
    this.itemImageUpdate = itemImageUpdate;
    this.itemSubquantity = itemSubquantity;
  }

  public abstract void setItem(@Nullable ItemSupplier item);

  @Nullable
  public ItemSupplier getItem() {
    return mItem;
  }

  @NonNull
  public static ItemItemsupplierRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemItemsupplierRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemItemsupplierRowBinding>inflateInternal(inflater, R.layout.item_itemsupplier_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemItemsupplierRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemItemsupplierRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemItemsupplierRowBinding>inflateInternal(inflater, R.layout.item_itemsupplier_row, null, false, component);
  }

  public static ItemItemsupplierRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemItemsupplierRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_itemsupplier_row layout, because the result is cast to
    // this type.
    return (ItemItemsupplierRowBinding)bind(component, view, R.layout.item_itemsupplier_row);
  }
}
