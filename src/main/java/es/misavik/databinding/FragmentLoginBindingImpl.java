/*
 * Connects the fragment_login views to a binding object with no included layouts and no observed
 * data. The public constructor asks mapBindings to place the root and seven id-bearing views into
 * an eight-slot array. The private constructor casts those slots into the base fields and
 * schedules one pass. Since no expressions are bound, the single dirty bit 0x1 only records that a
 * pass was requested, and executeBindings just clears it.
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
 * Concrete binding for fragment_login. Slots from mapBindings: 0 is the root; 1
 * edittext_username; 2 edittext_password; 3 edittext_server; 4 switch_remember; 5
 * textview_remember_password; 6 button_login; 7 splash_progress. The layout declares no
 * variables, so setVariable accepts none.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No layout is included, so mapBindings receives no include table.
    sIncludes = null;
    // Slots 1 to 7 come from ids, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edittext_username, 1);
    sViewsWithIds.put(R.id.edittext_password, 2);
    sViewsWithIds.put(R.id.edittext_server, 3);
    sViewsWithIds.put(R.id.switch_remember, 4);
    sViewsWithIds.put(R.id.textview_remember_password, 5);
    sViewsWithIds.put(R.id.button_login, 6);
    sViewsWithIds.put(R.id.splash_progress, 7);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 covers slots 0 to 7; the private constructor reads index 7 for splash_progress.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 0, because nothing is observed; the casts follow the base constructor's
    // parameter order, for example slot 6 for the button and slot 1 for the username field.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.Switch) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the root view to this binding so a later lookup from the view finds it.
    setRootTag(root);
    // Sets the only flag and queues a pass that has nothing to bind but clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again only after another
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is declared for this layout (BaseFragment/BaseActivity still offer
    // BR.viewModel), so nothing is stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every notice is declined and no rebind follows.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and resetting under the lock ends each pass with the flags at zero, since there
      // are no views to update.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
