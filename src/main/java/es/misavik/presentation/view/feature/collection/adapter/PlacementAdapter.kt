/*
 * Shows a list of PlacementVO rows in a RecyclerView through data binding and reports row taps to
 * a listener. onCreateViewHolder inflates the row binding and stores the parent context.
 * onBindViewHolder hands each item to its holder. The holder fills in missing values before
 * binding and sets the click handler.
 */
package es.misavik.presentation.view.feature.collection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.misavik.R
import es.misavik.databinding.ItemPlacementRowBinding
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO
import es.misavik.presentation.view.feature.sacador.model.PlacementVO

class PlacementAdapter (
    private val items: List<PlacementVO>,
    private val onPasillerosItemClickListener: OnPasillerosItemClickListener
) : RecyclerView.Adapter<PlacementAdapter.ItemHolder>() {
    /**
     * Set from the parent on each onCreateViewHolder call, so it stays null until the first row is
     * created.
     */
    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        context = parent.context
        val binding = ItemPlacementRowBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ItemHolder(binding: ItemPlacementRowBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding = binding

        /**
         * Writes the fallbacks into the shared PlacementVO, so they stay in the items list after
         * binding.
         */
        fun bind(placement: PlacementVO) {
            // Fall back to the parking when there is no placement, and to the total stock when nothing is visible
            if (placement.placement.isNullOrEmpty())
                placement.placement = placement.parking
            if (placement.visible.isNullOrEmpty())
                // Example: with visible empty and stockTotal 12, the row shows "(12)".
                placement.visible = "(${placement.stockTotal})"
            binding.item = placement

            binding.itemRootLayout.setOnClickListener {
                onPasillerosItemClickListener.onPasillerosItemClickListener(
                    PasillerosItemVO(title = binding.root.context.getString(R.string.titleUbicator)),
                    placement.shelving
                )
            }
        }
    }
}
