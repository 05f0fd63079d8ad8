/*
 * Exposes the views of the fragment_workermistake layout as typed final fields: a TextView, a
 * TextInputEditText, a TextInputLayout, the included toolbar's binding, a RecyclerView and the
 * splash_progress container. Instances come from the static inflate methods, which inflate the
 * layout, or from bind, which wraps a view already inflated from it. The concrete subclass
 * supplies every view through the protected constructor.
 */
package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.misavik.R;

public abstract class FragmentWorkermistakeBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterDepartment;

  @NonNull
  public final TextInputEditText filterItemFk;

  /**
   * This is the include's own binding, not a view, and the toolbar's views are reached through its
   * fields.
   */
  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final LinearLayout splashProgress;

  @NonNull
  public final TextInputLayout textinputlayoutUsername;

  @NonNull
  public final RecyclerView workermistakeRecyclerview;

  /**
   * Parameters follow the fields' alphabetical order, not the order of the views in the layout.
   */
  protected FragmentWorkermistakeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView filterDepartment, TextInputEditText filterItemFk,
      ToolbarFragmentBinding mainToolbar, LinearLayout splashProgress,
      TextInputLayout textinputlayoutUsername, RecyclerView workermistakeRecyclerview) {
    // The local field count tells the base class how many observed objects this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterDepartment = filterDepartment;
    this.filterItemFk = filterItemFk;
    this.mainToolbar = mainToolbar;
    this.splashProgress = splashProgress;
    this.textinputlayoutUsername = textinputlayoutUsername;
    this.workermistakeRecyclerview = workermistakeRecyclerview;
  }

  @NonNull
  public static FragmentWorkermistakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last passed to DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWorkermistakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated tree; with a null root nothing is attached.
    return ViewDataBinding.<FragmentWorkermistakeBinding>inflateInternal(inflater, R.layout.fragment_workermistake, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkermistakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWorkermistakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return ViewDataBinding.<FragmentWorkermistakeBinding>inflateInternal(inflater, R.layout.fragment_workermistake, null, false, component);
  }

  public static FragmentWorkermistakeBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWorkermistakeBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from fragment_workermistake, and the result is
    // cast to this type.
    return (FragmentWorkermistakeBinding)bind(component, view, R.layout.fragment_workermistake);
  }
}
