/*
 * Binds an image picker Image to a row layout, but only its name reaches a view, the itemName
 * TextView. The three ImageViews and the row container are captured by id for callers to use and
 * are never written here. setItem and invalidateAll set bits in a dirty-flag field guarded by
 * synchronizing on this instance. executeBindings reads and clears those bits before setting the
 * text.
 */
package es.misavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esafirm.imagepicker.model.Image;

import es.misavik.R;

public class ItemImageRowBindingImpl extends ItemImageRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These four id-only views occupy slots 2 to 5, after the root in slot 0 and the tagged name
    // view in slot 1, so mapBindings is asked for 6 slots.
    sViewsWithIds.put(R.id.item_row_layout, 2);
    sViewsWithIds.put(R.id.item_image, 3);
    sViewsWithIds.put(R.id.item_image_update, 4);
    sViewsWithIds.put(R.id.item_image_trash, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public ItemImageRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemImageRowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes views in field order, not slot order, so slot 3 goes to itemImage, slot
    // 5 to itemImageTrash and slot 4 to itemImageUpdate.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[2]
        );
    this.itemName.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // requestRebind schedules executeBindings rather than running it inline, so several setItem
    // calls can share one pass.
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
      // An object that is not an Image throws ClassCastException here.
      setItem((Image) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Image Item) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    com.esafirm.imagepicker.model.Image item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves the name null, clearing the text.
        if (item != null) {
          // read item.name
          itemName = item.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
