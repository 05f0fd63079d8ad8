/*
 * Callback interface that receives the ItemLocationVO of a clicked row.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.buscaritem.model.ItemLocationVO

interface OnLocationRowClickListener {
    fun onLocationRowClickListener( item:  ItemLocationVO)
}
