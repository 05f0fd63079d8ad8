/*
 * Holds an optional integer id, null by default, plus a mutable error flag and error message.
 */
package es.misavik.presentation.view.feature.login.model

class workerId(
    val Id: Int?=null,
    var isError    :Boolean=false,
    var errorMessage:String=""
) {
}
