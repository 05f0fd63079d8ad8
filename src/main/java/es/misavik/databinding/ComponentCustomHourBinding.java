/*
 * Gives typed access to the views of the component_custom_hour layout: two buttons, title and
 * description text views, an ImageButton, and two TextInputEditText fields (hour and destino),
 * each inside a TextInputLayout. Both inflate overloads funnel into bind. bind resolves the nine
 * children by id one after another and creates the instance only when all are present. A missing
 * child stops bind at once with a NullPointerException that names that child's resource id. bind
 * casts the root to CardView.
 */
package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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
 * Fields are final and assigned once, so the binding is a fixed map from this layout's ids to
 * views.
 */
public final class ComponentCustomHourBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CardView.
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
  public final TextInputEditText customDialogDestinoValue;

  @NonNull
  public final TextInputEditText customDialogHourValue;

  @NonNull
  public final TextView customDialogTitle;

  @NonNull
  public final ImageButton ibObtenerHora;

  @NonNull
  public final TextInputLayout textinputlayoutHour;

  @NonNull
  public final TextInputLayout textinputlayoutUsername;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private ComponentCustomHourBinding(@NonNull CardView rootView,
      @NonNull Button customDialogButtonKo, @NonNull Button customDialogButtonOk,
      @NonNull TextView customDialogDescription,
      @NonNull TextInputEditText customDialogDestinoValue,
      @NonNull TextInputEditText customDialogHourValue, @NonNull TextView customDialogTitle,
      @NonNull ImageButton ibObtenerHora, @NonNull TextInputLayout textinputlayoutHour,
      @NonNull TextInputLayout textinputlayoutUsername) {
    this.rootView = rootView;
    this.customDialogButtonKo = customDialogButtonKo;
    this.customDialogButtonOk = customDialogButtonOk;
    this.customDialogDescription = customDialogDescription;
    this.customDialogDestinoValue = customDialogDestinoValue;
    this.customDialogHourValue = customDialogHourValue;
    this.customDialogTitle = customDialogTitle;
    this.ibObtenerHora = ibObtenerHora;
    this.textinputlayoutHour = textinputlayoutHour;
    this.textinputlayoutUsername = textinputlayoutUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root is detached and carries no container layout params.
   */
  @NonNull
  public static ComponentCustomHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with false so it supplies layout params only; addView attaches the
   * view afterwards when requested. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ComponentCustomHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_custom_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order: button_ko, button_ok, description, destino_value, hour_value, title,
   * ib_obtener_hora, textinputlayout_hour, textinputlayout_username. For example, if the layout
   * lacks ib_obtener_hora and textinputlayout_hour, the seventh lookup fails first, so the message
   * names ib_obtener_hora.
   */
  @NonNull
  public static ComponentCustomHourBinding bind(@NonNull View rootView) {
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

      id = R.id.custom_dialog_destino_value;
      TextInputEditText customDialogDestinoValue = ViewBindings.findChildViewById(rootView, id);
      if (customDialogDestinoValue == null) {
        break missingId;
      }

      id = R.id.custom_dialog_hour_value;
      TextInputEditText customDialogHourValue = ViewBindings.findChildViewById(rootView, id);
      if (customDialogHourValue == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title;
      TextView customDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customDialogTitle == null) {
        break missingId;
      }

      // The only lookup typed as ImageButton. A view with this id whose class is not ImageButton
      // fails with ClassCastException rather than the missing-view message.
      id = R.id.ib_obtener_hora;
      ImageButton ibObtenerHora = ViewBindings.findChildViewById(rootView, id);
      if (ibObtenerHora == null) {
        break missingId;
      }

      id = R.id.textinputlayout_hour;
      TextInputLayout textinputlayoutHour = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutHour == null) {
        break missingId;
      }

      id = R.id.textinputlayout_username;
      TextInputLayout textinputlayoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutUsername == null) {
        break missingId;
      }

      // ClassCastException here if rootView is not a CardView, since the type of the root is never
      // tested before this cast.
      return new ComponentCustomHourBinding((CardView) rootView, customDialogButtonKo,
          customDialogButtonOk, customDialogDescription, customDialogDestinoValue,
          customDialogHourValue, customDialogTitle, ibObtenerHora, textinputlayoutHour,
          textinputlayoutUsername);
    }
    // Entered only by a break, with id set to the lookup that returned null. getResourceName
    // converts it to a package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
