/*
 * Holds a device authorization reply together with a mutable error flag and error message.
 */
package es.misavik.presentation.view.feature.login.model

class LoginDevice(
    val vMessage: String? = "",
    val vIsAuthorized: String = "",
    var isError    :Boolean=false,
    var errorMessage:String=""
) {}
