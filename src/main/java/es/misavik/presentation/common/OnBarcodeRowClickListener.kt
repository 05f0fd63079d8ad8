/*
 * Callback interface that receives the BarcodeVO of a clicked row.
 */
package es.misavik.presentation.common

import es.misavik.presentation.view.feature.articulo.model.BarcodeVO

interface OnBarcodeRowClickListener {
    fun onBarcodeRowClickListener( item:  BarcodeVO)
}
