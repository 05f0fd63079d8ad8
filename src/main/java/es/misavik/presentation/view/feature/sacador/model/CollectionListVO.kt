/*
 * Holds a mutable list of collections, empty by default.
 */
package es.misavik.presentation.view.feature.sacador.model

class CollectionListVO(
    var list: List<CollectionVO> = listOf()
)
