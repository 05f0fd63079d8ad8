/*
 * Connects the buyers_fragment view tree to a binding that binds no values of its own and only
 * hosts the included toolbar binding. Construction runs mapBindings to fill four slots, casts them
 * into the superclass fields, registers the toolbar as local field 0 and calls invalidateAll.
 * Later, a whole-object toolbar change or invalidateAll sets a bit in mDirtyFlags and asks for a
 * rebind; executeBindings clears the bits and runs the toolbar's pending bindings. Pending work
 * counts if either this binding or the toolbar has some.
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
 * Concrete binding for buyers_fragment. Slots from mapBindings: 0 is the root; 1 the included
 * toolbar_fragment; 2 buyers_items; 3 splash_progress. The layout declares no variables, so
 * setVariable accepts none.
 */
public class BuyersFragmentBindingImpl extends BuyersFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots, matching the count later given to mapBindings: root, include, and the two
    // id-mapped views.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include is a direct child of the root (slot 0).
    sIncludes.setIncludes(0,
        new String[] {"toolbar_fragment"},
        new int[] {1},
        new int[] {R.layout.toolbar_fragment});
    // buyers_items goes to slot 2 and splash_progress to slot 3; the root and the include are
    // located without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.buyers_items, 2);
    sViewsWithIds.put(R.id.splash_progress, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BuyersFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array is indexed by slot and consumed only by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BuyersFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order (slots 2, 1, 3), not slot order; the 1
    // reserves local field 0 for the toolbar.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (es.misavik.databinding.ToolbarFragmentBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        );
    setContainedBinding(this.mainToolbar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll runs last, after every field is assigned, because it touches mainToolbar.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs: 0x2, the full-refresh flag, stands for everything being dirty.
      mDirtyFlags = 0x2L;
    }
    mainToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A toolbar that still has work keeps this binding pending even when its own flags are 0.
    if (mainToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is declared for this layout (BaseFragment/BaseActivity still offer
    // BR.viewModel), so nothing is stored.
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Without this the toolbar would not share this binding's lifecycle owner.
    mainToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only one registered, by setContainedBinding in the constructor.
    switch (localFieldId) {
      case 0 :
        return onChangeMainToolbar((es.misavik.databinding.ToolbarFragmentBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeMainToolbar(es.misavik.databinding.ToolbarFragmentBinding MainToolbar, int fieldId) {
    // BR._all is 0, so only a whole-object toolbar notification marks flag 0 (0x1).
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the bits in one locked step lets a change that arrives mid-bind
      // schedule another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(mainToolbar);
  }
  /* flag mapping
      flag 0 (0x1L): mainToolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
