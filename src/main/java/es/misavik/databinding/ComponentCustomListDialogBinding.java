/*
 * Gives typed access to the views of the component_custom_list_dialog layout. The layout has the
 * same buttons, text views and two input fields as the edit dialog, plus a RecyclerView. inflate
 * builds the root view and passes it to bind. bind finds the ten children by id in a fixed
 * sequence and calls the private constructor only when every one is non-null. Otherwise it throws
 * a NullPointerException naming the first missing id. The root must be a CardView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.misavik.R;

/**
 * Final fields, set once by the constructor; the RecyclerView is held only as a reference, and
 * this class sets no adapter on it.
 */
public final class ComponentCustomListDialogBinding implements ViewBinding {
  /**
   * Private, exposed by getRoot as CardView.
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
  public final RecyclerView itemRecyclerview;

  @NonNull
  public final TextInputLayout textinputlayoutTwo;

  @NonNull
  public final TextInputLayout textinputlayoutUsername;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private ComponentCustomListDialogBinding(@NonNull CardView rootView,
      @NonNull Button customDialogButtonKo, @NonNull Button customDialogButtonOk,
      @NonNull TextView customDialogDescription, @NonNull TextView customDialogTitle,
      @NonNull TextInputEditText customDialogValue, @NonNull TextInputEditText customDialogValueTwo,
      @NonNull RecyclerView itemRecyclerview, @NonNull TextInputLayout textinputlayoutTwo,
      @NonNull TextInputLayout textinputlayoutUsername) {
    this.rootView = rootView;
    this.customDialogButtonKo = customDialogButtonKo;
    this.customDialogButtonOk = customDialogButtonOk;
    this.customDialogDescription = customDialogDescription;
    this.customDialogTitle = customDialogTitle;
    this.customDialogValue = customDialogValue;
    this.customDialogValueTwo = customDialogValueTwo;
    this.itemRecyclerview = itemRecyclerview;
    this.textinputlayoutTwo = textinputlayoutTwo;
    this.textinputlayoutUsername = textinputlayoutUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root lacks container layout params until the caller
   * adds it.
   */
  @NonNull
  public static ComponentCustomListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent with false to get layout params without attaching; the separate
   * addView attaches only when asked. parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static ComponentCustomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_custom_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sequence: button_ko, button_ok, description, title, value, value_two, item_recyclerview,
   * textinputlayout_two, textinputlayout_username. For example, if item_recyclerview is absent but
   * all six views before it exist, id holds R.id.item_recyclerview when the break fires.
   */
  @NonNull
  public static ComponentCustomListDialogBinding bind(@NonNull View rootView) {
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

      // A view found under this id but not of type RecyclerView triggers ClassCastException, not
      // the missing-view message.
      id = R.id.item_recyclerview;
      RecyclerView itemRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerview == null) {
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

      // The cast fails with ClassCastException if the root is not a CardView.
      return new ComponentCustomListDialogBinding((CardView) rootView, customDialogButtonKo,
          customDialogButtonOk, customDialogDescription, customDialogTitle, customDialogValue,
          customDialogValueTwo, itemRecyclerview, textinputlayoutTwo, textinputlayoutUsername);
    }
    // Runs only after a break, with id left at the failed lookup. The String and the label share
    // the name missingId without a clash, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
