/*
 * A RecyclerView adapter for a fixed list of settings rows, each bound through data binding and
 * passed to a click listener when tapped. onCreateViewHolder stores the parent's context in a
 * shared field, and the holder's bind reads that field to choose the title colour. bind therefore
 * relies on at least one holder having been created first. A row whose title equals the
 * closeSession string is drawn in pumpkin orange and every other row in white.
 */
package es.misavik.presentation.view.feature.ajustes.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.ItemAjustesRowBinding
import es.misavik.presentation.common.OnAjustesItemClickListener
import es.misavik.presentation.view.feature.ajustes.model.AjustesItemVO

class AjustesAdapter(
    private val items: List<AjustesItemVO>,
    private val onAjustesItemClickListener: OnAjustesItemClickListener
) : RecyclerView.Adapter<AjustesAdapter.AjustesItemHolder>() {

    /**
     * Set from the parent in onCreateViewHolder and read by the inner holder; it stays null until
     * the first holder is created.
     */
    var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AjustesItemHolder {
        context = parent.context

        return AjustesItemHolder(
            ItemAjustesRowBinding
                .inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The click listener is attached again on every bind, replacing the one left from the holder's
     * previous row, and passes the item at this position.
     */
    override fun onBindViewHolder(holder: AjustesItemHolder, position: Int) {
        holder.bind(items[position])
        holder.binding.root.setOnClickListener {
            onAjustesItemClickListener.onAjustesItemClickListener(items[position])
        }
    }

    /**
     * Declared inner so bind can read the adapter's context field.
     */
    inner class AjustesItemHolder(
        val binding: ItemAjustesRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AjustesItemVO) {
            binding.item = item

            // The title is compared with the closeSession text of the current locale. The else
            // branch resets the colour to white, so a recycled holder that last showed the orange
            // row does not stay orange.
            when (item.title) {
                context!!.getString(R.string.closeSession) -> binding.itemTitle.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.misavik_pumpkin_orange,
                    ),
                )
                else -> binding.itemTitle.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.misavik_white,
                    ),
                )
            }

            // Rows without an action hide the image with INVISIBLE, which keeps its space in the
            // layout. Rows with an action make it visible again.
            if (!item.action) {
                binding.itemImage.visibility = View.INVISIBLE
            } else {
                binding.itemImage.visibility = View.VISIBLE
            }
        }
    }
}
