package es.misavik.presentation.view.feature.collection

/**
 * One sale of a transferSales body: the sale and the quantity to move.
 */
class saleSalix(
    var saleFk: Int = 0,
    var quantity: Int = 0
)
