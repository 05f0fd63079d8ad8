/*
 * Wraps a mutable list of Reubication entries; unlike its elements, this wrapper is not
 * Serializable.
 */
package es.misavik.presentation.view.feature.reubication.model

class ReubicationList (
    var list: ArrayList<Reubication> = ArrayList<Reubication>(),
)
