/*
 * One faults-review row. Error entries set only isError and errorMessage and leave every other
 * field as an empty string.
 */
package es.misavik.presentation.view.feature.faltas.model

class ItemFaltasVO(
    var itemFk: String = "",
    var longName: String = "",
    var size: String = "",
    var producer: String = "",
    var downstairs: String = "",
    var upstairs: String = "",
    var nicho: String = "",
    var faltas: String = "",
    var isError: Boolean = false,
    var errorMessage: String = ""
)
