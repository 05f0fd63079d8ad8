/*
 * Mutable supplier record; isError defaults to false, the other fields to null.
 */
package es.misavik.presentation.view.feature.packaging.model

data class Supplier(
        var id: Int? = null,
        var name: String? = null,
        var isError: Boolean = false,
        var errorMessage: String? = null
)
