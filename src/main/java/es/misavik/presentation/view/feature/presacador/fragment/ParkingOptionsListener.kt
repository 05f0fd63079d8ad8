/*
 * Handles toolbar clicks on the pre-picker screen. When the clicked drawable is the parking icon's
 * drawable, it sends a fixed "Parking" PasillerosItemVO to the fragment's
 * pasillerosItemClickListener, if one is set. Other clicks are ignored.
 */
package es.misavik.presentation.view.feature.presacador.fragment

import android.graphics.drawable.Drawable
import android.widget.ImageView

import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

internal class ParkingOptionsListener(
    private val iconParking: ImageView,
    private val fragment: PreSacadorFragment
) : OnOptionsSelectedListener {
    override fun onOptionsItemSelected(item: Drawable) {
        item.also {
            if (item == iconParking.drawable) {
                fragment.pasillerosItemClickListener?.onPasillerosItemClickListener(
                    PasillerosItemVO(0, 0, "Parking", 0, ""),""
                )
            }
        }
    }
}
