package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.misavik.R;

/**
 * Binding for the fragment_packaging_count layout. Each public field is a view of the layout (by
 * id or by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentPackagingCountBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemsupplierRecyclerview;

  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final TextView quantityPackaging;

  @NonNull
  public final LinearLayout splashProgress;

  protected FragmentPackagingCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemsupplierRecyclerview,
      ToolbarFragmentBinding mainToolbar,
      TextView quantityPackaging,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsupplierRecyclerview = itemsupplierRecyclerview;
    this.mainToolbar = mainToolbar;
    this.quantityPackaging = quantityPackaging;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static FragmentPackagingCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPackagingCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPackagingCountBinding>inflateInternal(inflater, R.layout.fragment_packaging_count, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPackagingCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPackagingCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPackagingCountBinding>inflateInternal(inflater, R.layout.fragment_packaging_count, null, false, component);
  }

  public static FragmentPackagingCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPackagingCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_packaging_count layout, because the result is cast to
    // this type.
    return (FragmentPackagingCountBinding)bind(component, view, R.layout.fragment_packaging_count);
  }
}
