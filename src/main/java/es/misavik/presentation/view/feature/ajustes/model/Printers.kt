/*
 * Describes one printer by optional id and name, or an error with its message.
 */
package es.misavik.presentation.view.feature.ajustes.model

class Printers (
    var id: Int? = null,
    var name: String = "",
    val isError: Boolean = false,
    var errorMessage: String = ""
)
