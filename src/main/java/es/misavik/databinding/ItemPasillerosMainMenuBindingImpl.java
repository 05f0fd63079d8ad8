/*
 * Keeps a row's two text views in step with a model object and a String. Each setter stores its
 * value, sets a bit in mDirtyFlags under the instance lock and schedules a rebind. executeBindings
 * then reads and clears the bits and rewrites only the texts whose inputs changed. Bit 0x1 marks
 * model, 0x2 marks item and 0x4 a full refresh.
 */
package es.misavik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import es.misavik.BR;
import es.misavik.R;

/**
 * Concrete binding for item_pasilleros_main_menu. Slots from mapBindings: 0 is the root; 1 a
 * bound TextView; 2 a bound TextView; 3 item_image. Bound TextViews carry android:tag="binding_N"
 * and are refreshed in executeBindings.
 */
public class ItemPasillerosMainMenuBindingImpl extends ItemPasillerosMainMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // item_image is found by id and put in slot 3; slots 0 to 2 come from the root and the
    // binding_N tags.
    sViewsWithIds.put(R.id.item_image, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemPasillerosMainMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count: the root, two tagged text views and item_image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPasillerosMainMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The binding_N tags only serve to find views during mapping, so each is cleared once its view
    // is stored.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 overlaps both masks in executeBindings, 0x5 and 0x6, so both texts are rewritten on
      // the next pass.
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // An id other than model or item returns false and changes nothing.
    if (BR.model == variableId) {
      setModel((es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO) variable);
    }
    else if (BR.item == variableId) {
      setItem((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO Model) {
    this.mModel = Model;
    synchronized(this) {
      // Only 0x1 is set, so the next pass rewrites the description and skips the item text,
      // because 0x1 & 0x6 is 0.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable java.lang.String Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no fields are observed, so every change is reported as
    // unhandled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs meanwhile sets a fresh bit for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO model = mModel;
    java.lang.String item = mItem;
    java.lang.String text1 = null;
    java.lang.String text2 = null;

    if ((dirtyFlags & 0x5L) != 0) {
      // A null model leaves these texts null, which clears the views.
      if (model != null) {
        text2 = model.getDescription();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text2);
    }

    if ((dirtyFlags & 0x6L) != 0) {
      // A null item leaves these texts null, which clears the views.
      if (item != null) {
        text1 = item;
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text1);
    }
  }
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): item
      flag 2 (0x4L): null
    flag mapping end*/
}
