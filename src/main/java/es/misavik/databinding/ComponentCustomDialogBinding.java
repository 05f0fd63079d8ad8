/*
 * Gives typed access to the two buttons and two text views of the component_custom_dialog layout
 * under its CardView root. Both inflate overloads end in bind, which looks up each child by id
 * beneath the given root and either builds the holder or throws, naming the first id it could not
 * find. Nothing changes after construction, so a holder simply mirrors the views it was given.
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

/**
 * Holds typed references to the child views of the component_custom_dialog layout under its
 * CardView root.
 */
public final class ComponentCustomDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view that was passed to bind.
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

  private ComponentCustomDialogBinding(@NonNull CardView rootView,
      @NonNull Button customDialogButtonKo,
      @NonNull Button customDialogButtonOk,
      @NonNull TextView customDialogDescription,
      @NonNull TextView customDialogTitle) {
    this.rootView = rootView;
    this.customDialogButtonKo = customDialogButtonKo;
    this.customDialogButtonOk = customDialogButtonOk;
    this.customDialogDescription = customDialogDescription;
    this.customDialogTitle = customDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params; attaching is
    // done by hand below so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.component_custom_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCustomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in order ko, ok, description, title, and id always holds the one being searched,
    // so a break reports the first missing view; for example a missing ok button leaves id at
    // custom_dialog_button_ok.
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

      // The cast requires the view passed to bind to be a CardView.
      return new ComponentCustomDialogBinding((CardView) rootView, customDialogButtonKo, customDialogButtonOk, customDialogDescription, customDialogTitle);
    }
    // getResourceName returns the full package:type/entry name, giving the message a readable
    // identifier instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
