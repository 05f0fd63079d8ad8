/*
 * Callback interface that receives the ItemCardRowVO of a clicked row.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.articulo.model.ItemCardRowVO

interface OnItemCardRowClickListener {
    fun onItemCardRowClickListener(item: ItemCardRowVO)
}
