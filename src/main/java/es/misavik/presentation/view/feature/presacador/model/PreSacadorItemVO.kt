/*
 * Mutable pre-picking line with a default for every field. The SaleMapper functions turn it into a
 * SaleVO, comparing picked with quantity in one case and subtracting saldo from quantity in the
 * other.
 */
package es.misavik.presentation.view.feature.presacador.model

import es.misavik.presentation.view.feature.sacador.model.PlacementVO

class PreSacadorItemVO(
    var id: String = "",
    var itemFk: String = "",
    var packingType: String? = "",
    var longName: String = "",
    var subName: String? = "",
    var quantity: Int = 0,
    var saldo: Int = 0,
    var picked: Int = 0,
    var idMovimiento: String= "",
    var trabajador: String = "",
    var carros: List<PlacementVO> = emptyList(),
    var pickingOrder: Int = 0,
    var salesPersonFk: String = "",
    var rgb: String? = null,
    var reference: String = ""
)
