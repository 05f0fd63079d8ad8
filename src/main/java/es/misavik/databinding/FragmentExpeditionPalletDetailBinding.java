/*
 * Declares the typed view handles for the expedition pallet detail layout and the static ways to
 * obtain them. Every inflate and bind overload ends in the data binding library, called with
 * R.layout.fragment_expedition_pallet_detail. The library builds the concrete subclass, which
 * fills these final fields. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.misavik.R;

public abstract class FragmentExpeditionPalletDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOk;

  @NonNull
  public final TextView expeditionPalletDetailPallet;

  @NonNull
  public final RecyclerView expeditionPalletRecyclerview;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * This holds the binding of the included toolbar layout, not a plain view, so the toolbar keeps
   * its own rebind cycle.
   */
  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final LinearLayout splashProgress;

  /**
   * Only subclasses call this constructor, passing views they took from their mapped binding
   * array. _localFieldCount is the number of observed fields and goes straight to the base class.
   */
  protected FragmentExpeditionPalletDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonOk, TextView expeditionPalletDetailPallet,
      RecyclerView expeditionPalletRecyclerview, LinearLayout linearLayout,
      LinearLayout linearLayout2, ToolbarFragmentBinding mainToolbar,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOk = buttonOk;
    this.expeditionPalletDetailPallet = expeditionPalletDetailPallet;
    this.expeditionPalletRecyclerview = expeditionPalletRecyclerview;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.mainToolbar = mainToolbar;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static FragmentExpeditionPalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpeditionPalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is true, the inflated root is added to parent; if false, parent only
    // supplies layout parameters. A null parent with attach set to false gives a detached root.
    return ViewDataBinding.<FragmentExpeditionPalletDetailBinding>inflateInternal(inflater, R.layout.fragment_expedition_pallet_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentExpeditionPalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpeditionPalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes no parent and does not attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentExpeditionPalletDetailBinding>inflateInternal(inflater, R.layout.fragment_expedition_pallet_detail, null, false, component);
  }

  public static FragmentExpeditionPalletDetailBinding bind(@NonNull View view) {
    // Looks up or creates the binding for an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpeditionPalletDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout is fragment_expedition_pallet_detail.
    return (FragmentExpeditionPalletDetailBinding)bind(component, view, R.layout.fragment_expedition_pallet_detail);
  }
}
