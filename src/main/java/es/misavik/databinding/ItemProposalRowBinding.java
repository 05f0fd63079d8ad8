package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import es.misavik.R;
import es.misavik.presentation.view.feature.articulo.model.ItemProposal;

/**
 * Binding for the item_proposal_row layout. Each public field is a view of the layout (by id or
 * by binding tag). Variables: item.
 */
public abstract class ItemProposalRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDown;

  @NonNull
  public final TextView itemFk;

  @NonNull
  public final TextView itemProducer;

  @NonNull
  public final TextView itemUp;

  @Bindable
  protected ItemProposal mItem;

  protected ItemProposalRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemDown,
      TextView itemFk,
      TextView itemProducer,
      TextView itemUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDown = itemDown;
    this.itemFk = itemFk;
    this.itemProducer = itemProducer;
    this.itemUp = itemUp;
  }

  public abstract void setItem(@Nullable ItemProposal item);

  @Nullable
  public ItemProposal getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProposalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemProposalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProposalRowBinding>inflateInternal(inflater, R.layout.item_proposal_row, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProposalRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemProposalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProposalRowBinding>inflateInternal(inflater, R.layout.item_proposal_row, null, false, component);
  }

  public static ItemProposalRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemProposalRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_proposal_row layout, because the result is cast to
    // this type.
    return (ItemProposalRowBinding)bind(component, view, R.layout.item_proposal_row);
  }
}
