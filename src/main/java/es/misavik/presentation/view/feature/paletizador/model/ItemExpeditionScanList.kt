/*
 * Wraps a list of scan rows, which starts empty when no list is given.
 */
package es.misavik.presentation.view.feature.paletizador.model

class ItemExpeditionScanList(
    var list : List<ItemExpeditionScanVO>  = emptyList()
)
