/*
 * Feeds a RecyclerView from a list of state rows, inflating one data-bound row layout per holder
 * and setting each row's item on its binding variable. The list is read in place on every count
 * and bind, and no row reacts to touch.
 */
package es.misavik.presentation.view.feature.paletizador.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.misavik.databinding.ItemExpeditionstateRowBinding
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionStateRow

/**
 * Display only: one title/value row per state field, with no click listeners.
 */
class ExpeditionStateAdapter(
    private val items: ArrayList<ItemExpeditionStateRow>
) : RecyclerView.Adapter<ExpeditionStateAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val binding =
            ItemExpeditionstateRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ItemHolder(val binding: ItemExpeditionstateRowBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(item: ItemExpeditionStateRow) {
            // Only the binding variable is set; the row layout's binding expressions decide which
            // of the item's fields are shown.
            binding.item = item
        }
    }
}
