/*
 * Wraps the faults list as a single value for faltasList; it is empty by default.
 */
package es.misavik.presentation.view.feature.faltas.model

class ItemFaltasListVO(
    var list: List<ItemFaltasVO> = emptyList(),
)
