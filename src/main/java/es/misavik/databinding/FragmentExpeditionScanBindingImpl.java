/*
 * Binds the expedition scan screen. Seven array slots are filled from the root ConstraintLayout,
 * the toolbar include and five id-tagged views, and the private constructor hands them to the
 * parent's fields. Apart from the toolbar there is nothing to bind, so the dirty flags only record
 * a pending rebind. Invalidation, pending checks, lifecycle owner and execution are passed on to
 * the toolbar binding after this binding's own step.
 */
package es.misavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import es.misavik.R;

public class FragmentExpeditionScanBindingImpl extends FragmentExpeditionScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the toolbar include, and 2 to 6 are the five views
        // below. mapBindings receives the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include belongs to the view at slot 0 and fills slot 1 from toolbar_fragment.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_fragment"},
            new int[] {1},
            new int[] {R.layout.toolbar_fragment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.expedition_scan_detail_pallet, 3);
        sViewsWithIds.put(R.id.linearLayout2, 4);
        sViewsWithIds.put(R.id.expedition_pallet_recyclerview, 5);
        sViewsWithIds.put(R.id.splash_progress, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts fully set, so hasPendingBindings is true until the first execution.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentExpeditionScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentExpeditionScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the slots in sViewsWithIds; for example, slot 5 is the RecyclerView
        // and slot 6 the progress LinearLayout.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (ToolbarFragmentBinding) bindings[1]
            , (LinearLayout) bindings[6]
            );
        // Links the toolbar as a contained binding, so its rebind requests go through this one.
        setContainedBinding(this.mainToolbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tag is cleared, then setRootTag stores this binding on the root, where a later
        // bind(view) call finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. The toolbar is invalidated too, since its bindings
                // would otherwise stay as they were.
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
        // This binding's flags may be zero while the toolbar still has work.
        if (mainToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner keeps the toolbar's observers tied to this screen's lifecycle.
        mainToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is observed; any other id is ignored.
                return onChangeMainToolbar((ToolbarFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainToolbar(ToolbarFragmentBinding MainToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the toolbar-change bit; the next execution clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting before the toolbar executes means a change made meanwhile marks the flags
            // again instead of being erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id; the value is not kept.
        boolean variableSet = true;
        return variableSet;
    }
}
