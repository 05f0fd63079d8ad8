/*
 * Holds a department's id and name plus an error flag and message, each writable and defaulting to
 * empty or false.
 */
package es.misavik.presentation.view.feature.workermistake.model

class DepartmentMistake(
    var id: String = "",
    var name: String = "",
    var isError: Boolean = false,
    var errorMessage: String = ""
)
