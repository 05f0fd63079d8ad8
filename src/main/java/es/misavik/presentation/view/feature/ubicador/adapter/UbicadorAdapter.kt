/*
 * Renders location rows in a RecyclerView over a list fixed at construction. Each bind sets the
 * data-binding item, the quantity text and the product image. It also wires taps on the image, the
 * name, the visibility layer and the more icon to the three listeners given to the constructor.
 * The text colour reflects the visible flag, and the row background reflects the checked state.
 */
package es.misavik.presentation.view.feature.ubicador.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.ItemUbicationRowBinding
import es.misavik.presentation.common.OnMoreClickListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.OnVisibleClickListener
import es.misavik.presentation.common.loadUrl
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO
import es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO

class UbicadorAdapter(
    private val items: List<ItemUbicadorVO>,
    private val onPasillerosItemClickListener: OnPasillerosItemClickListener,
    private val onVisibleClickListener: OnVisibleClickListener,
    private val onMoreClickListener: OnMoreClickListener
) : RecyclerView.Adapter<UbicadorAdapter.ItemHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {

        val binding = ItemUbicationRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ItemHolder(val binding: ItemUbicationRowBinding) : RecyclerView.ViewHolder(binding.root) {

        private val res = binding.root.context.resources

        fun bind(item: ItemUbicadorVO) {
            binding.item = item
            // The quantity reads as stickers times packing, so stickers 3 and packing 12 show
            // "3x12".
            binding.multiText.text = "${item.stickers}x${item.packing}"
            // The image address ends with item.item, so each row loads the 200x200 catalog image
            // for that value.
            binding.imgItem.loadUrl("https://shop.example/image-data/catalog/200x200/${item.item}")

            // The image and the name both open the item search, passing a PasillerosItemVO titled
            // with the itemSearch string together with item.item.
            binding.imgItem.setOnClickListener{
                onPasillerosItemClickListener.onPasillerosItemClickListener(PasillerosItemVO(title = res.getString(R.string.itemSearch)), item.item)
            }
            binding.layerVisible.setOnClickListener{
                onVisibleClickListener.onVisibleClickListener(item)
            }

            // visible is compared as a string: only exactly "0" gives grey text, and every other
            // value gives orange.
            if(item.visible =="0"){
                binding.visibleText.setTextColor( ContextCompat.getColor(binding.visibleText.context, R.color.misavik_brown_grey))
            }else{
                binding.visibleText.setTextColor( ContextCompat.getColor(binding.visibleText.context, R.color.misavik_pumpkin_orange))
            }

            // The more icon hands the whole row item to its listener, not just an id.
            binding.moreImg.setOnClickListener{
                onMoreClickListener.onMoreClickListener(item)
            }

            binding.namelayout.setOnClickListener{
                onPasillerosItemClickListener.onPasillerosItemClickListener(PasillerosItemVO(title = res.getString(R.string.itemSearch)), item.item)

            }

            // Other values leave the row background unchanged
            when(item.isChecked){
                1 -> binding.itemRowLayout.setBackgroundColor ( ContextCompat.getColor(binding.visibleText.context, R.color.misavik_dark_green_misavik))
                0 ->  binding.itemRowLayout.setBackgroundColor ( ContextCompat.getColor(binding.visibleText.context, R.color.misavik_red_salix))
                // null is handled as its own case, using the black_5 colour, distinct from both 0
                // and 1.
                null -> binding.itemRowLayout.setBackgroundColor (ContextCompat.getColor(binding.visibleText.context, R.color.misavik_black_5))

            }
        }
    }
}
