/*
 * Gives typed access to the views of the component_custom_edit_dialog_three_values layout: two
 * buttons, title and description text views, and three TextInputEditText fields, each with its own
 * TextInputLayout. Both inflate overloads end in bind, which finds all ten children by id before
 * it calls the private constructor. When any child is absent, bind stops at the first gap and
 * throws a NullPointerException carrying that id's resource name, so no instance is built with a
 * missing view. The root view must be a CardView, because bind casts it without a check.
 */
package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.misavik.R;

/**
 * Immutable holder: the ten child fields and the root are final and come only from bind, so
 * callers can read any of them without a null check.
 */
public final class ComponentCustomEditDialogThreeValuesBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as CardView instead of the plain
   * View that ViewBinding declares.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button customDialogButtonKo;

  @NonNull
  public final Button customDialogButtonOk;

  @NonNull
  public final TextView customDialogDescription;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final TextInputEditText customDialogValueOne;

  @NonNull
  public final TextInputEditText customDialogValueThree;

  @NonNull
  public final TextInputEditText customDialogValueTwo;

  @NonNull
  public final TextInputLayout textinputlayoutOne;

  @NonNull
  public final TextInputLayout textinputlayoutThree;

  @NonNull
  public final TextInputLayout textinputlayoutTwo;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ComponentCustomEditDialogThreeValuesBinding(@NonNull CardView rootView,
      @NonNull Button customDialogButtonKo, @NonNull Button customDialogButtonOk,
      @NonNull TextView customDialogDescription, @NonNull TextView customDialogTitle,
      @NonNull TextInputEditText customDialogValueOne,
      @NonNull TextInputEditText customDialogValueThree,
      @NonNull TextInputEditText customDialogValueTwo, @NonNull TextInputLayout textinputlayoutOne,
      @NonNull TextInputLayout textinputlayoutThree, @NonNull TextInputLayout textinputlayoutTwo) {
    this.rootView = rootView;
    this.customDialogButtonKo = customDialogButtonKo;
    this.customDialogButtonOk = customDialogButtonOk;
    this.customDialogDescription = customDialogDescription;
    this.customDialogTitle = customDialogTitle;
    this.customDialogValueOne = customDialogValueOne;
    this.customDialogValueThree = customDialogValueThree;
    this.customDialogValueTwo = customDialogValueTwo;
    this.textinputlayoutOne = textinputlayoutOne;
    this.textinputlayoutThree = textinputlayoutThree;
    this.textinputlayoutTwo = textinputlayoutTwo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the inflated root has no container layout
   * params until the caller adds it somewhere.
   */
  @NonNull
  public static ComponentCustomEditDialogThreeValuesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but false, so parent only supplies layout params; the explicit
   * addView does the attaching. As a result, bind always sees the detached-then-added root. parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static ComponentCustomEditDialogThreeValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_custom_edit_dialog_three_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order the ids sort, not in numeric order: value_one, value_three, value_two,
   * then textinputlayout_one, textinputlayout_three, textinputlayout_two. For example, if both
   * custom_dialog_value_two and textinputlayout_one are missing, value_two is looked up first, so
   * that is the id reported.
   */
  @NonNull
  public static ComponentCustomEditDialogThreeValuesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_dialog_button_ko;
      Button customDialogButtonKo = ViewBindings.findChildViewById(rootView, id);
      if (customDialogButtonKo == null) {
        break missingId;
      }

      id = R.id.custom_dialog_button_ok;
      Button customDialogButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (customDialogButtonOk == null) {
        break missingId;
      }

      id = R.id.custom_dialog_description;
      TextView customDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (customDialogDescription == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title;
      TextView customDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customDialogTitle == null) {
        break missingId;
      }

      id = R.id.custom_dialog_value_one;
      TextInputEditText customDialogValueOne = ViewBindings.findChildViewById(rootView, id);
      if (customDialogValueOne == null) {
        break missingId;
      }

      id = R.id.custom_dialog_value_three;
      TextInputEditText customDialogValueThree = ViewBindings.findChildViewById(rootView, id);
      if (customDialogValueThree == null) {
        break missingId;
      }

      // Checked after value_three because the ids are ordered as text, where three sorts before
      // two.
      id = R.id.custom_dialog_value_two;
      TextInputEditText customDialogValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (customDialogValueTwo == null) {
        break missingId;
      }

      id = R.id.textinputlayout_one;
      TextInputLayout textinputlayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutOne == null) {
        break missingId;
      }

      id = R.id.textinputlayout_three;
      TextInputLayout textinputlayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutThree == null) {
        break missingId;
      }

      id = R.id.textinputlayout_two;
      TextInputLayout textinputlayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutTwo == null) {
        break missingId;
      }

      // ClassCastException here if rootView is not a CardView; the lookups above do not check the
      // root's own type.
      return new ComponentCustomEditDialogThreeValuesBinding((CardView) rootView,
          customDialogButtonKo, customDialogButtonOk, customDialogDescription, customDialogTitle,
          customDialogValueOne, customDialogValueThree, customDialogValueTwo, textinputlayoutOne,
          textinputlayoutThree, textinputlayoutTwo);
    }
    // Reached only by a break, with id left at the lookup that failed. getResourceName turns it
    // into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
