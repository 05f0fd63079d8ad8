/*
 * Declares the typed view handles for the expedition scan layout, including its RecyclerView, the
 * detail pallet TextView, two LinearLayouts, the toolbar binding and the progress container.
 * Static inflate and bind overloads forward to the data binding library with
 * R.layout.fragment_expedition_scan. The library returns the concrete subclass that fills these
 * fields.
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

import es.misavik.R;

public abstract class FragmentExpeditionScanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView expeditionPalletRecyclerview;

  @NonNull
  public final TextView expeditionScanDetailPallet;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * This is the child binding for the included toolbar layout, so callers reach the toolbar's
   * views through it.
   */
  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final LinearLayout splashProgress;

  /**
   * Only subclasses call this. The fields are final, so they are set once here from the subclass's
   * mapped views.
   */
  protected FragmentExpeditionScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView expeditionPalletRecyclerview, TextView expeditionScanDetailPallet,
      LinearLayout linearLayout, LinearLayout linearLayout2, ToolbarFragmentBinding mainToolbar,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expeditionPalletRecyclerview = expeditionPalletRecyclerview;
    this.expeditionScanDetailPallet = expeditionScanDetailPallet;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.mainToolbar = mainToolbar;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static FragmentExpeditionScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component for the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpeditionScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent at once; with false, parent only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentExpeditionScanBinding>inflateInternal(inflater, R.layout.fragment_expedition_scan, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentExpeditionScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpeditionScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, giving a detached root view.
    return ViewDataBinding.<FragmentExpeditionScanBinding>inflateInternal(inflater, R.layout.fragment_expedition_scan, null, false, component);
  }

  public static FragmentExpeditionScanBinding bind(@NonNull View view) {
    // Gets the binding for a view that is already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpeditionScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view comes from fragment_expedition_scan.
    return (FragmentExpeditionScanBinding)bind(component, view, R.layout.fragment_expedition_scan);
  }
}
