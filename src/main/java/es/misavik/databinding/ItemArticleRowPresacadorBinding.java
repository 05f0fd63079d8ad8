/*
 * Defines the typed view holder for the item_article_row_presacador row layout. It keeps final
 * references to the row's text views, the placements RecyclerView, three indicator views and its
 * containers, plus the SaleVO the row shows. Callers get an instance from an inflate overload, or
 * from bind on a view that already exists. Each path passes this layout id to ViewDataBinding. A
 * concrete subclass implements setSale to store the sale and write its values into the views.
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

import es.misavik.presentation.view.feature.sacador.model.SaleVO;

public abstract class ItemArticleRowPresacadorBinding extends ViewDataBinding {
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
  public final TextView itemArticleQuantityLine2;

  @NonNull
  public final TextView itemArticleQuantityLine3;

  @NonNull
  public final TextView itemArticleQuantityPicked;

  @NonNull
  public final View itemArticleRowSemaforoCon;

  @NonNull
  public final View itemArticleRowSemaforoPre;

  @NonNull
  public final View itemArticleRowSemaforoSac;

  @NonNull
  public final LinearLayout itemRowLayout;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtde;

  @Bindable
  protected SaleVO mSale;

  /**
   * Each view argument goes into the field of the same name. A subclass must pass them in exactly
   * this order: many parameters share the type TextView or View, so a swapped pair would still
   * compile but show values in the wrong view. _localFieldCount is handed to ViewDataBinding as
   * the number of observable fields to track.
   */
  protected ItemArticleRowPresacadorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, TextView itemArticleItemFk,
      RecyclerView itemArticlePlacements, TextView itemArticleQuantity,
      TextView itemArticleQuantityLine1, TextView itemArticleQuantityLine2,
      TextView itemArticleQuantityLine3, TextView itemArticleQuantityPicked,
      View itemArticleRowSemaforoCon, View itemArticleRowSemaforoPre,
      View itemArticleRowSemaforoSac, LinearLayout itemRowLayout, LinearLayout layoutError,
      LinearLayout linearLayout3, TextView txtError, TextView txtde) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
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
    this.itemRowLayout = itemRowLayout;
    this.layoutError = layoutError;
    this.linearLayout3 = linearLayout3;
    this.txtError = txtError;
    this.txtde = txtde;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind; null is accepted.
   */
  public abstract void setSale(@Nullable SaleVO sale);

  @Nullable
  public SaleVO getSale() {
    return mSale;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the caller adds the view to it afterwards.
   */
  @NonNull
  public static ItemArticleRowPresacadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the binding for item_article_row_presacador through ViewDataBinding; component lets a
   * caller supply its own binding component instead of the default.
   */
  @NonNull
  @Deprecated
  public static ItemArticleRowPresacadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArticleRowPresacadorBinding>inflateInternal(inflater, es.misavik.R.layout.item_article_row_presacador, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters apply to the
   * root view.
   */
  @NonNull
  public static ItemArticleRowPresacadorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleRowPresacadorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArticleRowPresacadorBinding>inflateInternal(inflater, es.misavik.R.layout.item_article_row_presacador, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_article_row_presacador; the view must come from that
   * layout, because the result is cast to this type.
   */
  public static ItemArticleRowPresacadorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleRowPresacadorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemArticleRowPresacadorBinding)bind(component, view, es.misavik.R.layout.item_article_row_presacador);
  }
}
