/*
 * Mutable placement record tying together a sale, item, ticket and shelving; every field but
 * pickingOrder is a string.
 */
package es.misavik.presentation.view.feature.sacador.model

/**
 * Only pickingOrder is an Int, defaulting to 0; order and priority stay strings.
 */
class PlacementVO(
    var saleFk: String = "",
    var itemFk: String = "",
    var placement: String = "",
    var parking: String = "",
    var stockTotal: String = "",
    var shelving: String = "",
    var created: String = "",
    var visible: String = "",
    var order: String = "",
    var grouping: String = "",
    var priority: String = "",
    var saleOrder: String = "",
    var isPreviousPrepared: String = "",
    var itemShelvingSaleFk: String = "",
    var ticketFk: String = "",
    var id: String = "",
    var pickingOrder: Int = 0
)
