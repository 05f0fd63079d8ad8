/*
 * Shows a fixed list of ShelvingLog entries in a RecyclerView, one data-bound row per entry.
 * onBindViewHolder passes the entry at each position to ItemHolder.bind, which sets it as the
 * binding's item variable so the row layout's expressions render it. The list is set at
 * construction, and the adapter offers no way to replace it.
 */
package es.misavik.presentation.view.feature.historicoshelvinglog.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.misavik.databinding.ShelvinglogRowBinding
import es.misavik.presentation.view.feature.historicoshelvinglog.model.ShelvingLog

class ShelvingLogAdapter (private val items: List<ShelvingLog>
                          ) :
    RecyclerView.Adapter<ShelvingLogAdapter.ItemHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShelvingLogAdapter.ItemHolder {

        // attachToRoot is false because RecyclerView adds the row view itself, while parent still
        // supplies the layout params.
        val binding = ShelvinglogRowBinding.inflate(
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
    }

    inner class ItemHolder(val binding: ShelvinglogRowBinding) : RecyclerView.ViewHolder(binding.root) {
        private val res: Resources = binding.root.context.resources

        fun bind(item: ShelvingLog) {

            binding.item = item

        }

    }
}
