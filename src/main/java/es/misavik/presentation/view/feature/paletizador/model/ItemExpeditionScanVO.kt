/*
 * One scanned expedition row; isError and errorMessage let a failure travel in the same object as
 * the data.
 */
package es.misavik.presentation.view.feature.paletizador.model

class ItemExpeditionScanVO (
    var id: String = "",
    var expeditionFk: String = "",
    var Ruta: String = "",
    var Ticket : String = "",
    var Caja : String = "",
    var isError: Boolean = false,
    var errorMessage : String = ""
)
