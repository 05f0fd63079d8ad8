package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.common.GeneralItem;

/**
 * Binding for the item_general_row layout. Each public field is a view of the layout (by id or by
 * binding tag). Variables: item.
 */
public abstract class ItemGeneralRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemCode;

  @Bindable
  protected GeneralItem mItem;

  protected ItemGeneralRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCode = itemCode;
  }

  public abstract void setItem(@Nullable GeneralItem item);

  @Nullable
  public GeneralItem getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGeneralRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemGeneralRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGeneralRowBinding>inflateInternal(inflater, R.layout.item_general_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGeneralRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemGeneralRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGeneralRowBinding>inflateInternal(inflater, R.layout.item_general_row, null, false, component);
  }

  public static ItemGeneralRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemGeneralRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_general_row layout, because the result is cast to
    // this type.
    return (ItemGeneralRowBinding)bind(component, view, R.layout.item_general_row);
  }
}
