/*
 * Holds one placement record with its shelving, item and picking order, and is Serializable so it
 * can be carried inside a Reubication.
 */
package es.misavik.presentation.view.feature.reubication.model

class PlacementReubication (
    var code: String = "",
    var plate: String = "",
    var visible: String = "",
    var idItemShelving: String = "",
    var id: Int = 0,
    var shelvingFk: String = "",
    var itemFk: Int = 0,
    var pickingOrder: Int = 0,
) : java.io.Serializable
