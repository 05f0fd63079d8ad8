/*
 * Callback invoked through onQuantityClick with the affected SaleVO entry.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.sacador.model.SaleVO

interface OnQuantityClickListener {
    fun onQuantityClick(sale: SaleVO)
}
