/*
 * Lists the pallets of one expedition truck in a RecyclerView and routes row gestures to two
 * listeners. The truck given to the constructor is passed along with the touched pallet, so each
 * callback knows which truck the pallet belongs to. onCreateViewHolder stores the parent's
 * context, which bind later needs to resolve the route label's colour. A tap goes to
 * OnPalletClickListener and a long press to OnComprobarPalletViewClickListener.
 */
package es.misavik.presentation.view.feature.paletizador.adapter

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.ItemExpeditionpalletRowBinding
import es.misavik.presentation.common.OnComprobarPalletViewClickListener
import es.misavik.presentation.common.OnPalletClickListener
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckVO
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletVO

class ExpeditionPalletAdapter(
    private val items: List<ItemPalletVO>,
    private val onPalletClickListener: OnPalletClickListener,
    private val onComprobarPalletViewClickListener:OnComprobarPalletViewClickListener,
    private val itemExpeditionTruckVO:ItemExpeditionTruckVO
) : RecyclerView.Adapter<ExpeditionPalletAdapter.ItemHolder>() {
    /**
     * Set in onCreateViewHolder and read with !! in bind; because a holder only exists after that
     * call has run, the value is non-null whenever bind uses it.
     */
    private var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        this.context = parent.context
        val binding =
            ItemExpeditionpalletRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
        holder.binding.root.setOnClickListener {
            Log.d("MISAVIK::","Entrando en el pallet")
            onPalletClickListener.onPalletClickListener(itemExpeditionTruckVO,items[position])
        }
        // Returning true consumes the long press, so the ordinary click listener does not also
        // fire for the same gesture.
        holder.binding.root.setOnLongClickListener {
            onComprobarPalletViewClickListener.onComprobarPalletViewClickListener(itemExpeditionTruckVO,items[position])
            true
            }


    }

    inner class ItemHolder(val binding: ItemExpeditionpalletRowBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        private val res: Resources = binding.root.context.resources

        fun bind(item: ItemPalletVO) {
            binding.item = item
            // Rutas is compared as text: exactly "1" colours the route label white, while anything
            // else, such as "2", an empty string or null, turns it red.
            if (item.Rutas != "1") {
                binding.expeditionPalletRutas.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.misavik_red
                    )
                )
            } else {
                binding.expeditionPalletRutas.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.misavik_white
                    )
                )
            }
        }
    }
}
