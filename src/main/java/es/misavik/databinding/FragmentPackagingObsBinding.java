package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import es.misavik.R;

/**
 * Binding for the fragment_packaging_obs layout. Each public field is a view of the layout (by id
 * or by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentPackagingObsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listImagesRecycler;

  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final TextInputEditText observations;

  @NonNull
  public final ImageView openPickerImages;

  @NonNull
  public final LinearLayout splashProgress;

  protected FragmentPackagingObsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listImagesRecycler,
      ToolbarFragmentBinding mainToolbar,
      TextInputEditText observations,
      ImageView openPickerImages,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listImagesRecycler = listImagesRecycler;
    this.mainToolbar = mainToolbar;
    this.observations = observations;
    this.openPickerImages = openPickerImages;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static FragmentPackagingObsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPackagingObsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPackagingObsBinding>inflateInternal(inflater, R.layout.fragment_packaging_obs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPackagingObsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPackagingObsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPackagingObsBinding>inflateInternal(inflater, R.layout.fragment_packaging_obs, null, false, component);
  }

  public static FragmentPackagingObsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPackagingObsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_packaging_obs layout, because the result is cast to
    // this type.
    return (FragmentPackagingObsBinding)bind(component, view, R.layout.fragment_packaging_obs);
  }
}
