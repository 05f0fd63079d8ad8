/*
 * Lists collections as rows whose layout binds directly to each CollectionVO. A tap on a row goes
 * to the selection listener with the tapped item and the fixed "PREITEMPICKER" tag.
 */
package es.misavik.presentation.view.feature.presacador.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.misavik.databinding.ItemCollectionRowBinding
import es.misavik.presentation.common.OnCollectionSelectedListener
import es.misavik.presentation.view.feature.sacador.model.CollectionVO

class PreCollectionAdapter(private val items: MutableList<CollectionVO>, private val onCollectionSelected: OnCollectionSelectedListener) :
    RecyclerView.Adapter<PreCollectionAdapter.ItemHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemCollectionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
        // The click listener is set again on every bind, so a recycled holder reports the item for
        // the position it was last bound to.
        holder.binding.root.setOnClickListener { onCollectionSelected.onCollectionSelected(items[position], "PREITEMPICKER") }
       }

    class ItemHolder(val binding: ItemCollectionRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CollectionVO) {
            // The row layout takes all of its displayed fields from this data-binding variable.
            binding.item = item
        }
    }
}
