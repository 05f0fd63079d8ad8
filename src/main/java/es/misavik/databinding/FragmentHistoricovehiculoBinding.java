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

import es.misavik.R;

/**
 * Binding for the fragment_historicovehiculo layout. Each public field is a view of the layout
 * (by id or by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentHistoricovehiculoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historicovehiculoRecyclerview;

  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final LinearLayout splashProgress;

  protected FragmentHistoricovehiculoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView historicovehiculoRecyclerview,
      ToolbarFragmentBinding mainToolbar,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historicovehiculoRecyclerview = historicovehiculoRecyclerview;
    this.mainToolbar = mainToolbar;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static FragmentHistoricovehiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHistoricovehiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoricovehiculoBinding>inflateInternal(inflater, R.layout.fragment_historicovehiculo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoricovehiculoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHistoricovehiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoricovehiculoBinding>inflateInternal(inflater, R.layout.fragment_historicovehiculo, null, false, component);
  }

  public static FragmentHistoricovehiculoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHistoricovehiculoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_historicovehiculo layout, because the result is cast to
    // this type.
    return (FragmentHistoricovehiculoBinding)bind(component, view, R.layout.fragment_historicovehiculo);
  }
}
