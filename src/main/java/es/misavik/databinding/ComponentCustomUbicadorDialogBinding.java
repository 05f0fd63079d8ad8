/*
 * Holds references to the views of the component_custom_ubicador_dialog layout: a CardView root,
 * two buttons, a title and five text fields, each with a TextInputLayout field of the same suffix.
 * Both inflate overloads produce the view tree and pass it to bind. bind performs thirteen lookups
 * by id in a fixed order. It either builds the instance or throws an exception naming the first
 * missing id. The fields are public and final, so callers read and wire the views directly after
 * binding.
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

public final class ComponentCustomUbicadorDialogBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final Button customDialogButtonKo;

  @NonNull public final Button customDialogButtonOk;

  /**
   * Each of the five TextInputEditText fields (etiquetas, grouping, item, packing, visible) has a
   * TextInputLayout field with the same suffix below; bind requires all ten to be present.
   */
  @NonNull public final TextInputEditText customDialogEtiquetas;

  @NonNull public final TextInputEditText customDialogGrouping;

  @NonNull public final TextInputEditText customDialogItem;

  @NonNull public final TextInputEditText customDialogPacking;

  @NonNull public final TextView customDialogTitle;

  @NonNull public final TextInputEditText customDialogVisible;

  @NonNull public final TextInputLayout textinputlayoutEtiquetas;

  @NonNull public final TextInputLayout textinputlayoutGrouping;

  @NonNull public final TextInputLayout textinputlayoutItem;

  @NonNull public final TextInputLayout textinputlayoutPacking;

  @NonNull public final TextInputLayout textinputlayoutVisible;

  /**
   * Argument order here must line up with the call in bind. Several parameters share a type, so a
   * swap would still compile but store the wrong views in the fields.
   */
  private ComponentCustomUbicadorDialogBinding(@NonNull CardView rootView,
      @NonNull Button customDialogButtonKo, @NonNull Button customDialogButtonOk,
      @NonNull TextInputEditText customDialogEtiquetas,
      @NonNull TextInputEditText customDialogGrouping, @NonNull TextInputEditText customDialogItem,
      @NonNull TextInputEditText customDialogPacking, @NonNull TextView customDialogTitle,
      @NonNull TextInputEditText customDialogVisible,
      @NonNull TextInputLayout textinputlayoutEtiquetas,
      @NonNull TextInputLayout textinputlayoutGrouping, @NonNull TextInputLayout textinputlayoutItem,
      @NonNull TextInputLayout textinputlayoutPacking,
      @NonNull TextInputLayout textinputlayoutVisible) {
    this.rootView = rootView;
    this.customDialogButtonKo = customDialogButtonKo;
    this.customDialogButtonOk = customDialogButtonOk;
    this.customDialogEtiquetas = customDialogEtiquetas;
    this.customDialogGrouping = customDialogGrouping;
    this.customDialogItem = customDialogItem;
    this.customDialogPacking = customDialogPacking;
    this.customDialogTitle = customDialogTitle;
    this.customDialogVisible = customDialogVisible;
    this.textinputlayoutEtiquetas = textinputlayoutEtiquetas;
    this.textinputlayoutGrouping = textinputlayoutGrouping;
    this.textinputlayoutItem = textinputlayoutItem;
    this.textinputlayoutPacking = textinputlayoutPacking;
    this.textinputlayoutVisible = textinputlayoutVisible;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCustomUbicadorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCustomUbicadorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches on its own; parent, when given, only supplies
    // layout params until addView below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.component_custom_ubicador_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCustomUbicadorDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so breaking out leaves id on the first view that could
    // not be found. A root missing only textinputlayout_packing, for example, passes the first
    // eleven lookups and fails on the twelfth with that name.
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

      id = R.id.custom_dialog_etiquetas;
      TextInputEditText customDialogEtiquetas = ViewBindings.findChildViewById(rootView, id);
      if (customDialogEtiquetas == null) {
        break missingId;
      }

      id = R.id.custom_dialog_grouping;
      TextInputEditText customDialogGrouping = ViewBindings.findChildViewById(rootView, id);
      if (customDialogGrouping == null) {
        break missingId;
      }

      id = R.id.custom_dialog_item;
      TextInputEditText customDialogItem = ViewBindings.findChildViewById(rootView, id);
      if (customDialogItem == null) {
        break missingId;
      }

      id = R.id.custom_dialog_packing;
      TextInputEditText customDialogPacking = ViewBindings.findChildViewById(rootView, id);
      if (customDialogPacking == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title;
      TextView customDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customDialogTitle == null) {
        break missingId;
      }

      id = R.id.custom_dialog_visible;
      TextInputEditText customDialogVisible = ViewBindings.findChildViewById(rootView, id);
      if (customDialogVisible == null) {
        break missingId;
      }

      // The TextInputLayout lookups come after all the edit fields, so a root missing both an edit
      // field and a TextInputLayout reports the edit field.
      id = R.id.textinputlayout_etiquetas;
      TextInputLayout textinputlayoutEtiquetas = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutEtiquetas == null) {
        break missingId;
      }

      id = R.id.textinputlayout_grouping;
      TextInputLayout textinputlayoutGrouping = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutGrouping == null) {
        break missingId;
      }

      id = R.id.textinputlayout_item;
      TextInputLayout textinputlayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutItem == null) {
        break missingId;
      }

      id = R.id.textinputlayout_packing;
      TextInputLayout textinputlayoutPacking = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutPacking == null) {
        break missingId;
      }

      id = R.id.textinputlayout_visible;
      TextInputLayout textinputlayoutVisible = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutVisible == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a CardView.
      return new ComponentCustomUbicadorDialogBinding((CardView) rootView, customDialogButtonKo,
          customDialogButtonOk, customDialogEtiquetas, customDialogGrouping, customDialogItem,
          customDialogPacking, customDialogTitle, customDialogVisible, textinputlayoutEtiquetas,
          textinputlayoutGrouping, textinputlayoutItem, textinputlayoutPacking,
          textinputlayoutVisible);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
