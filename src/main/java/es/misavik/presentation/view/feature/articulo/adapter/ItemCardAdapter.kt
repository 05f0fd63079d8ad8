/*
 * Shows item card rows in a RecyclerView, where only editable rows respond to taps. Before
 * binding, the displayed value of a row with barcodes is rebuilt from those barcodes. The holder
 * then sets the image visibility and background colour from isEditable. onBindViewHolder uses the
 * same flag to attach or clear the click listener, so recycled views match their current row.
 */
package es.misavik.presentation.view.feature.articulo.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import es.misavik.R
import es.misavik.databinding.ItemCardRowBinding
import es.misavik.presentation.common.OnItemCardRowClickListener
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.articulo.model.ItemCardRowVO

class ItemCardAdapter (
    private val items: List<ItemCardRowVO>,
    private val onItemCardRowClickListener: OnItemCardRowClickListener
) : RecyclerView.Adapter<ItemCardAdapter.ItemHolder>() {
    /**
     * Not inner, since binding uses only the item and no adapter state.
     */
    class ItemHolder(val binding: ItemCardRowBinding) : RecyclerView.ViewHolder(binding.root) {
        private val res: Resources = binding.root.context.resources

        fun bind(item: ItemCardRowVO) {
            // Rows without barcodes keep the value they already had. Otherwise the value is
            // cleared first, so binding the row again does not append duplicates. Each code is
            // then added with a trailing newline: codes A and B give A, newline, B, newline.
            if(item.barcodes.isNotEmpty()) {
                item.value = ""
                for (barcode: BarcodeVO in item.barcodes) {
                    item.value += "${barcode.code}\n"
                }
            }
            binding.setItem(item)
            // INVISIBLE keeps the image's space, so editable and read-only rows stay aligned. Both
            // branches set visibility and background, so a recycled view loses the previous row's
            // look.
            if(item.isEditable) {
                binding.itemImage.visibility = View.VISIBLE
                binding.itemRowLayout.setBackgroundColor(ContextCompat.getColor(binding.itemImage.context, R.color.misavik_black_5))
            } else {
                binding.itemImage.visibility = View.INVISIBLE
                binding.itemRowLayout.setBackgroundColor(ContextCompat.getColor(binding.itemImage.context, R.color.misavik_black_9))
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemCardRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
        // Checks the same isEditable flag that bind uses, so only rows drawn as editable take
        // taps.
        if(items[position].isEditable) {
            holder.binding.root.setOnClickListener {
                onItemCardRowClickListener.onItemCardRowClickListener(items[position])
            }
        } else {
            // recycled holders may still carry a listener from an editable row
            holder.binding.root.setOnClickListener(null)
        }

    }
}
