/*
 * Displays a fixed list of SmartTag items in a RecyclerView, inflating one ItemSmarttagRowBinding
 * row per holder. Each bind hands the item to the row's data binding, shows or hides itemImage by
 * showDelete, and sends taps on the row to the listener with that item.
 */
package es.misavik.presentation.view.feature.smarttag.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.misavik.databinding.ItemSmarttagRowBinding
import es.misavik.presentation.common.OnSmartTagRowClickListener

class SmartTagAdapter (
    private val items: List<SmartTag>,
    private val OnSmartTagRowClickListener: OnSmartTagRowClickListener,
    private var showDelete: Boolean = true
) :
    RecyclerView.Adapter<SmartTagAdapter.ItemHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemSmarttagRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
        // The click listener is replaced on every bind, so a recycled row reports the item at its
        // newest position rather than an earlier one.
        holder.binding.root.setOnClickListener{
            OnSmartTagRowClickListener.OnSmartTagRowClickListener(items[position])
        }
    }

    inner class ItemHolder(
        val binding: ItemSmarttagRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val res = binding.root.context.resources

        fun bind(item: SmartTag) = with(binding) {
            binding.item = item
            if (showDelete) {
                binding.itemImage.visibility = View.VISIBLE
            } else {
                // GONE, unlike INVISIBLE, also frees the image's layout space.
                binding.itemImage.visibility = View.GONE

            }
        }

    }
}
