/*
 * Declares typed fields for the views of the fragment_ajustes layout, on top of the data-binding
 * base class. One field is a nested ToolbarFragmentBinding for the toolbar. Every inflate and bind
 * overload ends in the base class with this layout, using the default component when none is
 * given. The fields are filled once, through the protected constructor.
 */
package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.misavik.R;

public abstract class FragmentAjustesBinding extends ViewDataBinding {
  @NonNull public final RecyclerView ajustessItems;

  @NonNull public final TextView androididText;

  @NonNull public final View divider;

  @NonNull public final TextView itemVersion;

  @NonNull public final LinearLayout linearLayout;

  /**
   * Binding of an included layout rather than a plain view; the toolbar's own views are reached
   * through its fields.
   */
  @NonNull public final ToolbarFragmentBinding mainToolbar;

  @NonNull public final LinearLayout splashProgress;

  @NonNull public final EditText txtserver;

  @NonNull public final TextView userText;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to the base class; the view
   * arguments are stored unchanged.
   */
  protected FragmentAjustesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ajustessItems, TextView androididText, View divider, TextView itemVersion,
      LinearLayout linearLayout, ToolbarFragmentBinding mainToolbar, LinearLayout splashProgress,
      EditText txtserver, TextView userText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ajustessItems = ajustessItems;
    this.androididText = androididText;
    this.divider = divider;
    this.itemVersion = itemVersion;
    this.linearLayout = linearLayout;
    this.mainToolbar = mainToolbar;
    this.splashProgress = splashProgress;
    this.txtserver = txtserver;
    this.userText = userText;
  }

  @NonNull
  public static FragmentAjustesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAjustesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAjustesBinding>inflateInternal(inflater, R.layout.fragment_ajustes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAjustesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAjustesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, the same as passing null and false.
    return ViewDataBinding.<FragmentAjustesBinding>inflateInternal(inflater, R.layout.fragment_ajustes, null, false, component);
  }

  @NonNull
  public static FragmentAjustesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAjustesBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class to bind view as fragment_ajustes and narrows the result to this type.
    return (FragmentAjustesBinding)bind(component, view, R.layout.fragment_ajustes);
  }
}
