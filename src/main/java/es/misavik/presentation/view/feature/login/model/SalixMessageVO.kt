/*
 * Carries a worker id, message and token, plus a mutable error flag and error message.
 */
package es.misavik.presentation.view.feature.login.model

class SalixMessageVO(
    val workerId: Int=0,
    val message: String="",
    val token: String="",
    var isError:Boolean=false,
    var errorMessage:String=""

) {

}
