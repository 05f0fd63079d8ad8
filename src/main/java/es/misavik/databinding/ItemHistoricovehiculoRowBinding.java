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
import es.misavik.presentation.view.feature.historicovehiculo.model.ItemHistoricoVehiculo;

/**
 * Binding for the item_historicovehiculo_row layout. Only views with an id are exposed; the bound
 * ItemHistoricoVehiculo is held in mItem.
 */
public abstract class ItemHistoricovehiculoRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView historicoDate;

  @NonNull
  public final LinearLayout itemRowLayout;

  /**
   * Write this only through setItem. setItem also flags the binding dirty, so a direct assignment
   * would leave stale text on screen.
   */
  @Bindable
  protected ItemHistoricoVehiculo mItem;

  protected ItemHistoricovehiculoRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView historicoDate, LinearLayout itemRowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historicoDate = historicoDate;
    this.itemRowLayout = itemRowLayout;
  }

  public abstract void setItem(@Nullable ItemHistoricoVehiculo item);

  @Nullable
  public ItemHistoricoVehiculo getItem() {
    // Returns the last value given to setItem, possibly null.
    return mItem;
  }

  @NonNull
  public static ItemHistoricovehiculoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root provides layout params but the row is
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
  public static ItemHistoricovehiculoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoricovehiculoRowBinding>inflateInternal(inflater, R.layout.item_historicovehiculo_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoricovehiculoRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used by the compiler to inflate views for data binding layouts. Use
   * {@link #inflate(LayoutInflater)} to ensure your internal code is consistent with
   * the rest of the data-bound layout inflation.
   */
  @Deprecated
  @NonNull
  public static ItemHistoricovehiculoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHistoricovehiculoRowBinding>inflateInternal(inflater, R.layout.item_historicovehiculo_row, null, false, component);
  }

  public static ItemHistoricovehiculoRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind an existing view to a ViewDataBinding.
   */
  @Deprecated
  public static ItemHistoricovehiculoRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from item_historicovehiculo_row for this cast to succeed.
    return (ItemHistoricovehiculoRowBinding)bind(component, view, R.layout.item_historicovehiculo_row);
  }
}
