// Stand-in for the warehouse (Silex) and ERP (Salix) servers, used by tests and by the start command;
// not a rebuild of them. This file: the calls of shelvings, relocation, parking, day of sale, logs, replenishment and claims.
package es.misavik.stubs.server

import com.google.gson.JsonParser

private const val P = "almacennew/"

fun Routes.shelving(store: Store) {
    fun stickers(row: ItemShelving) = (row.visible + row.packing - 1) / row.packing.coerceAtLeast(1)
    fun rowsOn(code: String) = store.itemShelvings.filter { it.shelvingFk == code }
    fun supply(id: Int) = store.placementSupplies.find { it.id == id } ?: fail("Unknown replenishment order $id")
    /** Puts [quantity] of an item on a shelving, on the row of the same packing if there is one. */
    fun put(worker: Worker, shelving: Shelving, item: Item, quantity: Int, packing: Int?, grouping: Int?) {
        if (quantity < 0) fail("The quantity must not be negative")
        val pack = packing ?: item.packing
        val row = rowsOn(shelving.code).find { it.itemFk == item.id && it.packing == pack }
        if (row != null) row.visible += quantity
        else store.itemShelvings.add(ItemShelving(Store.nextId(store.itemShelvings, 1) { it.id }, item.id, shelving.code, quantity, pack,
            grouping ?: item.grouping, created = Store.today()))
        store.log(worker, shelving.code, item.id, quantity, "Added")
    }
    /** Moves a row to another shelving, merging it with a row of the same item and packing there. */
    fun move(worker: Worker, row: ItemShelving, target: Shelving) {
        if (row.shelvingFk == target.code) fail("Item ${row.itemFk} is already on ${target.code}")
        val into = rowsOn(target.code).find { it.itemFk == row.itemFk && it.packing == row.packing }
        store.log(worker, row.shelvingFk, row.itemFk, -row.visible, "Moved to ${target.code}")
        store.log(worker, target.code, row.itemFk, row.visible, "Moved from ${row.shelvingFk}")
        if (into == null) row.shelvingFk = target.code else { into.visible += row.visible; store.itemShelvings.remove(row) }
    }
    fun addAll(c: Call, codes: List<String>) {
        val shelving = store.shelving(c.arg(0))
        codes.map { store.itemOf(it) }.groupBy { it }.forEach { (item, scans) -> put(c.me, shelving, item, scans.size * item.packing, null, null) }
    }

    post(P + "itemShelvingList") { c ->
        val shelving = store.shelving(c.arg(0))
        rowsOn(shelving.code).map {
            mapOf("id" to "${it.id}", "item" to "${it.itemFk}", "description" to store.item(it.itemFk).longName, "visible" to "${it.visible}",
                "stickers" to "${stickers(it)}", "packing" to "${it.packing}", "grouping" to "${it.grouping}", "col" to "", "row" to "",
                "code" to str(shelving.parkingFk), "priority" to "${shelving.priority}")
        }
    }
    post(P + "shelvingPriorityUpdate") { c -> store.shelving(c.arg(1)).priority = c.intArg(0); true }
    post(P + "itemShelvingMake") { c ->
        put(c.me, store.shelving(c.arg(0)), store.itemOf(c.arg(1)), c.intArg(2), c.arg(3)?.toIntOrNull(), c.arg(5)?.toIntOrNull())
        true
    }
    // [shelving, item, deep, quantity, packing, warehouse, level, item shelving, grouping]
    post(P + "itemShelvingMakeEdit") { c ->
        val row = store.itemShelving(c.intArg(7))
        row.itemFk = store.itemOf(c.arg(1)).id
        row.visible = c.intArg(3).also { if (it < 0) fail("The quantity must not be negative") }
        row.packing = c.intArg(4).coerceAtLeast(1)
        c.arg(8)?.toIntOrNull()?.let { row.grouping = it }
        store.log(c.me, row.shelvingFk, row.itemFk, row.visible, "Edited")
        true
    }
    post(P + "itemShelvingMake_multi") { c -> addAll(c, c.listArg(1)); true }
    post(P + "itemShelving_addList") { c -> addAll(c, c.listArg(1)); true }
    post(P + "itemShelvingTransfer") { c -> move(c.me, store.itemShelving(c.intArg(0)), store.shelving(c.arg(1))); true }
    post(P + "itemShelvingDelete") { c ->
        val row = store.itemShelving(c.intArg(0))
        store.itemShelvings.remove(row)
        store.log(c.me, row.shelvingFk, row.itemFk, -row.visible, "Deleted")
        true
    }
    // [shelving or ticket or collection, parking]
    post(P + "shelvingPark") { c ->
        val parking = store.parking(c.arg(1))
        val code = c.arg(0)?.trim() ?: fail("Scan a shelving or a ticket")
        val shelving = store.shelvings.find { it.code.equals(code, true) }
        val id = code.toIntOrNull()
        val tickets = store.tickets.filter { it.id == id || (it.collectionFk != null && it.collectionFk == id) }
        when {
            shelving != null -> shelving.parkingFk = parking.code
            tickets.isNotEmpty() -> tickets.forEach { it.parkingFk = parking.code }
            else -> fail("Unknown shelving or ticket $code")
        }
        true
    }
    post(P + "shelvingChange") { c ->
        val shelving = store.shelving(c.arg(0))
        val code = c.arg(1)?.trim()?.uppercase()?.takeIf { it.isNotEmpty() } ?: fail("Scan the new shelving code")
        if (store.shelvings.any { it.code == code }) fail("Shelving $code already exists")
        rowsOn(shelving.code).forEach { it.shelvingFk = code }
        store.shelvingLogs.filter { it.shelvingFk == shelving.code }.forEach { it.shelvingFk = code }
        store.log(c.me, code, null, 0, "Renamed from ${shelving.code}")
        shelving.code = code
        true
    }
    post(P + "clearShelvingList") { c ->
        val shelving = store.shelving(c.arg(0))
        rowsOn(shelving.code).forEach { store.log(c.me, shelving.code, it.itemFk, -it.visible, "Emptied"); it.visible = 0 }
        true
    }
    post(P + "shelvingLog_add") { c -> store.log(c.me, store.shelving(c.arg(0)).code, null, 0, "Viewed"); true }
    // A wagon's rows, each with the shelvings where the item already is.
    post(P + "itemShelving_return") { c ->
        val wagon = store.shelving(c.arg(0))
        rowsOn(wagon.code).filter { it.visible > 0 }.map { row ->
            val item = store.item(row.itemFk)
            val carros = store.placements(item.id).filter { it.shelvingFk != wagon.code }.map {
                val order = store.pickingOrder(it.shelvingFk)
                mapOf("code" to str(store.shelving(it.shelvingFk).parkingFk), "plate" to it.shelvingFk, "visible" to "${it.visible}",
                    "idItemShelving" to "${it.id}", "id" to it.id, "shelvingFk" to it.shelvingFk, "itemFk" to it.itemFk, "pickingOrder" to order)
            }
            mapOf("id" to "${row.id}", "shelvingFk" to wagon.code, "code" to wagon.code, "itemFk" to "${item.id}", "longName" to item.longName,
                "quantity" to "${row.visible}", "carros" to carros, "pickingOrder" to (carros.firstOrNull()?.get("pickingOrder") ?: 9999))
        }
    }
    post(P + "itemShelving_merge") { c -> move(c.me, store.itemShelving(c.intArg(0)), store.shelving(c.arg(1))); true }
    post(P + "getItemUbication") { c ->
        val item = store.itemOf(c.arg(0))
        store.itemShelvings.filter { it.itemFk == item.id }.sortedBy { store.pickingOrder(it.shelvingFk) }.map {
            val shelving = store.shelving(it.shelvingFk)
            mapOf("Parking" to str(shelving.parkingFk), "Matricula" to shelving.code, "visible" to "${it.visible}",
                "Disponible" to "${it.visible}", "level" to "1", "created" to it.created, "itemFk" to "${item.id}", "priority" to "${shelving.priority}")
        }
    }
    // [shelving, warehouse, days ahead]: its items, what is parked and what sales of those days still want.
    post(P + "shelvingParking_get") { c ->
        val shelving = store.shelving(c.arg(0))
        val until = Store.today(c.arg(2)?.toLongOrNull() ?: 0)
        rowsOn(shelving.code).groupBy { it.itemFk }.map { (itemFk, rows) ->
            val wanted = store.sales.filter { s -> s.itemFk == itemFk && !s.isPrepared && store.ticket(s.ticketFk).shipped <= until }
                .sumOf { it.quantity - store.picked(it) }
            mapOf("itemFk" to "$itemFk", "concept" to store.item(itemFk).longName, "sinServir" to "$wanted", "aparcado" to "${rows.sumOf { it.visible }}")
        }
    }
    // The shelving's items with the first day a ticket wants them.
    post(P + "itemShelving_getSaleDate") { c ->
        val shelving = store.shelving(c.arg(0))
        rowsOn(shelving.code).groupBy { it.itemFk }.map { (itemFk, rows) ->
            val sales = store.sales.filter { it.itemFk == itemFk && !it.isPrepared }.groupBy { store.ticket(it.ticketFk).shipped }
            val first = sales.keys.minOrNull()
            mapOf("itemFk" to "$itemFk", "longName" to store.item(itemFk).longName, "dated" to str(first),
                "amount" to "${first?.let { d -> sales.getValue(d).sumOf { it.quantity } } ?: 0}", "stock" to "${rows.sumOf { it.visible }}")
        }
    }
    post(P + "itemShelvingLog_get") { c ->
        val shelving = store.shelving(c.arg(0))
        store.shelvingLogs.filter { it.shelvingFk == shelving.code }.reversed().map { log ->
            mapOf("itemFk" to str(log.itemFk), "longName" to str(log.itemFk?.let { store.item(it).longName }), "shelvingFk" to log.shelvingFk,
                "visible" to "${log.visible}", "accion" to log.accion, "created" to log.created, "code" to str(store.workers.find { it.id == log.workerFk }?.user))
        }
    }
    get("Shelvings") { c ->
        val code = c.url.queryParameter("filter")?.let { JsonParser.parseString(it).asJsonObject.getAsJsonObject("where")?.get("code")?.asString }
        store.shelvings.filter { code == null || it.code.equals(code, true) }.map {
            mapOf("id" to it.id, "code" to it.code, "parkingFk" to store.parkings.find { p -> p.code == it.parkingFk }?.id,
                "isPrinted" to it.isPrinted, "priority" to it.priority, "userFk" to it.userFk, "isRecyclable" to it.isRecyclable)
        }
    }
    post(P + "itemShelving_addByClaim") { c ->
        val claim = store.claims.find { "${it.id}" == c.arg(0)?.trim() } ?: fail("Unknown claim ${c.arg(0)}")
        val shelving = store.shelving(c.arg(1))
        claim.shelvingFk?.let { fail("Claim ${claim.id} is already kept in $it") }
        claim.lines.forEach { put(c.me, shelving, store.item(it.itemFk), it.quantity, null, null) }
        claim.shelvingFk = shelving.code
        null
    }

    // The worker's open replenishment order of the sector, or the next one not taken.
    post(P + "itemPlacementSupplyGetOrder") { c ->
        val sectorFk = c.intArg(0)
        val mine = store.placementSupplies.filter { it.workerFk == c.me.id && !it.closed && it.sectorFk == sectorFk }
        val order = mine.ifEmpty {
            listOfNotNull(store.placementSupplies.firstOrNull { it.workerFk == null && !it.closed && it.sectorFk == sectorFk }?.also { it.workerFk = c.me.id })
        }
        order.map { o ->
            val from = store.placements(o.itemFk).filter { store.sectorOf(it.shelvingFk) != o.sectorFk }
            store.preSacadorVO(o.id, null, o.itemFk, o.quantity, o.quantity - o.done, o.done, from)
        }
    }
    post(P + "itemShelvingPlacementSupplyAdd") { c ->
        val row = store.itemShelving(c.intArg(0))
        val order = supply(c.intArg(1))
        val quantity = c.intArg(2)
        if (row.itemFk != order.itemFk) fail("${row.shelvingFk} row ${row.id} holds item ${row.itemFk}, not ${order.itemFk}")
        if (quantity <= 0 || quantity > row.visible) fail("The quantity must be between 1 and ${row.visible}")
        if (quantity > order.quantity - order.done) fail("Only ${order.quantity - order.done} left to replenish")
        row.visible -= quantity
        order.done += quantity
        store.item(order.itemFk).unlocated += quantity
        store.log(c.me, row.shelvingFk, row.itemFk, -quantity, "Replenishment ${order.id}")
        true
    }
    post(P + "itemPlacementSupplyCloseOrder") { c -> supply(c.intArg(0)).closed = true; true }
}
