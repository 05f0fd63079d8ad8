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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import es.misavik.R;

/**
 * Binding for the fragment_sacador layout. Each public field is a view of the layout (by id or by
 * binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentSacadorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentSacadorCollections;

  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final SwipeRefreshLayout sacadorSwipe;

  @NonNull
  public final LinearLayout splashProgress;

  @NonNull
  public final LinearLayout splashProgressTwo;

  protected FragmentSacadorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fragmentSacadorCollections,
      ToolbarFragmentBinding mainToolbar,
      SwipeRefreshLayout sacadorSwipe,
      LinearLayout splashProgress,
      LinearLayout splashProgressTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSacadorCollections = fragmentSacadorCollections;
    this.mainToolbar = mainToolbar;
    this.sacadorSwipe = sacadorSwipe;
    this.splashProgress = splashProgress;
    this.splashProgressTwo = splashProgressTwo;
  }

  @NonNull
  public static FragmentSacadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSacadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSacadorBinding>inflateInternal(inflater, R.layout.fragment_sacador, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSacadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSacadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSacadorBinding>inflateInternal(inflater, R.layout.fragment_sacador, null, false, component);
  }

  public static FragmentSacadorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSacadorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_sacador layout, because the result is cast to
    // this type.
    return (FragmentSacadorBinding)bind(component, view, R.layout.fragment_sacador);
  }
}
