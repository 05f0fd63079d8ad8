/*
 * Binds a SmartTag to the item_smarttag_row row by writing its code into itemTitle. setItem, or
 * setVariable with BR.item, stores the item, sets bit 0x1 of mDirtyFlags and requests a rebind.
 * invalidateAll sets bit 0x2 and also requests one. executeBindings later reads and clears the
 * flags under the lock, and rewrites the title when either bit is set. The constructor collects
 * four views with mapBindings and hands three of them to the base class. It ends by invalidating,
 * so the first pass always writes the text.
 */
package es.misavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.misavik.BR;
import es.misavik.R;

/**
 * Concrete binding for item_smarttag_row. Slots from mapBindings: 0 is the root; 1 a bound
 * TextView; 2 item_row_layout; 3 item_image. Bound TextViews carry android:tag="binding_N" and
 * are refreshed in executeBindings.
 */
public class ItemSmarttagRowBindingImpl extends ItemSmarttagRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by id rather than by binding tag; each number is the view's slot in the array
    // from mapBindings, so 2 and 3 must stay below the size 4 passed in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_row_layout, 2);
    sViewsWithIds.put(R.id.item_image, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemSmarttagRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemSmarttagRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class gets slot 3 as the ImageView, slot 2 as the row LinearLayout and slot 1, the
    // tagged TextView, as itemTitle.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.itemTitle.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flags are set to 0x2 rather than ORed, because 0x2 alone passes the 0x3 test in
      // executeBindings; a pending item bit is covered by that same pass.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any other id returns false, telling the caller this layout has no such variable; a
    // non-SmartTag object under BR.item fails the cast.
    if (BR.item == variableId) {
      setItem((es.misavik.presentation.view.feature.smarttag.model.SmartTag) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable es.misavik.presentation.view.feature.smarttag.model.SmartTag Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen under the same lock that setItem uses, so a bit set after this
    // point starts a later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    es.misavik.presentation.view.feature.smarttag.model.SmartTag item = mItem;
    java.lang.String text1 = null;

    // Example: after only setItem the flags are 0x1, and 0x1 & 0x3 is non-zero, so the text is
    // rewritten; with no bits set the view is left untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves these texts null, which clears the views.
      if (item != null) {
        text1 = item.getCode();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, text1);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
