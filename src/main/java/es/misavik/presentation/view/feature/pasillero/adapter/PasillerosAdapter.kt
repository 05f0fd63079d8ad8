/*
 * Binds a list of PasillerosItemVO into RecyclerView rows, using one of two item layouts chosen by
 * isMenuInit for every row. getItemViewType returns the layout resource id itself, and
 * onCreateViewHolder inflates that id through DataBindingUtil and casts the binding to the
 * matching generated class. The holder sets the model and a resolved title as binding variables,
 * then loads the icon and tooltip. A row click forwards the item and an empty string to the
 * listener.
 */
package es.misavik.presentation.view.feature.pasillero.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import es.misavik.BR
import es.misavik.R
import es.misavik.databinding.ItemMainMenuBinding
import es.misavik.databinding.ItemPasillerosMainMenuBinding
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

class PasillerosAdapter(
    private val items: List<PasillerosItemVO>,
    private val onPasillerosItemClickListener: OnPasillerosItemClickListener,
    private val isMenuInit: Boolean
) :
    RecyclerView.Adapter<PasillerosAdapter.PasillerosItemHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder and used by bind to resolve titles. If it is
     * still null, getString is skipped and BR.item receives null.
     */
    var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PasillerosItemHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is a layout id, for example R.layout.item_main_menu when isMenuInit is true.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, viewType, parent, false)
        // The cast matches the inflated layout because the same flag chose that layout in
        // getItemViewType.
        return if (isMenuInit){
            PasillerosItemHolder(binding as ItemMainMenuBinding)
        }else{
            PasillerosItemHolder(binding as ItemPasillerosMainMenuBinding)
        }

    }

    override fun getItemViewType(position: Int): Int {
        return if (isMenuInit){
             R.layout.item_main_menu
        }else{
            R.layout.item_pasilleros_main_menu
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PasillerosItemHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // A new listener is set on each bind, so a recycled holder drops the listener from its
        // previous row. The position used is the one captured at bind time.
        holder.binding.root.setOnClickListener {
            onPasillerosItemClickListener.onPasillerosItemClickListener(item =  items[position],"")
        }
    }

     inner class PasillerosItemHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PasillerosItemVO) {

            binding.setVariable(BR.model,item)
            // titleToShow is used as a string resource id.
            binding.setVariable(BR.item,context?.getString(item.titleToShow))
            if(isMenuInit){
                // Any exception from loading the icon is swallowed, so the row still gets its
                // title and tooltip.
                try {
                    (binding as ItemMainMenuBinding).itemImage.setImageResource(item.iconResource)
                }catch (ex: Exception){

                }
                // View.tooltipText exists only from API 26 (O), so older devices show no tooltip.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    (binding as ItemMainMenuBinding).itemImage.tooltipText = item.description
                }
            }else{
                try {
                    (binding as ItemPasillerosMainMenuBinding).itemImage.setImageResource(item.iconResource)
                }catch (ex: Exception){

                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    (binding as ItemPasillerosMainMenuBinding).itemImage.tooltipText = item.description
                }
            }

        }
    }
}
