/*
 * Declares the view references and the bindable sale for the item_article_row_fragment layout,
 * plus the factory methods that create a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout. Both bind overloads end in the library's bind
 * for the same layout, and methods without a component argument use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies setSale, and getSale returns whatever
 * that implementation stored in mSale.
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

public abstract class ItemArticleRowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageErrorMessage;

  @NonNull
  public final TextView itemArticleCel1;

  @NonNull
  public final TextView itemArticleCel2;

  /**
   * Fields ending in Old are second views that the binding in this package fills with the same
   * cel2, quantity and picked texts as their plain counterparts.
   */
  @NonNull
  public final TextView itemArticleCel2Old;

  @NonNull
  public final TextView itemArticleCel3;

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
  public final TextView itemArticleQuantityOld;

  @NonNull
  public final TextView itemArticleQuantityPicked;

  @NonNull
  public final TextView itemArticleQuantityPickedOld;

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

  /**
   * The layout's root view; the binding subclass takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtde;

  /**
   * Receives no text from the binding in this package.
   */
  @NonNull
  public final TextView txtdeNew;

  @Bindable
  protected SaleVO mSale;

  /**
   * Only stores each view. Callers must keep this parameter order, because many parameters share a
   * type and a swapped pair would still compile.
   */
  protected ItemArticleRowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ImageView imageErrorMessage, TextView itemArticleCel1,
      TextView itemArticleCel2, TextView itemArticleCel2Old, TextView itemArticleCel3,
      TextView itemArticleItemFk, RecyclerView itemArticlePlacements, TextView itemArticleQuantity,
      TextView itemArticleQuantityLine1, TextView itemArticleQuantityLine2,
      TextView itemArticleQuantityLine3, TextView itemArticleQuantityOld,
      TextView itemArticleQuantityPicked, TextView itemArticleQuantityPickedOld,
      View itemArticleRowSemaforoCon, View itemArticleRowSemaforoPre, View itemArticleRowSemaforoSac,
      TextView itemPackingItemFk, TextView itemPackingText, LinearLayout itemRowLayout,
      View itemTicketColor, LinearLayout layoutError, TextView level, LinearLayout linearLayout3,
      LinearLayout linearLayoutColor, LinearLayout linearMain, TextView txtError, TextView txtde,
      TextView txtdeNew) {
    // _localFieldCount is the number of observable fields the subclass watches; the subclass in
    // this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.imageErrorMessage = imageErrorMessage;
    this.itemArticleCel1 = itemArticleCel1;
    this.itemArticleCel2 = itemArticleCel2;
    this.itemArticleCel2Old = itemArticleCel2Old;
    this.itemArticleCel3 = itemArticleCel3;
    this.itemArticleItemFk = itemArticleItemFk;
    this.itemArticlePlacements = itemArticlePlacements;
    this.itemArticleQuantity = itemArticleQuantity;
    this.itemArticleQuantityLine1 = itemArticleQuantityLine1;
    this.itemArticleQuantityLine2 = itemArticleQuantityLine2;
    this.itemArticleQuantityLine3 = itemArticleQuantityLine3;
    this.itemArticleQuantityOld = itemArticleQuantityOld;
    this.itemArticleQuantityPicked = itemArticleQuantityPicked;
    this.itemArticleQuantityPickedOld = itemArticleQuantityPickedOld;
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
    this.linearMain = linearMain;
    this.txtError = txtError;
    this.txtde = txtde;
    this.txtdeNew = txtdeNew;
  }

  /**
   * The implementation stores the value in mSale, sets a dirty bit and schedules a rebind, so the
   * texts change later.
   */
  public abstract void setSale(@Nullable SaleVO sale);

  @Nullable
  public SaleVO getSale() {
    // Returns the last stored value, which may be null.
    return mSale;
  }

  @NonNull
  public static ItemArticleRowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with the default component.
    return ItemArticleRowFragmentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemArticleRowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the new view is not
    // added to it.
    return ItemArticleRowFragmentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleRowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_article_row_fragment and builds the binding for its root view.
    return ViewDataBinding.<ItemArticleRowFragmentBinding>inflateInternal(inflater, R.layout.item_article_row_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemArticleRowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attachment.
    return ViewDataBinding.<ItemArticleRowFragmentBinding>inflateInternal(inflater, R.layout.item_article_row_fragment, null, false, component);
  }

  public static ItemArticleRowFragmentBinding bind(@NonNull View view) {
    // Binds with the default component.
    return ItemArticleRowFragmentBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleRowFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated item_article_row_fragment layout; the
    // result is cast to this type.
    return (ItemArticleRowFragmentBinding)bind(component, view, R.layout.item_article_row_fragment);
  }
}
