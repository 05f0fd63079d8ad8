/*
 * Wraps a list of sectors, which is empty when none are given.
 */
package es.misavik.presentation.view.feature.ajustes.model

class SectorListVO (
    var list: List<SectorItemVO> = emptyList()
)
