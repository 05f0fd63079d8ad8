/*
 * Wraps the sale-date rows so that LiveData can carry them as one value.
 */
package es.misavik.presentation.view.feature.diadeventa.model

class ItemShelvingSaleDateList (
    var list: List<ItemShelvingSaleDate> = listOf()
)
