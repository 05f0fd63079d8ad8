/*
 * Gives typed access to the views of the component_custom_edit_dialog_two_values layout. It has
 * the same eight child ids and field names as the single-value edit dialog binding, but it
 * inflates a different layout resource. inflate produces the root and forwards it to bind. bind
 * looks up each required child and builds the instance only when none is null, otherwise it throws
 * a NullPointerException naming the first absent id. The root is cast to CardView.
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
 * Final fields fixed at bind time; the binding itself keeps no other state.
 */
public final class ComponentCustomEditDialogTwoValuesBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as CardView.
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
   * Private, so the only caller is bind, after all eight lookups have succeeded.
   */
  private ComponentCustomEditDialogTwoValuesBinding(@NonNull CardView rootView,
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
   * Same as the three-argument form with no parent: the root is inflated detached and has no
   * container layout params.
   */
  @NonNull
  public static ComponentCustomEditDialogTwoValuesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent with false lets the inflater size the root from parent's layout params without
   * adding it. addView then attaches it when asked, so both paths share one bind call. A null
   * parent with attachToParent true fails at addView.
   */
  @NonNull
  public static ComponentCustomEditDialogTwoValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_custom_edit_dialog_two_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing: button_ko,
   * button_ok, description, title, value, value_two, textinputlayout_two,
   * textinputlayout_username. For example, if the layout lacks both custom_dialog_value and
   * textinputlayout_two, the message names custom_dialog_value, because it is checked fifth and
   * the layout is checked seventh.
   */
  @NonNull
  public static ComponentCustomEditDialogTwoValuesBinding bind(@NonNull View rootView) {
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

      // Fails with ClassCastException if the root is not a CardView, even when every child was
      // found.
      return new ComponentCustomEditDialogTwoValuesBinding((CardView) rootView, customDialogButtonKo,
          customDialogButtonOk, customDialogDescription, customDialogTitle, customDialogValue,
          customDialogValueTwo, textinputlayoutTwo, textinputlayoutUsername);
    }
    // Only reached through break missingId, with id holding the failed lookup. The label and the
    // String share a name without a clash, because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
