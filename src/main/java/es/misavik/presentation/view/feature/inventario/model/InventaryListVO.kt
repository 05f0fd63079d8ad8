/*
 * Wraps a list of inventory items, empty by default.
 */
package es.misavik.presentation.view.feature.inventario.model

class InventaryListVO(
    var list: List<ItemInventaryVO> = emptyList()
) {

}
