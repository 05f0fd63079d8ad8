/*
 * Holds a nullable Int response with error flag, message and numeric codeError.
 */
package es.misavik.presentation.common

class ResponseItemNumber(   var response: Int? = null,
                            var isError: Boolean = false,
                            var errorMessage: String = "",
                            var codeError: Int = 0)
