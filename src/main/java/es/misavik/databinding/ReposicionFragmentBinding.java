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
 * Binding for the reposicion_fragment layout. Each public field is a view of the layout (by id or
 * by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class ReposicionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final Button btnObtener;

  @NonNull
  public final SwipeRefreshLayout collectionSwipe;

  @NonNull
  public final RecyclerView fragmentSacadorCollections;

  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final TextInputEditText scanInput;

  @NonNull
  public final LinearLayout splashProgress;

  protected ReposicionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancelar,
      Button btnObtener,
      SwipeRefreshLayout collectionSwipe,
      RecyclerView fragmentSacadorCollections,
      ToolbarFragmentBinding mainToolbar,
      TextInputEditText scanInput,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelar = btnCancelar;
    this.btnObtener = btnObtener;
    this.collectionSwipe = collectionSwipe;
    this.fragmentSacadorCollections = fragmentSacadorCollections;
    this.mainToolbar = mainToolbar;
    this.scanInput = scanInput;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static ReposicionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ReposicionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReposicionFragmentBinding>inflateInternal(inflater, R.layout.reposicion_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReposicionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ReposicionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReposicionFragmentBinding>inflateInternal(inflater, R.layout.reposicion_fragment, null, false, component);
  }

  public static ReposicionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ReposicionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated reposicion_fragment layout, because the result is cast to
    // this type.
    return (ReposicionFragmentBinding)bind(component, view, R.layout.reposicion_fragment);
  }
}
