/*
 * Shows a fixed list of shelving parking items in a RecyclerView. Each row is inflated from its
 * data-binding layout, and bind hands the item at that position to the layout's item variable,
 * which does the rendering. The list comes only through the constructor, so showing new data needs
 * a new adapter.
 */
package es.misavik.presentation.view.feature.shelvingparking.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.misavik.databinding.ItemShelvingparkingRowBinding
import es.misavik.presentation.view.feature.shelvingparking.model.ItemShelvingParkingVO

class ShelvingParkingAdapter(private val items: List<ItemShelvingParkingVO>) :RecyclerView.Adapter<ShelvingParkingAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // Passing false keeps the row unattached for now; RecyclerView attaches it itself when the
        // row is laid out.
        return ItemHolder(ItemShelvingparkingRowBinding.inflate(LayoutInflater.from(parent.context), parent,false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ItemHolder(val binding : ItemShelvingparkingRowBinding): RecyclerView.ViewHolder(binding.root) {
        private val res: Resources = binding.root.context.resources
        fun bind(item: ItemShelvingParkingVO) {
            binding.item = item
        }
    }
}
