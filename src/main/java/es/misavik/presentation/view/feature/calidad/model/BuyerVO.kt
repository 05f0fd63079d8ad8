/*
 * A buyer's userFk and nickname, or an error flagged with its message.
 */
package es.misavik.presentation.view.feature.calidad.model

class BuyerVO (
    var userFk: String = "",
    var nickname: String = "",
    var isError: Boolean = false,
    var errorMessage: String = ""
)
