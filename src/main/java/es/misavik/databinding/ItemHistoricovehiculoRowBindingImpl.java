/*
 * Binds an ItemHistoricoVehiculo to a row layout: the historicoDate view receives workerName, and
 * two unnamed TextViews receive inTimed and outTimed. setItem and invalidateAll set bits in a
 * dirty-flag field guarded by synchronizing on this instance and call requestRebind.
 * executeBindings then reads and clears the bits and writes all three views. Bit 0x1 marks a new
 * item and bit 0x2 a full invalidation.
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
import es.misavik.presentation.view.feature.historicovehiculo.model.ItemHistoricoVehiculo;

public class ItemHistoricovehiculoRowBindingImpl extends ItemHistoricovehiculoRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The row container is the only id-only view. It takes slot 4 after tagged slots 0 to 3, so
    // mapBindings allocates 5 slots and the private constructor casts bindings[4] to LinearLayout.
    sViewsWithIds.put(R.id.item_row_layout, 4);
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

  public ItemHistoricovehiculoRowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemHistoricovehiculoRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (LinearLayout) bindings[4]
        );
    this.historicoDate.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // The dirty field starts at -1, and invalidateAll replaces it with 0x2 before requesting the
    // first rebind, so the views are filled even if setItem is never called.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the id of the "item" variable
    if (1 == variableId) {
      setItem((ItemHistoricoVehiculo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ItemHistoricoVehiculo Item) {
    this.mItem = Item;
    synchronized(this) {
      // This bit is set on every call, even when the same item is passed again, so each call
      // rebinds all three views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field changes are ignored because no observable fields are registered; the local field count
    // is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemInTimed = null;
    es.misavik.presentation.view.feature.historicovehiculo.model.ItemHistoricoVehiculo item = mItem;
    java.lang.String itemOutTimed = null;
    java.lang.String itemWorkerName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves all three strings null, which clears the views.
        if (item != null) {
          // read item.inTimed
          itemInTimed = item.getInTimed();
          // read item.outTimed
          itemOutTimed = item.getOutTimed();
          // read item.workerName
          itemWorkerName = item.getWorkerName();
        }
    }
    // Either bit in 0x3 writes all three views at once: flags of 0x1 or 0x2 both pass, while 0
    // skips the writes.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.historicoDate, itemWorkerName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemInTimed);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemOutTimed);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
