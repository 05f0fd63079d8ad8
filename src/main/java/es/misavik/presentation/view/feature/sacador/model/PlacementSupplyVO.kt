/*
 * Mutable supply record for an item shelving; stock, total and proposal are held as strings beside
 * an error flag and message.
 */
package es.misavik.presentation.view.feature.sacador.model

class PlacementSupplyVO(
    var itemFk: String = "",
    var longName: String = "",
    var size: String = "",
    var subName: String = "",
    var itemShelvingFk: String = "",
    var shelving: String = "",
    var stock: String = "",
    var total: String = "",
    var proposal: String = "",
    var isError: Boolean = false,
    var errorMessage: String = ""
)
