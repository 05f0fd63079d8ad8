/*
 * Pairs a sale id with a quantity, both defaulting to zero.
 */
package es.misavik.presentation.view.feature.collection

class SalixSaleQuantity(
    var saleId : Int = 0,
    var quantity: Int = 0
)
