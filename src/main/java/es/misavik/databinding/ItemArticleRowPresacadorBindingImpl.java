/*
 * Binds one SaleVO to the presacador row. The constructor finds every view through mapBindings,
 * fills the base-class fields and marks everything dirty. setSale records the sale and sets a
 * dirty bit, and executeBindings later reads the sale's getters and pushes each value into its
 * TextView. mDirtyFlags is the state these paths share: after its initializer, every read and
 * write of it happens inside synchronized(this), so a setter on any thread and the binding pass
 * see a consistent value. No observable fields are tracked, so only a new setSale call or
 * invalidateAll updates the views.
 */
package es.misavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemArticleRowPresacadorBindingImpl extends ItemArticleRowPresacadorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the id of each view that is looked up only by id to its slot in the bindings array, slots
   * 11 to 20. Slots 0 to 10 have no entry here; the constructor clears their tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(es.misavik.R.id.item_row_layout, 11);
    sViewsWithIds.put(es.misavik.R.id.content_layout, 12);
    sViewsWithIds.put(es.misavik.R.id.linearLayout3, 13);
    sViewsWithIds.put(es.misavik.R.id.item_article_row_semaforo_pre, 14);
    sViewsWithIds.put(es.misavik.R.id.item_article_row_semaforo_sac, 15);
    sViewsWithIds.put(es.misavik.R.id.item_article_row_semaforo_con, 16);
    sViewsWithIds.put(es.misavik.R.id.txtde, 17);
    sViewsWithIds.put(es.misavik.R.id.layout_error, 18);
    sViewsWithIds.put(es.misavik.R.id.txt_error, 19);
    sViewsWithIds.put(es.misavik.R.id.item_article_placements, 20);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;

  public ItemArticleRowPresacadorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and returns an array of 21 slots, one more than the
    // highest index used (20). Any id added to sViewsWithIds with a slot above 20 would need this
    // count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ItemArticleRowPresacadorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, so bindings[12] becomes contentLayout,
    // bindings[5] becomes itemArticleItemFk, and so on. If a slot holds a different view type, the
    // cast throws ClassCastException. The 0 local fields matches onFieldChange never reacting.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[20]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[15]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[17]
        );
    // Clears the tag on each view taken from slots 0 to 10, the slots that have no entry in
    // sViewsWithIds.
    this.itemArticleItemFk.setTag(null);
    this.itemArticleQuantity.setTag(null);
    this.itemArticleQuantityLine1.setTag(null);
    this.itemArticleQuantityLine2.setTag(null);
    this.itemArticleQuantityLine3.setTag(null);
    this.itemArticleQuantityPicked.setTag(null);
    // mboundView0 to mboundView4 exist only in this class. mboundView1 to 4 receive level,
    // ticketFk, packingType and agencyName in executeBindings; mboundView0 only has its tag
    // cleared.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    // setRootTag links the root view to this binding so it can be retrieved from the view later.
    // invalidateAll then schedules the first full pass, so the texts are written once even if
    // setSale is never called, with the quantity showing 0.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Overwrites any pending bits with bit 1 (0x2). Because executeBindings tests the mask 0x3, this
   * alone makes every view be rewritten.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Returns true while any dirty bit is set, meaning a scheduled executeBindings has not run yet.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Routes variable id 4 to setSale and returns false for any other id, so the caller knows the
   * value was not used. A non-null value that is not a SaleVO throws ClassCastException at the
   * cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setSale((es.misavik.presentation.view.feature.sacador.model.SaleVO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the sale before setting bit 0, so the pass triggered by the flag reads the new value.
   * notifyPropertyChanged(4) informs observers of this binding, and requestRebind schedules
   * executeBindings instead of updating the views right away.
   */
  public void setSale(@Nullable es.misavik.presentation.view.feature.sacador.model.SaleVO Sale) {
    this.mSale = Sale;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  /**
   * Always false, because the binding registers no observable fields. Changes made inside a SaleVO
   * are therefore never picked up automatically; setSale must be called again.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and resets the flags in one locked step. A setSale that arrives during this pass then
    // sets a fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemFk = null;
    int saleQuantity = 0;
    java.lang.String line1 = null;
    java.lang.String line2 = null;
    java.lang.String pickedQuantity = null;
    java.lang.String line3 = null;
    // Reads mSale once into a local, so every getter below works on the same object even if
    // setSale runs meanwhile.
    es.misavik.presentation.view.feature.sacador.model.SaleVO sale = mSale;
    java.lang.Integer quantity = null;
    java.lang.String level = null;
    java.lang.String ticketFk = null;
    java.lang.String packingType = null;
    java.lang.String agencyName = null;
    java.lang.String quantityText = null;

    // Runs when the sale changed (0x1) or everything was invalidated (0x2). With a null sale,
    // every string below stays null.
    if ((dirtyFlags & 0x3L) != 0) {
        // read sale != null
        if (sale != null) {
            quantity = sale.getQuantity();
            ticketFk = sale.getTicketFk();
            level = sale.getLevel();
            agencyName = sale.getAgencyName();
            itemFk = sale.getItemFk();
            packingType = sale.getPackingType();
            line2 = sale.getLine2();
            line3 = sale.getLine3();
            line1 = sale.getLine1();
            pickedQuantity = sale.getPickedQuantity();
        }
        // a missing quantity is shown as 0
        saleQuantity = androidx.databinding.ViewDataBinding.safeUnbox(quantity);
        // Example: getQuantity() returning 12 gives "12"; a null sale or a null quantity unboxes
        // to 0 and gives "0".
        quantityText = java.lang.Integer.toString(saleQuantity);
    }

    // Writes all ten texts under the same mask. A null string leaves its TextView empty.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleItemFk, itemFk);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleQuantity, quantityText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleQuantityLine1, line1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleQuantityLine2, line2);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleQuantityLine3, line3);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleQuantityPicked, pickedQuantity);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, level);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ticketFk);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, packingType);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, agencyName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): sale
      flag 1 (0x2L): null
    flag mapping end*/
}
