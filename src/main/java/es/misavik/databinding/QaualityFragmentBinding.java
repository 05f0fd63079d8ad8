package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import es.misavik.R;

/**
 * Binding for the qauality_fragment layout. Each public field is a view of the layout (by id or
 * by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class QaualityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final TextInputEditText scanInput;

  @NonNull
  public final RecyclerView shelvingBuyersItems;

  @NonNull
  public final LinearLayout splashProgress;

  protected QaualityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarFragmentBinding mainToolbar,
      TextInputEditText scanInput,
      RecyclerView shelvingBuyersItems,
      LinearLayout splashProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainToolbar = mainToolbar;
    this.scanInput = scanInput;
    this.shelvingBuyersItems = shelvingBuyersItems;
    this.splashProgress = splashProgress;
  }

  @NonNull
  public static QaualityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static QaualityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QaualityFragmentBinding>inflateInternal(inflater, R.layout.qauality_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QaualityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static QaualityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QaualityFragmentBinding>inflateInternal(inflater, R.layout.qauality_fragment, null, false, component);
  }

  public static QaualityFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static QaualityFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated qauality_fragment layout, because the result is cast to
    // this type.
    return (QaualityFragmentBinding)bind(component, view, R.layout.qauality_fragment);
  }
}
