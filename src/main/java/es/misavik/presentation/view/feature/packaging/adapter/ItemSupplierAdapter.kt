package es.misavik.presentation.view.feature.packaging.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import es.misavik.databinding.ItemItemsupplierRowBinding
import es.misavik.presentation.common.OnEditSubQuantityListener
import es.misavik.presentation.common.OnImageTrashClickListener
import es.misavik.presentation.common.OnImageUpdateClickListener
import es.misavik.presentation.view.feature.packaging.model.ItemSupplier

/**
 * Adapter que carga la lista de items del proveedor
 * @property items Lista de ítems
 * @property onImageUpdateClickListener Listener cuando se da click al botón de actualizar imagen
 * @property onImageTrashClickListener Listener cuando se da click al botón de borrar
 * @property onEditSubQuantityListener Listener cuando se pulsa una acción del teclado en el editField de subcantidad
 */
class ItemSupplierAdapter(private val items: List<ItemSupplier>, private val onImageUpdateClickListener: OnImageUpdateClickListener,
                          private val onImageTrashClickListener: OnImageTrashClickListener, private val onEditSubQuantityListener: OnEditSubQuantityListener) :
    RecyclerView.Adapter<ItemSupplierAdapter.ItemHolder>() {

    /**
     * Inflated without attaching to the parent, because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding = ItemItemsupplierRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)

        return ItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Holders are recycled, so bind reassigns the item and every listener on each call rather
        // than once in onCreateViewHolder.
        holder.bind(items[position])

        holder.binding.root.setOnClickListener {
        }
    }

    // Clase ViewHolder que contiene la vista de cada elemento en la lista
    inner class ItemHolder(val binding: ItemItemsupplierRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Método que vincula los datos de un elemento a la vista de la celda
        fun bind(item: ItemSupplier) {
            binding.item = item

            //Click de la imagen para actualizar la imagen
            binding.itemImageUpdate.setOnClickListener {
                onImageUpdateClickListener.OnImageUpdateClickListener(item)
            }

            //Cuando pulsamos en el botón de borrar
            binding.itemImageTrash.setOnClickListener {
                onImageTrashClickListener.OnImageUpdateClickListener(item)
            }

            //Click en el botón del teclado para el editField de las subcantidades
            binding.itemSubquantity.setOnEditorActionListener{v, actionId, event ->
                if(actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE){
                       // Runs for Done, Search or an unspecified action, which is what a hardware
                       // Enter key reports. The text is passed unparsed, so an empty field sends
                       // an empty string. Clearing focus then ends editing.
                       onEditSubQuantityListener.OnEditSubQuantityListener(item, binding.itemSubquantity.text.toString())
                        v.clearFocus()
                    }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                false
            }
        }
    }
}
