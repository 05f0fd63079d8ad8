/*
 * Wraps a list of ItemUbicadorVO, empty by default.
 */
package es.misavik.presentation.view.feature.ubicador.model

class ItemUbicadorListVO(
    var list:List<ItemUbicadorVO> = emptyList()
)
