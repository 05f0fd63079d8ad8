/*
 * Callback receiving the selected CollectionVO together with a type string.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.sacador.model.CollectionVO

interface OnCollectionSelectedListener {
    fun onCollectionSelected( collection: CollectionVO, type: String)

}
