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
    RecyclerView.Adapter<CollectionAdapter.AjustesItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AjustesItemHolder {
        val binding =
            ItemCollectionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AjustesItemHolder(binding)
    }

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: AjustesItemHolder, position: Int) {
        holder.bind(items[position])
        // The listener is replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        holder.binding.root.setOnClickListener {
            // Every row click passes the same fixed status "PREPARED", whatever the item.
            onCollectionSelected.onCollectionSelected(items[position],"PREPARED")

        }
    }


    class AjustesItemHolder(val binding: ItemCollectionRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CollectionVO) {
            binding.item = item
        }
    }


}
