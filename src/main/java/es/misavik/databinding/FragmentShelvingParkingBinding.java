/*
 * Gives typed access to the views of the fragment_shelving_parking layout and the static entry
 * points that create it. Each inflate and bind method passes that layout id to the ViewDataBinding
 * helpers. The concrete subclass then fills the final fields through the protected constructor.
 * Overloads without a component argument fetch DataBindingUtil's default component and hand it to
 * the deprecated overloads that take one.
 */
package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.misavik.R;

public abstract class FragmentShelvingParkingBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText dayrange;

  @NonNull
  public final RecyclerView locationRecyclerview;

  /**
   * Holds the binding of the included toolbar layout, not a View, so the toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final TextInputEditText shelvingText;

  @NonNull
  public final LinearLayout splashProgress;

  @NonNull
  public final TextInputLayout textinputlayoutDayrange;

  @NonNull
  public final TextInputLayout textinputlayoutUsername;

  /**
   * The subclass calls this after mapping the view tree; _localFieldCount is the number of
   * observed slots, which the subclass sets to 1 for the toolbar.
   */
  protected FragmentShelvingParkingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText dayrange, RecyclerView locationRecyclerview,
      ToolbarFragmentBinding mainToolbar, TextInputEditText shelvingText, LinearLayout splashProgress,
      TextInputLayout textinputlayoutDayrange, TextInputLayout textinputlayoutUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayrange = dayrange;
    this.locationRecyclerview = locationRecyclerview;
    this.mainToolbar = mainToolbar;
    this.shelvingText = shelvingText;
    this.splashProgress = splashProgress;
    this.textinputlayoutDayrange = textinputlayoutDayrange;
    this.textinputlayoutUsername = textinputlayoutUsername;
  }

  /**
   * Inflates using root's layout parameters; with attachToRoot false the returned tree is not yet
   * added to root.
   */
  @NonNull
  public static FragmentShelvingParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShelvingParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShelvingParkingBinding>inflateInternal(inflater, R.layout.fragment_shelving_parking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container.
   */
  @NonNull
  public static FragmentShelvingParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShelvingParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShelvingParkingBinding>inflateInternal(inflater, R.layout.fragment_shelving_parking, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentShelvingParkingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShelvingParkingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentShelvingParkingBinding)bind(component, view, R.layout.fragment_shelving_parking);
  }
}
