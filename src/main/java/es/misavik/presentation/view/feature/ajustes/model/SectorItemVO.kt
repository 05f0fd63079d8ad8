/*
 * Describes one sector with its optional warehouse id, or an error with its message.
 */
package es.misavik.presentation.view.feature.ajustes.model

class SectorItemVO (
    var id: Int,
    var description: String = "",
    val warehouseFk: Int?,
    val isError: Boolean = false,
    var errorMessage: String = ""
)
