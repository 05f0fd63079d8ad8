/*
 * ItemUbicadorVO click callback, distinct from OnMoreClickListener's, for a separate action.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO

interface OnVisibleClickListener {
    fun onVisibleClickListener(item: ItemUbicadorVO)
}
