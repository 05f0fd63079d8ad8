/*
 * Mutable item holder whose text fields default to empty strings, with an error flag and message.
 */
package es.misavik.presentation.view.feature.collection

class ItemVO (
    var id : String = "",
    var longName: String = "",
    var visible: String = "",
    var available: String = "",
    var isError: Boolean = false,
    var errorMessage: String = ""
    )
