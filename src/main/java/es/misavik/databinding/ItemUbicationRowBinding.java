package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO;

/**
 * Binding for the item_ubication_row layout. Each public field is a view of the layout (by id or
 * by binding tag). Variables: item.
 */
public abstract class ItemUbicationRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final LinearLayout itemRowLayout;

  @NonNull
  public final LinearLayout layerVisible;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final TextView multiText;

  @NonNull
  public final LinearLayout namelayout;

  @NonNull
  public final TextView visibleText;

  @Bindable
  protected ItemUbicadorVO mItem;

  protected ItemUbicationRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgItem,
      LinearLayout itemRowLayout,
      LinearLayout layerVisible,
      ImageView moreImg,
      TextView multiText,
      LinearLayout namelayout,
      TextView visibleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItem = imgItem;
    this.itemRowLayout = itemRowLayout;
    this.layerVisible = layerVisible;
    this.moreImg = moreImg;
    this.multiText = multiText;
    this.namelayout = namelayout;
    this.visibleText = visibleText;
  }

  public abstract void setItem(@Nullable ItemUbicadorVO item);

  @Nullable
  public ItemUbicadorVO getItem() {
    return mItem;
  }

  @NonNull
  public static ItemUbicationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemUbicationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUbicationRowBinding>inflateInternal(inflater, R.layout.item_ubication_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUbicationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemUbicationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUbicationRowBinding>inflateInternal(inflater, R.layout.item_ubication_row, null, false, component);
  }

  public static ItemUbicationRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemUbicationRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_ubication_row layout, because the result is cast to
    // this type.
    return (ItemUbicationRowBinding)bind(component, view, R.layout.item_ubication_row);
  }
}
