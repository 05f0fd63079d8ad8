package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;

import es.misavik.R;

/**
 * Binding for the fragment_collection layout. Each public field is a view of the layout (by id or
 * by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentCollectionBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout collectionSwipe;

  @NonNull
  public final RecyclerView fragmentSacadorCollections;

  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final Button previaButton;

  @NonNull
  public final TextInputEditText scanInput;

  @NonNull
  public final LinearLayout splashProgress;

  protected FragmentCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout collectionSwipe,
      RecyclerView fragmentSacadorCollections,
      ToolbarFragmentBinding mainToolbar,
      Button previaButton,
      TextInputEditText scanInput,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionSwipe = collectionSwipe;
    this.fragmentSacadorCollections = fragmentSacadorCollections;
    this.mainToolbar = mainToolbar;
    this.previaButton = previaButton;
    this.scanInput = scanInput;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectionBinding>inflateInternal(inflater, R.layout.fragment_collection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectionBinding>inflateInternal(inflater, R.layout.fragment_collection, null, false, component);
  }

  public static FragmentCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_collection layout, because the result is cast to
    // this type.
    return (FragmentCollectionBinding)bind(component, view, R.layout.fragment_collection);
  }
}
