/*
 * Holds one buyer's key and nickname, or an error flag with message.
 */
package es.misavik.presentation.view.feature.inventario.model

class BuyerInventary(
    var userFk: String = "",
    var nickname: String = "",
    var isError: Boolean = false,
    var errorMessage: String = ""
) {


}
