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
 * Binding for the fragment_faltas layout. Each public field is a view of the layout (by id or by
 * binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentFaltasBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText filterItemFk;

  @NonNull
  public final RecyclerView locationRecyclerview;

  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final LinearLayout splashProgress;

  protected FragmentFaltasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText filterItemFk,
      RecyclerView locationRecyclerview,
      ToolbarFragmentBinding mainToolbar,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterItemFk = filterItemFk;
    this.locationRecyclerview = locationRecyclerview;
    this.mainToolbar = mainToolbar;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static FragmentFaltasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFaltasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFaltasBinding>inflateInternal(inflater, R.layout.fragment_faltas, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaltasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFaltasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFaltasBinding>inflateInternal(inflater, R.layout.fragment_faltas, null, false, component);
  }

  public static FragmentFaltasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFaltasBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_faltas layout, because the result is cast to
    // this type.
    return (FragmentFaltasBinding)bind(component, view, R.layout.fragment_faltas);
  }
}
