/*
 * Fills the shelving log row from an ItemShelvingLog. The constructor maps ten view slots, passes
 * five to the base fields and keeps five text views privately, then invalidates all so the first
 * pass runs. setItem, or setVariable with id 1, stores the item, marks bit 0x1 and requests a
 * rebind. executeBindings snapshots and clears mDirtyFlags under the lock, reads seven string
 * getters and sets seven text views. mItem and mDirtyFlags are the state shared between the
 * setters and the binding pass.
 */
package es.misavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.view.feature.historicoshelving.model.ItemShelvingLog;

public class ItemShelvinglogRowBindingImpl extends ItemShelvinglogRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with ids get fixed slots: the sub layout goes to slot 8 and the separator image to
    // slot 9, above the tag-located slots 0 to 7.
    sViewsWithIds.put(R.id.item_rowsub_layout, 8);
    sViewsWithIds.put(R.id.imageViewSeparator, 9);
  }

  // views
  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final TextView mboundView4;

  @NonNull
  private final TextView mboundView6;

  @NonNull
  private final TextView mboundView7;

  /**
   * All bits set at start, so hasPendingBindings is true before the constructor's invalidateAll
   * narrows the value to 0x2.
   */
  private long mDirtyFlags = -1;

  public ItemShelvinglogRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the slot count, indices 0 to 9, reaching the id-mapped slots 8 and 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemShelvinglogRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Positional mapping: slot 9 is imageViewSeparator, 5 item2, 1 itemFk, 0 (the root)
    // itemRowLayout and 8 itemRowsubLayout. The field count is 0 since nothing observable is
    // watched, so onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[8]
        );
    // Tags are reset only on views located through the layout's tags; the separator and sub
    // layout, found by id in slots 8 and 9, are left as they are.
    this.item2.setTag(null);
    this.itemFk.setTag(null);
    this.itemRowLayout.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    setRootTag(root);
    // Last step, so the first binding pass runs with every view field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x2 means rebind everything. Overwriting a pending 0x1 is harmless because both bits
        // lead to the same full refresh.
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
    // Only id 1 is known; other ids leave the binding untouched and return false.
    if (1 == variableId) {
      setItem((ItemShelvingLog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable ItemShelvingLog Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 1 are told first, then a rebind is scheduled rather than run
    // synchronously.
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
    // Taking and clearing the flags in one locked step means changes made during this pass set new
    // bits and trigger another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ItemAccion = null;
    java.lang.String ItemItemFk = null;
    java.lang.String ItemLongName = null;
    java.lang.String ItemShelvingFk = null;
    java.lang.String ItemVisible = null;
    java.lang.String ItemCreated = null;
    java.lang.String ItemCode = null;
    es.misavik.presentation.view.feature.historicoshelving.model.ItemShelvingLog Item = mItem;

    // Either bit passes the 0x3 mask; for example flags 0x1 after setItem give 0x1 & 0x3 = 1, so
    // all seven getters are read.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves all seven strings null, blanking every text view.
        if (Item != null) {
            // read Item.accion
            ItemAccion = Item.getAccion();
            // read Item.itemFk
            ItemItemFk = Item.getItemFk();
            // read Item.longName
            ItemLongName = Item.getLongName();
            // read Item.shelvingFk
            ItemShelvingFk = Item.getShelvingFk();
            // read Item.visible
            ItemVisible = Item.getVisible();
            // read Item.created
            ItemCreated = Item.getCreated();
            // read Item.code
            ItemCode = Item.getCode();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // accion goes to item2 and itemFk to itemFk; longName, shelvingFk, visible, created and
        // code go to slots 2, 3, 4, 6 and 7.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.item2, ItemAccion);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFk, ItemItemFk);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemLongName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemShelvingFk);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ItemVisible);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ItemCreated);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, ItemCode);
    }
  }
}
