/*
 * Holds one sale-date row from the shelving query, or an error message when isError is set.
 */
package es.misavik.presentation.view.feature.diadeventa.model

class ItemShelvingSaleDate (
    var itemFk: String = "",
    var longName: String = "",
    var dated: String = "",
    var amount: String = "",
    var stock: String = "",
    var isError: Boolean = false,
    var errorMessage: String = ""
)
