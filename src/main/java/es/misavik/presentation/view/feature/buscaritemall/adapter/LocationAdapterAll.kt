/*
 * Shows a fixed list of item locations, one data-bound row each, and reports row clicks. bind only
 * sets the layout's item variable. onBindViewHolder attaches a click listener that sends the
 * shared listener a constant PasillerosItemVO tagged "Ubicador" together with that row's
 * Matricula.
 */
package es.misavik.presentation.view.feature.buscaritemall.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.misavik.databinding.ItemLocationAllRowBinding
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.view.feature.buscaritemall.model.ItemLocationAll
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

class LocationAdapterAll(
    private val items: List<ItemLocationAll>,
    private val onPasillerosItemClickListener: OnPasillerosItemClickListener
) : RecyclerView.Adapter<LocationAdapterAll.ItemHolderAll>() {

    /**
     * The row layout reads everything through the item variable, so bind needs no other view code.
     */
    class ItemHolderAll(val binding: ItemLocationAllRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val res: Resources = binding.root.context.resources

        fun bind(item: ItemLocationAll) {
            binding.item = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolderAll {
        val binding = ItemLocationAllRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemHolderAll(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolderAll, position: Int) {
        holder.bind(items[position])
        // The listener is set again on every bind and reads items[position] with the position
        // captured here, so a clicked row reports the Matricula it was last bound with.
        holder.binding.root.setOnClickListener {

            onPasillerosItemClickListener.onPasillerosItemClickListener(
                PasillerosItemVO(0, 0, "Ubicador", 0),
                items[position].Matricula
            )
        }
    }


}
