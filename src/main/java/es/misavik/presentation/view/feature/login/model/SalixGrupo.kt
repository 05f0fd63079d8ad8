/*
 * Pairs a recipient string with message text, and both stay read-only once constructed.
 */
package es.misavik.presentation.view.feature.login.model

class SalixGrupo (
    val to:String="",
    val message:String=""
) {
}
