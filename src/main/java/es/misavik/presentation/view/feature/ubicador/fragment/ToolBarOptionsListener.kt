/*
 * Routes toolbar taps by comparing the tapped drawable with the current drawable of each of three
 * icons. Add opens an empty add-item form. Reload and checker both need a scanned shelving:
 * without one they show a short toast. Otherwise reload shows the progress view and requests that
 * shelving's items, and checker opens the checker screen for it.
 */
package es.misavik.presentation.view.feature.ubicador.fragment

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import es.misavik.R
import es.misavik.domain.toast
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO
import es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO

/**
 * Listens for option clicks in the toolbar and, according to the clicked icon,
 * adds an item, reloads the shelving list or opens the checker
 */
internal class ToolBarOptionsListener(private val iconAdd: ImageView,
                                      private val fragment: UbicadorFragment,
                                      private val iconReload: ImageView,
                                      private val iconChecker: ImageView) : OnOptionsSelectedListener {
    override fun onOptionsItemSelected(item: Drawable) {
        // A drawable that matches none of the icons falls through and nothing happens.
        when (item) {
            iconAdd.drawable -> {
                // Empty strings and false mark a new entry, unlike UbicadorVisibleClickListener,
                // which passes true and the item's own values.
                fragment.showAddItem("", "", "", "", false, ItemUbicadorVO(), "")
            }

            iconReload.drawable -> {
                if (fragment.shelvingFk.isNullOrEmpty()) {
                    fragment.getString(R.string.scanShelving).toast(fragment.requireActivity(), Toast.LENGTH_SHORT)
                } else {
                    // The progress view is shown here, and UbicadorListHandler hides it when the
                    // list arrives.
                    fragment.binding.splashProgress.visibility = View.VISIBLE
                    fragment.viewModel.itemShelvingList(fragment.getData(fragment.USER), fragment.getData(fragment.PASSWORD), fragment.shelvingFk)
                }
            }

            iconChecker.drawable -> {
                if (fragment.shelvingFk.isNullOrEmpty()) {
                    fragment.getString(R.string.scanShelving).toast(fragment.requireActivity(), Toast.LENGTH_SHORT)
                } else {
                    fragment.ma.onPasillerosItemClickListener(PasillerosItemVO(title=fragment.getString(R.string.titleChecker)), fragment.shelvingFk)
                }
            }
        }
    }
}
