/*
 * Wraps a list of pallets, which starts empty when no list is given.
 */
package es.misavik.presentation.view.feature.paletizador.model

class ItemPalletListVO (
    var list : List<ItemPalletVO> = emptyList()
)
