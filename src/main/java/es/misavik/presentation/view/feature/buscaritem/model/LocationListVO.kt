package es.misavik.presentation.view.feature.buscaritem.model

/**
 * LocationListVO
 * Contiene una lista de todas las ubicaciones que encuentra.
 */
class LocationListVO (
    var list: List<ItemLocationVO> = emptyList()
)
