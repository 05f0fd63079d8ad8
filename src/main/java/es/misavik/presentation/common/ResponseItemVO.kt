/*
 * Result of one request: the reply text, or isError with a message and an optional code.
 */
package es.misavik.presentation.common

class ResponseItemVO(   var response: String = "",
                        var isError: Boolean = false,
                        var errorMessage: String = "",
                        var codeError: Int? = null)
