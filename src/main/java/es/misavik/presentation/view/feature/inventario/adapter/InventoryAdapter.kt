/*
 * Shows inventory rows in a RecyclerView and passes row taps back to two listeners supplied by the
 * owner. onCreateViewHolder inflates one row binding per holder. onBindViewHolder hands the item
 * at that position to the holder's bind. bind sets the data-binding variable, shows or hides the
 * producer view, and installs the click handlers. The adapter keeps the list it was given, so any
 * change to that list needs the adapter notified before rows reflect it.
 */
package es.misavik.presentation.view.feature.inventario.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.ItemInventaryRowBinding
import es.misavik.presentation.common.OnInvetoryNichoClickListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.view.feature.inventario.model.ItemInventaryVO
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

class InventoryAdapter (
    private val items : List<ItemInventaryVO>,
    private val onInvetoryNichoClickListener: OnInvetoryNichoClickListener,
    private val onPasillerosItemClickListener: OnPasillerosItemClickListener,
) : RecyclerView.Adapter<InventoryAdapter.ItemHolder>(){

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType : Int): ItemHolder {
        val binding = ItemInventaryRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ItemHolder(
        val binding : ItemInventaryRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken from the row's context and used only to fetch the titles sent with item taps.
         */
        private val res: Resources = binding.root.context.resources

        fun bind(item: ItemInventaryVO) {

            binding.item = item

            // Both branches are needed because holders are reused: a row hidden for an item
            // without a producer must be shown again for the next item that has one.
            if (item.producer.isNullOrEmpty()) binding.itemProducer.visibility = View.GONE
            else binding.itemProducer.visibility = View.VISIBLE

            // Handlers are replaced on every bind so each closure captures the current item, not
            // the item first bound to this recycled holder.
            binding.itemNicho.setOnClickListener {
                onInvetoryNichoClickListener.onInvetoryNichoClickListener(item)
            }

            // Tapping the item id sends a PasillerosItemVO holding only the consult title,
            // together with the row's itemFk.
            binding.itemFk.setOnClickListener {
                onPasillerosItemClickListener.onPasillerosItemClickListener(
                    PasillerosItemVO(title = res.getString(R.string.titleItemConsult)),
                    item.itemFk
                )
            }

            // Up and down both send the search title with the same itemFk, so the listener
            // receives identical arguments from either view.
            binding.itemUp.setOnClickListener {
                onPasillerosItemClickListener.onPasillerosItemClickListener(
                    PasillerosItemVO(title = res.getString(R.string.titleItemSearch)),
                    item.itemFk
                )
            }

            binding.itemDown.setOnClickListener {
                onPasillerosItemClickListener.onPasillerosItemClickListener(
                    PasillerosItemVO(title = res.getString(R.string.titleItemSearch)),
                    item.itemFk
                )
            }
        }
    }

}
