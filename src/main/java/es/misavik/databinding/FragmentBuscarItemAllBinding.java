package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import es.misavik.R;

/**
 * Binding for the fragment_buscar_item_all layout. Each public field is a view of the layout (by
 * id or by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentBuscarItemAllBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editItemFk;

  @NonNull
  public final RecyclerView locationAllRecyclerview;

  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final LinearLayout splashProgress;

  protected FragmentBuscarItemAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editItemFk,
      RecyclerView locationAllRecyclerview,
      ToolbarFragmentBinding mainToolbar,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editItemFk = editItemFk;
    this.locationAllRecyclerview = locationAllRecyclerview;
    this.mainToolbar = mainToolbar;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static FragmentBuscarItemAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBuscarItemAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuscarItemAllBinding>inflateInternal(inflater, R.layout.fragment_buscar_item_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuscarItemAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBuscarItemAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBuscarItemAllBinding>inflateInternal(inflater, R.layout.fragment_buscar_item_all, null, false, component);
  }

  public static FragmentBuscarItemAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentBuscarItemAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_buscar_item_all layout, because the result is cast to
    // this type.
    return (FragmentBuscarItemAllBinding)bind(component, view, R.layout.fragment_buscar_item_all);
  }
}
