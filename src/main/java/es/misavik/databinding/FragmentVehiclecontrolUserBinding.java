package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;

/**
 * Binding for the fragment_vehiclecontrol_user layout. Each public field is a view of the layout
 * (by id or by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentVehiclecontrolUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView assignedDevicename;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final TextView nameVehiclecontrol;

  @NonNull
  public final TextView registeredVehiclecontrol;

  @NonNull
  public final LinearLayout splashProgress;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final LinearLayout userInformation;

  protected FragmentVehiclecontrolUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView assignedDevicename,
      TextView deviceName,
      ToolbarFragmentBinding mainToolbar,
      TextView nameVehiclecontrol,
      TextView registeredVehiclecontrol,
      LinearLayout splashProgress,
      ImageView userImage,
      LinearLayout userInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignedDevicename = assignedDevicename;
    this.deviceName = deviceName;
    this.mainToolbar = mainToolbar;
    this.nameVehiclecontrol = nameVehiclecontrol;
    this.registeredVehiclecontrol = registeredVehiclecontrol;
    this.splashProgress = splashProgress;
    this.userImage = userImage;
    this.userInformation = userInformation;
  }

  @NonNull
  public static FragmentVehiclecontrolUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVehiclecontrolUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehiclecontrolUserBinding>inflateInternal(inflater, R.layout.fragment_vehiclecontrol_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehiclecontrolUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVehiclecontrolUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVehiclecontrolUserBinding>inflateInternal(inflater, R.layout.fragment_vehiclecontrol_user, null, false, component);
  }

  public static FragmentVehiclecontrolUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentVehiclecontrolUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_vehiclecontrol_user layout, because the result is cast to
    // this type.
    return (FragmentVehiclecontrolUserBinding)bind(component, view, R.layout.fragment_vehiclecontrol_user);
  }
}
