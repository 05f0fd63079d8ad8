/*
 * Truck details for an expedition. It is Serializable so it can be passed through a Bundle, and
 * isError and errorMessage carry request failures.
 */
package es.misavik.presentation.view.feature.paletizador.model

class ItemExpeditionTruckVO (
    var truckFk: String = "",
    var ETD: String = "",
    var Destino : String = "",
    var description : String ="",
    var isError : Boolean = false,
    var errorMessage : String = ""
) : java.io.Serializable
