/*
 * ItemFaltasVO click callback, distinct from the one in OnFaltasNichoClickListener.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.faltas.model.ItemFaltasVO

interface OnFaltasReviewClickListener {
    fun onFaltasReviewClickListener( item:  ItemFaltasVO )
}
