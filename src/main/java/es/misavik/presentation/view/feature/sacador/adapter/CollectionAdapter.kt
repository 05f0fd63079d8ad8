/*
 * Shows CollectionVO items as RecyclerView rows, binding each item to the row layout's data
 * variable and passing taps to the listener with the state "PREPARED". The adapter keeps the given
 * list by reference, so whoever owns the list must notify the adapter after changing it.
 */
package es.misavik.presentation.view.feature.sacador.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.misavik.databinding.ItemCollectionRowBinding
import es.misavik.presentation.common.OnCollectionSelectedListener
import es.misavik.presentation.view.feature.sacador.model.CollectionVO

class CollectionAdapter(
    private val items: List<CollectionVO>,
    private val onCollectionSelected: OnCollectionSelectedListener
) :
    RecyclerView.Adapter<CollectionAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding =
            ItemCollectionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
        // The click listener is set again on each bind, so a recycled row reports only the item it
        // currently shows.
        holder.binding.root.setOnClickListener {
            onCollectionSelected.onCollectionSelected(items[position],"PREPARED")

        }
    }


    class ItemHolder(val binding: ItemCollectionRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CollectionVO) {
            binding.item = item
        }
    }


}
