package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;

/**
 * Binding for the fragment_packaging layout. Each public field is a view of the layout (by id or
 * by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentPackagingBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterSupplier;

  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final RadioButton radioButtonDev;

  @NonNull
  public final RadioButton radioButtonRec;

  @NonNull
  public final RadioGroup radiobuttonTypePackaging;

  @NonNull
  public final LinearLayout splashProgress;

  protected FragmentPackagingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterSupplier,
      ToolbarFragmentBinding mainToolbar,
      RadioButton radioButtonDev,
      RadioButton radioButtonRec,
      RadioGroup radiobuttonTypePackaging,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterSupplier = filterSupplier;
    this.mainToolbar = mainToolbar;
    this.radioButtonDev = radioButtonDev;
    this.radioButtonRec = radioButtonRec;
    this.radiobuttonTypePackaging = radiobuttonTypePackaging;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static FragmentPackagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPackagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPackagingBinding>inflateInternal(inflater, R.layout.fragment_packaging, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPackagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPackagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPackagingBinding>inflateInternal(inflater, R.layout.fragment_packaging, null, false, component);
  }

  public static FragmentPackagingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPackagingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_packaging layout, because the result is cast to
    // this type.
    return (FragmentPackagingBinding)bind(component, view, R.layout.fragment_packaging);
  }
}
