/*
 * Holds a string response, error flag and message; type has no default.
 */
package es.misavik.presentation.common

class ResponseItemMachineControl(   var response: String = "",
                                     var isError: Boolean = false,
                                     var errorMessage: String = "",
                                     var type: String)
