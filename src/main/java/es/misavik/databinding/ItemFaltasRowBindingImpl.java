/*
 * Binds a faltas row: a LinearLayout root with eight TextViews, six exposed as public fields by
 * the base class and two kept private here, each filled from one getter of the item. The
 * constructor maps the nine tagged slots, hands six of them to the base constructor, keeps the
 * rest, then marks everything dirty. setItem and setVariable store a new item and set a dirty bit.
 * executeBindings consumes the bits under the instance lock and rewrites all eight texts whenever
 * bit 0x1 or 0x2 is set.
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
 * Concrete binding for item_faltas_row. Slots from mapBindings: 0 is the root; 1 a bound
 * TextView; 2 a bound TextView; 3 a bound TextView; 4 a bound TextView; 5 a bound TextView; 6 a
 * bound TextView; 7 a bound TextView; 8 a bound TextView. Bound TextViews carry
 * android:tag="binding_N" and are refreshed in executeBindings.
 */
public class ItemFaltasRowBindingImpl extends ItemFaltasRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemFaltasRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root at 0 and one tagged TextView at each of 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemFaltasRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot indexes are out of order because the base constructor lists its views in name
    // order: itemDown is slot 6, itemFaltas 8, itemFk 1, itemNicho 7, itemProducer 4 and itemUp 5.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Tags are cleared on the public views too, since they were needed only for the slot lookup.
    this.itemDown.setTag(null);
    this.itemFaltas.setTag(null);
    this.itemFk.setTag(null);
    this.itemNicho.setTag(null);
    this.itemProducer.setTag(null);
    this.itemUp.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: any pending item bit is dropped, which does not matter because
      // executeBindings tests both bits with one mask.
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
    if (BR.item == variableId) {
      setItem((es.misavik.presentation.view.feature.faltas.model.ItemFaltasVO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable es.misavik.presentation.view.feature.faltas.model.ItemFaltasVO Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no local fields are registered, so no observable change can need a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and zeroed together under the lock so a concurrent setItem cannot
      // have its bit erased.
      mDirtyFlags = 0;
    }
    es.misavik.presentation.view.feature.faltas.model.ItemFaltasVO item = mItem;
    java.lang.String text1 = null;
    java.lang.String text2 = null;
    java.lang.String text3 = null;
    java.lang.String text4 = null;
    java.lang.String text5 = null;
    java.lang.String text6 = null;
    java.lang.String text7 = null;
    java.lang.String text8 = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves these texts null, which clears the views.
      if (item != null) {
        // Texts follow slot order: text1 goes to slot 1 (itemFk), text2 and text3 to private slots
        // 2 and 3, then producer to 4, upstairs to 5, downstairs to 6, nicho to 7 and faltas to 8.
        text1 = item.getItemFk();
        text2 = item.getLongName();
        text3 = item.getSize();
        text4 = item.getProducer();
        text5 = item.getUpstairs();
        text6 = item.getDownstairs();
        text7 = item.getNicho();
        text8 = item.getFaltas();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFk, text1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text2);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, text3);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemProducer, text4);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemUp, text5);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDown, text6);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNicho, text7);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemFaltas, text8);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
