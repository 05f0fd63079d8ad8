/*
 * Defines the typed view holder for the item_article_row_reubication_fragment row layout. It keeps
 * final references to its text views, the placements RecyclerView, the linearLayoutColor, error
 * and main containers, and the Reubication the row shows. Instances come from the inflate
 * overloads or from bind, and each of them passes this layout id to ViewDataBinding. A concrete
 * subclass implements setReubication to store the value and refresh the texts.
 */
package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.misavik.presentation.view.feature.reubication.model.Reubication;

public abstract class ItemArticleRowReubicationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView itemArticleItemFk;

  @NonNull
  public final RecyclerView itemArticlePlacements;

  @NonNull
  public final TextView itemArticleQuantity;

  @NonNull
  public final TextView itemArticleQuantityLine1;

  @NonNull
  public final LinearLayout itemRowLayout;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout linearLayoutColor;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView txtError;

  @Bindable
  protected Reubication mReubication;

  /**
   * Stores each view in the field of the same name. Subclasses must keep this argument order:
   * several LinearLayout and TextView parameters are interchangeable by type, so a swap would
   * compile yet wire the wrong view.
   */
  protected ItemArticleRowReubicationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, TextView itemArticleItemFk,
      RecyclerView itemArticlePlacements, TextView itemArticleQuantity,
      TextView itemArticleQuantityLine1, LinearLayout itemRowLayout, LinearLayout layoutError,
      LinearLayout linearLayoutColor, LinearLayout linearMain, TextView txtError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.itemArticleItemFk = itemArticleItemFk;
    this.itemArticlePlacements = itemArticlePlacements;
    this.itemArticleQuantity = itemArticleQuantity;
    this.itemArticleQuantityLine1 = itemArticleQuantityLine1;
    this.itemRowLayout = itemRowLayout;
    this.layoutError = layoutError;
    this.linearLayoutColor = linearLayoutColor;
    this.linearMain = linearMain;
    this.txtError = txtError;
  }

  /**
   * Implemented by the subclass. null is accepted and empties every bound text, including the
   * quantity.
   */
  public abstract void setReubication(@Nullable Reubication reubication);

  @Nullable
  public Reubication getReubication() {
    return mReubication;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static ItemArticleRowReubicationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleRowReubicationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArticleRowReubicationFragmentBinding>inflateInternal(inflater, es.misavik.R.layout.item_article_row_reubication_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ItemArticleRowReubicationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleRowReubicationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArticleRowReubicationFragmentBinding>inflateInternal(inflater, es.misavik.R.layout.item_article_row_reubication_fragment, null, false, component);
  }

  /**
   * Attaches a binding to a view inflated from item_article_row_reubication_fragment; the result
   * is cast to this type.
   */
  public static ItemArticleRowReubicationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleRowReubicationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemArticleRowReubicationFragmentBinding)bind(component, view, es.misavik.R.layout.item_article_row_reubication_fragment);
  }
}
