package es.misavik.presentation.common

import es.misavik.presentation.view.feature.sacador.model.SaleVO

/**
 * SaleAdapter calls this with the sale whose packing was tapped.
 */
interface onPackingClickListener {
    fun onPackingClick(sale: SaleVO)
}
