package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;

/**
 * Binding for the fragment_paletizador_menu layout. Each public field is a view of the layout (by
 * id or by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentPaletizadorMenuBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final LinearLayout splashProgress;

  protected FragmentPaletizadorMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarFragmentBinding mainToolbar,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainToolbar = mainToolbar;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static FragmentPaletizadorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPaletizadorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaletizadorMenuBinding>inflateInternal(inflater, R.layout.fragment_paletizador_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaletizadorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPaletizadorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaletizadorMenuBinding>inflateInternal(inflater, R.layout.fragment_paletizador_menu, null, false, component);
  }

  public static FragmentPaletizadorMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPaletizadorMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_paletizador_menu layout, because the result is cast to
    // this type.
    return (FragmentPaletizadorMenuBinding)bind(component, view, R.layout.fragment_paletizador_menu);
  }
}
