/*
 * Callback receiving an ItemExpeditionTruckVO together with an ItemPalletVO, both passed to a
 * single click handler.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckVO
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletVO

interface OnComprobarPalletViewClickListener {
    fun onComprobarPalletViewClickListener(itemTruck: ItemExpeditionTruckVO, itemPallet: ItemPalletVO)
}
