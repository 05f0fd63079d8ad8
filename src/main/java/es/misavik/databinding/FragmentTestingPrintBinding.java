/*
 * Gives typed access to the views of the fragment_testing_print layout: six buttons, an image
 * view, a scan input field, a progress layout and the included toolbar. The static inflate and
 * bind methods call the ViewDataBinding helpers with that layout id. The concrete subclass
 * supplies the views to the protected constructor, which stores them in final fields. Overloads
 * without a component argument use DataBindingUtil's default component and delegate to the
 * deprecated overloads that accept one.
 */
package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import es.misavik.R;

public abstract class FragmentTestingPrintBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonImgToPdf;

  @NonNull
  public final Button buttonPrintAll;

  @NonNull
  public final Button buttonPrintDisconnect;

  @NonNull
  public final Button buttonPrintStatus;

  @NonNull
  public final Button buttonPrintTemplate;

  @NonNull
  public final Button buttonPrintZpl;

  @NonNull
  public final ImageView imageView;

  /**
   * Binding of the included toolbar layout, not a View; the toolbar's widgets are reached through
   * it.
   */
  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final TextInputEditText scanInput;

  @NonNull
  public final LinearLayout splashProgress;

  /**
   * Parameters follow alphabetical field order, so the subclass must pass each mapped slot in that
   * order and not in layout order.
   */
  protected FragmentTestingPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonImgToPdf, Button buttonPrintAll, Button buttonPrintDisconnect,
      Button buttonPrintStatus, Button buttonPrintTemplate, Button buttonPrintZpl,
      ImageView imageView, ToolbarFragmentBinding mainToolbar, TextInputEditText scanInput,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonImgToPdf = buttonImgToPdf;
    this.buttonPrintAll = buttonPrintAll;
    this.buttonPrintDisconnect = buttonPrintDisconnect;
    this.buttonPrintStatus = buttonPrintStatus;
    this.buttonPrintTemplate = buttonPrintTemplate;
    this.buttonPrintZpl = buttonPrintZpl;
    this.imageView = imageView;
    this.mainToolbar = mainToolbar;
    this.scanInput = scanInput;
    this.splashProgress = splashProgress;
  }

  /**
   * Uses root only for layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static FragmentTestingPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestingPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestingPrintBinding>inflateInternal(inflater, R.layout.fragment_testing_print, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attachment, so the root view gets no container layout parameters.
   */
  @NonNull
  public static FragmentTestingPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestingPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTestingPrintBinding>inflateInternal(inflater, R.layout.fragment_testing_print, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static FragmentTestingPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestingPrintBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTestingPrintBinding)bind(component, view, R.layout.fragment_testing_print);
  }
}
