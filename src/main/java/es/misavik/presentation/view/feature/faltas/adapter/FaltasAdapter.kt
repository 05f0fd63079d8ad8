/*
 * Shows a list of ItemFaltasVO entries in a RecyclerView, one data-bound row per entry. Each
 * holder inflates a row binding once, and every bind puts the item on the binding, sets whether
 * the producer view shows, and wires the row's click handlers. Clicks go to three listeners passed
 * in by the caller. The list is kept as given and nothing here announces changes to it.
 */
package es.misavik.presentation.view.feature.faltas.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.ItemFaltasRowBinding
import es.misavik.presentation.common.OnFaltasNichoClickListener
import es.misavik.presentation.common.OnFaltasReviewClickListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.view.feature.faltas.model.ItemFaltasVO
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

/**
 * Rows are drawn from items by position, and the item count is the list size. All holders share
 * the three listeners through the inner ItemHolder.
 */
class FaltasAdapter(
    private val items: List<ItemFaltasVO>,
    private val onFaltasNichoClickListener: OnFaltasNichoClickListener,
    private val onFaltasReviewClickListener: OnFaltasReviewClickListener,
    private val onPasillerosItemClickListener: OnPasillerosItemClickListener
) :
    RecyclerView.Adapter<FaltasAdapter.ItemHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        val binding = ItemFaltasRowBinding.inflate(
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
        val currentItem = items[position]
        holder.bind(currentItem)
    }

    inner class ItemHolder(val binding: ItemFaltasRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Resources are read once per holder and used inside the click lambdas to resolve titles
         * at click time.
         */
        private val res: Resources = binding.root.context.resources
        fun bind(item: ItemFaltasVO) {
            binding.apply {
                this.item = item
                // Both branches set visibility because holders are reused: a row hidden for a null
                // or empty producer would otherwise stay hidden when rebound to an item that has
                // one.
                if (item.producer.isNullOrEmpty()) {
                    itemProducer.visibility = View.GONE
                } else {
                    itemProducer.visibility = View.VISIBLE
                }
                // Handlers are set again on every bind, so a reused holder reports the item it
                // currently shows, not an earlier one.
                itemNicho.setOnClickListener {
                    onFaltasNichoClickListener.onFaltasNichoClickListener(item)
                }
                itemFaltas.setOnClickListener {
                    onFaltasReviewClickListener.onFaltasReviewClickListener(item)
                }
                // Every item action goes to the same listener with item.itemFk. Only the title
                // differs: the consult title here, the search title for up and down.
                itemFk.setOnClickListener {
                    onPasillerosItemClickListener.onPasillerosItemClickListener(
                        PasillerosItemVO(
                            title = res.getString(R.string.titleItemConsult)
                        ), item.itemFk
                    )
                }
                itemUp.setOnClickListener {
                    onPasillerosItemClickListener.onPasillerosItemClickListener(
                        PasillerosItemVO(
                            title = res.getString(R.string.titleItemSearch)
                        ), item.itemFk
                    )
                }
                itemDown.setOnClickListener {
                    onPasillerosItemClickListener.onPasillerosItemClickListener(
                        PasillerosItemVO(
                            title = res.getString(R.string.titleItemSearch)
                        ), item.itemFk
                    )
                }
            }
        }
    }
}
