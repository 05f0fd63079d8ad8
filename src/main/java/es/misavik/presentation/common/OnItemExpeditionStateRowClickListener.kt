/*
 * Callback contract through which an implementer receives the clicked expedition state row item.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionStateRow

interface OnItemExpeditionStateRowClickListener {
    fun OnItemExpeditionStateRowClickListener(item: ItemExpeditionStateRow)
}
