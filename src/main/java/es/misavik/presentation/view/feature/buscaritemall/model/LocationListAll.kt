/*
 * Wraps the location list published by the view model; empty by default.
 */
package es.misavik.presentation.view.feature.buscaritemall.model

class LocationListAll(
    var list: List<ItemLocationAll> = emptyList()
)
