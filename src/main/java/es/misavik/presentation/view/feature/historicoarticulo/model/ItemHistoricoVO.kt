/*
 * Holds one history row as display strings; the in, out and balance columns default to "-", and an
 * error row sets isError with its message.
 */
package es.misavik.presentation.view.feature.historicoarticulo.model

class ItemHistoricoVO(
    var shipped: String = "",
    var stateName: String = "",
    var origin: String = "",
    var reference: String = "",
    var clientFk: String = "",
    var name: String = "",
    var invalue: String = "-",
    var out: String = "-",
    var balance: String = "-",
    var isError: Boolean = false,
    var errorMessage: String = ""
)
