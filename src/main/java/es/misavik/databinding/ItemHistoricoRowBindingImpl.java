/*
 * Binds an ItemHistoricoVO to a row layout, writing its shipped, name, invalue, out and balance
 * strings into five TextViews. setItem and invalidateAll set bits in a shared dirty-flag field,
 * guarded by synchronizing on this instance, then call requestRebind. executeBindings later reads
 * and clears those bits and refreshes the views. Bit 0x1 marks a new item and bit 0x2 a full
 * invalidation. The constructor must capture every view from the inflated hierarchy before
 * invalidateAll queues the first pass.
 */
package es.misavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.view.feature.historicoarticulo.model.ItemHistoricoVO;

public class ItemHistoricoRowBindingImpl extends ItemHistoricoRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the row container has an id and no binding expression. It takes slot 6, after the
    // tagged views in slots 0 to 5, which is why mapBindings is asked for 7 slots.
    sViewsWithIds.put(R.id.item_row_layout, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemHistoricoRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemHistoricoRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (LinearLayout) bindings[6]
        );
    // Clearing each captured view's tag drops the marker the binding used to find it, leaving the
    // tag free for other use.
    this.historicoDate.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2. Both bits fall
        // within the 0x3 mask, so the next pass still refreshes every view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the "item" variable
    if (1 == variableId) {
      // An argument of another type throws ClassCastException here; any id other than 1 returns
      // false instead.
      setItem((ItemHistoricoVO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ItemHistoricoVO Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under one lock means a setItem that races with this pass sets a fresh
      // bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemShipped = null;
    java.lang.String itemOut = null;
    java.lang.String itemBalance = null;
    es.misavik.presentation.view.feature.historicoarticulo.model.ItemHistoricoVO item = mItem;
    java.lang.String itemName = null;
    java.lang.String itemInvalue = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item every string stays null, so all five TextViews are cleared.
        if (item != null) {
          // read item.shipped
          itemShipped = item.getShipped();
          // read item.out
          itemOut = item.getOut();
          // read item.balance
          itemBalance = item.getBalance();
          // read item.name
          itemName = item.getName();
          // read item.invalue
          itemInvalue = item.getInvalue();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.historicoDate, itemShipped);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemInvalue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemOut);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemBalance);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
