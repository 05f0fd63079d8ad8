/*
 * Holds one sale line's ticket, item, concept, original and new quantities, plus error state.
 */
package es.misavik.presentation.view.feature.collection

class SalesModified (
    var ticketFk : Int = 0,
    var itemFk: String = "",
    var concept: String = "",
    var originalQuantity: Int = 0,
    var newQuantity: Int = 0,
    var isError: Boolean = false,
    var errorMessage: String = ""
)
