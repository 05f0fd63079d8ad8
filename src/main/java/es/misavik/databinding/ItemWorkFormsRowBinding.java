package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.view.feature.login.model.WorkForms;

/**
 * Binding for the item_work_forms_row layout. Each public field is a view of the layout (by id or
 * by binding tag). Variables: item.
 */
public abstract class ItemWorkFormsRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @Bindable
  protected WorkForms mItem;

  protected ItemWorkFormsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
  }

  public abstract void setItem(@Nullable WorkForms item);

  @Nullable
  public WorkForms getItem() {
    return mItem;
  }

  @NonNull
  public static ItemWorkFormsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemWorkFormsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWorkFormsRowBinding>inflateInternal(inflater, R.layout.item_work_forms_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkFormsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemWorkFormsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWorkFormsRowBinding>inflateInternal(inflater, R.layout.item_work_forms_row, null, false, component);
  }

  public static ItemWorkFormsRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemWorkFormsRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_work_forms_row layout, because the result is cast to
    // this type.
    return (ItemWorkFormsRowBinding)bind(component, view, R.layout.item_work_forms_row);
  }
}
