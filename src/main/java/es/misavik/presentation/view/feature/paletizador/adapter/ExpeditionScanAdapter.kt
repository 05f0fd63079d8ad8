/*
 * Backs a RecyclerView with a fixed list of scan items. Each holder wraps a data-bound row layout,
 * and binding a row only sets that row's item on the binding. A long press on the row passes the
 * same item to the listener and consumes the event.
 */
package es.misavik.presentation.view.feature.paletizador.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.misavik.databinding.ItemExpeditionscanRowBinding
import es.misavik.presentation.common.OnScanLongClickListener
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionScanVO

/**
 * Lists the scans of a pallet; a long press hands the row's item to onLongClickListener.
 */
class ExpeditionScanAdapter(
    private val list: List<ItemExpeditionScanVO>,
    private val onLongClickListener: OnScanLongClickListener
) : RecyclerView.Adapter<ExpeditionScanAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed so
        // the row's layout params resolve against it.
        val binding =
            ItemExpeditionscanRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(list[position])

        holder.binding.root.setOnLongClickListener {
            onLongClickListener.onScanLongClickListener(list[position])
            // Returning true marks the long press as handled, so no ordinary click follows from
            // the same touch.
            true
        }
    }

    inner class ItemHolder(val binding: ItemExpeditionscanRowBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        fun bind(item: ItemExpeditionScanVO) {
            binding.item = item
        }
    }
}
