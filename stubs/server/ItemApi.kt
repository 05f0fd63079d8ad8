// Stand-in for the warehouse (Silex) and ERP (Salix) servers, used by tests and by the start command;
// not a rebuild of them. This file: the calls of items (barcodes, item card, diary, faults, inventory, quality) and pictures.
package es.misavik.stubs.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

private const val P = "almacennew/"

/** A plain PNG: a solid square of [size] pixels. */
fun solidPng(size: Int, rgb: Int): ByteArray {
    val out = ByteArrayOutputStream()
    val data = DataOutputStream(out)
    fun chunk(type: String, body: ByteArray) {
        val crc = CRC32().apply { update(type.toByteArray()); update(body) }
        data.writeInt(body.size); data.write(type.toByteArray()); data.write(body); data.writeInt(crc.value.toInt())
    }
    data.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
    chunk("IHDR", ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(size); writeInt(size); write(byteArrayOf(8, 2, 0, 0, 0)) } }.toByteArray())
    val line = ByteArray(1 + 3 * size) { i -> if (i == 0) 0 else (rgb shr (8 * (2 - (i - 1) % 3))).toByte() }
    chunk("IDAT", ByteArrayOutputStream().also { b -> DeflaterOutputStream(b).use { z -> repeat(size) { z.write(line) } } }.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}

