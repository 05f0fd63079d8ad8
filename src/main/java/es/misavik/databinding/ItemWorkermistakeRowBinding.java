package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.view.feature.workermistake.model.WorkerFromMistake;

/**
 * Binding for the item_workermistake_row layout. Each public field is a view of the layout (by id
 * or by binding tag). Variables: item.
 */
public abstract class ItemWorkermistakeRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageErrorMessage;

  @NonNull
  public final TextView itemFirstname;

  @NonNull
  public final TextView itemLastname;

  @Bindable
  protected WorkerFromMistake mItem;

  protected ItemWorkermistakeRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageErrorMessage,
      TextView itemFirstname,
      TextView itemLastname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageErrorMessage = imageErrorMessage;
    this.itemFirstname = itemFirstname;
    this.itemLastname = itemLastname;
  }

  public abstract void setItem(@Nullable WorkerFromMistake item);

  @Nullable
  public WorkerFromMistake getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWorkermistakeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemWorkermistakeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWorkermistakeRowBinding>inflateInternal(inflater, R.layout.item_workermistake_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkermistakeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemWorkermistakeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWorkermistakeRowBinding>inflateInternal(inflater, R.layout.item_workermistake_row, null, false, component);
  }

  public static ItemWorkermistakeRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemWorkermistakeRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_workermistake_row layout, because the result is cast to
    // this type.
    return (ItemWorkermistakeRowBinding)bind(component, view, R.layout.item_workermistake_row);
  }
}
