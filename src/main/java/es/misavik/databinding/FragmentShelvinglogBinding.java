/*
 * Gives typed access to the views of the fragment_shelvinglog layout: a scroll view, a scan input
 * field, header and item-card layouts, a RecyclerView, a progress layout and the included toolbar.
 * The static inflate and bind methods forward to the ViewDataBinding helpers with that layout id,
 * and the concrete subclass fills the final fields through the protected constructor. Overloads
 * without a component use DataBindingUtil's default component.
 */
package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import es.misavik.R;

public abstract class FragmentShelvinglogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemcardLayout;

  @NonNull
  public final RecyclerView itemshelvinglogRecyclerview;

  @NonNull
  public final LinearLayout linearHeader;

  /**
   * Binding of the included toolbar layout rather than a View.
   */
  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final TextInputEditText scanInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout splashProgress;

  /**
   * The constructor arguments come in alphabetical order of field name, not in layout order, so
   * callers must match them by name.
   */
  protected FragmentShelvinglogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemcardLayout, RecyclerView itemshelvinglogRecyclerview,
      LinearLayout linearHeader, ToolbarFragmentBinding mainToolbar, TextInputEditText scanInput,
      ScrollView scrollView, LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemcardLayout = itemcardLayout;
    this.itemshelvinglogRecyclerview = itemshelvinglogRecyclerview;
    this.linearHeader = linearHeader;
    this.mainToolbar = mainToolbar;
    this.scanInput = scanInput;
    this.scrollView = scrollView;
    this.splashProgress = splashProgress;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the tree is returned
   * detached.
   */
  @NonNull
  public static FragmentShelvinglogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShelvinglogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShelvinglogBinding>inflateInternal(inflater, R.layout.fragment_shelvinglog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so no container layout parameters apply.
   */
  @NonNull
  public static FragmentShelvinglogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShelvinglogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShelvinglogBinding>inflateInternal(inflater, R.layout.fragment_shelvinglog, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentShelvinglogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShelvinglogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShelvinglogBinding)bind(component, view, R.layout.fragment_shelvinglog);
  }
}
