/*
 * Holds one settings row: its title, current selection, and optional sector, warehouse and printer
 * ids.
 */
package es.misavik.presentation.view.feature.ajustes.model

class AjustesItemVO (
    var id : Int,
    var title: String = "",
    var selected : String? = "",
    var sectorFk : Int ?,
    var warehouse : Int?,
    var printerFk : Int?,
    var printerSelected : String = "",
    var action:  Boolean
)
