/*
 * Binds the fragment_automatic_add_item layout: seven slots from mapBindings fill the superclass
 * fields, the included toolbar becomes contained binding local field 0, and an ItemUbicadorVO view
 * model can be set through BR.viewModel. Setting the view model, a whole-object toolbar change and
 * invalidateAll each set their own bit in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the lock, reads the current view model and then runs the toolbar's
 * bindings. Every read and write of mDirtyFlags synchronizes on the binding.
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
 * Concrete binding for fragment_automatic_add_item. Slots from mapBindings: 0 is the root; 1 the
 * included toolbar_fragment; 2 textinputlayout_matricula; 3 edit_matricula; 4 items_recyclerview;
 * 5 button_finalizar; 6 splash_progress. Bound TextViews carry android:tag="binding_N" and are
 * refreshed in executeBindings.
 */
public class FragmentAutomaticAddItemBindingImpl extends FragmentAutomaticAddItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots, the same count given to mapBindings; slot 0 is the root and slot 1 the include.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include is a direct child of the root (slot 0).
    sIncludes.setIncludes(0,
        new String[] {"toolbar_fragment"},
        new int[] {1},
        new int[] {R.layout.toolbar_fragment});
    // Five ids map to slots 2 through 6; a view whose id is absent here stays null in the slot
    // array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textinputlayout_matricula, 2);
    sViewsWithIds.put(R.id.edit_matricula, 3);
    sViewsWithIds.put(R.id.items_recyclerview, 4);
    sViewsWithIds.put(R.id.button_finalizar, 5);
    sViewsWithIds.put(R.id.splash_progress, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentAutomaticAddItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentAutomaticAddItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slots 5, 3, 4, 1, 6, 2; the
    // 1 reserves local field 0 for the toolbar.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (es.misavik.databinding.ToolbarFragmentBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        );
    // Toolbar notifications now reach onFieldChange as local field 0.
    setContainedBinding(this.mainToolbar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is flag 2, full refresh, kept apart from 0x2 (view model) and 0x1 (toolbar).
      mDirtyFlags = 0x4L;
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
    if (mainToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Example: setVariable(BR.viewModel, null) stores null and returns true; a String for the same
    // id returns false and leaves mViewModel as it was; any other id, such as BR.item, returns
    // false.
    if (BR.viewModel == variableId) {
      // BaseFragment passes its view model here; only an instance of ItemUbicadorVO is taken.
      if (variable == null || variable instanceof es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO) {
        setViewModel((es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO) variable);
      } else {
        variableSet = false;
      }
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO ViewModel) {
    // The field is written before the bit is set, so a rebind triggered by the bit sees the new
    // value.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers of this binding hear of the viewModel change before the rebind is scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mainToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMainToolbar((es.misavik.databinding.ToolbarFragmentBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeMainToolbar(es.misavik.databinding.ToolbarFragmentBinding MainToolbar, int fieldId) {
    // Only BR._all (0) marks the toolbar bit; property-specific toolbar changes return false.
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
      // Taking and clearing the bits together lets a change that arrives mid-bind schedule another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The view model is read once into a local so this pass works from one consistent value.
    es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO viewModel = mViewModel;
    executeBindingsOn(mainToolbar);
  }
  /* flag mapping
      flag 0 (0x1L): mainToolbar
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
