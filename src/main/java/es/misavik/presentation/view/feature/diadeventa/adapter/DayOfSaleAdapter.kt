/*
 * Shows a list of shelving sale dates, one bound row per item. A row whose dated text equals
 * today's date, formatted with the app's date pattern string, gets an orange background, and every
 * other row gets another color.
 */
package es.misavik.presentation.view.feature.diadeventa.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.ItemShelvingdayofsaleRowBinding
import es.misavik.presentation.view.feature.diadeventa.model.ItemShelvingSaleDate
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The list is fixed at construction, and getItemCount and onBindViewHolder read from it by
 * position.
 */
public class DayOfSaleAdapter (private val items : List<ItemShelvingSaleDate>) : RecyclerView.Adapter<DayOfSaleAdapter.ItemHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding: ItemShelvingdayofsaleRowBinding =
            ItemShelvingdayofsaleRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) = holder.bind(items[position])

    inner class ItemHolder(val binding: ItemShelvingdayofsaleRowBinding) : RecyclerView.ViewHolder(binding.root) {
        // Resources are read once per holder to get the date pattern string in each bind.
        private val res: Resources = binding.root.context.resources
        fun bind(item: ItemShelvingSaleDate) {
            binding.item = item
            // Builds a formatter from the pattern on every bind, using the default locale, so
            // "today" is checked again each time a row is shown.
            var formatter: SimpleDateFormat = SimpleDateFormat(res.getString(R.string.dateFormat))
            var now: String = formatter.format(Date())
            // Plain string comparison: dated must be written in exactly the same pattern, or it
            // never matches today. Both branches set a color because holders are reused, and a
            // recycled row would otherwise stay orange.
            if (now == item.dated)
                binding.saledate.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.historicoDate.context,
                        R.color.misavik_pumpkin_orange
                    )
                )
            else
                binding.saledate.setBackgroundColor(
                    ContextCompat.getColor(
                        binding.historicoDate.context,
                        R.color.misavik_black_5
                    )
                )
        }
    }
}
