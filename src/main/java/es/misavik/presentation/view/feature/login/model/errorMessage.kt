/*
 * Wraps one message string, and toString returns that message unchanged.
 */
package es.misavik.presentation.view.feature.login.model

class errorMessage(
    val message:String=""
) {


        override fun toString(): String {
            return message.toString()
        }

}
