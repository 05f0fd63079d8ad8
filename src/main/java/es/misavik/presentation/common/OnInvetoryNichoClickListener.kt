/*
 * Callback interface that receives the ItemInventaryVO of a clicked entry.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.inventario.model.ItemInventaryVO

interface OnInvetoryNichoClickListener {
    fun onInvetoryNichoClickListener( item:  ItemInventaryVO )
}
