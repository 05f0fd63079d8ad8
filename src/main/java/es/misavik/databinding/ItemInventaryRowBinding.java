package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.view.feature.inventario.model.ItemInventaryVO;

/**
 * Binding for item_inventary_row. Every exposed TextView has an id; mItem holds the bound
 * ItemInventaryVO.
 */
public abstract class ItemInventaryRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDown;

  @NonNull
  public final TextView itemFk;

  @NonNull
  public final TextView itemNicho;

  @NonNull
  public final TextView itemProducer;

  @NonNull
  public final LinearLayout itemRowLayout;

  @NonNull
  public final TextView itemUp;

  /**
   * Write this only through setItem. setItem also marks the binding dirty, so a direct write would
   * leave every row field stale.
   */
  @Bindable
  protected ItemInventaryVO mItem;

  protected ItemInventaryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDown, TextView itemFk, TextView itemNicho, TextView itemProducer,
      LinearLayout itemRowLayout, TextView itemUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDown = itemDown;
    this.itemFk = itemFk;
    this.itemNicho = itemNicho;
    this.itemProducer = itemProducer;
    this.itemRowLayout = itemRowLayout;
    this.itemUp = itemUp;
  }

  public abstract void setItem(@Nullable ItemInventaryVO item);

  @Nullable
  public ItemInventaryVO getItem() {
    // Last value passed to setItem, possibly null.
    return mItem;
  }

  @NonNull
  public static ItemInventaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root supplies layout params without the row
    // being added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used by the compiler to inflate views for data binding layouts. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} to ensure your internal code
   * is consistent with the rest of the data-bound layout inflation.
   */
  @Deprecated
  @NonNull
  public static ItemInventaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInventaryRowBinding>inflateInternal(inflater, R.layout.item_inventary_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInventaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used by the compiler to inflate views for data binding layouts. Use
   * {@link #inflate(LayoutInflater)} to ensure your internal code is consistent with
   * the rest of the data-bound layout inflation.
   */
  @Deprecated
  @NonNull
  public static ItemInventaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInventaryRowBinding>inflateInternal(inflater, R.layout.item_inventary_row, null, false, component);
  }

  public static ItemInventaryRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an existing view to a ViewDataBinding.
   */
  @Deprecated
  public static ItemInventaryRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_inventary_row for this cast to work.
    return (ItemInventaryRowBinding)bind(component, view, R.layout.item_inventary_row);
  }
}
