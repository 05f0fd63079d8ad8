/*
 * Fills the parked shelving row from an ItemShelvingParkingVO. The constructor maps six view
 * slots, gives slot 5 to the base itemRowLayout, keeps the root and four text views privately,
 * then invalidates all to trigger the first pass. setItem, or setVariable with id 1, stores the
 * item, sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the dirty bits
 * under the lock, then copies four string getters into the text views. mItem and mDirtyFlags are
 * the state shared between setters and the binding pass.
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
import es.misavik.presentation.view.feature.shelvingparking.model.ItemShelvingParkingVO;

public class ItemShelvingparkingRowBindingImpl extends ItemShelvingparkingRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The only id-mapped view is item_row_layout at slot 5; slots 0 to 4 are located through the
    // layout's tags.
    sViewsWithIds.put(R.id.item_row_layout, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  /**
   * -1 sets every bit, so the binding counts as pending until the first executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public ItemShelvingparkingRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots, indices 0 to 5, the highest being the id-mapped slot 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemShelvingparkingRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 5 becomes itemRowLayout. The field count is 0 because nothing observable is tracked,
    // which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        );
    // Slot 0 is the root layout, kept only so its lookup tag can be cleared.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Called after every field is assigned, so the first pass can touch all four text views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x2 requests a full rebind; replacing a pending 0x1 loses nothing because the same mask
        // covers both.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the item; anything else returns false without changing state.
    if (1 == variableId) {
      setItem((ItemShelvingParkingVO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable ItemShelvingParkingVO Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps a pending full invalidation from being overwritten.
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
      // Copy-and-clear under the lock lets a concurrent setItem set a new bit that schedules
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemItemFk = null;
    java.lang.String itemSinServir = null;
    java.lang.String itemAparcado = null;
    java.lang.String itemConcept = null;
    es.misavik.presentation.view.feature.shelvingparking.model.ItemShelvingParkingVO item = mItem;

    // Mask 0x3 accepts 0x1 from setItem or 0x2 from invalidateAll; either way all four values are
    // recomputed.
    if ((dirtyFlags & 0x3L) != 0) {



        // If the item is null, all four strings stay null and the views are blanked.
        if (item != null) {
            // read item.itemFk
            itemItemFk = item.getItemFk();
            // read item.sinServir
            itemSinServir = item.getSinServir();
            // read item.aparcado
            itemAparcado = item.getAparcado();
            // read item.concept
            itemConcept = item.getConcept();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // itemFk, concept, sinServir and aparcado fill slots 1 to 4 in that order.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemItemFk);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemConcept);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemSinServir);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemAparcado);
    }
  }
}
