// Stand-in for the warehouse (Silex) and ERP (Salix) servers, used by tests and by the start command;
// not a rebuild of them. This file: the calls of picking, checking, pre-checking, show ticket and pre-picking.
package es.misavik.stubs.server

import com.google.gson.JsonObject

private const val P = "almacennew/"

fun str(value: Any?) = value?.toString() ?: ""
fun flag(value: Boolean) = if (value) "1" else "0"

/** A PlacementVO: where a sale's item can be taken from. */
fun Store.placementVO(row: ItemShelving, sale: Sale?): Map<String, Any?> {
    val shelving = shelving(row.shelvingFk)
    val order = pickingOrder(row.shelvingFk)
    return mapOf(
        "id" to "${row.id}", "itemFk" to "${row.itemFk}", "saleFk" to str(sale?.id), "ticketFk" to str(sale?.ticketFk),
        "shelving" to row.shelvingFk, "parking" to str(shelving.parkingFk), "placement" to str(shelving.parkingFk),
        "visible" to "${row.visible}", "stockTotal" to "${row.visible}", "created" to row.created, "order" to "$order",
        "grouping" to "${row.grouping}", "priority" to "${shelving.priority}", "saleOrder" to "$order", "pickingOrder" to order,
        "isPreviousPrepared" to flag(sale?.isPreviousPrepared == true), "itemShelvingSaleFk" to ""
    )
}

/** A SaleVO: every key, since the app's class has no no-argument constructor (a missing key would be null). */
fun Store.saleVO(sale: Sale, ticket: Ticket, sectorFk: Int?): Map<String, Any?> {
    val item = item(sale.itemFk)
    val places = placements(item.id, sectorFk).map { placementVO(it, sale) }
    val order = places.firstOrNull()?.get("pickingOrder") as Int? ?: 9999
    val worker = sale.workerFk ?: collections.find { it.id == ticket.collectionFk }?.workerFk
    return mapOf(
        "saleFk" to "${sale.id}", "ticketFk" to "${ticket.id}", "itemFk" to "${item.id}", "quantity" to sale.quantity,
        "originalQuantity" to sale.originalQuantity, "longName" to item.longName, "size" to "${item.size}", "reserved" to "",
        "isPreviousPrepared" to flag(sale.isPreviousPrepared), "isPrepared" to flag(sale.isPrepared),
        "isControlled" to flag(sale.isControlled), "isPreControlled" to flag(sale.isPreControlled), "isAdded" to flag(sale.isAdded),
        "isNew" to sale.isAdded, "pickedQuantity" to "${picked(sale)}", "picked" to "${picked(sale)}", "workerFk" to str(worker),
        "saleGroupFk" to str(sale.saleGroupFk), "packingShelve" to "${item.packingShelve}", "packingType" to item.itemPackingTypeFk,
        "color" to item.color, "productor" to item.producer, "discount" to "${sale.discount}", "price" to "${sale.price}",
        "stems" to "${item.stems}", "category" to item.category, "origin" to item.origin, "clientFk" to "${ticket.clientFk}",
        "line1" to item.subName, "line2" to "", "line3" to "", "cel1" to "", "cel2" to "", "cel3" to "",
        "level" to ticket.level, "rgb" to ticket.rgb, "agencyName" to ticket.agencyName, "salePersonFk" to str(ticket.salesPersonFk),
        "saleOrder" to order, "pickingOrder" to order, "saldo" to sale.quantity, "Barcodes" to item.barcodes,
        "placements" to places, "carros" to emptyList<Any>()
    )
}

/** A PreSacadorItemVO: a line to pre-pick ([id] its ticket) or to replenish ([id] the order). */
fun Store.preSacadorVO(id: Int, sale: Sale?, itemFk: Int, quantity: Int, saldo: Int, picked: Int, from: List<ItemShelving>): Map<String, Any?> {
    val item = item(itemFk)
    val ticket = sale?.let { ticket(it.ticketFk) }
    val carros = from.map { placementVO(it, sale) }
    return mapOf(
        "id" to "$id", "itemFk" to "$itemFk", "packingType" to item.itemPackingTypeFk, "longName" to item.longName,
        "subName" to item.subName, "quantity" to quantity, "saldo" to saldo, "picked" to picked, "idMovimiento" to str(sale?.id ?: id),
        "trabajador" to str(sale?.workerFk), "carros" to carros, "pickingOrder" to (carros.firstOrNull()?.get("pickingOrder") ?: 9999),
        "salesPersonFk" to str(ticket?.salesPersonFk), "rgb" to ticket?.rgb, "reference" to item.reference
    )
}

