/*
 * Wraps a list of ItemShelvingLog entries, which defaults to an empty list.
 */
package es.misavik.presentation.view.feature.historicoshelving.model

class ItemShelvingSaleDateList(
    var list: List<ItemShelvingLog> = emptyList()
)
