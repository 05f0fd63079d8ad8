/*
 * Wraps a list of vehicle history entries, empty by default.
 */
package es.misavik.presentation.view.feature.historicovehiculo.model

class ItemHistoricoVehiculoList(
    var list: List<ItemHistoricoVehiculo> = emptyList()
)
