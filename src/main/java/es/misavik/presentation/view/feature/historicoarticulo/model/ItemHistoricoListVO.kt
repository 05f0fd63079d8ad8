/*
 * Wraps a list of ItemHistoricoVO rows, empty by default, as one value.
 */
package es.misavik.presentation.view.feature.historicoarticulo.model

class ItemHistoricoListVO(

    var list: List<ItemHistoricoVO> = listOf()

)
