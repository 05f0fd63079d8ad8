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
import com.google.android.material.textfield.TextInputLayout;

import es.misavik.R;

/**
 * Binding for the fragment_ubicador layout. Each public field is a view of the layout (by id or
 * by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentUbicadorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView automaticImg;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ImageView editImg;

  @NonNull
  public final TextInputEditText editMatricula;

  @NonNull
  public final TextInputEditText editPrioridad;

  @NonNull
  public final RecyclerView locationRecyclerview;

  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final ImageView parkingImg;

  @NonNull
  public final LinearLayout splashProgress;

  @NonNull
  public final TextInputLayout textinputlayoutMatricula;

  protected FragmentUbicadorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView automaticImg,
      ImageView deleteImg,
      ImageView editImg,
      TextInputEditText editMatricula,
      TextInputEditText editPrioridad,
      RecyclerView locationRecyclerview,
      ToolbarFragmentBinding mainToolbar,
      ImageView parkingImg,
      LinearLayout splashProgress,
      TextInputLayout textinputlayoutMatricula) {
    super(_bindingComponent, _root, _localFieldCount);
    this.automaticImg = automaticImg;
    this.deleteImg = deleteImg;
    this.editImg = editImg;
    this.editMatricula = editMatricula;
    this.editPrioridad = editPrioridad;
    this.locationRecyclerview = locationRecyclerview;
    this.mainToolbar = mainToolbar;
    this.parkingImg = parkingImg;
    this.splashProgress = splashProgress;
    this.textinputlayoutMatricula = textinputlayoutMatricula;
  }

  @NonNull
  public static FragmentUbicadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentUbicadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUbicadorBinding>inflateInternal(inflater, R.layout.fragment_ubicador, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUbicadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentUbicadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUbicadorBinding>inflateInternal(inflater, R.layout.fragment_ubicador, null, false, component);
  }

  public static FragmentUbicadorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentUbicadorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_ubicador layout, because the result is cast to
    // this type.
    return (FragmentUbicadorBinding)bind(component, view, R.layout.fragment_ubicador);
  }
}
