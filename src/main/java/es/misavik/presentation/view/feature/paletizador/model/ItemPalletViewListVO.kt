/*
 * Wraps a list of ItemPalletViewVO entries, which starts empty when no list is given.
 */
package es.misavik.presentation.view.feature.paletizador.model

class ItemPalletViewListVO (
    var list : List<ItemPalletViewVO> = emptyList()
)
