package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.misavik.R;

/**
 * Binding for the toolbar_fragment layout. Each public field is a view of the layout (by id or by
 * binding tag).
 */
public abstract class ToolbarFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final RecyclerView toolbarIcons;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  protected ToolbarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      Switch switchButton,
      RecyclerView toolbarIcons,
      TextView toolbarSubtitle,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.switchButton = switchButton;
    this.toolbarIcons = toolbarIcons;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarFragmentBinding>inflateInternal(inflater, R.layout.toolbar_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ToolbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarFragmentBinding>inflateInternal(inflater, R.layout.toolbar_fragment, null, false, component);
  }

  public static ToolbarFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ToolbarFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated toolbar_fragment layout, because the result is cast to
    // this type.
    return (ToolbarFragmentBinding)bind(component, view, R.layout.toolbar_fragment);
  }
}
