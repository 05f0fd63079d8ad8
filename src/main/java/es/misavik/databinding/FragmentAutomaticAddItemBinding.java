/*
 * Declares typed fields for the views of the fragment_automatic_add_item layout, plus an
 * ItemUbicadorVO view model. Instances come from the inflate and bind overloads. All of them
 * resolve to the base class with this layout, using the default component unless one is passed.
 * setViewModel is left abstract for a subclass to supply.
 */
package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.misavik.R;
import es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO;

public abstract class FragmentAutomaticAddItemBinding extends ViewDataBinding {
  @NonNull public final Button buttonFinalizar;

  @NonNull public final TextInputEditText editMatricula;

  @NonNull public final RecyclerView itemsRecyclerview;

  @NonNull public final ToolbarFragmentBinding mainToolbar;

  @NonNull public final LinearLayout splashProgress;

  @NonNull public final TextInputLayout textinputlayoutMatricula;

  @Bindable
  protected ItemUbicadorVO mViewModel;

  /**
   * Fills the view fields once; mViewModel is not set here, so a fresh binding has no view model.
   */
  protected FragmentAutomaticAddItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonFinalizar, TextInputEditText editMatricula,
      RecyclerView itemsRecyclerview, ToolbarFragmentBinding mainToolbar,
      LinearLayout splashProgress, TextInputLayout textinputlayoutMatricula) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFinalizar = buttonFinalizar;
    this.editMatricula = editMatricula;
    this.itemsRecyclerview = itemsRecyclerview;
    this.mainToolbar = mainToolbar;
    this.splashProgress = splashProgress;
    this.textinputlayoutMatricula = textinputlayoutMatricula;
  }

  /**
   * Left to the concrete subclass; a null argument is accepted.
   */
  public abstract void setViewModel(@Nullable ItemUbicadorVO viewModel);

  @Nullable
  public ItemUbicadorVO getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAutomaticAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutomaticAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAutomaticAddItemBinding>inflateInternal(inflater, R.layout.fragment_automatic_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutomaticAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutomaticAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, the same as inflate(inflater, null, false).
    return ViewDataBinding.<FragmentAutomaticAddItemBinding>inflateInternal(inflater, R.layout.fragment_automatic_add_item, null, false, component);
  }

  @NonNull
  public static FragmentAutomaticAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutomaticAddItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view as fragment_automatic_add_item and narrows the result to this type.
    return (FragmentAutomaticAddItemBinding)bind(component, view, R.layout.fragment_automatic_add_item);
  }
}
