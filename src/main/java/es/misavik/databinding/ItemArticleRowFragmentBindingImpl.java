/*
 * Binds one SaleVO to sixteen text views of the item_article_row_fragment layout. Three of these,
 * the Old views, repeat the cel2, quantity and picked values. Construction maps the view tree once
 * into a 32-slot array, hands 30 views to ItemArticleRowFragmentBinding, keeps two more locally,
 * and requests a first full rebind. setSale and invalidateAll set dirty bits 0x1 and 0x2 under the
 * object's lock and ask for a rebind. executeBindings takes and clears those bits and, when either
 * was set, reads the sale's fields and writes every bound text view.
 */
package es.misavik.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.misavik.R;

public class ItemArticleRowFragmentBindingImpl extends ItemArticleRowFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Listed ids take slots 17 to 31. Slots 0 to 16 are used in the constructor for the root
        // and the views that receive text, giving the 32 slots passed to mapBindings.
        sViewsWithIds.put(R.id.item_row_layout, 17);
        sViewsWithIds.put(R.id.imageErrorMessage, 18);
        sViewsWithIds.put(R.id.item_article_row_semaforo_pre, 19);
        sViewsWithIds.put(R.id.item_article_row_semaforo_sac, 20);
        sViewsWithIds.put(R.id.item_article_row_semaforo_con, 21);
        sViewsWithIds.put(R.id.content_layout, 22);
        sViewsWithIds.put(R.id.linearLayout3, 23);
        sViewsWithIds.put(R.id.item_packing_text, 24);
        sViewsWithIds.put(R.id.txtde, 25);
        sViewsWithIds.put(R.id.txtdeNew, 26);
        sViewsWithIds.put(R.id.linearLayoutColor, 27);
        sViewsWithIds.put(R.id.item_ticketColor, 28);
        sViewsWithIds.put(R.id.layout_error, 29);
        sViewsWithIds.put(R.id.txt_error, 30);
        sViewsWithIds.put(R.id.item_article_placements, 31);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slots 2 and 3 are held only here; they show the ticket key and the agency name.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemArticleRowFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once. A view of another type at an expected
        // slot makes the casts in the private constructor fail with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ItemArticleRowFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must follow the superclass parameters exactly. For example, itemArticleCel1
        // comes from slot 10, itemArticleCel2Old from slot 13, and linearMain from slot 0, the
        // root.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tags of the views that receive text, including the root linearMain and the
        // two local views; mapBindings has already read these tags.
        this.itemArticleCel1.setTag(null);
        this.itemArticleCel2.setTag(null);
        this.itemArticleCel2Old.setTag(null);
        this.itemArticleCel3.setTag(null);
        this.itemArticleItemFk.setTag(null);
        this.itemArticleQuantity.setTag(null);
        this.itemArticleQuantityLine1.setTag(null);
        this.itemArticleQuantityLine2.setTag(null);
        this.itemArticleQuantityLine3.setTag(null);
        this.itemArticleQuantityOld.setTag(null);
        this.itemArticleQuantityPicked.setTag(null);
        this.itemArticleQuantityPickedOld.setTag(null);
        this.itemPackingItemFk.setTag(null);
        this.level.setTag(null);
        this.linearMain.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Comes after all view fields are set, because the requested rebind writes to each of
        // them. Bit 0x2 fills every text even while no sale is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces a pending 0x1 and the all-ones starting value; the 0x3
                // mask in executeBindings handles either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a dirty bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of "sale"
        if (4 == variableId) {
            // Id 4 is the only accepted variable; a non-null value of another type throws
            // ClassCastException at this cast.
            setSale((es.misavik.presentation.view.feature.sacador.model.SaleVO) variable);
        }
        else {
            // Unknown ids change nothing and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSale(@Nullable es.misavik.presentation.view.feature.sacador.model.SaleVO Sale) {
        this.mSale = Sale;
        synchronized(this) {
            // ORs in bit 0x1, so a pending invalidateAll bit survives.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 4, then schedules the rebind that updates the views.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, with 0 watched fields. Editing the same SaleVO in place never refreshes
        // the row; call setSale again to refresh it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together lets a setSale made during this pass set a
            // fresh bit and trigger another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values start as null, so a missing sale empties each text view.
        java.lang.String stringHashCodeItemFk = null;
        java.lang.String zzstringExtQuantity = null;
        java.lang.String stringHashCodeTicketFk = null;
        java.lang.String line3 = null;
        java.lang.String line1 = null;
        java.lang.String line2 = null;
        java.lang.String level = null;
        java.lang.String cel2 = null;
        java.lang.String packingShelve = null;
        java.lang.String agencyName = null;
        java.lang.String pickedQuantity = null;
        java.lang.String cel1 = null;
        java.lang.String cel3 = null;
        java.lang.Integer quantity = null;
        // One read of mSale keeps all sixteen texts consistent with a single sale.
        es.misavik.presentation.view.feature.sacador.model.SaleVO sale = mSale;

        // The 0x3 mask matches either bit: flags 0x1 after setSale give 0x1 & 0x3 = 1, and flags
        // 0x2 after invalidateAll give 2; both are non-zero, so the fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // For a null sale every value stays null, and only the quantity text becomes "0"
                // through safeUnbox.
                if (sale != null) {
                    // read sale.itemFk
                    stringHashCodeItemFk = sale.getItemFk();
                    // read sale.quantity
                    quantity = sale.getQuantity();
                    // read sale.ticketFk
                    stringHashCodeTicketFk = sale.getTicketFk();
            // read sale.level
                    level = sale.getLevel();
                    // read sale.agencyName
                    agencyName = sale.getAgencyName();
                    // read sale.line3
                    line3 = sale.getLine3();
                    // read sale.line1
                    line1 = sale.getLine1();
                    // read sale.line2
                    line2 = sale.getLine2();
                    // read sale.cel2
                    cel2 = sale.getCel2();
                    // read sale.packingShelve
                    packingShelve = sale.getPackingShelve();
                    // read sale.pickedQuantity
                    pickedQuantity = sale.getPickedQuantity();
                    // read sale.cel1
                    cel1 = sale.getCel1();
                    // read sale.cel3
                    cel3 = sale.getCel3();
                }


                // quantity as text, "0" when missing
                zzstringExtQuantity = java.lang.Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(quantity));
        }
        // Writes happen only in a pass that has just read the values; a quantity of 12 shows "12"
        // in both quantity views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleCel1, cel1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleCel2, cel2);
            // The Old view repeats cel2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleCel2Old, cel2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleCel3, cel3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleItemFk, stringHashCodeItemFk);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleQuantity, zzstringExtQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleQuantityLine1, line1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleQuantityLine2, line2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleQuantityLine3, line3);
            // The Old quantity view gets the same text as itemArticleQuantity, including "0" for a
            // missing quantity.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleQuantityOld, zzstringExtQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleQuantityPicked, pickedQuantity);
            // The Old picked view repeats pickedQuantity, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleQuantityPickedOld, pickedQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPackingItemFk, packingShelve);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.level, level);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringHashCodeTicketFk);
            // The two locally held views receive the ticket key and the agency name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, agencyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
