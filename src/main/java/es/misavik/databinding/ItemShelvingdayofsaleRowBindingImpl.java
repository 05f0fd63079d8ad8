/*
 * Fills the sale-date row from an ItemShelvingSaleDate. The constructor maps the layout's views
 * into a seven-slot array, hands three to the base class and keeps four privately, then
 * invalidates everything so the first pass runs. setItem, or setVariable with id 1, stores the
 * item, sets a dirty bit and requests a rebind. executeBindings later takes and clears the dirty
 * bits under the lock, reads five string getters and writes them into five text views. mItem and
 * mDirtyFlags are the state shared between the setters and the binding pass.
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
import es.misavik.presentation.view.feature.diadeventa.model.ItemShelvingSaleDate;

public class ItemShelvingdayofsaleRowBindingImpl extends ItemShelvingdayofsaleRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the view id of the inner layout to its slot in the bindings array; mapBindings fills the
   * other slots from the layout itself.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 6 holds item_row_layout, which the constructor passes on as the base class
    // itemRowLayout.
    sViewsWithIds.put(R.id.item_row_layout, 6);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final TextView mboundView5;

  /**
   * Starts at -1 with every bit set, so hasPendingBindings reports true even before the
   * constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1;

  public ItemShelvingdayofsaleRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the slot count, covering indices 0 to 6, the highest being the id-mapped slot 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemShelvingdayofsaleRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots reach the base fields by position: 1 becomes historicoDate, 6 itemRowLayout and 3
    // saledate. The local field count is 0 because no observable fields are watched, which matches
    // onFieldChange returning false.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[3]
        );
    // Each view located through the layout's tags has its tag reset to null, so the lookup tags
    // are not left behind; item_row_layout, found by id, is not touched.
    this.historicoDate.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.saledate.setTag(null);
    setRootTag(root);
    // Runs last so the first binding pass sees every field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 0x2 stands for invalidate-all and bit 0x1 for the item. Assigning instead of OR-ing
        // drops a pending 0x1, which loses nothing because executeBindings tests both bits with
        // one mask.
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
    // Id 1 is the item variable; any other id is ignored and reported as not set by returning
    // false.
    if (1 == variableId) {
      setItem((ItemShelvingSaleDate) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable ItemShelvingSaleDate Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps a pending 0x2, so a full invalidation is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers that the item changed, then schedules executeBindings instead of
    // binding at once.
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
    // The flags are copied and cleared together under the lock, so a setItem arriving during this
    // pass sets a fresh bit and gets its own later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemFk = null;
    java.lang.String itemDated = null;
    java.lang.String itemLongName = null;
    java.lang.String itemStock = null;
    java.lang.String itemAmount = null;
    es.misavik.presentation.view.feature.diadeventa.model.ItemShelvingSaleDate item = mItem;

    // Mask 0x3 matches either bit. After setItem the flags are 0x1, and after invalidateAll they
    // are 0x2; both 0x1 & 0x3 and 0x2 & 0x3 are non-zero, so both paths refresh all five views.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item every string stays null, so each text view is set to null and shows
        // nothing.
        if (item != null) {
            // read item.itemFk
            itemFk = item.getItemFk();
            // read item.dated
            itemDated = item.getDated();
            // read item.longName
            itemLongName = item.getLongName();
            // read item.stock
            itemStock = item.getStock();
            // read item.amount
            itemAmount = item.getAmount();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // itemFk goes to historicoDate and dated to saledate, while longName, amount and stock go
        // to slots 2, 4 and 5.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.historicoDate, itemFk);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemLongName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemAmount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemStock);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saledate, itemDated);
    }
  }
}
