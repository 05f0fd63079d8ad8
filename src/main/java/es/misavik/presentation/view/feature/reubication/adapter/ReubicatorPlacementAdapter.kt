/*
 * Shows the placements (carros) of one Reubication, one row per PlacementReubication. Tapping a
 * row passes its plate to the pasillero listener with the ubicator title. Before the model is
 * handed to the binding, bind normalizes it in place: a null plate becomes an empty string and a
 * non-empty visible value is wrapped in parentheses.
 */
package es.misavik.presentation.view.feature.reubication.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.ItemPlacementReubicationRowBinding
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO
import es.misavik.presentation.view.feature.reubication.model.PlacementReubication

class ReubicatorPlacementAdapter(
    private val items: List<PlacementReubication>,
    private val onPasillerosItemClickListener: OnPasillerosItemClickListener
) :
    RecyclerView.Adapter<ReubicatorPlacementAdapter.ItemHolder>(){


    /**
     * Set in onCreateViewHolder; bind reads its context from binding.root instead.
     */
    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {

        context = parent.context
        val binding = ItemPlacementReubicationRowBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemHolder(
            binding
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ItemHolder(val binding: ItemPlacementReubicationRowBinding) : RecyclerView.ViewHolder(
        binding.root){


        fun bind(placement: PlacementReubication) {
            // Writes back into the shared model, so the click handler below passes a non-null
            // plate.
            if (placement.plate.isNullOrEmpty()){
                placement.plate =""
            }

            val visible = placement.visible
            // The check makes the wrapping idempotent: "A3" becomes "(A3)" on first bind, and a
            // later rebind of the same object sees "(A3)" and leaves it rather than producing
            // "((A3))". Null or empty values stay as they are.
            if (!visible.isNullOrEmpty() && !(visible.startsWith("(") && visible.endsWith(")"))){
                placement.visible ="($visible)"
            }
            binding.item = placement
            binding.itemRootLayout.setOnClickListener {
                onPasillerosItemClickListener.onPasillerosItemClickListener(
                    PasillerosItemVO(
                        title = binding.root.context.getString(R.string.titleUbicator)
                    ), placement.plate
                )
            }
        }
    }

}