/** Takes stock from an item shelving for a sale. */
fun Store.take(worker: Worker, itemShelvingFk: Int, sale: Sale, quantity: Int) {
    val row = itemShelving(itemShelvingFk)
    if (row.itemFk != sale.itemFk) fail("${row.shelvingFk} row $itemShelvingFk holds item ${row.itemFk}, not ${sale.itemFk}")
    if (quantity <= 0) fail("The quantity must be more than 0")
    if (quantity > row.visible) fail("Only ${row.visible} left on ${row.shelvingFk}")
    if (picked(sale) + quantity > sale.quantity) fail("Quantity higher than the line's ${sale.quantity}")
    row.visible -= quantity
    itemShelvingSales.add(ItemShelvingSale(Store.nextId(itemShelvingSales, 1) { it.id }, row.id, sale.id, quantity))
    log(worker, row.shelvingFk, row.itemFk, -quantity, "Sale ${sale.id}")
}

/** Moves [quantity] of a sale to a new ticket, a copy of its own. */
fun Store.split(sale: Sale, quantity: Int): Ticket {
    if (quantity <= 0 || quantity > sale.quantity - picked(sale)) fail("The quantity to move must be between 1 and ${sale.quantity - picked(sale)}")
    val old = ticket(sale.ticketFk)
    val ticket = Ticket(Store.nextId(tickets, 2001) { it.id }, old.clientFk, old.clientName, old.agencyName, old.salesPersonFk,
        old.routeFk, old.shipped, old.warehouseFk, level = old.level, rgb = old.rgb)
    tickets.add(ticket)
    sales.add(Sale(Store.nextId(sales, 3001) { it.id }, ticket.id, sale.itemFk, quantity, price = sale.price, discount = sale.discount))
    setQuantity(sale, sale.quantity - quantity)
    return ticket
}

fun Store.setQuantity(sale: Sale, quantity: Int) {
    if (quantity < picked(sale)) fail("Quantity lower than the ${picked(sale)} already picked")
    if (sale.originalQuantity == -1) sale.originalQuantity = sale.quantity
    sale.quantity = quantity
}

