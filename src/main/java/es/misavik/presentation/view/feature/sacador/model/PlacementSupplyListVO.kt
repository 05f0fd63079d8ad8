/*
 * Wraps a mutable list of placement supplies, empty by default.
 */
package es.misavik.presentation.view.feature.sacador.model

class PlacementSupplyListVO(
    var list: List<PlacementSupplyVO> = listOf()
)
