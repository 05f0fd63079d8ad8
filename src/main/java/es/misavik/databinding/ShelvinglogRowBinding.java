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
import es.misavik.presentation.view.feature.historicoshelvinglog.model.ShelvingLog;

/**
 * Binding for the shelvinglog_row layout. The layout has no views with ids, so there are no view
 * fields. Variables: item.
 */
public abstract class ShelvinglogRowBinding extends ViewDataBinding {
  @Bindable
  protected ShelvingLog mItem;

  protected ShelvinglogRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ShelvingLog item);

  @Nullable
  public ShelvingLog getItem() {
    return mItem;
  }

  @NonNull
  public static ShelvinglogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShelvinglogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShelvinglogRowBinding>inflateInternal(inflater, R.layout.shelvinglog_row, root, attachToRoot, component);
  }

  @NonNull
  public static ShelvinglogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ShelvinglogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShelvinglogRowBinding>inflateInternal(inflater, R.layout.shelvinglog_row, null, false, component);
  }

  public static ShelvinglogRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ShelvinglogRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated shelvinglog_row layout, because the result is cast to
    // this type.
    return (ShelvinglogRowBinding)bind(component, view, R.layout.shelvinglog_row);
  }
}
