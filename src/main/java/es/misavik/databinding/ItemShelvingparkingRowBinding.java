/*
 * Describes the row view for a parked shelving entry, exposing only the inner row layout as a
 * public field and the bound ItemShelvingParkingVO in mItem. The static inflate overloads build
 * the tree from R.layout.item_shelvingparking_row, and bind wraps a tree already inflated from it.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
 * ItemShelvingparkingRowBindingImpl implements setItem and fills four text views on the binding
 * pass.
 */
package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.view.feature.shelvingparking.model.ItemShelvingParkingVO;

public abstract class ItemShelvingparkingRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemRowLayout;

  /**
   * Null until setItem runs in the subclass; getItem returns it as is.
   */
  @Bindable
  protected ItemShelvingParkingVO mItem;

  protected ItemShelvingparkingRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemRowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRowLayout = itemRowLayout;
  }

  /**
   * The subclass stores the item and schedules a rebind; a null item clears the four text views.
   */
  public abstract void setItem(@Nullable ItemShelvingParkingVO item);

  @Nullable
  public ItemShelvingParkingVO getItem() {
    return mItem;
  }

  @NonNull
  public static ItemShelvingparkingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same attach rules as LayoutInflater.inflate: true adds the row to root, false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShelvingparkingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShelvingparkingRowBinding>inflateInternal(inflater, R.layout.item_shelvingparking_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShelvingparkingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShelvingparkingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout parameters are not applied here.
    return ViewDataBinding.<ItemShelvingparkingRowBinding>inflateInternal(inflater, R.layout.item_shelvingparking_row, null, false, component);
  }

  public static ItemShelvingparkingRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShelvingparkingRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for item_shelvingparking_row being of this type.
    return (ItemShelvingparkingRowBinding)bind(component, view, R.layout.item_shelvingparking_row);
  }
}
