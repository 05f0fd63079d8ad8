/*
 * Shows a list of picked images, one row per Image with its picture and name, and forwards taps on
 * a row's update and trash icons to the two listeners given by the caller. The adapter keeps the
 * list it receives and reads it on every count and bind, so a caller that changes that list must
 * notify the adapter itself.
 */
package es.misavik.presentation.view.feature.packaging.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.esafirm.imagepicker.model.Image
import es.misavik.databinding.ItemImageRowBinding
import es.misavik.presentation.common.OnImageTrashClickListener
import es.misavik.presentation.common.OnImageUpdateClickListener

class ListImageAdapter(private val items: List<Image>, private val onImageUpdateClickListener: OnImageUpdateClickListener,
                       private val onImageTrashClickListener: OnImageTrashClickListener) :
    RecyclerView.Adapter<ListImageAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemImageRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)

        return ItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

    // Clase ViewHolder que contiene la vista de cada elemento en la lista
    inner class ItemHolder(val binding: ItemImageRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Método que vincula los datos de un elemento a la vista de la celda
        fun bind(item: Image) {
            binding.item = item

            // Rows are recycled, so every bind sets the picture, the name and both click handlers
            // again; each handler captures this row's item, so a tap reports the image the row
            // shows now.
            binding.itemImage.setImageURI(item.uri)
            binding.itemName.text = item.name
            binding.itemImageUpdate.setOnClickListener {
                onImageUpdateClickListener.OnImageUpdateClickListener(item)
            }

            binding.itemImageTrash.setOnClickListener {
                onImageTrashClickListener.OnImageUpdateClickListener(item)
            }
        }
    }
}
