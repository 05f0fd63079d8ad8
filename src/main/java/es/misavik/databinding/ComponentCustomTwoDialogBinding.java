/*
 * Holds references to the views of the component_custom_two_dialog layout: a CardView root, three
 * buttons, and the title and description text views. The inflate overloads create the view tree
 * and hand it to bind. bind looks up each child by id and either builds the instance or throws an
 * exception naming the first id it could not find.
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

import es.misavik.R;

public final class ComponentCustomTwoDialogBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final Button customDialogButtonKo;

  @NonNull public final Button customDialogButtonOk;

  @NonNull public final Button customDialogButtonOkTwo;

  @NonNull public final TextView customDialogDescription;

  @NonNull public final TextView customDialogTitle;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private ComponentCustomTwoDialogBinding(@NonNull CardView rootView,
      @NonNull Button customDialogButtonKo, @NonNull Button customDialogButtonOk,
      @NonNull Button customDialogButtonOkTwo, @NonNull TextView customDialogDescription,
      @NonNull TextView customDialogTitle) {
    this.rootView = rootView;
    this.customDialogButtonKo = customDialogButtonKo;
    this.customDialogButtonOk = customDialogButtonOk;
    this.customDialogButtonOkTwo = customDialogButtonOkTwo;
    this.customDialogDescription = customDialogDescription;
    this.customDialogTitle = customDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCustomTwoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCustomTwoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is done separately by
    // addView. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.component_custom_two_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCustomTwoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run ko, ok, ok_two, description, title. id always holds the id being searched, so a
    // break leaves the first missing one in it; a layout lacking only custom_dialog_title, for
    // example, fails with that name.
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

      // The cast requires the root to be a CardView; any other type throws ClassCastException
      // here.
      return new ComponentCustomTwoDialogBinding((CardView) rootView, customDialogButtonKo,
          customDialogButtonOk, customDialogButtonOkTwo, customDialogDescription, customDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
