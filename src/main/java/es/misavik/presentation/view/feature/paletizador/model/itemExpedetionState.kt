/*
 * Error flag and message plus a required list of key/value expedition entries.
 */
package es.misavik.presentation.view.feature.paletizador.model

class itemExpedetionState (
    var isError : Boolean = false ,
    var errorMessage :String = "",
    var list: List<itemsExpeditionDynamics>
)
