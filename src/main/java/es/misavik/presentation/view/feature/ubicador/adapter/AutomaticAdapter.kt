/*
 * Shows a fixed list of scanner items in a RecyclerView, setting each row's data-binding item and
 * reporting taps to the click listener by adapter position.
 */
package es.misavik.presentation.view.feature.ubicador.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.misavik.databinding.ItemEscanerRowBinding
import es.misavik.presentation.common.OnAutomaticItemClickListener
import es.misavik.presentation.view.feature.ubicador.model.ItemEscanerVO

class AutomaticAdapter(
    private val items: List<ItemEscanerVO>,
    private val onAutomaticItemClickListener: OnAutomaticItemClickListener
) : RecyclerView.Adapter<AutomaticAdapter.ItemHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {

        // attachToParent is false because the RecyclerView adds the row view itself, and the
        // parent is passed only so its layout params are resolved.
        val binding = ItemEscanerRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
        // The listener is set again on every bind, so a recycled row reports the position it was
        // last bound to, for example 4 after it shows item 4.
        holder.binding.root.setOnClickListener {
            onAutomaticItemClickListener.onAutomaticItemClickListener(position)
        }
    }


    inner class ItemHolder(val binding: ItemEscanerRowBinding) : RecyclerView.ViewHolder(binding.root) {

        private val res = binding.root.context.resources

        fun bind(item: ItemEscanerVO) {
            binding.item = item
        }
    }
}
