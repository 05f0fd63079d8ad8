/*
 * Wraps a list of buyer entries, empty unless one is given.
 */
package es.misavik.presentation.view.feature.inventario.model

class BuyerListInventary(
    var list: List<BuyerInventary> = emptyList()
) {

}
