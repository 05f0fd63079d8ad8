/*
 * Callback receiving an ItemExpeditionTruckVO plus an entryPoint string for the click.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckVO

interface OnTruckClickListener {
    fun onTruckClickListener(item: ItemExpeditionTruckVO, entryPoint: String)
}
