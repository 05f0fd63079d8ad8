/*
 * Displays item history rows in a RecyclerView. Each ItemHistoricoVO is set on a data-bound row,
 * and the date cell turns orange when its shipped text equals today's date in the dateFormat
 * resource pattern. The adapter keeps the list it receives by reference, so whoever changes that
 * list must call a notify method.
 */
package es.misavik.presentation.view.feature.historicoarticulo.adapter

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemHistoricoRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ItemHolder(val binding: ItemHistoricoRowBinding) : RecyclerView.ViewHolder(binding.root) {

        private val res: Resources = binding.root.context.resources

        fun bind(item: ItemHistoricoVO) {
            binding.apply {
                this.item = item
                // The check is exact string equality, so shipped must use the same pattern as the
                // dateFormat resource. A shipped value in any other pattern is never highlighted.
                val formatter = SimpleDateFormat(res.getString(R.string.dateFormat))
                val date = Date()
                if(formatter.format(date) == item.shipped) {
                    binding.historicoDate.setBackgroundColor(ContextCompat.getColor(historicoDate.context, R.color.misavik_pumpkin_orange))
                } else {
                    // This reset is needed because holders are reused. Without it, a row that once
                    // showed today's date would keep the orange background.
                    binding.historicoDate.setBackgroundColor(ContextCompat.getColor(historicoDate.context, R.color.misavik_black_5))
                }
            }
        }
    }
}
