/*
 * Holds typed references to the views of the fragment_inventary_test layout and a bindable
 * ItemInventaryVO, and offers static factories that either inflate that layout or bind a view
 * already inflated from it. The constructor receives each view once and keeps it in a final field,
 * so a subclass must find the views before calling it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand off to
 * ViewDataBinding with R.layout.fragment_inventary_test.
 */
package es.misavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.misavik.R;
import es.misavik.presentation.view.feature.inventario.model.ItemInventaryVO;

public abstract class FragmentInventaryTestBinding extends ViewDataBinding {  
  


	public final TextView filterBuyer;
	
  
	public final TextInputEditText filterItemFk;
	
  
	public final ImageView itemImage;
	
  
	public final RecyclerView locationRecyclerview;
	
  
	/**
	 * The included toolbar is held as its own ToolbarBinding, not as a plain view, so its views
	 * are reached through this nested binding.
	 */
	public final ToolbarBinding mainToolbar;
	
  
	public final LinearLayout splashProgress;
	
  
	public final TextInputLayout textinputlayoutUsername;
	
	
  /**
   * Only read here; storing a new value is left to the subclass through setViewModel.
   */
  @Bindable
  protected ItemInventaryVO mViewModel;










  protected FragmentInventaryTestBinding(
    Object _bindingComponent, View _root, int _localFieldCount,
    	TextView filterBuyer, TextInputEditText filterItemFk, ImageView itemImage, RecyclerView locationRecyclerview, ToolbarBinding mainToolbar, LinearLayout splashProgress, TextInputLayout textinputlayoutUsername) 
  {
    super(_bindingComponent, _root, _localFieldCount);
    
    this.filterBuyer = filterBuyer;
    
    
    this.filterItemFk = filterItemFk;
    
    
    this.itemImage = itemImage;
    
    
    this.locationRecyclerview = locationRecyclerview;
    
    
    this.mainToolbar = mainToolbar;
    
    
    this.splashProgress = splashProgress;
    
    
    this.textinputlayoutUsername = textinputlayoutUsername;
    
    
  }
  


  
  public ItemInventaryVO getViewModel() {
    return mViewModel;
  }

  
  public abstract void setViewModel(ItemInventaryVO viewModel);

  
  
  /**
   * The root supplies layout parameters for the inflated views; when attachToRoot is true, the new
   * hierarchy is also added to root.
   */
  public static FragmentInventaryTestBinding inflate
  (
    LayoutInflater inflater, ViewGroup root, boolean attachToRoot
  ) 
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentInventaryTestBinding inflate
  (
    LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component
  ) 
  {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inventary_test, root, attachToRoot, component);
  }

  
  
  /**
   * Inflates with no parent and without attaching, so the returned root view has no parent layout
   * parameters until the caller adds it somewhere.
   */
  public static FragmentInventaryTestBinding inflate(LayoutInflater inflater) 
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentInventaryTestBinding inflate(LayoutInflater inflater, Object component) 
  {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_inventary_test, null, false, component);
  }

  
  public static FragmentInventaryTestBinding bind(View view) 
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentInventaryTestBinding bind(View view, Object component) 
  {
    // The cast relies on the binding returned for this layout id being of this type.
    return (FragmentInventaryTestBinding)bind(component, view, R.layout.fragment_inventary_test);
  }
}
