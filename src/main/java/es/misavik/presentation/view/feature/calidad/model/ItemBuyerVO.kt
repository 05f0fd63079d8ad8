/*
 * An item row from the buyer task fetch, or an error entry carrying only errorMessage.
 */
package es.misavik.presentation.view.feature.calidad.model

/**
 * Every field has a default, so error entries pass just two arguments.
 */
class ItemBuyerVO (
    var id: String = "",
    var itemFk: String = "",
    var longName: String = "",
    var image: String = "",
    var parking: String = "",
    var shelvingFk: String = "",
    var visible: String = "",
    var created: String = "",
    var stars: String = "",
    var isError: Boolean = false,
    var errorMessage: String = "",
    var showStars: Boolean = false,
    var iconResourceOk: Int = 0,
    var iconResourceKo: Int = 0
)