fun Routes.picking(store: Store) {
    val open = listOf("FREE", "ON_PREPARATION")
    val states = open + listOf("PREPARED", "PREVIOUS_CONTROLLED", "ON_CHECKING", "CHECKED", "PACKED")
    fun collection(id: Int?) = store.collections.find { it.id == id }
    fun ticketsOf(c: Collection) = store.tickets.filter { it.collectionFk == c.id }
    fun sectorCollection(id: Int) = store.sectorCollections.find { it.id == id } ?: fail("Unknown sector collection $id")
    fun scanned(code: String?) = code?.trim()?.toIntOrNull() ?: fail("Scan a collection or a ticket, not $code")
    /** The tickets of a scanned collection or ticket. */
    fun ticketsByScan(code: String?): List<Ticket> {
        val id = scanned(code)
        return collection(id)?.let { ticketsOf(it) } ?: listOf(store.tickets.find { it.id == id } ?: fail("Unknown collection or ticket $id"))
    }
    fun newCollection(worker: Worker, sectorFk: Int, wagons: Int): String {
        val sector = store.sector(sectorFk)
        val free = store.tickets.filter { t ->
            t.state == "FREE" && t.collectionFk == null && t.warehouseFk == sector.warehouseFk && t.shipped <= Store.today() &&
                store.salesOf(t).any { store.placements(it.itemFk, sector.id).isNotEmpty() }
        }
        if (free.isEmpty()) {
            // No ticket left: the worker's unfinished collection, which the app shows as pending.
            val pending = store.collections.lastOrNull { c -> c.workerFk == worker.id && ticketsOf(c).any { it.state in open } }
            return pending?.id?.toString() ?: fail("No tickets left to collect in ${sector.description}")
        }
        val c = Collection(Store.nextId(store.collections, 5001) { it.id }, worker.id, sector.id, Store.today(), worker.itemPackingTypeCode ?: "")
        store.collections.add(c)
        free.take(wagons.coerceAtLeast(1)).forEach { it.collectionFk = c.id; it.state = "ON_PREPARATION" }
        return "${c.id}"
    }
    fun collectionVO(code: String, sectorFk: Int?) = mapOf(
        "collectionFk" to code, "created" to (collection(code.toInt())?.created ?: Store.today()),
        "itemPackingTypeFk" to str(collection(code.toInt())?.itemPackingTypeFk),
        "tickets" to ticketsByScan(code).filter { store.salesOf(it).isNotEmpty() }.map { t ->
            mapOf("ticketFk" to "${t.id}", "level" to t.level, "rgb" to t.rgb, "agencyName" to t.agencyName,
                "salesPersonFk" to str(t.salesPersonFk), "observations" to t.observations,
                "sales" to store.salesOf(t).map { store.saleVO(it, t, sectorFk) })
        }
    )
    fun prePicked(sale: Sale) = if (sale.isPreviousPrepared) sale.quantity else store.picked(sale)
    fun track(sale: Sale, state: String?, checked: Boolean, worker: Worker) {
        when (state) {
            "PREPARED" -> { sale.isPrepared = checked; sale.workerFk = worker.id }
            "CHECKED" -> sale.isControlled = checked
            "PREVIOUS_CONTROL" -> sale.isPreControlled = checked
            "PREVIOUS_PREPARED", "PRESACADOR", "PREITEMPICKER" -> sale.isPreviousPrepared = checked
            "OK" -> {}
            else -> fail("Unknown state $state")
        }
        store.ticket(sale.ticketFk).let { if (it.state == "FREE") it.state = "ON_PREPARATION" }
    }

    post(P + "collection_assign") { c -> newCollection(c.me, c.me.sectorFk ?: fail("${c.me.user} has no sector"), c.me.wagons) }
    post(P + "collectionNew") { c -> newCollection(c.me, c.intArg(0), c.arg(1)?.toIntOrNull() ?: c.me.wagons) }
    get("collections/getCollection") { c ->
        store.collections.filter { col -> col.workerFk == c.me.id && ticketsOf(col).any { it.state in open } }
            .sortedByDescending { it.id }.map { mapOf("collectionFk" to "${it.id}", "created" to it.created) }
    }
    post(P + "collection_getTickets") { c -> collectionVO("${scanned(c.arg(0))}", c.arg(1)?.toIntOrNull()) }
    post(P + "collection_get") { c -> collectionVO("${scanned(c.arg(0))}", null) }
    // A ticket of the same collection still to check, or "false".
    post(P + "collection_getUncheckedTicket") { c ->
        val tickets = ticketsByScan(c.arg(0))
        val all = collection(tickets.first().collectionFk)?.let { ticketsOf(it) } ?: tickets
        all.firstOrNull { t -> store.salesOf(t).any { !it.isControlled } }?.id?.toString() ?: "false"
    }
    post(P + "saleTracking_add") { c ->
        val group = store.saleGroups.find { it.id == c.intArg(0) } ?: fail("Unknown sale group ${c.arg(0)}")
        store.sales.filter { it.saleGroupFk == group.id }.forEach { it.isPreviousPrepared = true }
        null
    }
    post(P + "saleTrackingReplace") { c -> track(store.sale(c.intArg(0)), c.arg(2), c.arg(3) == "1", c.me); true }
    post(P + "saleTracking_mark") { c ->
        val sale = store.sale(c.intArg(0))
        val quantity = c.arg(6)?.toIntOrNull() ?: 0
        if (!c.arg(5).isNullOrBlank() && quantity > 0) store.take(c.me, c.intArg(5), sale, quantity)
        track(sale, c.arg(2), c.arg(3) == "1", c.me)
        true
    }
    post(P + "saleTrackingDel") { c -> store.sale(c.intArg(0)).isPrepared = false; true }
    post(P + "itemPlacementSupplyAiming") { c ->
        val shelving = store.shelving(c.arg(0))
        val item = store.item(c.intArg(2))
        val wanted = c.arg(1)?.toIntOrNull() ?: 0
        store.itemShelvings.filter { it.shelvingFk == shelving.code && it.itemFk == item.id && it.visible > 0 }
            .ifEmpty { fail("No stock of item ${item.id} on ${shelving.code}") }
            .map {
                val total = if (wanted > 0) minOf(wanted, it.visible) else it.visible
                mapOf("itemFk" to "${item.id}", "longName" to item.longName, "size" to "${item.size}", "subName" to item.subName,
                    "itemShelvingFk" to "${it.id}", "shelving" to shelving.code, "stock" to "${it.visible}", "total" to "$total",
                    "proposal" to "${shelving.code} #${it.id}: $total / ${it.visible}")
            }
    }
    post(P + "itemShelvingSaleSupplyAdd") { c -> store.take(c.me, c.intArg(0), store.sale(c.intArg(1)), c.intArg(2)); true }
    // Unpicks a sale: its stock goes back where it was taken from.
    post(P + "itemShelving_updateFromSale") { c ->
        val sale = store.sale(c.intArg(0))
        store.itemShelvingSales.filter { it.saleFk == sale.id }.forEach { taken ->
            store.itemShelvings.find { it.id == taken.itemShelvingFk }?.let {
                it.visible += taken.quantity
                store.log(c.me, it.shelvingFk, it.itemFk, taken.quantity, "Sale ${sale.id} back")
            }
            store.itemShelvingSales.remove(taken)
        }
        null
    }
    post(P + "collectionStickerPrint") { c ->
        val printer = c.me.printerFk ?: fail("${c.me.user} has no printer")
        store.note("print", "collection ${ticketsByScan(c.arg(0)).joinToString { "${it.id}" }} on printer $printer", c.me)
        true
    }
    post(P + "ticketCollection_setUsedShelves") { c ->
        val shelves = c.intArg(1)
        ticketsByScan(c.arg(0)).forEach { it.usedShelves = shelves }
        null
    }
    post(P + "item_updatePackingShelve") { c -> store.item(c.intArg(0)).packingShelve = c.intArg(1); null }
    post(P + "ticket_setState") { c ->
        val state = c.arg(1)?.takeIf { it in states } ?: fail("Unknown state ${c.arg(1)}")
        store.ticket(c.intArg(0)).state = state
        null
    }
    // [sale, quantity missing, FALSE (fault) | TRUE (trash) | reject, warehouse, quantity left]
    post(P + "collectionMissingTrash") { c ->
        val sale = store.sale(c.intArg(0))
        val left = c.intArg(4)
        if (left < 0 || left > sale.quantity) fail("The quantity must be between 0 and ${sale.quantity}")
        val gone = sale.quantity - left
        val ticket = store.ticket(sale.ticketFk)
        when (c.arg(2)) {
            "FALSE" -> store.item(sale.itemFk).faults += gone
            "TRUE" -> store.diary.add(Diary(sale.itemFk, Store.today(), "CONTENEDOR BASURA", "${ticket.id}", stateName = ticket.state, out = gone))
            "reject" -> {}
            else -> fail("Unknown type ${c.arg(2)}")
        }
        store.setQuantity(sale, left)
        true
    }
    post(P + "collectionIncreaseQuantity") { c -> store.setQuantity(store.sale(c.intArg(0)), c.intArg(1)); true }
    post("collections/setSaleQuantity", Auth.SALIX) { c ->
        store.setQuantity(store.sale(c.field("saleId")?.toIntOrNull() ?: fail("saleId is missing")), c.field("quantity")?.toIntOrNull() ?: fail("quantity is missing"))
        true
    }
    post(P + "saleMove") { c -> store.split(store.sale(c.intArg(0)), c.intArg(1)); true }
    post("tickets/{id}/transferSales", Auth.SALIX) { c ->
        val ticket = store.ticket(c.param("id").toIntOrNull() ?: fail("Unknown ticket ${c.param("id")}"))
        val lines = (c.body as? JsonObject)?.getAsJsonArray("sales")?.map { it.asJsonObject } ?: fail("sales is missing")
        val moved = lines.map { line ->
            val sale = store.sale(line.get("saleFk")?.asInt ?: fail("saleFk is missing"))
            if (sale.ticketFk != ticket.id) fail("Sale ${sale.id} is not of ticket ${ticket.id}")
            store.split(sale, line.get("quantity")?.asInt ?: fail("quantity is missing"))
        }
        mapOf("ticketFk" to moved.first().id)
    }
    post(P + "collectionAddItem") { c ->
        val item = store.itemOf(c.arg(0))
        val ticket = store.ticket(c.intArg(2))
        store.sales.add(Sale(Store.nextId(store.sales, 3001) { it.id }, ticket.id, item.id, c.intArg(1), price = item.price, isAdded = true))
        true
    }
    post("chats/sendCheckingPresence", Auth.SALIX) { c ->
        val to = store.workers.find { "${it.id}" == c.field("workerId") } ?: fail("Unknown worker ${c.field("workerId")}")
        store.note("chat", "to ${to.user}: ${c.field("message")}", c.me)
        true
    }
    post(P + "mistakeType") { store.saleMistakeTypes.map { mapOf("id" to "${it.id}", "description" to it.description) } }
    post(P + "saleMistakeAdd") { c ->
        val sale = store.sale(c.intArg(0))
        val type = store.saleMistakeTypes.find { "${it.id}" == c.arg(2) } ?: fail("Unknown mistake type ${c.arg(2)}")
        store.mistakes.add(Mistake("sale", sale.id, "${type.id}", c.arg(1)?.toIntOrNull(), c.me.id, Store.now()))
        true
    }
    post(P + "debug_add") { c -> store.note("debug", "${c.arg(0)}: ${c.arg(1)}", c.me); null }

    post(P + "sectorCollection_get") { c ->
        store.sectorCollections.filter { it.workerFk == c.me.id && (c.me.sectorFk == null || it.sectorFk == c.me.sectorFk) }
            .sortedByDescending { it.id }.map { mapOf("collectionFk" to "${it.id}", "created" to it.created) }
    }
    post(P + "sectorCollection_new") { c ->
        val sector = store.sector(c.intArg(0))
        store.sectorCollections.add(SectorCollection(Store.nextId(store.sectorCollections, 9001) { it.id }, c.me.id, sector.id, Store.today()))
        null
    }
    post(P + "sectorCollection_getSale") { c ->
        val collection = sectorCollection(c.intArg(0))
        val groups = store.saleGroups.filter { it.sectorCollectionFk == collection.id }.map { it.id }
        store.sales.filter { it.saleGroupFk in groups }.map {
            store.preSacadorVO(it.ticketFk, it, it.itemFk, it.quantity, it.quantity, prePicked(it), store.placements(it.itemFk, collection.sectorFk))
        }
    }
    // [sale group or ticket scanned, sector collection]: a ticket's sales of the sector become a new group.
    post(P + "sectorCollectionSaleGroup_add") { c ->
        val collection = sectorCollection(c.intArg(1))
        val id = c.intArg(0)
        val group = store.saleGroups.find { it.id == id }
        if (group != null) {
            if (group.sectorCollectionFk != null) fail("Sale group $id is already in collection ${group.sectorCollectionFk}")
            group.sectorCollectionFk = collection.id
        } else {
            val ticket = store.ticket(id)
            val sales = store.salesOf(ticket).filter { it.saleGroupFk == null && store.placements(it.itemFk, collection.sectorFk).isNotEmpty() }
                .ifEmpty { fail("Ticket ${ticket.id} has nothing to pre-pick in ${store.sector(collection.sectorFk).description}") }
            val created = SaleGroup(Store.nextId(store.saleGroups, 6001) { it.id }, ticket.id, collection.sectorFk, collection.id)
            store.saleGroups.add(created)
            sales.forEach { it.saleGroupFk = created.id }
        }
        null
    }
    post(P + "saleTracking_addPrevOK") { c ->
        val collection = sectorCollection(c.intArg(0))
        val groups = store.saleGroups.filter { it.sectorCollectionFk == collection.id }.map { it.id }
        store.sales.filter { it.saleGroupFk in groups && store.picked(it) >= it.quantity }.forEach { it.isPreviousPrepared = true }
        null
    }
    post(P + "saleTracking_updateIsChecked") { c -> store.sale(c.intArg(0)).isPreviousPrepared = c.arg(1) == "1"; null }
    post(P + "ticketToPrePrepare") { c ->
        val sectorFk = c.intArg(1)
        store.salesOf(store.ticket(c.intArg(0))).filter { store.placements(it.itemFk, sectorFk).isNotEmpty() }
            .map { store.preSacadorVO(it.ticketFk, it, it.itemFk, it.quantity, it.quantity, prePicked(it), store.placements(it.itemFk, sectorFk)) }
    }
}
