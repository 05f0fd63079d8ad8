/*
 * Pairs a mistake type id with its description, both default empty.
 */
package es.misavik.presentation.view.feature.sacador.model

class MistakeTypeVO (
    var id: String = "",
    var description: String= ""
)
