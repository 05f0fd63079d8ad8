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

import es.misavik.R;

/**
 * Binding for the fragment_itemdayofsale_card layout. Each public field is a view of the layout
 * (by id or by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentItemdayofsaleCardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemexpeditionstateRecyclerview;

  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final TextInputEditText scanInput;

  @NonNull
  public final LinearLayout splashProgress;

  protected FragmentItemdayofsaleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemexpeditionstateRecyclerview,
      ToolbarFragmentBinding mainToolbar,
      TextInputEditText scanInput,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemexpeditionstateRecyclerview = itemexpeditionstateRecyclerview;
    this.mainToolbar = mainToolbar;
    this.scanInput = scanInput;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static FragmentItemdayofsaleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentItemdayofsaleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemdayofsaleCardBinding>inflateInternal(inflater, R.layout.fragment_itemdayofsale_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemdayofsaleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentItemdayofsaleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemdayofsaleCardBinding>inflateInternal(inflater, R.layout.fragment_itemdayofsale_card, null, false, component);
  }

  public static FragmentItemdayofsaleCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentItemdayofsaleCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_itemdayofsale_card layout, because the result is cast to
    // this type.
    return (FragmentItemdayofsaleCardBinding)bind(component, view, R.layout.fragment_itemdayofsale_card);
  }
}
