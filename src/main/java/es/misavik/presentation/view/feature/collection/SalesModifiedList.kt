/*
 * Wraps a list of SalesModified records, empty by default.
 */
package es.misavik.presentation.view.feature.collection

class SalesModifiedList (
    var list: List<SalesModified> = emptyList()
)
