/*
 * Holds one inventory item's fields; only longName is nullable, and an error flag with message
 * sits alongside.
 */
package es.misavik.presentation.view.feature.inventario.model

class ItemInventaryVO(
    var itemFk: String = "",
    var longName: String? = "",
    var size: String = "",
    var producer: String = "",
    var downstairs: String = "",
    var upstairs: String = "",
    var nicho: Int = 0,
    var isError: Boolean = false,
    var errorMessage: String = ""
) {

}
