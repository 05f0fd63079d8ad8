/*
 * Binds a list of sales into article rows for a RecyclerView, handing each row's taps to listener
 * interfaces supplied by the caller. onCreateViewHolder stores the parent's context before any row
 * is bound, and ItemHolder.bind relies on that stored context for colours and layout managers.
 * bind writes to pickedQuantity on the shared SaleVO objects before passing them to the
 * data-binding layout. The prepared, controlled, pre-controlled and previous-prepared flags choose
 * the indicator tints and the row background. An rgb string colours the ticket strip.
 */
package es.misavik.presentation.view.feature.collection.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.ItemArticleRowFragmentBinding
import es.misavik.presentation.common.OnMistakeClickListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.OnQuantityClickListener
import es.misavik.presentation.common.OnSaleClickListener
import es.misavik.presentation.common.onPackingClickListener
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO
import es.misavik.presentation.view.feature.sacador.model.SaleVO

/**
 * The items list is read by index only and never replaced, so the row count stays fixed for this
 * adapter's lifetime.
 */
class SaleAdapter(
    private val items: List<SaleVO>,
    private val onPasillerosItemClickListener: OnPasillerosItemClickListener,
    private val onQuantityClick: OnQuantityClickListener,
    private val onSaleClickListener: OnSaleClickListener,
    private val onMistakeClickListener: OnMistakeClickListener,
    private val onPackingClick: onPackingClickListener
) :
    RecyclerView.Adapter<SaleAdapter.ItemHolder>() {

    /**
     * Holds whichever position onBindViewHolder received last, not a selected row; it changes on
     * every bind as the list scrolls.
     */
    var position = 0
    var context: Context? = null

    /**
     * Stores the parent context here because bind reads it with !!, which only works after at
     * least one holder has been created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        context = parent.context
        val binding = ItemArticleRowFragmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ItemHolder(binding)
    }

    override fun getItemCount() = items.size

    /**
     * The write to the position field runs before bind, so during bind it matches the row being
     * bound.
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        this.position = position
        holder.bind(items[position])
    }

    /**
     * A null or blank value clears the strip to transparent. Any other value goes through
     * Color.parseColor, such as "#FF0000" giving opaque red, and a string it cannot parse throws
     * IllegalArgumentException.
     */
    private fun paintTicketcolor(color: String?, itemView: View){
        itemView.setBackgroundColor(
            if (color.isNullOrBlank()) {
                Color.TRANSPARENT
            } else {
                Color.parseColor(color)
            }
        )
    }

    private fun paintTicketcolorOld(color: String, itemView: View) {
        when (color.uppercase().trim()) {
            "MARFIL" -> itemView.setBackgroundColor(-529702)
            "MARRON" -> itemView.setBackgroundColor(-10079488)
            "MORADO" -> itemView.setBackgroundColor(-5609780)
            "ORANGE" -> itemView.setBackgroundColor(-17613)
            "AMARILLO" -> itemView.setBackgroundColor(-256)
            "AZUL" -> itemView.setBackgroundColor(-16776961)
            "CIAN" -> itemView.setBackgroundColor(-16711681)
            "GRIS" -> itemView.setBackgroundColor(-7829368)
            "ROJO" -> itemView.setBackgroundColor(-65536)
            "ROSA" -> itemView.setBackgroundColor(-258112)
            "BEIGE" -> itemView.setBackgroundColor(-858177)
            "NEGRO" -> {
                itemView.setBackgroundColor(-16777216)
                itemView.setBackgroundResource(R.drawable.border)
            }
            "PERLA" -> itemView.setBackgroundColor(-3289393)
            "VERDE" -> itemView.setBackgroundColor(-16711936)
            "VIOLETA" -> itemView.setBackgroundColor(-11786110)
            "CELESTE" -> itemView.setBackgroundColor(-10779147)
            "BLANCO" -> itemView.setBackgroundColor(-1)
            "DORADO" -> itemView.setBackgroundColor(-4684277)
            else -> itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * An inner class, so bind can reach the adapter's listeners, its context field and
     * paintTicketcolor.
     */
    inner class ItemHolder(
        val binding: ItemArticleRowFragmentBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

            /**
             * Each step sets or resets every view it touches, because a recycled holder still
             * shows the state of the last sale it displayed.
             */
            fun bind(sale: SaleVO) {
                // Writes into the SaleVO itself, so the "0" stays on that item and setSale shows
                // it.
                if(sale.pickedQuantity.isNullOrEmpty())
                    sale.pickedQuantity = "0"

                // A new horizontal layout manager and PlacementAdapter are built on every bind, so
                // the placements strip always shows this sale's list.
                binding.itemArticlePlacements.setLayoutManager(
                    LinearLayoutManager(
                        context!!,
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                )
                binding.itemArticlePlacements.adapter =
                    PlacementAdapter(sale.placements, onPasillerosItemClickListener)
                // The listeners are reassigned on each bind so that a recycled holder's lambdas
                // capture the sale now shown, not an earlier one.
                binding.contentLayout.setOnClickListener {
                    onSaleClickListener.onSaleClick(sale)
                }
                binding.itemArticleItemFk.setOnClickListener {
                    // Sends a PasillerosItemVO that holds only the consult title, together with
                    // the sale's itemFk.
                    onPasillerosItemClickListener.onPasillerosItemClickListener(
                        PasillerosItemVO(
                            title = binding.root.context.getString(R.string.titleItemConsult)
                        ),
                        sale.itemFk
                    )
                }
                binding.itemPackingItemFk.setOnClickListener {
                    onPackingClick.onPackingClick(sale)
                }
                // Quantity, picked quantity and the txtde label all call the same handler with the
                // same sale.
                binding.itemArticleQuantity.setOnClickListener {
                    onQuantityClick.onQuantityClick(sale)
                }
                binding.itemArticleQuantityPicked.setOnClickListener {
                    onQuantityClick.onQuantityClick(sale)
                }
                binding.txtde.setOnClickListener {
                    onQuantityClick.onQuantityClick(sale)
                }
                // Returning false leaves the long press unconsumed, so the row handles it as if no
                // long-click listener were set.
                binding.contentLayout.setOnLongClickListener {
                    false
                }
                binding.imageErrorMessage.setOnClickListener {
                    onMistakeClickListener.onMistakeClickListener(sale)
                }
                // When the quantities differ, the error banner shows the original amount, and a
                // prepared or controlled line gets pickedQuantity set to quantity. For example,
                // original 10, quantity 8 and isPrepared "1" give pickedQuantity "8".
                if (sale.originalQuantity != sale.quantity) {
                    binding.layoutError.visibility = View.VISIBLE
                    binding.txtError.text = binding.root.context.getString(R.string.originalQuantity) + sale.originalQuantity
                    if (sale.isPrepared == "1" || sale.isControlled == "1") {
                        sale.pickedQuantity = sale.quantity.toString()
                    }
                }
                // This runs after the quantity check, so for a new item the new-item text replaces
                // the original-quantity text.
                if (sale.isNew) {
                    binding.layoutError.visibility = View.VISIBLE
                    binding.txtError.text = binding.root.context.getString(R.string.newItem)
                }
                paintTicketcolor(sale.rgb, binding.itemTicketColor)
                val sacBackground = binding.itemArticleRowSemaforoSac.background
                val preBackground = binding.itemArticleRowSemaforoPre.background
                val conBackground = binding.itemArticleRowSemaforoCon.background

                // The banner is hidden only when neither condition above is true, which clears a
                // banner left visible by a previous bind.
                if (!sale.isNew && sale.originalQuantity == sale.quantity) binding.layoutError.visibility =
                    View.GONE

                // Each of the three indicators takes its flag colour when that flag is "1" and
                // warm grey otherwise; later steps may tint the con indicator again.
                if (sale.isPreviousPrepared == "1") DrawableCompat.setTint(
                    preBackground,
                    ContextCompat.getColor(context!!, R.color.misavik_dark_sky_blue)
                )
                else DrawableCompat.setTint(
                    preBackground,
                    ContextCompat.getColor(context!!, R.color.misavik_warm_grey)
                )

                if (sale.isPrepared == "1") DrawableCompat.setTint(
                    sacBackground,
                    ContextCompat.getColor(context!!, R.color.misavik_pumpkin_orange)
                )
                else DrawableCompat.setTint(
                    sacBackground,
                    ContextCompat.getColor(context!!, R.color.misavik_warm_grey)
                )

                if (sale.isControlled == "1") DrawableCompat.setTint(
                    conBackground,
                    ContextCompat.getColor(context!!, R.color.misavik_dark_mint)
                )
                else DrawableCompat.setTint(
                    conBackground,
                    ContextCompat.getColor(context!!, R.color.misavik_warm_grey)
                )

                // Only the first true branch applies, in the order controlled, prepared,
                // pre-controlled, previous-prepared. For example, isPrepared "1" with
                // isPreControlled "1" gives an orange row, and the con indicator keeps the grey
                // set earlier.
                when{
                    sale.isControlled == "1" -> {
                        binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.misavik_dark_mint))
                    }
                    sale.isPrepared == "1" -> {
                        binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.misavik_pumpkin_orange))
                    }
                    sale.isPreControlled == "1" -> {
                        binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.misavik_dark_mint_light_precontrolled))
                        DrawableCompat.setTint(
                            conBackground,
                            ContextCompat.getColor(context!!, R.color.misavik_dark_mint_light_precontrolled)
                        )
                    }
                    sale.isPreviousPrepared == "1" -> {
                        binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.misavik_dark_sky_blue))
                    }
                    else -> {
                        binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.misavik_black))
                    }
                }

                // A value of "2" does not match the "1" checks above, so this step replaces the
                // when's background and the con tint.
                if (sale.isControlled == "2") { //CASO ESPECIAL
                    DrawableCompat.setTint(
                        conBackground,
                        ContextCompat.getColor(context!!, R.color.misavik_white)
                    )
                    binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context!!, R.color.misavik_dark_mint_light))
                }

                // Called last so that the layout sees pickedQuantity after the changes made
                // earlier in bind.
                binding.setSale(sale)
            }
        }
}
