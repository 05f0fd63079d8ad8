/*
 * Describes the row view for a sale-date entry: three views exposed as public fields, plus the
 * bound ItemShelvingSaleDate held in mItem. Callers get an instance through the static inflate
 * overloads, which build a new view tree from R.layout.item_shelvingdayofsale_row. They can
 * instead use bind, which wraps a view tree already inflated from that layout. Each overload
 * without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). The views are filled only after setItem, which
 * ItemShelvingdayofsaleRowBindingImpl implements by marking the item dirty and scheduling a
 * rebind.
 */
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
import es.misavik.presentation.view.feature.diadeventa.model.ItemShelvingSaleDate;

public abstract class ItemShelvingdayofsaleRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView historicoDate;

  @NonNull
  public final LinearLayout itemRowLayout;

  @NonNull
  public final TextView saledate;

  /**
   * Written only by the subclass setItem and returned unchanged by getItem, so it stays null until
   * an item is set.
   */
  @Bindable
  protected ItemShelvingSaleDate mItem;

  protected ItemShelvingdayofsaleRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView historicoDate, LinearLayout itemRowLayout,
      TextView saledate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historicoDate = historicoDate;
    this.itemRowLayout = itemRowLayout;
    this.saledate = saledate;
  }

  /**
   * The subclass stores the item and requests a rebind; a null item later blanks the text views
   * instead of keeping the old values.
   */
  public abstract void setItem(@Nullable ItemShelvingSaleDate item);

  @Nullable
  public ItemShelvingSaleDate getItem() {
    return mItem;
  }

  @NonNull
  public static ItemShelvingdayofsaleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShelvingdayofsaleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShelvingdayofsaleRowBinding>inflateInternal(inflater, R.layout.item_shelvingdayofsale_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShelvingdayofsaleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShelvingdayofsaleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row's root layout parameters are not applied, so this form suits a view
    // the caller adds to a parent itself.
    return ViewDataBinding.<ItemShelvingdayofsaleRowBinding>inflateInternal(inflater, R.layout.item_shelvingdayofsale_row, null, false, component);
  }

  public static ItemShelvingdayofsaleRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShelvingdayofsaleRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding resolved for this layout id being of this type.
    return (ItemShelvingdayofsaleRowBinding)bind(component, view, R.layout.item_shelvingdayofsale_row);
  }
}
