/*
 * Binds a BarcodeVO to its row by writing the barcode's code into the title; the image and row
 * layout are looked up but not set here. The constructor maps four views and schedules a full
 * pass. setItem sets a dirty bit, and executeBindings takes the flags under synchronized(this) and
 * updates the text.
 */
package es.misavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBarcodeRowBindingImpl extends ItemBarcodeRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 2 and 3 are found by id. Slots 0 and 1 are the views whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(es.misavik.R.id.item_row_layout, 2);
    sViewsWithIds.put(es.misavik.R.id.item_image, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ItemBarcodeRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, for indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemBarcodeRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[3] becomes itemImage, bindings[2] becomes itemRowLayout and bindings[1] becomes
    // itemTitle, matching the parent constructor's order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.itemTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the root to this binding and queues the first pass, which writes an empty title when
    // no item has been set.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Bit 1 forces a full refresh under the 0x3 mask.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Id 1 goes to setItem and any other id returns false. A non-null value that is not a BarcodeVO
   * fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setItem((es.misavik.presentation.view.feature.articulo.model.BarcodeVO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the item before setting bit 0, notifies property 1, then schedules the rebind.
   */
  public void setItem(@Nullable es.misavik.presentation.view.feature.articulo.model.BarcodeVO Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  /**
   * Always false, because nothing inside a BarcodeVO is observed; setItem must be called again
   * after the item changes.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and resets the flags under the lock, so a setItem that arrives meanwhile is kept
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String code = null;
    es.misavik.presentation.view.feature.articulo.model.BarcodeVO item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {
        // read item != null
        boolean itemJavaLangObjectNull = false;



        // A null item leaves code null, so the title is emptied.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            code = item.getCode();
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, code);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
