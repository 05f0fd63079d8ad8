/*
 * Shows a mutable list of BarcodeVO rows in a RecyclerView, binding each to a data-bound row
 * layout and passing taps on a row to the given listener. The adapter keeps and reads the caller's
 * list reference directly. Whoever owns that list must call a notify method after changing it.
 */
package es.misavik.presentation.view.feature.parking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import es.misavik.databinding.ItemBarcodeRowBinding
import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO

class ParkingAdapter(
    private val items: MutableList<BarcodeVO>,
    private val onBarcodeRowClickListener: OnBarcodeRowClickListener)
    : RecyclerView.Adapter<ParkingAdapter.ItemHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemBarcodeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
        holder.binding.root.setOnClickListener {
            onBarcodeRowClickListener.onBarcodeRowClickListener(items[position])
        }
    }

    inner class ItemHolder(val binding: ItemBarcodeRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : BarcodeVO) {
            // Setting the binding variable lets the layout's data binding expressions render this
            // item.
            binding.item = item
        }
    }
}
