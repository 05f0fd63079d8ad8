/*
 * Carries a user, password and token, plus a mutable error flag and error message.
 */
package es.misavik.presentation.view.feature.login.model

class LoginSalixVO(
    val user: String = "",
    val password: String = "",
    val token: String = "",
    var isError:Boolean=false,
    var errorMessage:String=""
) {
}
