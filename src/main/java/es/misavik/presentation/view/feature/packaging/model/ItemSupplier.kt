/*
 * Mutable supplier item record; both quantities default to zero, isError to false, the rest null.
 */
package es.misavik.presentation.view.feature.packaging.model

data class ItemSupplier(
        var id: Int? = null,
        var name: String? = null,
        var quantity: Int? = 0,
        var subquantity: Int? = 0,
        var isError: Boolean = false,
        var errorMessage: String? = null
)
