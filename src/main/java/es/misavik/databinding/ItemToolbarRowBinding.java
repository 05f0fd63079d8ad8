package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;

/**
 * Binding for the item_toolbar_row layout. Each public field is a view of the layout (by id or by
 * binding tag).
 */
public abstract class ItemToolbarRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imagebuttonIcon;

  protected ItemToolbarRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imagebuttonIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagebuttonIcon = imagebuttonIcon;
  }

  @NonNull
  public static ItemToolbarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemToolbarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemToolbarRowBinding>inflateInternal(inflater, R.layout.item_toolbar_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemToolbarRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemToolbarRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemToolbarRowBinding>inflateInternal(inflater, R.layout.item_toolbar_row, null, false, component);
  }

  public static ItemToolbarRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemToolbarRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_toolbar_row layout, because the result is cast to
    // this type.
    return (ItemToolbarRowBinding)bind(component, view, R.layout.item_toolbar_row);
  }
}
