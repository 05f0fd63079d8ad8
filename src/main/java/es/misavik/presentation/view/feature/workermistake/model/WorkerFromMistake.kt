/*
 * Holds a worker's id, first and last name plus an error flag and message, all writable with empty
 * defaults.
 */
package es.misavik.presentation.view.feature.workermistake.model

class WorkerFromMistake(
    var id: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var isError: Boolean = false,
    var errorMessage: String = ""
)
