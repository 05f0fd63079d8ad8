/*
 * Binds the expedition truck list screen. The public constructor collects the root
 * ConstraintLayout, the toolbar include and three id-tagged views into five slots. The private
 * constructor casts those slots into the parent's fields and registers the toolbar as a child. The
 * dirty flags only record that a rebind is due. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act here and then on the toolbar binding.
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

public class FragmentExpeditionTruckListBindingImpl extends FragmentExpeditionTruckListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 is the toolbar include, and 2 to 4 are linearLayout2, the
        // truck RecyclerView and splash_progress.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_fragment"},
            new int[] {1},
            new int[] {R.layout.toolbar_fragment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout2, 2);
        sViewsWithIds.put(R.id.expedition_truck_recyclerview, 3);
        sViewsWithIds.put(R.id.splash_progress, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Every bit starts set, which reads as pending until executeBindings zeroes it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentExpeditionTruckListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentExpeditionTruckListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed field, the toolbar at local id 0. Slot 3 becomes the
        // RecyclerView, matching its put call above.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[2]
            , (ToolbarFragmentBinding) bindings[1]
            , (LinearLayout) bindings[4]
            );
        // Makes the toolbar a contained binding, so its rebind requests go up through this one.
        setContainedBinding(this.mainToolbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tag and then calling setRootTag leaves this binding on the root, so
        // bind(view) returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the full-rebind bit 0x2, then
                // invalidates the toolbar so it rebinds as well.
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
        // The toolbar can have work pending while this binding's flags are clear.
        if (mainToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so its observers follow the same lifecycle.
        mainToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the toolbar; any other id returns false and causes no rebind.
                return onChangeMainToolbar((ToolbarFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainToolbar(ToolbarFragmentBinding MainToolbar, int fieldId) {
        // Only field id 0 sets bit 0x1; other field ids are ignored.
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
            // The flags are zeroed first, so a toolbar change during execution sets them again and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
