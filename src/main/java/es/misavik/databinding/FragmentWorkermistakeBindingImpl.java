/*
 * Binds the fragment_workermistake layout. One pass over the view tree fills seven slots, the
 * included toolbar binding is adopted and a first pass is requested. The layout has no expressions
 * of its own, so each pass just clears mDirtyFlags and runs the toolbar's pending bindings. Bit
 * 0x1 marks a change reported by the toolbar binding and bit 0x2 a full invalidation, and both are
 * read and written under the instance lock.
 */
package es.misavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;

public class FragmentWorkermistakeBindingImpl extends FragmentWorkermistakeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 the toolbar include under slot 0, and 2 to 6 the
        // views whose ids are listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_fragment"},
            new int[] {1},
            new int[] {R.layout.toolbar_fragment});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textinputlayout_username, 2);
        sViewsWithIds.put(R.id.filter_itemFk, 3);
        sViewsWithIds.put(R.id.filter_department, 4);
        sViewsWithIds.put(R.id.workermistake_recyclerview, 5);
        sViewsWithIds.put(R.id.splash_progress, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWorkermistakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentWorkermistakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so the slots are read out of
        // order. For example, bindings[4], filter_department, comes first and bindings[6],
        // splash_progress, comes fourth.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (es.misavik.databinding.ToolbarFragmentBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Registers this binding as the toolbar binding's container, so the toolbar's rebinds run
        // through this binding.
        setContainedBinding(this.mainToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so bind can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone means refresh everything; the toolbar is invalidated separately
                // right after.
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
        // A pending toolbar pass counts as pending here too, because executeBindings runs it.
        if (mainToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding observes with the same owner as this one.
        mainToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the toolbar binding, the single local field given to the base
                // constructor.
                return onChangeMainToolbar((es.misavik.databinding.ToolbarFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainToolbar(es.misavik.databinding.ToolbarFragmentBinding MainToolbar, int fieldId) {
        // fieldId 0 is treated as a change to the whole toolbar binding; returning true lets the
        // base class request a rebind.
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
            mDirtyFlags = 0;
        }
        // Flags are cleared first, so a toolbar change reported during this call leaves a bit for
        // the next pass.
        executeBindingsOn(mainToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
