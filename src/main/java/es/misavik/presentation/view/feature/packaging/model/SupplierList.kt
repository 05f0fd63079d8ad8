/*
 * Wraps a list of Supplier in a mutable property, empty by default.
 */
package es.misavik.presentation.view.feature.packaging.model

class SupplierList(
        var list: List<Supplier> = emptyList()
)
