package es.misavik.presentation.view.feature.ubicador.fragment

import es.misavik.presentation.common.OnMoreClickListener
import es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO

/**
 * Detecta el click en el botón de más opciones del item del recycler
 */
internal class UbicadorMoreClickListener(private val fragment: UbicadorFragment) : OnMoreClickListener {
    override fun onMoreClickListener(item: ItemUbicadorVO) {
        // Passes the clicked row item to the fragment, which shows its extra options.
        fragment.showMoreOptions(item)
    }
}
