package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.misavik.R;

/**
 * Binding for the fragment_pasillero layout. Each public field is a view of the layout (by id or
 * by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentPasilleroBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding mainToolbarDesign;

  @NonNull
  public final RecyclerView pasillerosItems;

  protected FragmentPasilleroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding mainToolbarDesign,
      RecyclerView pasillerosItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainToolbarDesign = mainToolbarDesign;
    this.pasillerosItems = pasillerosItems;
  }

  @NonNull
  public static FragmentPasilleroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPasilleroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPasilleroBinding>inflateInternal(inflater, R.layout.fragment_pasillero, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasilleroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPasilleroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPasilleroBinding>inflateInternal(inflater, R.layout.fragment_pasillero, null, false, component);
  }

  public static FragmentPasilleroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPasilleroBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_pasillero layout, because the result is cast to
    // this type.
    return (FragmentPasilleroBinding)bind(component, view, R.layout.fragment_pasillero);
  }
}
