/*
 * Plain mutable holder for a ticket's text fields and its list of SaleVO lines.
 */
package es.misavik.presentation.view.feature.sacador.model

/**
 * Only rgb lacks a default, so every constructor call must pass it, possibly as null.
 */
class TicketVO(
    var ticketFk: String = "",
    var level: String = "",
    var rgb: String?,
    var agencyName: String = "",
    var salesPersonFk: String = "",
    var sales: List<SaleVO> = emptyList(),
    var observations: String = "",
)
