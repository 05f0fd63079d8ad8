/*
 * Wraps a list of expedition trucks, which starts empty when no list is given.
 */
package es.misavik.presentation.view.feature.paletizador.model

class ItemExpeditionTruckList (
    var list : List<ItemExpeditionTruckVO>  = emptyList()
)
