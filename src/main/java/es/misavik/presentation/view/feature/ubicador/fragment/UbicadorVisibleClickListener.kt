/*
 * Opens the add-item form filled in from the tapped list item, in edit mode.
 */
package es.misavik.presentation.view.feature.ubicador.fragment

import es.misavik.presentation.common.OnVisibleClickListener
import es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO

/**
* Listener to visible click
*/
internal class UbicadorVisibleClickListener(private val fragment: UbicadorFragment) : OnVisibleClickListener {
    override fun onVisibleClickListener(item: ItemUbicadorVO) {
        with(item){
            // A null or empty grouping both become "", so the form always gets a non-null value.
            fragment.showAddItem(this.item, packing, stickers, visible, true, this, grouping?.takeIf { it.isNotEmpty() } ?: "")
        }
    }
}
