/*
 * One pallet with its routes and label. It is Serializable, and isError and errorMessage report
 * failures.
 */
package es.misavik.presentation.view.feature.paletizador.model

class ItemPalletVO (
    var Pallet: String = "",
    var Rutas: String = "",
    var Eti : String = "",
    var isError : Boolean = false,
    var errorMessage : String = ""
) : java.io.Serializable
