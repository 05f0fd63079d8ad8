/*
 * Finds the views of an inflated fragment_shelving_parking tree and keeps the included toolbar
 * binding in step with it. The static tables tell mapBindings which array slot each view lands in.
 * The constructor casts those slots into the parent's fields, links the toolbar and schedules a
 * first rebind. One dirty-flag word, guarded by synchronizing on this, records pending work:
 * invalidateAll and toolbar changes set bits, and executeBindings clears them before running the
 * toolbar's own bindings.
 */
package es.misavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShelvingParkingBindingImpl extends FragmentShelvingParkingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root ConstraintLayout, 1 the included toolbar, and 2 to 7 the
        // views listed by id below; for example R.id.dayrange maps to 5, which the constructor
        // casts into the dayrange field.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_fragment"},
            new int[] {1},
            new int[] {es.misavik.R.layout.toolbar_fragment});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(es.misavik.R.id.textinputlayout_username, 2);
        sViewsWithIds.put(es.misavik.R.id.shelvingText, 3);
        sViewsWithIds.put(es.misavik.R.id.textinputlayout_dayrange, 4);
        sViewsWithIds.put(es.misavik.R.id.dayrange, 5);
        sViewsWithIds.put(es.misavik.R.id.location_recyclerview, 6);
        sViewsWithIds.put(es.misavik.R.id.splash_progress, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentShelvingParkingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentShelvingParkingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (es.misavik.databinding.ToolbarFragmentBinding) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        // Makes this binding the container of the toolbar binding, so rebind requests from the
        // toolbar are routed through this one.
        setContainedBinding(this.mainToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, before setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mapping at the end of the class lists bit 0x2 as null; setting that bit
                // alone marks a full rebind. The toolbar keeps its own flags, so it is invalidated
                // separately.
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
        // Pending work in the toolbar counts as pending here, because executeBindings is what runs
        // it.
        if (mainToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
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
        // Only field id 0 reported by the toolbar sets bit 0x1; any other id returns false as
        // unhandled.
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
            // Flags are cleared under the lock before the toolbar runs, so a change signalled
            // during that run sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainToolbar);
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
