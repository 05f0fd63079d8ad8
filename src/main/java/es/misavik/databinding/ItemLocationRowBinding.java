package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.view.feature.buscaritem.model.ItemLocationVO;

/**
 * Binding for the item_location_row layout. The layout has no views with ids, so there are no
 * view fields. Variables: item.
 */
public abstract class ItemLocationRowBinding extends ViewDataBinding {
  @Bindable
  protected ItemLocationVO mItem;

  protected ItemLocationRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ItemLocationVO item);

  @Nullable
  public ItemLocationVO getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLocationRowBinding>inflateInternal(inflater, R.layout.item_location_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLocationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemLocationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLocationRowBinding>inflateInternal(inflater, R.layout.item_location_row, null, false, component);
  }

  public static ItemLocationRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemLocationRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_location_row layout, because the result is cast to
    // this type.
    return (ItemLocationRowBinding)bind(component, view, R.layout.item_location_row);
  }
}
