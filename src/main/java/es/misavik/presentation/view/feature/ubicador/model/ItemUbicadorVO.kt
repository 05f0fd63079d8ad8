/*
 * Defines a mutable item record whose text fields default to empty; its id is what the delete,
 * transfer and save actions send for the item.
 */
package es.misavik.presentation.view.feature.ubicador.model

class ItemUbicadorVO (
    var item: String = "",
    var description: String = "",
    var visible: String = "",
    var stickers: String = "",
    var packing: String = "",
    var grouping: String = "",
    var col: String = "",
    var row: String = "",
    var code: String = "",
    var id: String = "",
    var priority: String = "",
    var isError: Boolean = false,
    var errorMessage: String = "",
    var checked: Boolean = false,
    var isNew: Boolean = false,
    var isChecked: Int? = null,
)
