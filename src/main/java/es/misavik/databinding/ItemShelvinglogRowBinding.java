/*
 * Describes the row view for a shelving log entry, exposing five views as public fields and the
 * bound ItemShelvingLog in mItem. The static inflate overloads create the view tree from
 * R.layout.item_shelvinglog_row, and bind wraps a tree already inflated from it. Forms without a
 * component forward to the deprecated ones with DataBindingUtil.getDefaultComponent().
 * ItemShelvinglogRowBindingImpl implements setItem and writes the item's text into the views on
 * the next binding pass.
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

import es.misavik.R;
import es.misavik.presentation.view.feature.historicoshelving.model.ItemShelvingLog;

public abstract class ItemShelvinglogRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewSeparator;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView itemFk;

  @NonNull
  public final LinearLayout itemRowLayout;

  @NonNull
  public final LinearLayout itemRowsubLayout;

  /**
   * Set only through the subclass setItem, so getItem returns null until an item has been bound.
   */
  @Bindable
  protected ItemShelvingLog mItem;

  protected ItemShelvinglogRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewSeparator, TextView item2, TextView itemFk,
      LinearLayout itemRowLayout, LinearLayout itemRowsubLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewSeparator = imageViewSeparator;
    this.item2 = item2;
    this.itemFk = itemFk;
    this.itemRowLayout = itemRowLayout;
    this.itemRowsubLayout = itemRowsubLayout;
  }

  /**
   * The subclass stores the item, marks it dirty and requests a rebind; passing null blanks all
   * seven text views on the next pass.
   */
  public abstract void setItem(@Nullable ItemShelvingLog item);

  @Nullable
  public ItemShelvingLog getItem() {
    return mItem;
  }

  @NonNull
  public static ItemShelvinglogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or root only supplies layout
    // parameters, as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShelvinglogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShelvinglogRowBinding>inflateInternal(inflater, R.layout.item_shelvinglog_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShelvinglogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShelvinglogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the row's root layout parameters are not
    // applied until a caller adds it somewhere.
    return ViewDataBinding.<ItemShelvinglogRowBinding>inflateInternal(inflater, R.layout.item_shelvinglog_row, null, false, component);
  }

  public static ItemShelvinglogRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShelvinglogRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree; the cast relies on the binding resolved for
    // item_shelvinglog_row being of this type.
    return (ItemShelvinglogRowBinding)bind(component, view, R.layout.item_shelvinglog_row);
  }
}
