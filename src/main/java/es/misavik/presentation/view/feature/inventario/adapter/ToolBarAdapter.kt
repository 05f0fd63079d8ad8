/*
 * Shows a list of drawable icons in a RecyclerView and reports each tap to an
 * OnOptionsSelectedListener. Each holder puts its drawable in an image button. Every bind replaces
 * the click handler, so a recycled holder always reports the drawable it currently shows.
 */
package es.misavik.presentation.view.feature.inventario.adapter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.misavik.databinding.ItemToolbarRowBinding
import es.misavik.presentation.common.OnOptionsSelectedListener

class ToolBarAdapter (
    private val items : List<Drawable>,
    private val onOptionsSelectedListener: OnOptionsSelectedListener
) : RecyclerView.Adapter<ToolBarAdapter.ItemHolder>(){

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

        private val res: Resources = binding.root.context.resources

        fun bind(item: Drawable) {

            binding.imagebuttonIcon.setImageDrawable(item)

            binding.imagebuttonIcon.setOnClickListener {
               // The tapped option is identified only by the Drawable object taken from the list,
               // not by its position.
               onOptionsSelectedListener.onOptionsItemSelected(item)
            }
        }
    }

}
