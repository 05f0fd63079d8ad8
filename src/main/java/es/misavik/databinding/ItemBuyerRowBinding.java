package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.view.feature.calidad.model.ItemBuyerVO;

/**
 * Binding for the item_buyer_row layout. Each public field is a view of the layout (by id or by
 * binding tag). Variables: itemBuyer.
 */
public abstract class ItemBuyerRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout layoutStars;

  @NonNull
  public final ImageView s1;

  @NonNull
  public final ImageView s2;

  @NonNull
  public final ImageView s3;

  @NonNull
  public final ImageView s4;

  @NonNull
  public final ImageView s5;

  @Bindable
  protected ItemBuyerVO mItemBuyer;

  protected ItemBuyerRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgItem,
      LinearLayout layoutStars,
      ImageView s1,
      ImageView s2,
      ImageView s3,
      ImageView s4,
      ImageView s5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItem = imgItem;
    this.layoutStars = layoutStars;
    this.s1 = s1;
    this.s2 = s2;
    this.s3 = s3;
    this.s4 = s4;
    this.s5 = s5;
  }

  public abstract void setItemBuyer(@Nullable ItemBuyerVO itemBuyer);

  @Nullable
  public ItemBuyerVO getItemBuyer() {
    return mItemBuyer;
  }

  @NonNull
  public static ItemBuyerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBuyerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuyerRowBinding>inflateInternal(inflater, R.layout.item_buyer_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemBuyerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBuyerRowBinding>inflateInternal(inflater, R.layout.item_buyer_row, null, false, component);
  }

  public static ItemBuyerRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemBuyerRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_buyer_row layout, because the result is cast to
    // this type.
    return (ItemBuyerRowBinding)bind(component, view, R.layout.item_buyer_row);
  }
}
