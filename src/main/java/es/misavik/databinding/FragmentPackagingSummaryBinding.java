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
 * Binding for the fragment_packaging_summary layout. Each public field is a view of the layout
 * (by id or by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentPackagingSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final TextView observations;

  @NonNull
  public final LinearLayout splashProgress;

  @NonNull
  public final TextView totalImages;

  @NonNull
  public final RecyclerView workermistakeRecyclerview;

  protected FragmentPackagingSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarFragmentBinding mainToolbar,
      TextView observations,
      LinearLayout splashProgress,
      TextView totalImages,
      RecyclerView workermistakeRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainToolbar = mainToolbar;
    this.observations = observations;
    this.splashProgress = splashProgress;
    this.totalImages = totalImages;
    this.workermistakeRecyclerview = workermistakeRecyclerview;
  }

  @NonNull
  public static FragmentPackagingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPackagingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPackagingSummaryBinding>inflateInternal(inflater, R.layout.fragment_packaging_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPackagingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPackagingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPackagingSummaryBinding>inflateInternal(inflater, R.layout.fragment_packaging_summary, null, false, component);
  }

  public static FragmentPackagingSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPackagingSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_packaging_summary layout, because the result is cast to
    // this type.
    return (FragmentPackagingSummaryBinding)bind(component, view, R.layout.fragment_packaging_summary);
  }
}
