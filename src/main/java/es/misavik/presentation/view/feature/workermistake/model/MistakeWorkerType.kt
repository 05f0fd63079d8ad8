/*
 * Holds a worker type's id, code and description plus an error flag and message, all writable with
 * empty defaults.
 */
package es.misavik.presentation.view.feature.workermistake.model

class MistakeWorkerType(
    var id: String = "",
    var code: String = "",
    var description: String = "",
    var isError: Boolean = false,
    var errorMessage: String = ""

)
