/*
 * Finds the views of an inflated fragment_testing_print tree and keeps the included toolbar
 * binding in step with it. mapBindings fills an eleven-slot array using the static tables. The
 * constructor casts each slot into the parent's fields, makes this binding the toolbar's container
 * and requests a first rebind. The mDirtyFlags word, guarded by synchronizing on this, records
 * pending work: invalidateAll and toolbar changes set bits, and executeBindings clears them and
 * then runs the toolbar's bindings.
 */
package es.misavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTestingPrintBindingImpl extends FragmentTestingPrintBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root ConstraintLayout, 1 the toolbar include, and 2 to 10 the
        // id-mapped views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_fragment"},
            new int[] {1},
            new int[] {es.misavik.R.layout.toolbar_fragment});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(es.misavik.R.id.scan_input, 2);
        sViewsWithIds.put(es.misavik.R.id.button_print_template, 3);
        sViewsWithIds.put(es.misavik.R.id.button_print_all, 4);
        sViewsWithIds.put(es.misavik.R.id.button_print_zpl, 5);
        sViewsWithIds.put(es.misavik.R.id.button_print_status, 6);
        sViewsWithIds.put(es.misavik.R.id.button_print_disconnect, 7);
        // Slot 8 is the first argument the constructor passes, so it becomes buttonImgToPdf even
        // though it comes late in this table.
        sViewsWithIds.put(es.misavik.R.id.button_img_to_pdf, 8);
        sViewsWithIds.put(es.misavik.R.id.imageView, 9);
        sViewsWithIds.put(es.misavik.R.id.splash_progress, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTestingPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTestingPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (es.misavik.databinding.ToolbarFragmentBinding) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Registers this binding as the toolbar's container, so rebind requests from the toolbar
        // are routed here.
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
                // Bit 0x2, listed as null in the flag mapping, marks a full rebind on its own. The
                // toolbar tracks its own flags, so it is invalidated too.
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
        // Reports pending work when only the toolbar has some, because executeBindings runs the
        // toolbar's bindings.
        if (mainToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar observing the same lifecycle owner as this binding.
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
        // Only field id 0 from the toolbar sets bit 0x1; other ids are reported as unhandled.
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
            // Flags are reset under the lock before the toolbar runs, so a change signalled during
            // that run leaves a fresh bit.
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
