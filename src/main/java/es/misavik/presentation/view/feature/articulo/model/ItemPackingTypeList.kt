/*
 * Wraps a list of packing types, empty unless one is given.
 */
package es.misavik.presentation.view.feature.articulo.model

class ItemPackingTypeList(
    var list: List<ItemPackingType> = listOf()
)
