/*
 * Holds one scanned item text, empty by default.
 */
package es.misavik.presentation.view.feature.ubicador.model

class ItemEscanerVO(
    var item: String = ""
)
