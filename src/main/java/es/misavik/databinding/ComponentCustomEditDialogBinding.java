/*
 * Gives typed access to the views of the component_custom_edit_dialog layout: two buttons, two
 * text views, two TextInputEditText fields and two TextInputLayout wrappers. Both inflate
 * overloads produce the root view and pass it to bind. bind looks up each child id in turn and
 * calls the private constructor only after all eight are found. If a lookup fails, bind throws a
 * NullPointerException naming the first id that was not found, so a returned binding never has a
 * null field. The root must be a CardView, because bind casts it.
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
 * Holds references only: every field is final and set once in the constructor, so the set of views
 * is fixed for the life of the binding.
 */
public final class ComponentCustomEditDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the View of the
   * ViewBinding contract to CardView.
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
  public final TextInputEditText customDialogValue;

  @NonNull
  public final TextInputEditText customDialogValueTwo;

  @NonNull
  public final TextInputLayout textinputlayoutTwo;

  @NonNull
  public final TextInputLayout textinputlayoutUsername;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already been
   * checked for null there.
   */
  private ComponentCustomEditDialogBinding(@NonNull CardView rootView,
      @NonNull Button customDialogButtonKo, @NonNull Button customDialogButtonOk,
      @NonNull TextView customDialogDescription, @NonNull TextView customDialogTitle,
      @NonNull TextInputEditText customDialogValue, @NonNull TextInputEditText customDialogValueTwo,
      @NonNull TextInputLayout textinputlayoutTwo,
      @NonNull TextInputLayout textinputlayoutUsername) {
    this.rootView = rootView;
    this.customDialogButtonKo = customDialogButtonKo;
    this.customDialogButtonOk = customDialogButtonOk;
    this.customDialogDescription = customDialogDescription;
    this.customDialogTitle = customDialogTitle;
    this.customDialogValue = customDialogValue;
    this.customDialogValueTwo = customDialogValueTwo;
    this.textinputlayoutTwo = textinputlayoutTwo;
    this.textinputlayoutUsername = textinputlayoutUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach it itself.
   */
  @NonNull
  public static ComponentCustomEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with false lets the inflater build layout params from parent without attaching
   * the view. Attaching is then done by addView, so bind runs on the same root either way. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ComponentCustomEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_custom_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order: button_ko, button_ok, description, title, value, value_two,
   * textinputlayout_two, textinputlayout_username. For example, if the layout lacks
   * custom_dialog_title, the first three lookups succeed and the fourth returns null. id still
   * holds R.id.custom_dialog_title, and the break jumps to the throw after the block.
   */
  @NonNull
  public static ComponentCustomEditDialogBinding bind(@NonNull View rootView) {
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

      id = R.id.custom_dialog_value;
      TextInputEditText customDialogValue = ViewBindings.findChildViewById(rootView, id);
      if (customDialogValue == null) {
        break missingId;
      }

      id = R.id.custom_dialog_value_two;
      TextInputEditText customDialogValueTwo = ViewBindings.findChildViewById(rootView, id);
      if (customDialogValueTwo == null) {
        break missingId;
      }

      id = R.id.textinputlayout_two;
      TextInputLayout textinputlayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutTwo == null) {
        break missingId;
      }

      id = R.id.textinputlayout_username;
      TextInputLayout textinputlayoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutUsername == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView; nothing earlier in bind
      // checks its type.
      return new ComponentCustomEditDialogBinding((CardView) rootView, customDialogButtonKo,
          customDialogButtonOk, customDialogDescription, customDialogTitle, customDialogValue,
          customDialogValueTwo, textinputlayoutTwo, textinputlayoutUsername);
    }
    // Reached only through a break. The label and this String can both be named missingId because
    // Java keeps labels in a separate namespace. getResourceName returns a name of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
