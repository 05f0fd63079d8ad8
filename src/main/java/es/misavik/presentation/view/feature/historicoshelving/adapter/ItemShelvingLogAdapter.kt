/*
 * Shows a fixed list of ItemShelvingLog rows in a RecyclerView through data binding.
 * onCreateViewHolder inflates one row binding per holder. onBindViewHolder then gives the row its
 * item and attaches a new click listener, so a recycled holder reports the item now at its
 * position. The list is taken at construction and never changed here, so new data needs a new
 * adapter.
 */
package es.misavik.presentation.view.feature.historicoshelving.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.ItemShelvinglogRowBinding
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.view.feature.historicoshelving.model.ItemShelvingLog
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

/**
 * Read-only list adapter. Tapping a row hands the row's shelving to the host listener.
 */
class ItemShelvingLogAdapter(
    private val items: List<ItemShelvingLog>,
    private val onPasillerosItemClickListener: OnPasillerosItemClickListener
) : RecyclerView.Adapter<ItemShelvingLogAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = ItemShelvinglogRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Setting the item lets the layout's binding expressions fill the row's views.
        holder.bind(items[position])
        // The listener is replaced on each bind, so it uses this call's position rather than the
        // one the holder first showed.
        holder.binding.root.setOnClickListener {
            // Sends a PasillerosItemVO titled with the ubicator string, plus the tapped row's
            // shelving.
            onPasillerosItemClickListener.onPasillerosItemClickListener(
                PasillerosItemVO(
                    title = holder.binding.root.context.getString(R.string.titleUbicator)
                ), items[position].shelvingFk
            )
        }
    }

    inner class ItemHolder(val binding: ItemShelvinglogRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val res: Resources = binding.getRoot().getContext().getResources()
        /**
         * Only the binding variable is set; the layout itself decides which fields are displayed.
         */
        fun bind(result: ItemShelvingLog) {
            binding.item = result
        }

    }

}
