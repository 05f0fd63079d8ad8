/*
 * Links a scanned expedition to a pallet, with error flag and message.
 */
package es.misavik.presentation.view.feature.paletizador.model

class ItemScanVO (
    var expeditionFk : String = "",
    var palletFk :String = "",
    var isError : Boolean = false ,
    var errorMessage :String = ""
)
