/*
 * One item location record whose fields default to empty strings, or an error entry with
 * errorMessage when isError is true.
 */
package es.misavik.presentation.view.feature.buscaritemall.model

class ItemLocationAll(
    var Parking: String = "",
    var Matricula: String = "",
    var visible: String = "",
    var Disponible: String = "",
    var level: String = "",
    var created: String = "",
    var itemFk: String = "",
    val isError: Boolean = false,
    var errorMessage: String = ""
)
