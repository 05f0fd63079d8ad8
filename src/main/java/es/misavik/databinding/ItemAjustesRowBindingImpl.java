/*
 * Binds one item_ajustes_row by showing the title and selected text of the current AjustesItemVO
 * in two TextViews. setItem stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears mDirtyFlags under the instance lock and rewrites both
 * texts when bit 0x1 or the full-refresh bit 0x2 is set. Nothing inside the item is observed, so
 * changes to it show only after setItem is called again.
 */
package es.misavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;

public class ItemAjustesRowBindingImpl extends ItemAjustesRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are not listed by id, so mapBindings finds those views by their tags.
        sViewsWithIds.put(R.id.item_image, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAjustesRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAjustesRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, because the item is not observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.itemSelected.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id that setItem passes to notifyPropertyChanged; any other id is left
        // unset and reported false.
        if (1 == variableId) {
            setItem((es.misavik.presentation.view.feature.ajustes.model.AjustesItemVO) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable es.misavik.presentation.view.feature.ajustes.model.AjustesItemVO Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that the item changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them in one locked step means a setItem during this
            // pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        es.misavik.presentation.view.feature.ajustes.model.AjustesItemVO item = mItem;
        java.lang.String itemGetTitle = null;
        java.lang.String itemGetSelected = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, and the TextViews are set to null.
                if (item != null) {
                    // read item.title
                    itemGetTitle = item.getTitle();
                    // read item.selected
                    itemGetSelected = item.getSelected();
                }
        }
        // For example, after setItem alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both
        // texts are rewritten; on the first pass every bit is set.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemSelected, itemGetSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, itemGetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
