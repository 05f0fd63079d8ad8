/*
 * Wraps a list of ItemSupplier in a mutable property, empty by default.
 */
package es.misavik.presentation.view.feature.packaging.model

class itemSupplierList(
        var list: List<ItemSupplier> = emptyList()
)
