/*
 * Describes one item-on-shelving entry, with its quantity as text, its placements in carros, and
 * an error flag with a message.
 */
package es.misavik.presentation.view.feature.reubication.model

class Reubication (
    var id: String = "",
    var shelvingFk: String = "",
    var code: String = "",
    var itemFk: String = "",
    var longName: String = "",
    var quantity: String = "",
    var carros :List<PlacementReubication> = ArrayList(),
    var pickingOrder: Int = 0,
    var isError: Boolean  = false,
    var errorMessage: String ="",
) : java.io.Serializable
