/*
 * One log entry. Its empty-string defaults let an error item set only isError and errorMessage.
 */
package es.misavik.presentation.view.feature.historicoshelvinglog.model

class ShelvingLog(
    var id: String = "",
    var originFk: String = "",
    var name: String = "",
    var creationDate: String = "",
    var description: String = "",
    var isError: Boolean = false,
    var errorMessage: String = ""
)
