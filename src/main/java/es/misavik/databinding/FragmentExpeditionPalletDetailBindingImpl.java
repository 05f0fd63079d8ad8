/*
 * Binds the expedition pallet detail screen, laid out with the OK button, the pallet label, the
 * list and the progress container. A static table gives each id-tagged view a slot in an
 * eight-entry array, and the private constructor casts those slots into the parent's fields. The
 * only child binding is the included toolbar. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each act on this binding first and then on the toolbar. Toolbar change
 * callbacks set a dirty bit here.
 */
package es.misavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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

public class FragmentExpeditionPalletDetailBindingImpl extends FragmentExpeditionPalletDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root ConstraintLayout, 1 is the toolbar include, and 2 to 7 are
        // the six id-tagged views below. mapBindings in the public constructor uses the same
        // count.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_fragment"},
            new int[] {1},
            new int[] {R.layout.toolbar_fragment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.expedition_pallet_detail_pallet, 3);
        sViewsWithIds.put(R.id.linearLayout2, 4);
        sViewsWithIds.put(R.id.expedition_pallet_recyclerview, 5);
        sViewsWithIds.put(R.id.button_ok, 6);
        sViewsWithIds.put(R.id.splash_progress, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * This starts as all ones, which counts as pending until the first executeBindings sets it to
     * zero.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentExpeditionPalletDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentExpeditionPalletDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order. For example, buttonOk comes from slot 6
        // and the pallet TextView from slot 3, matching the put calls above.
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (ToolbarFragmentBinding) bindings[1]
            , (LinearLayout) bindings[7]
            );
        // Registers the toolbar as a child binding, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.mainToolbar);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag and then stores this binding on the root, so bind(view) can find
        // this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit 0x2 and then invalidates the toolbar too. If the
                // toolbar were not invalidated, its own bindings would not run again.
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
        // The toolbar can still have work even when this binding's flags are zero.
        if (mainToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same owner, so any LiveData it observes follows this
        // screen's lifecycle.
        mainToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, the single observed field declared in the
                // constructor. Any other id returns false.
                return onChangeMainToolbar((ToolbarFragmentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainToolbar(ToolbarFragmentBinding MainToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a toolbar change; it is cleared together with 0x2 on the
                    // next execution.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock before running the toolbar means a change that
            // comes in meanwhile is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mainToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
}
