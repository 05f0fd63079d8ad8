/*
 * One key/value pair whose value may be null; key defaults to empty.
 */
package es.misavik.presentation.view.feature.paletizador.model

class itemsExpeditionDynamics (
    var key: String = "",
    var value: String? = null
)
