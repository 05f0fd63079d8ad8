/*
 * Mutable collection record with its tickets and an error flag; only rgb may be null.
 */
package es.misavik.presentation.view.feature.sacador.model

class CollectionVO(
    var collectionFk: String = "",
    var created: String = "",
    var tickets: List<TicketVO> = listOf(),
    var isError: Boolean = false,
    var errorMessage: String = "",
    var itemPackingTypeFk: String = "",
    var rgb: String? = null
)
