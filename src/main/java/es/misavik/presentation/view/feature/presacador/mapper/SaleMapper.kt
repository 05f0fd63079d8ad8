package es.misavik.presentation.view.feature.presacador.mapper

import es.misavik.presentation.view.feature.presacador.model.PreSacadorItemVO
import es.misavik.presentation.view.feature.sacador.model.SaleVO

/**
 * Marks the line checked only when picked equals quantity exactly. A missing worker becomes "0" as
 * the id.
 */
fun PreSacadorItemVO.toSale(): SaleVO {
    return SaleVO(
        ticketFk = id,
        saleFk = idMovimiento,
        itemFk = itemFk,
        longName = longName ?: "",
        isPreviousPrepared = if (quantity == picked) "1" else "0",
        pickedQuantity = picked.toString(),
        workerFk = if (trabajador.isNullOrEmpty()) "0" else trabajador,
        placements = carros,
        salePersonFk = if (salesPersonFk.isNullOrEmpty()) "" else salesPersonFk,
        packingType = packingType,
        quantity = quantity,
        rgb = rgb,
        originalQuantity = quantity
    )
}

/**
 * Here saldo is read as the amount still pending. pickedQuantity is quantity minus saldo, so quantity
 * 10 and saldo 4 give pickedQuantity "6", unchecked. salePersonFk and packingType are not passed on.
 */
fun PreSacadorItemVO.toSaleReposicion(): SaleVO {
    return SaleVO(
        ticketFk = id,
        saleFk = idMovimiento,
        itemFk = itemFk,
        longName = longName ?: "",
        isPreviousPrepared = if (quantity-saldo == quantity) "1" else "0",
        pickedQuantity = (quantity-saldo).toString(),
        workerFk = if (trabajador.isNullOrEmpty()) "0" else trabajador,
        placements = carros,
        quantity = quantity,
        rgb = rgb,
        originalQuantity = quantity
    )
}
