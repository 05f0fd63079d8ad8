/*
 * Declares the typed view handles for the expedition truck list layout: the truck RecyclerView, a
 * LinearLayout, the toolbar binding and the progress container. The static inflate and bind
 * methods pass R.layout.fragment_expedition_truck_list to the data binding library, which creates
 * the concrete subclass that fills these final fields.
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

import es.misavik.R;

public abstract class FragmentExpeditionTruckListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView expeditionTruckRecyclerview;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * This is the included toolbar's own binding, not a plain view.
   */
  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final LinearLayout splashProgress;

  /**
   * Subclasses supply these views from their mapped array. _localFieldCount goes unchanged to the
   * base class.
   */
  protected FragmentExpeditionTruckListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView expeditionTruckRecyclerview, LinearLayout linearLayout2,
      ToolbarFragmentBinding mainToolbar, LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expeditionTruckRecyclerview = expeditionTruckRecyclerview;
    this.linearLayout2 = linearLayout2;
    this.mainToolbar = mainToolbar;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static FragmentExpeditionTruckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpeditionTruckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the root is added to parent or only takes its layout
    // parameters.
    return ViewDataBinding.<FragmentExpeditionTruckListBinding>inflateInternal(inflater, R.layout.fragment_expedition_truck_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentExpeditionTruckListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpeditionTruckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a standalone root, which the caller adds to a container.
    return ViewDataBinding.<FragmentExpeditionTruckListBinding>inflateInternal(inflater, R.layout.fragment_expedition_truck_list, null, false, component);
  }

  public static FragmentExpeditionTruckListBinding bind(@NonNull View view) {
    // Finds or creates the binding for an inflated view, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpeditionTruckListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_expedition_truck_list.
    return (FragmentExpeditionTruckListBinding)bind(component, view, R.layout.fragment_expedition_truck_list);
  }
}
