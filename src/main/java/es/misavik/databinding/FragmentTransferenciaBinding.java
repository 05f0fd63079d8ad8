/*
 * Gives typed access to the views of the fragment_transferencia layout: a button, four edit texts,
 * three text views, a progress layout and the included toolbar. Each static inflate and bind
 * method calls the ViewDataBinding helpers with that layout id. A concrete subclass passes the
 * mapped views to the protected constructor, which stores them in final fields. Overloads without
 * a component argument fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one.
 */
package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;

public abstract class FragmentTransferenciaBinding extends ViewDataBinding {
  @NonNull
  public final Button button15;

  @NonNull
  public final EditText editText10;

  @NonNull
  public final EditText editText11;

  @NonNull
  public final EditText editText7;

  /**
   * Binding of the included toolbar layout rather than a View, so the toolbar's widgets are
   * reached through it.
   */
  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final EditText numEtiquetas;

  @NonNull
  public final LinearLayout splashProgress;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  /**
   * Arguments follow alphabetical field order, so each view must be passed in that position and
   * not in layout order.
   */
  protected FragmentTransferenciaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button15, EditText editText10, EditText editText11,
      EditText editText7, ToolbarFragmentBinding mainToolbar, EditText numEtiquetas,
      LinearLayout splashProgress, TextView textView13, TextView textView19, TextView textView21) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button15 = button15;
    this.editText10 = editText10;
    this.editText11 = editText11;
    this.editText7 = editText7;
    this.mainToolbar = mainToolbar;
    this.numEtiquetas = numEtiquetas;
    this.splashProgress = splashProgress;
    this.textView13 = textView13;
    this.textView19 = textView19;
    this.textView21 = textView21;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned tree stays
   * detached.
   */
  @NonNull
  public static FragmentTransferenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransferenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransferenciaBinding>inflateInternal(inflater, R.layout.fragment_transferencia, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so no container layout parameters apply.
   */
  @NonNull
  public static FragmentTransferenciaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransferenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTransferenciaBinding>inflateInternal(inflater, R.layout.fragment_transferencia, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentTransferenciaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransferenciaBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTransferenciaBinding)bind(component, view, R.layout.fragment_transferencia);
  }
}
