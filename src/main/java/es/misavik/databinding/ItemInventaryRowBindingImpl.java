/*
 * Binds an ItemInventaryVO to a row layout, writing seven values into TextViews: itemFk, longName,
 * size, producer, downstairs, upstairs, and the integer nicho converted to text. setItem and
 * invalidateAll set bits in a dirty-flag field guarded by synchronizing on this instance and call
 * requestRebind. executeBindings then reads and clears the bits and refreshes every view. Bit 0x1
 * marks a new item and bit 0x2 a full invalidation.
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
import es.misavik.presentation.view.feature.inventario.model.ItemInventaryVO;

public class ItemInventaryRowBindingImpl extends ItemInventaryRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The row container takes slot 8, after the root and seven tagged TextViews in slots 0 to 7,
    // so mapBindings allocates 9 slots.
    sViewsWithIds.put(R.id.item_row_layout, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemInventaryRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemInventaryRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass field order, so slots are taken out of sequence: 5 for
    // itemDown, 1 for itemFk, 7 for itemNicho, 4 for itemProducer, 8 for the row and 6 for itemUp.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[6]
        );
    // Tags on the bound views are cleared once captured, releasing the markers mapBindings used to
    // locate them.
    this.itemDown.setTag(null);
    this.itemFk.setTag(null);
    this.itemNicho.setTag(null);
    this.itemProducer.setTag(null);
    this.itemUp.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero flag reports pending work, including the initial -1 before invalidateAll runs.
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
      setItem((ItemInventaryVO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ItemInventaryVO Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // nicho is an int, so it defaults to 0 rather than null. When item is null, the nicho view
    // shows "0" while the other six views are cleared.
    int itemNicho = 0;
    java.lang.String itemItemFk = null;
    es.misavik.presentation.view.feature.inventario.model.ItemInventaryVO item = mItem;
    java.lang.String itemDownstairs = null;
    java.lang.String stringItemNicho = null;
    java.lang.String itemUpstairs = null;
    java.lang.String itemProducer = null;
    java.lang.String itemSize = null;
    java.lang.String itemLongName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (item != null) {
          // read item.itemFk
          itemItemFk = item.getItemFk();
          // read item.downstairs
          itemDownstairs = item.getDownstairs();
          // read item.upstairs
          itemUpstairs = item.getUpstairs();
          // read item.nicho
          itemNicho = item.getNicho();
          // read item.producer
          itemProducer = item.getProducer();
          // read item.size
          itemSize = item.getSize();
          // read item.longName
          itemLongName = item.getLongName();
        }


        // read String.valueOf(item.nicho)
        stringItemNicho = java.lang.String.valueOf(itemNicho);
    }
    // Either bit in 0x3 refreshes all seven views together. For example, after invalidateAll the
    // flags are 0x2, 0x2 & 0x3 is nonzero, and every setText runs.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDown, itemDownstairs);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFk, itemItemFk);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNicho, stringItemNicho);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemProducer, itemProducer);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemUp, itemUpstairs);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLongName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSize);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
