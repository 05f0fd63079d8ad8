package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;

/**
 * Binding for the activity_imageview layout. Each public field is a view of the layout (by id or
 * by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class ActivityImageviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  protected ActivityImageviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgView,
      ToolbarFragmentBinding mainToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView = imgView;
    this.mainToolbar = mainToolbar;
  }

  @NonNull
  public static ActivityImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageviewBinding>inflateInternal(inflater, R.layout.activity_imageview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageviewBinding>inflateInternal(inflater, R.layout.activity_imageview, null, false, component);
  }

  public static ActivityImageviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityImageviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_imageview layout, because the result is cast to
    // this type.
    return (ActivityImageviewBinding)bind(component, view, R.layout.activity_imageview);
  }
}
