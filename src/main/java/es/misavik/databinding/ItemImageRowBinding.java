package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.esafirm.imagepicker.model.Image;

import es.misavik.R;

/**
 * Binding for item_image_row with an imagepicker Image. Only itemName has an expression. The three
 * ImageViews and itemRowLayout are exposed by id, and nothing in the binding sets their content or
 * listeners.
 */
public abstract class ItemImageRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemImageTrash;

  @NonNull
  public final ImageView itemImageUpdate;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout itemRowLayout;

  /**
   * Change this only through setItem. setItem also schedules the rebind, so a direct write would
   * leave itemName unchanged.
   */
  @Bindable
  protected Image mItem;

  protected ItemImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage, ImageView itemImageTrash, ImageView itemImageUpdate, TextView itemName,
      LinearLayout itemRowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemImageTrash = itemImageTrash;
    this.itemImageUpdate = itemImageUpdate;
    this.itemName = itemName;
    this.itemRowLayout = itemRowLayout;
  }

  public abstract void setItem(@Nullable Image item);

  @Nullable
  public Image getItem() {
    // Last value given to setItem; null until one is set.
    return mItem;
  }

  @NonNull
  public static ItemImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root lends layout params but the row is not
    // attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used by the compiler to inflate views for data binding layouts. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} to ensure your internal code
   * is consistent with the rest of the data-bound layout inflation.
   */
  @Deprecated
  @NonNull
  public static ItemImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageRowBinding>inflateInternal(inflater, R.layout.item_image_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used by the compiler to inflate views for data binding layouts. Use
   * {@link #inflate(LayoutInflater)} to ensure your internal code is consistent with
   * the rest of the data-bound layout inflation.
   */
  @Deprecated
  @NonNull
  public static ItemImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImageRowBinding>inflateInternal(inflater, R.layout.item_image_row, null, false, component);
  }

  public static ItemImageRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an existing view to a ViewDataBinding.
   */
  @Deprecated
  public static ItemImageRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_image_row for this cast to hold.
    return (ItemImageRowBinding)bind(component, view, R.layout.item_image_row);
  }
}