fun Routes.items(store: Store) {
    fun buyers() = store.workers.filter { w -> store.items.any { it.buyerFk == w.id } }
    fun repo(itemFk: Int) = store.placementSupplies.filter { it.itemFk == itemFk && !it.closed }.sumOf { it.quantity - it.done }
    fun stock(item: Item) = mapOf("itemFk" to "${item.id}", "longName" to item.longName, "size" to "${item.size}", "producer" to item.producer,
        "downstairs" to "${store.floorStock(item.id, false)}", "upstairs" to "${store.floorStock(item.id, true)}")
    fun addBarcode(item: Item, code: String?) {
        val value = code?.trim()?.takeIf { it.isNotEmpty() } ?: fail("The barcode is empty")
        store.items.find { value in it.barcodes }?.let { if (it.id != item.id) fail("Barcode $value is of item ${it.id}") else return }
        item.barcodes.add(value)
    }
    fun image(c: Call, size: String, item: Item) = "${c.base}Images/catalog/$size/${item.id}/download"

    post(P + "barcodeToItem") { c -> "${store.itemOf(c.arg(0)).id}" }
    // An unknown code is answered with null, as the ERP does.
    get("ItemBarCodes/{code}/toItem") { c -> store.itemByCode(c.param("code"))?.id?.toString() ?: JSON_NULL }
    put("ItemBarCodes") { c ->
        val item = store.itemOf(c.field("itemFk"))
        addBarcode(item, c.field("code"))
        mapOf("itemFk" to item.id, "code" to c.field("code"))
    }
    patch("Items/{id}") { c ->
        val item = store.itemOf(c.param("id"))
        item.itemPackingTypeFk = store.itemPackingTypes.find { it.code == c.field("itemPackingTypeFk") }?.code
            ?: fail("Unknown item packing type ${c.field("itemPackingTypeFk")}")
        mapOf("id" to item.id, "itemPackingTypeFk" to item.itemPackingTypeFk)
    }
    get("Images/{collection}/{size}/{id}/download", Auth.NONE) { c ->
        val size = c.param("size").substringBefore('x').toIntOrNull()?.coerceIn(16, 400) ?: 100
        Png(solidPng(size, 0x406080 + (c.param("id").hashCode() and 0x3F3F3F)))
    }
    post(P + "item_card") { c ->
        val item = store.itemOf(c.arg(0))
        val located = store.located(item.id)
        val total = located + item.unlocated
        val upstairs = store.floorStock(item.id, true)
        mapOf("id" to "${item.id}", "longName" to item.longName, "size" to "${item.size}", "stems" to "${item.stems}",
            "itemCost" to "${item.price}", "category" to item.category, "producer" to item.producer, "origin" to item.origin,
            "tag5" to "Color", "value5" to item.color, "tag6" to "Categoria", "value6" to item.category, "tag7" to "Productor",
            "value7" to item.producer, "image" to "${item.id}", "urlImage200" to image(c, "200x200", item), "urlImage" to image(c, "520x520", item),
            "nicho" to "$upstairs", "enNicho" to "$upstairs", "enAltillo" to "$upstairs", "reserva" to "${store.reserved(item.id)}",
            "available" to "${total - store.reserved(item.id)}", "repo" to "${repo(item.id)}", "total" to "$total", "min" to "0",
            "grouping" to "${item.grouping}", "packing" to "${item.packing}", "barcodes" to item.barcodes.map { mapOf("code" to it) },
            "itemPackingTypeFk" to item.itemPackingTypeFk, "reference" to item.reference,
            "buyer" to str(item.buyerFk?.let { store.worker(it).user }), "vVisibleItemShelving" to "$located", "visible" to "$total",
            "unlocated" to "${item.unlocated}")
    }
    post(P + "get_ItemPackingType") { store.itemPackingTypes }
    // [item, warehouse, shipped, "1" = only its packing type]: items sharing its tags, most shared first.
    post(P + "item_getSimilar") { c ->
        val item = store.itemOf(c.arg(0))
        fun tags(i: Item) = listOf("Color" to i.color, "Categoria" to i.category, "Productor" to i.producer, "Origen" to i.origin)
        store.items.filter { it.id != item.id && (c.arg(3) != "1" || it.itemPackingTypeFk == item.itemPackingTypeFk) }.map { other ->
            val matches = tags(other).zip(tags(item)).map { (a, b) -> a.second == b.second }
            other to matches
        }.filter { (_, matches) -> matches.any { it } }.sortedByDescending { (_, matches) -> matches.count { it } }.map { (other, matches) ->
            val row = mutableMapOf<String, Any?>("itemFk" to "${other.id}", "longName" to other.longName, "subName" to other.subName,
                "available" to "${store.located(other.id) + other.unlocated - store.reserved(other.id)}", "counter" to "${matches.count { it }}",
                "minQuantity" to "${other.packing}")
            tags(other).forEachIndexed { i, (tag, value) -> row["tag${i + 5}"] = tag; row["value${i + 5}"] = value; row["match${i + 5}"] = flag(matches[i]) }
            row
        }
    }
    // [item, warehouse, quantity, trash]: a positive quantity leaves the warehouse (to trash or as a fault), a negative one comes in unlocated.
    post(P + "itemTrash") { c ->
        val item = store.itemOf(c.arg(0))
        val quantity = c.intArg(2)
        val trash = c.arg(3) in listOf("true", "1", "TRUE")
        when {
            quantity < 0 -> {
                item.unlocated -= quantity
                store.diary.add(Diary(item.id, Store.today(), "ALTA ${c.me.user}", invalue = -quantity))
            }
            quantity > 0 -> {
                if (quantity > item.unlocated + store.located(item.id)) fail("Only ${item.unlocated + store.located(item.id)} of item ${item.id} in stock")
                var left = quantity
                left -= minOf(left, item.unlocated).also { item.unlocated -= it }
                store.itemShelvings.filter { it.itemFk == item.id }.sortedBy { store.pickingOrder(it.shelvingFk) }.forEach { row ->
                    val taken = minOf(left, row.visible)
                    if (taken > 0) { row.visible -= taken; left -= taken; store.log(c.me, row.shelvingFk, item.id, -taken, if (trash) "Trash" else "Fault") }
                }
                store.diary.add(Diary(item.id, Store.today(), if (trash) "CONTENEDOR BASURA" else "FALTAS", out = quantity))
            }
            else -> fail("The quantity must not be 0")
        }
        true
    }
    post(P + "buy_updateGrouping") { c -> store.itemOf(c.arg(0)).grouping = c.intArg(1).coerceAtLeast(1); true }
    post(P + "buy_updatePacking") { c -> store.itemOf(c.arg(0)).packing = c.intArg(1).coerceAtLeast(1); true }
    post(P + "item_saveStems") { c -> store.itemOf(c.arg(0)).stems = c.intArg(1); true }
    post(P + "item_saveReference") { c -> store.itemOf(c.arg(0)).reference = c.arg(1) ?: ""; null }
    // [barcode, item, "1" = delete]
    post(P + "barcodes_edit") { c ->
        val item = store.itemOf(c.arg(1))
        if (c.arg(2) == "1") item.barcodes.remove(c.arg(0)).also { if (!it) fail("Item ${item.id} has no barcode ${c.arg(0)}") }
        else addBarcode(item, c.arg(0))
        true
    }
    // The item's movements, oldest first, with the running balance.
    post(P + "itemDiary") { c ->
        val item = store.itemOf(c.arg(0))
        val sales = store.sales.filter { it.itemFk == item.id }.map { s ->
            val t = store.ticket(s.ticketFk)
            Diary(item.id, t.shipped, t.clientName, "${t.id}", "", "${t.clientFk}", t.state, out = s.quantity)
        }
        var balance = 0
        (store.diary.filter { it.itemFk == item.id } + sales).sortedBy { it.shipped }.map {
            balance += it.invalue - it.out
            mapOf("shipped" to it.shipped, "stateName" to it.stateName, "origin" to it.origin, "reference" to it.reference,
                "clientFk" to it.clientFk, "name" to it.name, "invalue" to (if (it.invalue > 0) "${it.invalue}" else ""),
                "out" to (if (it.out > 0) "${it.out}" else ""), "balance" to "$balance")
        }
    }
    post(P + "faultsReview") {
        store.items.filter { it.faults > 0 }.map { stock(it) + mapOf("nicho" to "${it.unlocated}", "faltas" to "${it.faults}") }
    }
    post(P + "faultsReview_isChecked") { c -> store.itemOf(c.arg(0)).faults = 0; true }
    post(P + "itemShelvingBuyerGet") { buyers().map { mapOf("userFk" to "${it.id}", "nickname" to it.user) } }
    post(P + "itemShelvingBuyerTask") { c ->
        val buyer = store.worker(c.intArg(0))
        store.itemShelvings.filter { row -> store.item(row.itemFk).buyerFk == buyer.id }.map {
            mapOf("id" to "${it.id}", "itemFk" to "${it.itemFk}", "longName" to store.item(it.itemFk).longName, "image" to "",
                "parking" to str(store.shelving(it.shelvingFk).parkingFk), "shelvingFk" to it.shelvingFk, "visible" to "${it.visible}",
                "created" to it.created, "stars" to "${it.stars}")
        }
    }
    post(P + "itemShelvingStarsUpdate") { c -> store.itemShelving(c.intArg(0)).stars = c.intArg(1).coerceIn(0, 5); true }
    // [buyer, warehouse]: the buyer's items; nicho is what is in stock but on no shelving.
    post(P + "itemShelving_filterBuyer") { c ->
        val buyer = store.worker(c.intArg(0))
        store.items.filter { it.buyerFk == buyer.id }.map { stock(it) + mapOf("nicho" to it.unlocated) }
    }
}
