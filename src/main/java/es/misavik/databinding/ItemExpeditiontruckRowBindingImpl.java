/*
 * Binds an expedition-truck row: a LinearLayout root with three TextViews showing the item's
 * description, ETD and destino. Construction maps the tagged views and marks the binding dirty.
 * setItem, reached directly or through setVariable, stores the item, sets bit 0x1 and asks for a
 * rebind. executeBindings then writes the three texts. The dirty bits in mDirtyFlags are the
 * shared state, read and written only under the instance lock.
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
 * Concrete binding for item_expeditiontruck_row. Slots from mapBindings: 0 is the root; 1 a bound
 * TextView; 2 a bound TextView; 3 a bound TextView. Bound TextViews carry android:tag="binding_N"
 * and are refreshed in executeBindings.
 */
public class ItemExpeditiontruckRowBindingImpl extends ItemExpeditiontruckRowBinding {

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
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemExpeditiontruckRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the slot count: the root in slot 0 and the three tagged TextViews in slots 1 to 3,
    // matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemExpeditiontruckRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing observable is tracked, so onFieldChange never has work to
    // do.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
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
    // Only BR.item is accepted; any other id returns false, and a value of the wrong type for
    // BR.item throws ClassCastException at the cast.
    if (BR.item == variableId) {
      setItem((es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckVO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckVO Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on the binding hear of the change first, then a rebind is scheduled rather than
    // run here.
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
    synchronized(this) {
      // Copying and zeroing in one locked step means a setItem after this point sets a fresh bit
      // and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckVO item = mItem;
    java.lang.String text1 = null;
    java.lang.String text2 = null;
    java.lang.String text3 = null;

    // Worked case: after construction the flags are 0x2, setItem makes them 0x3, and 0x3 & 0x3 is
    // nonzero, so all three texts are rewritten; a later pass with no new setItem sees 0 and
    // skips.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves these texts null, which clears the views.
      if (item != null) {
        text1 = item.getDescription();
        text2 = item.getETD();
        text3 = item.getDestino();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text2);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, text3);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
