/*
 * Binds one Reubication to its row. The constructor locates twelve views with mapBindings, hands
 * them to the base class and schedules a full refresh. setReubication stores the value and sets a
 * dirty bit, and executeBindings reads code, long name, quantity and item id and writes them into
 * five TextViews. The bits in mDirtyFlags connect these steps; after the field initializer, they
 * are only touched inside synchronized(this). No observable fields are tracked, so edits made
 * inside a Reubication only show after setReubication or invalidateAll is called again.
 */
package es.misavik.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemArticleRowReubicationFragmentBindingImpl extends ItemArticleRowReubicationFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns the views looked up only by id to slots 6 to 11 of the bindings array. Slots 0 to 5
   * are the views whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(es.misavik.R.id.item_row_layout, 6);
    sViewsWithIds.put(es.misavik.R.id.content_layout, 7);
    sViewsWithIds.put(es.misavik.R.id.linearLayoutColor, 8);
    sViewsWithIds.put(es.misavik.R.id.layout_error, 9);
    sViewsWithIds.put(es.misavik.R.id.txt_error, 10);
    sViewsWithIds.put(es.misavik.R.id.item_article_placements, 11);
  }
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public ItemArticleRowReubicationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots covers indices 0 to 11, so the highest index in sViewsWithIds must stay below this
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ItemArticleRowReubicationFragmentBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Argument order follows the parent constructor: bindings[0] becomes linearMain and
    // bindings[3] becomes itemArticleItemFk. A slot holding the wrong view type throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[10]
        );
    this.itemArticleItemFk.setTag(null);
    this.itemArticleQuantity.setTag(null);
    this.itemArticleQuantityLine1.setTag(null);
    this.linearMain.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Links root to this binding, then marks everything dirty so the first pass runs even if no
    // Reubication is ever set.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Overwrites pending bits with 0x2, which the 0x3 mask in executeBindings treats as a full
   * refresh.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Returns true until executeBindings clears the flags.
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
   * Id 3 goes to setReubication and any other id returns false. A non-null value that is not a
   * Reubication fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setReubication((es.misavik.presentation.view.feature.reubication.model.Reubication) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Assigns the value before setting bit 0, so the coming pass sees it. It then notifies property
   * 3 and schedules a rebind instead of binding now.
   */
  public void setReubication(@Nullable es.misavik.presentation.view.feature.reubication.model.Reubication Reubication) {
    this.mReubication = Reubication;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * No fields are observed, so this never requests a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags atomically, so a setter call during this pass leaves a new bit
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemFk = null;
    java.lang.String mReubicationGetQuantity = null;
    es.misavik.presentation.view.feature.reubication.model.Reubication reubication = mReubication;
    java.lang.String mReubicationGetLongName = null;
    java.lang.String mReubicationGetCode = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // read reubication != null
        boolean reubicationJavaLangObjectNull = false;



        // getQuantity already returns a String here, so a null reubication leaves all four strings
        // null and the quantity shows empty rather than 0.
        reubicationJavaLangObjectNull = (reubication) != (null);
        if (reubicationJavaLangObjectNull) {




            mReubicationGetCode = reubication.getCode();
            mReubicationGetLongName = reubication.getLongName();
            mReubicationGetQuantity = reubication.getQuantity();
            itemFk = reubication.getItemFk();
        }
    }

    // Writes the values read above: code goes to both mboundView1 and mboundView2, and the long
    // name goes to itemArticleQuantityLine1.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleItemFk, itemFk);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleQuantity, mReubicationGetQuantity);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemArticleQuantityLine1, mReubicationGetLongName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mReubicationGetCode);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mReubicationGetCode);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): reubication
      flag 1 (0x2L): null
    flag mapping end*/
}
