/*
 * Mutable item record of string fields, several defaulting to "0", plus an error flag and message.
 */
package es.misavik.presentation.view.feature.shelvingparking.model

class ItemShelvingParkingVO(
    var itemFk: String = "0",
    var concept: String = "",
    var sinServir: String = "0",
    var aparcado: String = "0",
    var isError: Boolean = false,
    var errorMessage: String = ""
)
