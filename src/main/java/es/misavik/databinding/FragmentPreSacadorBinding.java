package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import es.misavik.R;

/**
 * Binding for the fragment_pre_sacador layout. Each public field is a view of the layout (by id
 * or by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentPreSacadorBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout collectionSwipe;

  @NonNull
  public final RecyclerView fragmentSacadorCollections;

  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final EditText scanInput;

  @NonNull
  public final LinearLayout splashProgress;

  protected FragmentPreSacadorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout collectionSwipe,
      RecyclerView fragmentSacadorCollections,
      ToolbarFragmentBinding mainToolbar,
      EditText scanInput,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionSwipe = collectionSwipe;
    this.fragmentSacadorCollections = fragmentSacadorCollections;
    this.mainToolbar = mainToolbar;
    this.scanInput = scanInput;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static FragmentPreSacadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPreSacadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreSacadorBinding>inflateInternal(inflater, R.layout.fragment_pre_sacador, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreSacadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPreSacadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPreSacadorBinding>inflateInternal(inflater, R.layout.fragment_pre_sacador, null, false, component);
  }

  public static FragmentPreSacadorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPreSacadorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_pre_sacador layout, because the result is cast to
    // this type.
    return (FragmentPreSacadorBinding)bind(component, view, R.layout.fragment_pre_sacador);
  }
}
