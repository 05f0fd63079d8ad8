/*
 * Shows each ItemLocationVO as a data-bound row, and when a row is tapped it sends the listener a
 * PasillerosItemVO titled from a string resource together with that row's Matricula. The list is
 * fixed at construction, so a new result needs a new adapter.
 */
package es.misavik.presentation.view.feature.buscaritem.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.misavik.R
import es.misavik.databinding.ItemLocationRowBinding
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.view.feature.buscaritem.model.ItemLocationVO
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

class LocationAdapter(
    private val items: List<ItemLocationVO>,
    private val onPasillerosItemClickListener: OnPasillerosItemClickListener
) : RecyclerView.Adapter<LocationAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemLocationRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
        // The click listener is set again on every bind because holders are recycled. Each bind
        // replaces the previous row's listener, so a tap reports the item at the position last
        // bound.
        holder.binding.root.setOnClickListener {
            onPasillerosItemClickListener.onPasillerosItemClickListener(
                PasillerosItemVO(title = holder.binding.root.context.getString(R.string.titleUbicator)), items[position].Matricula
            )
        }
    }

    class ItemHolder(val binding: ItemLocationRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ItemLocationVO) {
            // Assigning the variable lets the row layout's binding expressions read the item's
            // fields.
            binding.item = item
        }
    }

}
