/*
 * Shows a fixed list of ItemHistoricoVO rows in a RecyclerView using data binding.
 * onCreateViewHolder inflates one row binding per holder. onBindViewHolder hands the item at each
 * position to ItemHolder.bind. bind sets the layout variable and colors the date cell by comparing
 * the shipped date with today. The list is given at construction, and no method here changes it.
 */
package es.misavik.presentation.view.feature.historico.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.ItemHistoricoRowBinding
import es.misavik.presentation.view.feature.historicoarticulo.model.ItemHistoricoVO
import java.text.SimpleDateFormat
import java.util.Date

class HistoricoAdapter(private val items: List<ItemHistoricoVO>) : RecyclerView.Adapter<HistoricoAdapter.ItemHolder>() {

    inner class ItemHolder(val binding: ItemHistoricoRowBinding) : RecyclerView.ViewHolder(binding.root) {

        private val res: Resources = binding.root.context.resources

        fun bind(item: ItemHistoricoVO) = with(binding) {
            this.item = item

            // Highlight rows shipped today
            val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
            // The comparison is plain string equality, so shipped must use exactly the yyyy-MM-dd
            // form, with no time part, to match. Today is taken from the device's default time
            // zone.
            if (currentDate == item.shipped) {
                historicoDate.setBackgroundColor(ContextCompat.getColor(historicoDate.context, R.color.misavik_pumpkin_orange))
            } else {
                // The color is reset explicitly because holders are reused, and a recycled orange
                // row would otherwise keep its highlight.
                historicoDate.setBackgroundColor(ContextCompat.getColor(historicoDate.context, R.color.misavik_black_5))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemHistoricoRowBinding.inflate(layoutInflater, parent, false)
        return ItemHolder(itemBinding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }
}
