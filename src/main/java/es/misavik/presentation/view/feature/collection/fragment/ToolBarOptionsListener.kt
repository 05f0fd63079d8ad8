/*
 * Toolbar option handler that maps a selected drawable back to one of five toolbar icons. It then
 * calls the matching fragment action: view collection, print, add item, show user, or open parking
 * through the pasilleros item listener.
 */
package es.misavik.presentation.view.feature.collection.fragment

import android.graphics.drawable.Drawable
import android.widget.ImageView

import es.misavik.R
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

class ToolBarOptionsListener(private val iconViewCollection: ImageView,
                             private val fragment: CollectionFragment,
                             private val iconPrint: ImageView,
                             private val iconAdd: ImageView,
                             private val iconWorker: ImageView,
                             private val iconParking: ImageView
                              ): OnOptionsSelectedListener {
    override fun onOptionsItemSelected(item: Drawable) {
        // Each branch compares the selected drawable for equality with an icon's current drawable,
        // and the first match wins. A drawable that matches no icon does nothing.
        when (item) {
            iconViewCollection.drawable ->{
                fragment.getCollection_2()
            }
            iconPrint.drawable ->{
                fragment.print()
            }
            iconAdd.drawable ->{
                fragment.addItem()
            }
            iconWorker.drawable ->{
                fragment.showUser()
            }
            iconParking.drawable ->{
                // If pasillerosItemClickListener is null, the safe call skips the action.
                // Otherwise the item carries the localized Parking title, with an empty string as
                // the second argument.
                fragment.pasillerosItemClickListener?.onPasillerosItemClickListener(
                    PasillerosItemVO(title = fragment.getString(R.string.Parking)),"")
            }
        }
    }
}
