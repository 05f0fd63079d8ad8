/*
 * Exposes the views of the item_article_row layout as typed final fields and holds the SaleVO
 * shown in the row. The fields cover text cells and quantity lines, a RecyclerView, layout
 * containers, an error block with an image and text, and several plain View fields. The sale lives
 * in the bindable field mSale, which the concrete subclass writes in setSale and getSale returns.
 * The static inflate methods create the layout and its binding, and bind wraps a view already
 * inflated from that layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import es.misavik.R;
import es.misavik.presentation.view.feature.sacador.model.SaleVO;

public abstract class ItemArticleRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageErrorMessage;

  @NonNull
  public final TextView itemArticleCel1;

  @NonNull
  public final TextView itemArticleCel2;

  @NonNull
  public final TextView itemArticleCel3;

  @NonNull
  public final TextView itemArticleItemFk;

  /**
   * Only the reference is held here; nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView itemArticlePlacements;

  @NonNull
  public final TextView itemArticleQuantity;

  @NonNull
  public final TextView itemArticleQuantityLine1;

  @NonNull
  public final TextView itemArticleQuantityLine2;

  @NonNull
  public final TextView itemArticleQuantityLine3;

  @NonNull
  public final TextView itemArticleQuantityPicked;

  /**
   * Held as a plain View, so only View methods such as setBackgroundColor or setVisibility apply
   * without a cast. The same holds for the two fields below and for itemTicketColor.
   */
  @NonNull
  public final View itemArticleRowSemaforoCon;

  @NonNull
  public final View itemArticleRowSemaforoPre;

  @NonNull
  public final View itemArticleRowSemaforoSac;

  @NonNull
  public final TextView itemPackingItemFk;

  @NonNull
  public final TextView itemPackingText;

  @NonNull
  public final LinearLayout itemRowLayout;

  @NonNull
  public final View itemTicketColor;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final TextView level;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayoutColor;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtde;

  /**
   * Null until setSale stores a value; it is protected so the subclass can write it.
   */
  @Bindable
  protected SaleVO mSale;

  /**
   * Parameters run in the fields' alphabetical order, and the constructor stores each reference as
   * given without checking it.
   */
  protected ItemArticleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView imageErrorMessage, TextView itemArticleCel1,
      TextView itemArticleCel2, TextView itemArticleCel3, TextView itemArticleItemFk,
      RecyclerView itemArticlePlacements, TextView itemArticleQuantity,
      TextView itemArticleQuantityLine1, TextView itemArticleQuantityLine2,
      TextView itemArticleQuantityLine3, TextView itemArticleQuantityPicked,
      View itemArticleRowSemaforoCon, View itemArticleRowSemaforoPre,
      View itemArticleRowSemaforoSac, TextView itemPackingItemFk, TextView itemPackingText,
      LinearLayout itemRowLayout, View itemTicketColor, LinearLayout layoutError, TextView level,
      LinearLayout linearLayout3, LinearLayout linearLayoutColor, TextView txtError, TextView txtde) {
    // The local field count tells the base class how many observed objects this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.imageErrorMessage = imageErrorMessage;
    this.itemArticleCel1 = itemArticleCel1;
    this.itemArticleCel2 = itemArticleCel2;
    this.itemArticleCel3 = itemArticleCel3;
    this.itemArticleItemFk = itemArticleItemFk;
    this.itemArticlePlacements = itemArticlePlacements;
    this.itemArticleQuantity = itemArticleQuantity;
    this.itemArticleQuantityLine1 = itemArticleQuantityLine1;
    this.itemArticleQuantityLine2 = itemArticleQuantityLine2;
    this.itemArticleQuantityLine3 = itemArticleQuantityLine3;
    this.itemArticleQuantityPicked = itemArticleQuantityPicked;
    this.itemArticleRowSemaforoCon = itemArticleRowSemaforoCon;
    this.itemArticleRowSemaforoPre = itemArticleRowSemaforoPre;
    this.itemArticleRowSemaforoSac = itemArticleRowSemaforoSac;
    this.itemPackingItemFk = itemPackingItemFk;
    this.itemPackingText = itemPackingText;
    this.itemRowLayout = itemRowLayout;
    this.itemTicketColor = itemTicketColor;
    this.layoutError = layoutError;
    this.level = level;
    this.linearLayout3 = linearLayout3;
    this.linearLayoutColor = linearLayoutColor;
    this.txtError = txtError;
    this.txtde = txtde;
  }

  /**
   * Abstract, so the concrete subclass decides how storing a sale refreshes the row.
   */
  public abstract void setSale(@Nullable SaleVO sale);

  @Nullable
  public SaleVO getSale() {
    // Returns the last stored sale, or null if none was set.
    return mSale;
  }

  @NonNull
  public static ItemArticleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemArticleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout params, and attachToRoot then decides whether the row is
    // added to it.
    return ViewDataBinding.<ItemArticleRowBinding>inflateInternal(inflater, R.layout.item_article_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemArticleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's root gets no layout params from a container.
    return ViewDataBinding.<ItemArticleRowBinding>inflateInternal(inflater, R.layout.item_article_row, null, false, component);
  }

  public static ItemArticleRowBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemArticleRowBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from item_article_row, and the result is cast
    // to this type.
    return (ItemArticleRowBinding)bind(component, view, R.layout.item_article_row);
  }
}
