/*
 * Wraps a mutable list of mistake types, empty by default.
 */
package es.misavik.presentation.view.feature.sacador.model

class MistakeTypeListVO(
    var list: List<MistakeTypeVO> = listOf()
)
