/*
 * Holds one location record of an item as plain mutable text fields, plus an error flag and
 * message, each defaulting to empty.
 */
package es.misavik.presentation.view.feature.buscaritem.model

class ItemLocationVO(
    var Parking: String = "",
    var Matricula: String = "",
    var visible : String = "",
    var Disponible : String = "",
    var level: String = "",
    var created: String = "",
    var itemFk: String = "",
    val isError: Boolean = false,
    var errorMessage: String = "",
    var priority: String = "",
)
