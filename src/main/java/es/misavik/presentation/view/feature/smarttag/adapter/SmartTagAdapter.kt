/*
 * RecyclerView adapter that inflates one ItemSmarttagRowBinding per row and binds a SmartTag into
 * it. The row's itemImage is shown or hidden by showDelete, which applies to all rows alike.
 * Tapping a row forwards the item at that position to the listener. Items come from the
 * constructor list by index.
 */
package es.misavik.presentation.view.feature.smarttag.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.misavik.databinding.ItemSmarttagRowBinding
import es.misavik.presentation.common.OnSmartTagRowClickListener
import es.misavik.presentation.view.feature.smarttag.model.SmartTag

class SmartTagAdapter (
    private val items: List<SmartTag>,
    private val listener: OnSmartTagRowClickListener,
    private var showDelete: Boolean = true
): RecyclerView.Adapter<SmartTagAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val itemRowBinding =
            ItemSmarttagRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(itemRowBinding)
    }

    override fun getItemCount(): Int = items.size
    inner class ItemHolder(val binding: ItemSmarttagRowBinding): RecyclerView.ViewHolder(binding.root) {
        private val res: Resources = binding.root.context.resources
        fun bind(item: SmartTag) {
            with(binding) {
                setItem(item)

                // Both branches set the visibility, because a recycled holder would otherwise keep
                // the previous row's state.
                if (showDelete) {
                    binding.itemImage.visibility = View.VISIBLE
                } else {
                    binding.itemImage.visibility = View.GONE
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // The click listener is reassigned on every bind, so it reports the item for the position
        // the holder was last bound to.
        holder.binding.root.setOnClickListener {
            listener.OnSmartTagRowClickListener(items[position])
        }
    }
}
