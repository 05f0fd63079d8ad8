/*
 * Shows pre-picking rows by turning each item into a sale, listing its placements in a horizontal
 * nested list and sending taps to three listeners. A tap on the whole row goes to the sale
 * listener, a tap on the item reference goes to the item listener, and taps on either quantity
 * field go to the quantity listener. Each row is colored by whether its picked quantity equals its
 * ordered quantity. Binding uses the context captured when the holders are created.
 */
package es.misavik.presentation.view.feature.presacador.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.misavik.R
import es.misavik.databinding.ItemArticleRowPresacadorBinding
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.OnQuantityClickListener
import es.misavik.presentation.common.OnSaleClickListener
import es.misavik.presentation.view.feature.collection.adapter.PlacementAdapter
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO
import es.misavik.presentation.view.feature.presacador.mapper.toSale
import es.misavik.presentation.view.feature.presacador.model.PreSacadorItemVO

class PreSacadorAdapter(private val items: MutableList<PreSacadorItemVO>,
                        private val onPasillerosItemClickListener: OnPasillerosItemClickListener,
                        private val onQuantityClick: OnQuantityClickListener,
                        private val onSaleClickListener: OnSaleClickListener) :
    RecyclerView.Adapter<PreSacadorAdapter.ItemHolder>() {
    /**
     * Set from the parent in onCreateViewHolder. Binding reads it with !!, which relies on
     * RecyclerView creating a holder before it binds it.
     */
    var context: Context? = null
    /**
     * Overwritten on every bind, so it holds whichever position was bound most recently.
     */
    var position = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        context = parent.context
        val binding = ItemArticleRowPresacadorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        this.position = position
        holder.bind(
            items[position]
        )
    }






    /**
     * Inner class, so bind can read the adapter's context and listeners.
     */
    inner class ItemHolder(val binding: ItemArticleRowPresacadorBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(preSale: PreSacadorItemVO) {
            val sale = preSale.toSale()
            // A null or empty picked quantity becomes "0", so the toInt comparison below has a
            // number to parse and the row shows zero.
            if (sale.pickedQuantity.isNullOrEmpty()) sale.pickedQuantity = "0"
            binding.itemArticlePlacements.layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, false)
            // A new PlacementAdapter is created on every bind. Its placement taps go to the same
            // item listener as the item reference.
            binding.itemArticlePlacements.adapter = PlacementAdapter(sale.placements, onPasillerosItemClickListener)
            binding.contentLayout.setOnClickListener { onSaleClickListener.onSaleClick(sale) }
            binding.itemArticleItemFk.setOnClickListener {
                // Sends a new item entry titled with the item-consult string, together with the
                // sale's itemFk.
                onPasillerosItemClickListener.onPasillerosItemClickListener(
                    PasillerosItemVO(
                        title = binding.root.context.resources.getString(R.string.titleItemConsult)),sale.itemFk)
            }
            binding.itemArticleQuantity.setOnClickListener { onQuantityClick.onQuantityClick(sale) }
            binding.itemArticleQuantityPicked.setOnClickListener { onQuantityClick.onQuantityClick(sale) }
            // Example: quantity 5 with picked "5" sets the flag to "1", giving a blue strip and a
            // blue body. Picked "3" sets it to "0", giving a grey strip and a black body.
            if (sale.quantity == sale.pickedQuantity.toInt()) sale.isPreviousPrepared = "1" else sale.isPreviousPrepared = "0"
            if (sale.isPreviousPrepared == "1") {
                binding.itemArticleRowSemaforoPre.setBackgroundColor(ContextCompat.getColor(
                    context!!,
                    R.color.misavik_dark_sky_blue
                ))
            } else {
                binding.itemArticleRowSemaforoPre.setBackgroundColor(ContextCompat.getColor(context!!,
                    R.color.misavik_warm_grey
                ))
            }
            // The row body uses the same flag as the strip, but shows black instead of grey when
            // the row is not fully picked.
            if (sale.isPreviousPrepared == "1") {
                binding.contentLayout.setBackgroundColor(ContextCompat.getColor(
                    context!!,
                    R.color.misavik_dark_sky_blue
                ))
            } else {
                binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context!!,
                    R.color.misavik_black
                ))
            }
            // Assigned last, so the layout shows the sale after pickedQuantity and
            // isPreviousPrepared have been adjusted.
            binding.sale = sale
    }
    }

}
