/*
 * Wraps a list of scanned items, empty by default.
 */
package es.misavik.presentation.view.feature.paletizador.model

class ItemScanList(
    var list:List<ItemScanVO> = listOf()
)
