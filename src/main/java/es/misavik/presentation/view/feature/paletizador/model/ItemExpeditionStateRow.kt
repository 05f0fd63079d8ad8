/*
 * One title and value row for the expedition state; it is editable unless told otherwise, and it
 * may carry barcodes.
 */
package es.misavik.presentation.view.feature.paletizador.model

import es.misavik.presentation.view.feature.articulo.model.BarcodeVO

class ItemExpeditionStateRow (
    var title: String? = "",
    var value : String? = "",
    var isEditable : Boolean = true,
    var action : String = "",
    var barcodes : List<BarcodeVO> = emptyList()
)
