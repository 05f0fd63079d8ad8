/*
 * Shows a fixed list of ItemExpeditionTruckVO rows in a RecyclerView. Each row is inflated from
 * its data-binding layout, and the holder only sets the binding's item variable, so the layout
 * decides what is displayed. A tap on a row hands that row's item to the OnTruckClickListener. The
 * list is taken once in the constructor, and the row count follows its size.
 */
package es.misavik.presentation.view.feature.paletizador.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.misavik.databinding.ItemExpeditiontruckRowBinding
import es.misavik.presentation.common.OnTruckClickListener
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckVO

class ExpeditionListAdapter(
    private val items: List<ItemExpeditionTruckVO>,
    private val onTruckClickListener: OnTruckClickListener
) : RecyclerView.Adapter<ExpeditionListAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding =
            ItemExpeditiontruckRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])

        holder.binding.root.setOnClickListener {
            // The item is picked by the position captured when the row was bound, and the second
            // argument is always an empty string.
            onTruckClickListener.onTruckClickListener(items[position], "")
        }
    }

    inner class ItemHolder(val binding: ItemExpeditiontruckRowBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        private val res: Resources = binding.root.context.resources
        fun bind(item: ItemExpeditionTruckVO) {
            binding.item = item
        }
    }
}
