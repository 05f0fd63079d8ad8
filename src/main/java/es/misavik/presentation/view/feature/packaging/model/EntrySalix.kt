/*
 * Mutable entry record; every field defaults to null, including the error flag and message.
 */
package es.misavik.presentation.view.feature.packaging.model

class EntrySalix(
        var id: String? = null,
        var supplierFk: String? = null,
        var travelFk: String? = null,
        var companyFk: String? = null,
        var isError: Boolean? = null,
        var errorMessage: String? = null
)
