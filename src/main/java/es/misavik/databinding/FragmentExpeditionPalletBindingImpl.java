/*
 * Binds the expedition pallet screen. The public constructor maps the views into a five-slot
 * array: the root ConstraintLayout, the included toolbar binding and three views found by id. The
 * private constructor passes them to the abstract parent's final fields. This binding holds no
 * variables of its own, so its dirty flags only record that a rebind is due. It invalidates,
 * checks, gives the lifecycle owner to and executes the toolbar binding in step with itself.
 */
package es.misavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import es.misavik.R;

public class FragmentExpeditionPalletBindingImpl extends FragmentExpeditionPalletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 is the toolbar include, and 2 to 4 are the id-tagged views
        // listed below. This size matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view at slot 0 and fills slot 1 from the toolbar_fragment
        // layout.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_fragment"},
            new int[] {1},
            new int[] {R.layout.toolbar_fragment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 2);
        sViewsWithIds.put(R.id.expedition_pallet_recyclerview, 3);
        sViewsWithIds.put(R.id.splash_progress, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Every bit starts set, so the binding reports pending work until executeBindings clears it.
     * The constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentExpeditionPalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentExpeditionPalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed local field, id 0, which is the toolbar; this matches case 0 in
        // onFieldChange. Each cast follows a slot number from sViewsWithIds, for example slot 3 is
        // the RecyclerView.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[2]
            , (ToolbarFragmentBinding) bindings[1]
            , (LinearLayout) bindings[4]
            );
        setContainedBinding(this.mainToolbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, then the root is tagged with this binding so a later bind on
        // the same view can find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind, and bit 0x1 is the one set by toolbar changes.
                // Assigning the value rather than OR-ing it drops the initial all-ones value.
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
        if (mainToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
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
                return onChangeMainToolbar((ToolbarFragmentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the toolbar bit and returns true. Other ids return false, so no rebind
     * follows.
     */
    private boolean onChangeMainToolbar(ToolbarFragmentBinding MainToolbar, int fieldId) {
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
            // The flags are cleared before the toolbar runs, so a change that arrives during
            // execution sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
