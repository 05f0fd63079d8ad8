package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import es.misavik.R;

/**
 * Binding for the fragment_item_card layout. Each public field is a view of the layout (by id or
 * by binding tag); an included toolbar is held as its own nested binding.
 */
public abstract class FragmentItemCardBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editItemFk;

  @NonNull
  public final TextView itemcardBuyer;

  @NonNull
  public final ImageView itemcardImage;

  @NonNull
  public final LinearLayout itemcardLayout;

  @NonNull
  public final RecyclerView itemcardRecyclerview;

  @NonNull
  public final TextView itemcardTag1;

  @NonNull
  public final TextView itemcardTag2;

  @NonNull
  public final TextView itemcardTag3;

  @NonNull
  public final TextView itemcardTag4;

  @NonNull
  public final ToolbarFragmentBinding mainToolbar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout splashProgress;

  @NonNull
  public final LinearLayout splashProgressTwo;

  protected FragmentItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editItemFk,
      TextView itemcardBuyer,
      ImageView itemcardImage,
      LinearLayout itemcardLayout,
      RecyclerView itemcardRecyclerview,
      TextView itemcardTag1,
      TextView itemcardTag2,
      TextView itemcardTag3,
      TextView itemcardTag4,
      ToolbarFragmentBinding mainToolbar,
      ScrollView scrollView,
      LinearLayout splashProgress,
      LinearLayout splashProgressTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editItemFk = editItemFk;
    this.itemcardBuyer = itemcardBuyer;
    this.itemcardImage = itemcardImage;
    this.itemcardLayout = itemcardLayout;
    this.itemcardRecyclerview = itemcardRecyclerview;
    this.itemcardTag1 = itemcardTag1;
    this.itemcardTag2 = itemcardTag2;
    this.itemcardTag3 = itemcardTag3;
    this.itemcardTag4 = itemcardTag4;
    this.mainToolbar = mainToolbar;
    this.scrollView = scrollView;
    this.splashProgress = splashProgress;
    this.splashProgressTwo = splashProgressTwo;
  }

  @NonNull
  public static FragmentItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemCardBinding>inflateInternal(inflater, R.layout.fragment_item_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentItemCardBinding>inflateInternal(inflater, R.layout.fragment_item_card, null, false, component);
  }

  public static FragmentItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_item_card layout, because the result is cast to
    // this type.
    return (FragmentItemCardBinding)bind(component, view, R.layout.fragment_item_card);
  }
}
