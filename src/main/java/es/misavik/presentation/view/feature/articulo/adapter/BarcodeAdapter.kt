/*
 * Shows a list of barcodes in a RecyclerView, one inflated row per item. onCreateViewHolder
 * inflates the row binding. onBindViewHolder hands the item to the holder and connects a tap on
 * the row to the listener. The showDelete flag, fixed at construction, decides whether each row's
 * image is shown or removed from the layout.
 */
package es.misavik.presentation.view.feature.articulo.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.misavik.databinding.ItemBarcodeRowBinding
import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO

class BarcodeAdapter (
    private val items: List<BarcodeVO>,
    private val onBarcodeRowClickListener: OnBarcodeRowClickListener,
    private var showDelete: Boolean = true
) : RecyclerView.Adapter<BarcodeAdapter.ItemHolder>() {
    /**
     * Declared inner so that bind can read the adapter's showDelete flag.
     */
    inner class ItemHolder(val binding: ItemBarcodeRowBinding) : RecyclerView.ViewHolder(binding.root) {
        private val res: Resources = binding.root.context.resources

        fun bind(item: BarcodeVO) {
            binding.setItem(item)
            // GONE rather than INVISIBLE, so rows without the image also give up its space.
            if (showDelete) {
                binding.itemImage.visibility = View.VISIBLE
            } else {
                binding.itemImage.visibility = View.GONE
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarcodeAdapter.ItemHolder {
        val binding = ItemBarcodeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: BarcodeAdapter.ItemHolder, position: Int) {
        holder.bind(items[position])
        // The listener is set again on every bind, so a recycled holder reports the item it now
        // shows.
        holder.binding.root.setOnClickListener {
            onBarcodeRowClickListener.onBarcodeRowClickListener(items[position])
        }
    }
}
