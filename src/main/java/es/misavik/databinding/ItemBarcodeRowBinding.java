/*
 * Defines the typed view holder for the item_barcode_row layout, keeping final references to its
 * image, row container and title plus the BarcodeVO it shows. Every inflate and bind overload
 * resolves this layout id through ViewDataBinding. A concrete subclass implements setItem to fill
 * the title.
 */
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

import es.misavik.presentation.view.feature.articulo.model.BarcodeVO;

public abstract class ItemBarcodeRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout itemRowLayout;

  @NonNull
  public final TextView itemTitle;

  /**
   * The value last passed to setItem; null until one is set.
   */
  @Bindable
  protected BarcodeVO mItem;

  /**
   * Fields are assigned in argument order, so subclasses must pass the image, row layout and title
   * in exactly this sequence.
   */
  protected ItemBarcodeRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage, LinearLayout itemRowLayout, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemRowLayout = itemRowLayout;
    this.itemTitle = itemTitle;
  }

  public abstract void setItem(@Nullable BarcodeVO item);

  @Nullable
  public BarcodeVO getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the caller adds the view to root
   * itself.
   */
  @NonNull
  public static ItemBarcodeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBarcodeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBarcodeRowBinding>inflateInternal(inflater, es.misavik.R.layout.item_barcode_row, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so no parent layout parameters apply.
   */
  @NonNull
  public static ItemBarcodeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBarcodeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBarcodeRowBinding>inflateInternal(inflater, es.misavik.R.layout.item_barcode_row, null, false, component);
  }

  /**
   * Expects a view from item_barcode_row; the result is cast to this type.
   */
  public static ItemBarcodeRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBarcodeRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBarcodeRowBinding)bind(component, view, es.misavik.R.layout.item_barcode_row);
  }
}
