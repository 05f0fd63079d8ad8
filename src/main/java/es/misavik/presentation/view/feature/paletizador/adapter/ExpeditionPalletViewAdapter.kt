/*
 * A display-only RecyclerView adapter that shows a fixed list of ItemPalletViewVO rows. Each row
 * is inflated from its data-binding layout, and the holder only assigns the item to the binding,
 * so every displayed value comes from the layout's own expressions. No click or long-press
 * handling is attached to the rows.
 */
package es.misavik.presentation.view.feature.paletizador.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.misavik.databinding.ItemExpeditionViewRowBinding
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletViewVO

class ExpeditionPalletViewAdapter(
    private val items: List<ItemPalletViewVO>
) : RecyclerView.Adapter<ExpeditionPalletViewAdapter.ItemHolder>() {
    private var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        this.context = parent.context
        val binding =
            ItemExpeditionViewRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Rebinding writes the new item into an existing holder, so a recycled row shows the data for
     * its new position without being inflated again.
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ItemHolder(val binding: ItemExpeditionViewRowBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        private val res: Resources = binding.root.context.resources

        fun bind(item: ItemPalletViewVO) {
            binding.item = item
        }
    }

}
