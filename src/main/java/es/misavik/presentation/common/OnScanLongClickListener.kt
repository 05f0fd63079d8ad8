/*
 * Callback that receives the ItemExpeditionScanVO of a long click.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionScanVO

interface OnScanLongClickListener {
    fun  onScanLongClickListener( item: ItemExpeditionScanVO)
}
