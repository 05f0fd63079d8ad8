/*
 * Concrete binding for the inventory test layout: the static block maps the included toolbar to
 * binding slot 1 and six view ids to slots 2 to 7, and the public constructor fills all eight
 * slots from the root view before handing them to the parent constructor. Dirty state lives in
 * mDirtyFlags and is changed only under this object's lock: invalidateAll sets 0x4, a
 * whole-binding change reported by the toolbar sets 0x1, and executeBindings clears the flags and
 * then runs the toolbar's own bindings. setViewModel only stores the value.
 */
package es.misavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.misavik.R;
import es.misavik.presentation.view.feature.inventario.model.ItemInventaryVO;

@SuppressWarnings("unchecked")
public class FragmentInventaryTestBindingImpl extends FragmentInventaryTestBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root ConstraintLayout; setIncludes records that the view in slot 0 contains
    // the "toolbar" include, whose binding goes into slot 1 using R.layout.toolbar.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,  new String[] {"toolbar"},  new int[] {1},  new int[] { R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textinputlayout_username, 2);
    sViewsWithIds.put(R.id.filter_item_fk, 3);
    sViewsWithIds.put(R.id.filter_buyer, 4);
    sViewsWithIds.put(R.id.item_image, 5);
    sViewsWithIds.put(R.id.location_recyclerview, 6);
    sViewsWithIds.put(R.id.splash_progress, 7);
  }
  
  
  private final ConstraintLayout mboundView0;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before the
   * binding is used.
   */
  private long mDirtyFlags = -1L;
  
  public FragmentInventaryTestBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentInventaryTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed, the toolbar binding, which gets local field id 0 as checked in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (es.misavik.databinding.ToolbarBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        );
    // Links the toolbar binding to this one so that a change in it comes back through
    // onFieldChange.
    setContainedBinding(this.mainToolbar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root view with this binding after the root's own tag has been cleared.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // The toolbar is invalidated as well, so a full invalidate also refreshes the included layout
    // on the next pass.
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
    // Read outside the lock, since the lock only guards this binding's own flags.
    if (mainToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the generated id of the viewModel variable
    if (5 == variableId) {
      setViewModel((es.misavik.presentation.view.feature.inventario.model.ItemInventaryVO) variable);
    }
    else {
      // Any other id returns false, telling the caller this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable es.misavik.presentation.view.feature.inventario.model.ItemInventaryVO ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mainToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMainToolbar((es.misavik.databinding.ToolbarBinding) object, fieldId);
    }
    // Only local field 0 exists; for any other id, false means nothing here became dirty.
    return false;
  }
  private boolean onChangeMainToolbar(ToolbarBinding MainToolbar, int fieldId) {
    // 0 means every field of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared under the lock before the bindings run, so a change that arrives during the run
      // sets new bits and is not lost.
      mDirtyFlags = 0;
    }
    // This binding has no expressions of its own to apply, so the pass consists of running the
    // included toolbar's pending bindings.
    executeBindingsOn(mainToolbar);
  }
}
