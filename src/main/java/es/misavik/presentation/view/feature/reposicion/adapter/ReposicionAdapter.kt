/*
 * Shows a fixed list of PreSacadorItemVO rows, turning each item into a sale with toSaleReposicion
 * when it is bound. Each row holds a nested horizontal PlacementAdapter, and clicks are passed to
 * the two listeners given to the constructor. onCreateViewHolder stores the parent context, and
 * bind reads that field with !!, so a holder must be created before it is bound. Bind also works
 * out a prepared flag from the quantities, and that flag picks the row colours.
 */
package es.misavik.presentation.view.feature.reposicion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.misavik.R
import es.misavik.databinding.ItemArticleRowBinding
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.OnSaleClickListener
import es.misavik.presentation.view.feature.collection.adapter.PlacementAdapter
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO
import es.misavik.presentation.view.feature.presacador.mapper.toSaleReposicion
import es.misavik.presentation.view.feature.presacador.model.PreSacadorItemVO

class ReposicionAdapter(
    private val items: List<PreSacadorItemVO>,
    private val onPasillerosItemClickListener: OnPasillerosItemClickListener,
    private val onSaleClickListener: OnSaleClickListener
) : RecyclerView.Adapter<ReposicionAdapter.ItemHolder>() {

    /**
     * Set in onCreateViewHolder and read with !! in bind.
     */
    var context: Context? = null

    /**
     * Holds the last position bound, not the one on screen.
     */
    var position: Int = 0

    inner class ItemHolder(val binding: ItemArticleRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(preSale: PreSacadorItemVO) {

            val sale = preSale.toSaleReposicion()

            binding.itemRowLayout.visibility = View.GONE

            // Turns a null or empty picked quantity into "0" so toInt below has a number to parse.
            if(sale.pickedQuantity.isNullOrEmpty()) {
                sale.pickedQuantity = "0"
            }

            // Each bind makes a new layout manager and nested adapter for the placement list.
            val itemLayoutManager = LinearLayoutManager(
                context!!,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            binding.itemArticlePlacements.apply {
                layoutManager = itemLayoutManager
                adapter = PlacementAdapter(sale.placements, onPasillerosItemClickListener)
            }


            binding.contentLayout.setOnClickListener {
                onSaleClickListener.onSaleClick(sale)
            }

            binding.itemArticleItemFk.setOnClickListener {

                // The item consult title is read from resources, and itemFk is passed with it.
                val pasilleroItemVO = PasillerosItemVO(title = binding.root.context.resources.getString(R.string.titleItemConsult))
                onPasillerosItemClickListener.onPasillerosItemClickListener(pasilleroItemVO, sale.itemFk)
            }

             // Fully picked sales count as previously prepared
             if(sale.quantity == sale.pickedQuantity!!.toInt()){
                 sale.isPreviousPrepared = "1"
             }else{
                 sale.isPreviousPrepared = "0"
             }

            // With isPreviousPrepared "1" both views are dark sky blue; otherwise the marker is
            // warm grey and the content black. For example, quantity 5 with picked "5" gives "1",
            // and picked "3" gives "0".
            if(sale.isPreviousPrepared == "1") binding.itemArticleRowSemaforoPre.setBackgroundColor(ContextCompat.getColor(context!!, R.color.misavik_dark_sky_blue))
            else binding.itemArticleRowSemaforoPre.setBackgroundColor(ContextCompat.getColor(context!!, R.color.misavik_warm_grey))

            if(sale.isPreviousPrepared == "1") binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.misavik_dark_sky_blue))
            else binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.misavik_black))

            // Set last so the binding shows the picked quantity and flag changed above.
            binding.sale = sale


        }

    }

    /**
     * The second parameter is the view type and is not used, since every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, pos: Int) = run {
        context = parent.context

        val binding = ItemArticleRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        ItemHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        this.position = position
        holder.bind(items[position])
    }
}
