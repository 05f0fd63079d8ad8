/*
 * Mutable view row pairing a pallet with its routes, boxes and an error state.
 */
package es.misavik.presentation.view.feature.paletizador.model

class ItemPalletViewVO(
    var Pallet : String = "",
    var Rutas : String = "",
    var Cajas : String = "",
    var isError : Boolean = false,
    var errorMessage : String = ""
)
