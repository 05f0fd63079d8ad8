/*
 * Carries one smart-tag registration result, or an error flag with its message.
 */
package es.misavik.presentation.view.feature.smarttag.sacador.model

class SmartTagRegister(
    var message : String = "",
    var smarttag: String = "",
    var wagon: String = "",
    var shelving: String = "",
    var isError: Boolean = false,
    var errorMessage: String = ""
)
