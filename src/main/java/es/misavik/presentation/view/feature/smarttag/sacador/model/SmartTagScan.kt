/*
 * Holds one scan's expedition and pallet, or an error with its text.
 */
package es.misavik.presentation.view.feature.smarttag.sacador.model

class SmartTagScan(
    var expeditionFk: String = "",
    var palletFk: String = "",
    var isError: Boolean = false,
    var errorMessage: String = ""
)
