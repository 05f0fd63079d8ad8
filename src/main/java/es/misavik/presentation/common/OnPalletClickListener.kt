/*
 * Takes a truck and a pallet item, like OnComprobarPalletViewClickListener, as a separate
 * interface.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckVO
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletVO

interface OnPalletClickListener {
    fun onPalletClickListener(itemTruck: ItemExpeditionTruckVO, itemPallet: ItemPalletVO)
}
