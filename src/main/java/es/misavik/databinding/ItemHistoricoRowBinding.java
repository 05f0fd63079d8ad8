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
import es.misavik.presentation.view.feature.historicoarticulo.model.ItemHistoricoVO;

/**
 * Binding for the item_historico_row layout. Only views with an id are exposed; the row model is
 * held in mItem.
 */
public abstract class ItemHistoricoRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView historicoDate;

  @NonNull
  public final LinearLayout itemRowLayout;

  /**
   * Write this only through setItem. setItem also marks the binding dirty, so assigning the field
   * directly would leave the views showing old text.
   */
  @Bindable
  protected ItemHistoricoVO mItem;

  protected ItemHistoricoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView historicoDate, LinearLayout itemRowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historicoDate = historicoDate;
    this.itemRowLayout = itemRowLayout;
  }

  public abstract void setItem(@Nullable ItemHistoricoVO item);

  @Nullable
  public ItemHistoricoVO getItem() {
    // Returns whatever setItem last received, which may be null.
    return mItem;
  }

  @NonNull
  public static ItemHistoricoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root supplies layout params but the view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used by the compiler to inflate views for data binding layouts. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} to ensure your internal code
   * is consistent with the rest of the data-bound layout inflation.
   */
  @Deprecated
  @NonNull
  public static ItemHistoricoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoricoRowBinding>inflateInternal(inflater, R.layout.item_historico_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoricoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used by the compiler to inflate views for data binding layouts. Use
   * {@link #inflate(LayoutInflater)} to ensure your internal code is consistent with
   * the rest of the data-bound layout inflation.
   */
  @Deprecated
  @NonNull
  public static ItemHistoricoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHistoricoRowBinding>inflateInternal(inflater, R.layout.item_historico_row, null, false, component);
  }

  public static ItemHistoricoRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an existing view to a ViewDataBinding.
   */
  @Deprecated
  public static ItemHistoricoRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_historico_row for this cast to hold.
    return (ItemHistoricoRowBinding)bind(component, view, R.layout.item_historico_row);
  }
}
