/*
 * RecyclerView adapter over a fixed list of GeneralItem rows. It inflates one row binding per
 * holder and sets the item on it with the code view hidden. A tap on a row is passed to the given
 * listener with that row's item.
 */
package es.misavik.presentation.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.misavik.databinding.ItemGeneralRowBinding

class GeneralAdapter( private val items: List<GeneralItem>, private val OnGeneralItemRowClickListener: OnGeneralItemRowClickListener):
    RecyclerView.Adapter<GeneralAdapter.ItemHolder>()  {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val binding = ItemGeneralRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            holder.bind(items[position])
            // The click listener is replaced on every bind, so a recycled holder reports the item
            // at the position it was last bound to.
            holder.binding.root.setOnClickListener{
                OnGeneralItemRowClickListener.OnGeneralItemRowClickListener(items[position])
            }
        }

        inner class ItemHolder(v: ItemGeneralRowBinding) : RecyclerView.ViewHolder(v.root) {

            val binding = v

            fun bind(item: GeneralItem){
                binding.item = item
                binding.itemCode.visibility = View.GONE
            }

        }
}
