/*
 * Mirrors a list of ImageViews as a row of toolbar buttons. Each button takes its source view's
 * drawable and tooltip. A click reports that drawable to the listener, so the listener tells
 * buttons apart by drawable instance rather than by position.
 */
package es.misavik.presentation.common

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import es.misavik.databinding.ItemToolbarRowBinding

/**
 * Shows one icon button per ImageView, in list order, with the ImageView's tooltip.
 */
class ToolBarAdapterTooltip (
    private val items : List<ImageView>,
    private val onOptionsSelectedListener: OnOptionsSelectedListener
) : RecyclerView.Adapter<ToolBarAdapterTooltip.ItemHolder>(){

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType : Int): ItemHolder {
        val binding = ItemToolbarRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ItemHolder(
        val binding : ItemToolbarRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ImageView) {
            // The drawable is read again each time a row is bound, so it follows whatever the
            // source view shows at that moment.
            val drawable = item.drawable

            binding.imagebuttonIcon.setImageDrawable(drawable)
            // tooltipText exists from API 26 (O) onward, so older devices get the icon without a
            // tooltip.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.imagebuttonIcon.tooltipText = item.tooltipText
            }

            // The drawable captured at bind time is passed, which is the same object the source
            // ImageView held, so the listener can compare it with its own drawables.
            binding.imagebuttonIcon.setOnClickListener {
                onOptionsSelectedListener.onOptionsItemSelected(drawable)
            }
        }
    }

}
