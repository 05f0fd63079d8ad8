/*
 * A packing type code and description, with error flag and message.
 */
package es.misavik.presentation.view.feature.articulo.model

class ItemPackingType(
    var code: String = "",
    var description: String = "",
    var isError: Boolean = false,
    var errorMessage: String = ""
)
