package es.misavik.presentation.view.feature.presacador.mapper

import es.misavik.presentation.view.feature.presacador.model.PreSacadorItemVO
import es.misavik.presentation.view.feature.sacador.model.SaleVO

/**
 * Marks the line checked only when picked equals quantity exactly. A missing worker becomes "" as
 * the name but "0" as the id. trucksheetFk is always "1".
 */
fun PreSacadorItemVO.toSale(): SaleVO {
    return SaleVO(
        id = id,
        trucksheetFk = "1",
        trabajador = if (trabajador.isNullOrEmpty()) "" else trabajador,
        idMovimiento = idMovimiento,
        itemfk = itemFk,
        saldo = saldo,
        longName = longName ?: "",
        isChecked = if (quantity == picked) "1" else "0",
        itemName = longName,
        subName = if(subName.isNullOrEmpty()) "" else subName,
        preparado = picked.toString(),
        idTrabajador = if (trabajador.isNullOrEmpty()) "0" else trabajador,
        carros = carros,
        salesPersonFk = if (salesPersonFk.isNullOrEmpty()) "" else salesPersonFk,
        packinType = packingType,
        quantity = quantity
    )
}

/**
 * Here saldo is read as the amount still pending. Preparado is quantity minus saldo, so quantity
 * 10 and saldo 4 give preparado "6", unchecked. salesPersonFk and packinType are not passed on.
 */
fun PreSacadorItemVO.toSaleReposicion(): SaleVO {
    return SaleVO(
        id = id,
        trucksheetFk = "1",
        trabajador = if (trabajador.isNullOrEmpty()) "" else trabajador,
        idMovimiento = idMovimiento,
        itemfk = itemFk,
        saldo = quantity,
        longName = longName ?: "",
        isChecked = if (quantity-saldo == 0) "1" else "0",
        itemName = longName,
        subName = if(subName.isNullOrEmpty()) "" else subName,
        preparado = (quantity-saldo).toString(),
        idTrabajador = if (trabajador.isNullOrEmpty()) "0" else trabajador,
        carros = carros,
        quantity = quantity
    )
}
