/*
 * Shows a list of Reubication entries in a RecyclerView with one row per entry, and each row holds
 * a nested horizontal list of its carros drawn by ReubicatorPlacementAdapter. Tapping the article
 * id passes reubication.itemFk to the pasillero listener with the item-consult title. Tapping the
 * row body passes the whole Reubication to the reubication listener. The context field is set in
 * onCreateViewHolder and read in bind, so it depends on a holder being created before it is bound,
 * which RecyclerView does.
 */
package es.misavik.presentation.view.feature.reubication.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.ItemArticleRowReubicationFragmentBinding
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.OnReubicationClickListener
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO
import es.misavik.presentation.view.feature.reubication.model.Reubication

class ReubicatorAdapter(
    private val items: List<Reubication>,
    private val onPasillerosItemClickListener: OnPasillerosItemClickListener,
    private val onReubicationClickListener: OnReubicationClickListener
) :
    RecyclerView.Adapter<ReubicatorAdapter.ItemHolder>(){

    /**
     * Taken from the parent in onCreateViewHolder; bind uses it with !! to build the nested layout
     * manager, so it is null until the first holder exists.
     */
    var context:Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {

        context = parent.context
        val binding = ItemArticleRowReubicationFragmentBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemHolder(
            binding
        )

    }

    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * Holds the index of the last row bound and is overwritten on every bind, so it does not track
     * any particular holder once views are recycled.
     */
    var position = 0
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        this.position = position
        holder.bind(items[position])
    }
    inner class ItemHolder(val binding: ItemArticleRowReubicationFragmentBinding) : RecyclerView.ViewHolder(
        binding.root){


        fun bind(reubication: Reubication) {


            binding.itemArticleItemFk.setOnClickListener {
                onPasillerosItemClickListener.onPasillerosItemClickListener(
                    PasillerosItemVO(
                        title = binding.root.context.getString(R.string.titleItemConsult)
                    ), reubication.itemFk
                )
            }

            binding.contentLayout.setOnClickListener {
                onReubicationClickListener.onReubicationClick(reubication)
            }

            // A new nested adapter and layout manager are built on every bind, so a recycled row
            // never keeps the placements of the entry it showed before.
            val adapter = ReubicatorPlacementAdapter(
                items = reubication.carros,
                onPasillerosItemClickListener = onPasillerosItemClickListener
            )

            val layoutManager = LinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, false)
            binding.itemArticlePlacements.layoutManager = layoutManager
            binding.itemArticlePlacements.adapter = adapter

            // Returning false leaves the long press unconsumed.
            binding.contentLayout.setOnLongClickListener {
                return@setOnLongClickListener false
            }
            binding.reubication = reubication
        }
    }

}
