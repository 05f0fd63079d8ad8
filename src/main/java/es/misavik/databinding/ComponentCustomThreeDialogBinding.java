/*
 * Holds direct references to the views of the component_custom_three_dialog layout, whose root is
 * a CardView, so callers reach its six buttons, two text views and text input field without
 * repeated lookups. Both inflate overloads end in bind. bind finds every child by id in a fixed
 * order. It then either builds the instance through the private constructor or throws an exception
 * naming the first id it could not find. Every field is final, so a binding never changes after
 * construction.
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

public final class ComponentCustomThreeDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to CardView only after all ten
   * child lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull private final CardView rootView;

  @NonNull public final Button customDialogButtonAdd;

  @NonNull public final Button customDialogButtonKo;

  @NonNull public final Button customDialogButtonOk;

  @NonNull public final Button customDialogButtonOkFour;

  @NonNull public final Button customDialogButtonOkThree;

  @NonNull public final Button customDialogButtonOkTwo;

  @NonNull public final TextView customDialogDescription;

  @NonNull public final TextView customDialogTitle;

  @NonNull public final TextInputEditText customDialogValue;

  @NonNull public final TextInputLayout textinputlayout;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private ComponentCustomThreeDialogBinding(@NonNull CardView rootView,
      @NonNull Button customDialogButtonAdd, @NonNull Button customDialogButtonKo,
      @NonNull Button customDialogButtonOk, @NonNull Button customDialogButtonOkFour,
      @NonNull Button customDialogButtonOkThree, @NonNull Button customDialogButtonOkTwo,
      @NonNull TextView customDialogDescription, @NonNull TextView customDialogTitle,
      @NonNull TextInputEditText customDialogValue, @NonNull TextInputLayout textinputlayout) {
    this.rootView = rootView;
    this.customDialogButtonAdd = customDialogButtonAdd;
    this.customDialogButtonKo = customDialogButtonKo;
    this.customDialogButtonOk = customDialogButtonOk;
    this.customDialogButtonOkFour = customDialogButtonOkFour;
    this.customDialogButtonOkThree = customDialogButtonOkThree;
    this.customDialogButtonOkTwo = customDialogButtonOkTwo;
    this.customDialogDescription = customDialogDescription;
    this.customDialogTitle = customDialogTitle;
    this.customDialogValue = customDialogValue;
    this.textinputlayout = textinputlayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCustomThreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCustomThreeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; a non-null parent still supplies layout
    // params for the root. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.component_custom_three_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCustomThreeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labelled block used as a forward jump. Each step stores its id before searching, so a break
    // leaves id naming exactly the missing view. For example, if the add and ko buttons exist but
    // custom_dialog_button_ok does not, id still holds custom_dialog_button_ok when the block
    // exits.
    missingId: {
      // Lookups run in this order and stop at the first failure; views after the missing one are
      // never searched.
      id = R.id.custom_dialog_button_add;
      Button customDialogButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (customDialogButtonAdd == null) {
        break missingId;
      }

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

      id = R.id.custom_dialog_button_ok_four;
      Button customDialogButtonOkFour = ViewBindings.findChildViewById(rootView, id);
      if (customDialogButtonOkFour == null) {
        break missingId;
      }

      id = R.id.custom_dialog_button_ok_three;
      Button customDialogButtonOkThree = ViewBindings.findChildViewById(rootView, id);
      if (customDialogButtonOkThree == null) {
        break missingId;
      }

      id = R.id.custom_dialog_button_ok_two;
      Button customDialogButtonOkTwo = ViewBindings.findChildViewById(rootView, id);
      if (customDialogButtonOkTwo == null) {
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

      id = R.id.custom_dialog_value;
      TextInputEditText customDialogValue = ViewBindings.findChildViewById(rootView, id);
      if (customDialogValue == null) {
        break missingId;
      }

      id = R.id.textinputlayout;
      TextInputLayout textinputlayout = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ComponentCustomThreeDialogBinding((CardView) rootView, customDialogButtonAdd,
          customDialogButtonKo, customDialogButtonOk, customDialogButtonOkFour,
          customDialogButtonOkThree, customDialogButtonOkTwo, customDialogDescription,
          customDialogTitle, customDialogValue, textinputlayout);
    }
    // Runs only after a break. It turns the numeric id into its full resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
