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

/**
 * Binding for the fragment_expedition_pallet layout. Each public field is a view of the layout
 * (by id or by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentExpeditionPalletBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView expeditionPalletRecyclerview;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final LinearLayout splashProgress;

  protected FragmentExpeditionPalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView expeditionPalletRecyclerview,
      LinearLayout linearLayout2,
      ToolbarFragmentBinding mainToolbar,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expeditionPalletRecyclerview = expeditionPalletRecyclerview;
    this.linearLayout2 = linearLayout2;
    this.mainToolbar = mainToolbar;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static FragmentExpeditionPalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentExpeditionPalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExpeditionPalletBinding>inflateInternal(inflater, R.layout.fragment_expedition_pallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpeditionPalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentExpeditionPalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExpeditionPalletBinding>inflateInternal(inflater, R.layout.fragment_expedition_pallet, null, false, component);
  }

  public static FragmentExpeditionPalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentExpeditionPalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_expedition_pallet layout, because the result is cast to
    // this type.
    return (FragmentExpeditionPalletBinding)bind(component, view, R.layout.fragment_expedition_pallet);
  }
}
