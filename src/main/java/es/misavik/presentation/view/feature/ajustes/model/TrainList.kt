/*
 * Wraps a list of trains, which is empty when none are given.
 */
package es.misavik.presentation.view.feature.ajustes.model

class TrainList (
    var list: List<Train> = emptyList()
)
