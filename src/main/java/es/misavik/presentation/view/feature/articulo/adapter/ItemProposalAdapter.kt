/*
 * Shows a fixed list of ItemProposal rows in a RecyclerView, binding each proposal to its row
 * layout through data binding. Tapping a row's item code, up or down view sends a titled
 * PasillerosItemVO and the proposal's itemFk to the supplied pasilleros listener. The adapter
 * reads the list by position and never changes it.
 */
package es.misavik.presentation.view.feature.articulo.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.misavik.R
import es.misavik.databinding.ItemProposalRowBinding
import es.misavik.presentation.common.OnItemProposalClickListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.view.feature.articulo.model.ItemProposal
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

class ItemProposalAdapter(
    private val items: List<ItemProposal>,
    private val onItemProposalClickListener: OnItemProposalClickListener,
    private val onPasillerosItemClickListener: OnPasillerosItemClickListener,
) : RecyclerView.Adapter<ItemProposalAdapter.ItemHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemHolder {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        return ItemHolder(ItemProposalRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: ItemHolder,
        position: Int
    ) {
        holder.bind(
            items[position]
        )
    }

    inner class ItemHolder(val binding: ItemProposalRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Resources are fetched once per holder and used later inside the click lambdas to resolve
         * titles when a tap happens.
         */
        private val res: Resources = binding.root.context.resources
        fun bind(item: ItemProposal) {
            binding.item = item
            // Both branches set visibility because holders are recycled: a row that hid the
            // producer view for a proposal without longName must show it again for the next one.
            if(item.longName.isNullOrEmpty()) {
                binding.itemProducer.visibility = View.GONE
            } else {
                binding.itemProducer.visibility = View.VISIBLE
            }
            // Listeners are reassigned on every bind so a recycled holder reports the current
            // item's itemFk. A tap here uses the itemSearch title, while the up and down taps use
            // titleItemSearch.
            binding.itemFk.setOnClickListener {
                val title = res.getString(R.string.itemSearch)
                onPasillerosItemClickListener.onPasillerosItemClickListener(
                    PasillerosItemVO(
                        title = title
                    ), item.itemFk
                )
            }
            binding.itemUp.setOnClickListener {
                val title = res.getString(R.string.titleItemSearch)
                onPasillerosItemClickListener.onPasillerosItemClickListener(
                    PasillerosItemVO(
                        title = title
                    ), item.itemFk
                )
            }
            binding.itemDown.setOnClickListener {
                val title = res.getString(R.string.titleItemSearch)
                onPasillerosItemClickListener.onPasillerosItemClickListener(
                    PasillerosItemVO(
                        title = title
                    ), item.itemFk
                )
            }
        }
    }
}
