/*
 * One shelving record whose fields are all nullable and default to null. An error item sets only
 * isError and errorMessage, so readers must null-check every field.
 */
package es.misavik.presentation.view.feature.historicoshelvinglog.model

class ShelvingLogSalix(
    var id: Int? = null,
    var code:String? = null,
    var parkingFk: Int? = null,
    var isPrinted: Boolean? = null,
    var priority: Int? =null,
    var userFk: Int? = null,
    var isRecyclable: Boolean? = null,
    var isError: Boolean? = null,
    var errorMessage: String? = null

)
