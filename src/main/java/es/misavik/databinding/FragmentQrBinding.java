package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import es.misavik.R;

/**
 * Binding for the fragment_qr layout. Each public field is a view of the layout (by id or by
 * binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentQrBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final TextInputEditText scanInput;

  @NonNull
  public final LinearLayout splashProgress;

  protected FragmentQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarFragmentBinding mainToolbar,
      TextInputEditText scanInput,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainToolbar = mainToolbar;
    this.scanInput = scanInput;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrBinding>inflateInternal(inflater, R.layout.fragment_qr, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQrBinding>inflateInternal(inflater, R.layout.fragment_qr, null, false, component);
  }

  public static FragmentQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentQrBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_qr layout, because the result is cast to
    // this type.
    return (FragmentQrBinding)bind(component, view, R.layout.fragment_qr);
  }
}
