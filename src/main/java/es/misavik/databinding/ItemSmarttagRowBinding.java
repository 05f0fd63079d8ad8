/*
 * Describes the row view for a smart tag, exposing an image, the inner row layout and a title as
 * public fields, plus the bound SmartTag in mItem. The static inflate overloads create the tree
 * from R.layout.item_smarttag_row, and bind wraps a tree already inflated from it. Each overload
 * without a component forwards to its deprecated twin with DataBindingUtil.getDefaultComponent().
 * Loading data into the views is left to the subclass setItem.
 */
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
import es.misavik.presentation.view.feature.smarttag.model.SmartTag;

public abstract class ItemSmarttagRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout itemRowLayout;

  @NonNull
  public final TextView itemTitle;

  /**
   * Holds whatever the subclass setItem stored; getItem returns it directly and it is null before
   * any item is set.
   */
  @Bindable
  protected SmartTag mItem;

  protected ItemSmarttagRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage, LinearLayout itemRowLayout, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemRowLayout = itemRowLayout;
    this.itemTitle = itemTitle;
  }

  /**
   * Implemented by the concrete subclass, which stores the item and refreshes the row's views from
   * it.
   */
  public abstract void setItem(@Nullable SmartTag item);

  @Nullable
  public SmartTag getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSmarttagRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters, as with
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmarttagRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSmarttagRowBinding>inflateInternal(inflater, R.layout.item_smarttag_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSmarttagRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSmarttagRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root element's layout parameters are ignored until a
    // caller adds the row to a container.
    return ViewDataBinding.<ItemSmarttagRowBinding>inflateInternal(inflater, R.layout.item_smarttag_row, null, false, component);
  }

  public static ItemSmarttagRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSmarttagRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding resolved for item_smarttag_row being of this type.
    return (ItemSmarttagRowBinding)bind(component, view, R.layout.item_smarttag_row);
  }
}
