package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import es.misavik.R;

/**
 * Binding for the fragment_login layout. Each public field is a view of the layout (by id or by
 * binding tag).
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final TextInputEditText edittextPassword;

  @NonNull
  public final TextInputEditText edittextServer;

  @NonNull
  public final TextInputEditText edittextUsername;

  @NonNull
  public final LinearLayout splashProgress;

  @NonNull
  public final Switch switchRemember;

  @NonNull
  public final TextView textviewRememberPassword;

  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLogin,
      TextInputEditText edittextPassword,
      TextInputEditText edittextServer,
      TextInputEditText edittextUsername,
      LinearLayout splashProgress,
      Switch switchRemember,
      TextView textviewRememberPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLogin = buttonLogin;
    this.edittextPassword = edittextPassword;
    this.edittextServer = edittextServer;
    this.edittextUsername = edittextUsername;
    this.splashProgress = splashProgress;
    this.switchRemember = switchRemember;
    this.textviewRememberPassword = textviewRememberPassword;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_login layout, because the result is cast to
    // this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
