/*
 * Wraps a list of SectorItemVO entries, which is empty unless one is passed.
 */
package es.misavik.presentation.view.feature.inventario.model

class SectorListVO(
    var list: List<SectorItemVO> = emptyList(),
)
