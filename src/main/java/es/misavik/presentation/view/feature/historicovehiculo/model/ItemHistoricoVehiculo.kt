/*
 * Holds one vehicle history entry: in and out times, worker name, and error flag with message.
 */
package es.misavik.presentation.view.feature.historicovehiculo.model

class ItemHistoricoVehiculo (
    var inTimed: String = "",
    var workerName: String = "",
    var outTimed: String = "",
    var isError : Boolean = false,
    var errorMessage : String = ""
)
