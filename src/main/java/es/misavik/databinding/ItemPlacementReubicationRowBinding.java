package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.view.feature.reubication.model.PlacementReubication;

/**
 * Binding for the item_placement_reubication_row layout. Each public field is a view of the
 * layout (by id or by binding tag). Variables: item.
 */
public abstract class ItemPlacementReubicationRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRootLayout;

  @Bindable
  protected PlacementReubication mItem;

  protected ItemPlacementReubicationRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRootLayout = itemRootLayout;
  }

  public abstract void setItem(@Nullable PlacementReubication item);

  @Nullable
  public PlacementReubication getItem() {
    return mItem;
  }

  @NonNull
  public static ItemPlacementReubicationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPlacementReubicationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlacementReubicationRowBinding>inflateInternal(inflater, R.layout.item_placement_reubication_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlacementReubicationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemPlacementReubicationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlacementReubicationRowBinding>inflateInternal(inflater, R.layout.item_placement_reubication_row, null, false, component);
  }

  public static ItemPlacementReubicationRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPlacementReubicationRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_placement_reubication_row layout, because the result is cast to
    // this type.
    return (ItemPlacementReubicationRowBinding)bind(component, view, R.layout.item_placement_reubication_row);
  }
}
