/*
 * Holds one sector's id, description, nullable warehouse key, and an error flag with its message.
 */
package es.misavik.presentation.view.feature.inventario.model

class SectorItemVO(
    var id: Int,
    var description: String = "",
    val warehouseFk: Int?,
    val isError: Boolean = false,
    var errorMessage: String = ""
)
