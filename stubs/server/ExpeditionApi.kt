// Stand-in for the warehouse (Silex) and ERP (Salix) servers, used by tests and by the start command;
// not a rebuild of them. This file: the calls of palletising (trucks, pallets, expeditions), buffers, CMR and the QR reader.
package es.misavik.stubs.server

import com.google.gson.JsonParser

private const val P = "almacennew/"

/** The app's R.string.registerAdded: the only answer of expeditionLoading_add it takes as success. */
const val REGISTER_ADDED = "Registro añadido"

fun Routes.expeditions(store: Store) {
    val bufferTypes = listOf("UNLOADING", "LOADING", "ACCUMULATION", "DISABLED", "STRAPPING")
    /** A scanned label: a bare id or a QR such as {"table":"pallet","id":5}. */
    fun label(code: String?): Pair<String?, Int> {
        val text = code?.trim() ?: fail("Nothing scanned")
        text.toIntOrNull()?.let { return null to it }
        val qr = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull() ?: fail("$text is neither an id nor a QR label")
        return qr.get("table")?.asString to (qr.get("id")?.asInt ?: fail("The QR label has no id"))
    }
    fun scansOf(pallet: Pallet) = store.expeditionScans.filter { it.palletFk == pallet.id }
    fun expeditionsOf(pallet: Pallet) = scansOf(pallet).map { store.expedition(it.expeditionFk) }
    fun truckVO(t: Truck) = mapOf("truckFk" to "${t.id}", "ETD" to t.etd, "Destino" to t.destination, "description" to t.description)
    /** The route an expedition can't join the pallet with, or null. */
    fun otherRoute(pallet: Pallet, expedition: Expedition) =
        expeditionsOf(pallet).firstOrNull { it.id != expedition.id && it.routeFk != expedition.routeFk }?.routeFk

    post(P + "expeditionTruckList") {
        store.trucks.filter { it.etd.startsWith(Store.today()) }.sortedBy { it.etd }.map { truckVO(it) }
    }
    // [hour "HH:mm" from the hour dialog, destination]
    post(P + "expeditionTruckAdd") { c ->
        val hour = c.arg(0)?.trim()?.takeIf { Regex("\\d{1,2}:\\d{2}(:\\d{2})?").matches(it) } ?: fail("The hour must be HH:mm, not ${c.arg(0)}")
        val (h, m) = hour.split(':').map { it.toInt() }
        if (h > 23 || m > 59) fail("$hour is not an hour")
        val description = c.arg(1)?.trim()?.takeIf { it.isNotEmpty() } ?: fail("The destination is empty")
        store.trucks.add(Truck(Store.nextId(store.trucks, 1) { it.id }, "%s %02d:%02d:00".format(Store.today(), h, m), description, description))
        true
    }
    post(P + "expeditionPalletList") { c ->
        val truck = store.truck(c.intArg(0))
        store.pallets.filter { it.truckFk == truck.id }.map { p ->
            mapOf("Pallet" to "${p.id}", "Rutas" to "${expeditionsOf(p).map { it.routeFk }.distinct().size}", "Eti" to "${scansOf(p).size}")
        }
    }
    // [pallet, "0" = a new one; truck]: the pallet's scans after a first row that only names the pallet.
    post(P + "expeditionScanAdd") { c ->
        val truck = store.truck(c.intArg(1))
        val pallet = if (c.intArg(0) == 0) Pallet(Store.nextId(store.pallets, 1) { it.id }, truck.id).also { store.pallets.add(it) }
        else store.pallet(c.intArg(0))
        listOf(mapOf("expeditionFk" to "0", "palletFk" to "${pallet.id}")) +
            scansOf(pallet).map { mapOf("expeditionFk" to "${it.expeditionFk}", "palletFk" to "${pallet.id}") }
    }
    post(P + "expeditionScanPut") { c ->
        val pallet = store.pallet(c.intArg(0))
        val expedition = store.expedition(c.intArg(1))
        otherRoute(pallet, expedition)?.let { fail("Expedition ${expedition.id} is of route ${expedition.routeFk}, pallet ${pallet.id} of route $it") }
        store.expeditionScans.removeIf { it.expeditionFk == expedition.id }
        store.expeditionScans.add(ExpeditionScan(Store.nextId(store.expeditionScans, 1) { it.id }, pallet.id, expedition.id, Store.now()))
        true
    }
    // "1": the expedition's route is not the pallet's.
    post(P + "checkRouteExpeditionScanPut") { c ->
        if (otherRoute(store.pallet(c.intArg(0)), store.expedition(c.intArg(1))) != null) "1" else "0"
    }
    post(P + "expeditionScanList") { c ->
        scansOf(store.pallet(c.intArg(0))).map {
            val e = store.expedition(it.expeditionFk)
            mapOf("id" to "${it.id}", "expeditionFk" to "${e.id}", "Ruta" to "${e.routeFk}", "Ticket" to "${e.ticketFk}", "Caja" to e.box)
        }
    }
    post(P + "expeditionScanDel") { c ->
        if (!store.expeditionScans.removeIf { it.id == c.intArg(0) }) fail("Unknown scan ${c.arg(0)}")
        true
    }
    post(P + "expeditionPalletView") { c ->
        val pallet = store.pallet(c.intArg(0))
        expeditionsOf(pallet).groupBy { it.routeFk }.map { (route, es) -> mapOf("Pallet" to "${pallet.id}", "Rutas" to "$route", "Cajas" to "${es.size}") }
    }
    post(P + "expeditionPalletDel") { c ->
        val pallet = store.pallet(c.intArg(0))
        store.expeditionScans.removeIf { it.palletFk == pallet.id }
        store.pallets.remove(pallet)
        true
    }
    post(P + "expeditionPalletPrintSet") { c ->
        val pallet = store.pallet(c.intArg(0))
        if (scansOf(pallet).isEmpty()) fail("Pallet ${pallet.id} has no expeditions")
        pallet.printed = true
        store.note("print", "pallet ${pallet.id}, sector ${c.arg(1)}", c.me)
        true
    }
    post(P + "expeditionState_addByPallet") { c ->
        val pallet = store.pallet(label(c.arg(0)).second)
        val state = c.arg(1)?.takeIf { it in listOf("PALLETIZED", "STORED") } ?: fail("Unknown state ${c.arg(1)}")
        pallet.state = state
        expeditionsOf(pallet).forEach { it.state = state }
        null
    }
    post(P + "expeditionPallet_get") { c ->
        val (table, id) = label(c.arg(0))
        if (table != null && table != "pallet") fail("The QR label is of a $table, not a pallet")
        truckVO(store.truck(store.pallet(id).truckFk))
    }
    // A flat object of text values: the app shows each key and value as a row.
    post(P + "expedition_getState") { c ->
        val e = store.expedition(c.intArg(0))
        val ticket = store.ticket(e.ticketFk)
        val pallet = store.expeditionScans.find { it.expeditionFk == e.id }?.let { store.pallet(it.palletFk) }
        mapOf("expedition" to "${e.id}", "ticket" to "${ticket.id}", "client" to ticket.clientName, "route" to "${e.routeFk}",
            "box" to e.box, "state" to e.state, "pallet" to str(pallet?.id), "truck" to str(pallet?.let { store.truck(it.truckFk).destination }),
            "buffer" to str(e.bufferFk), "shipped" to ticket.shipped)
    }
    post(P + "expedition_scan") { c ->
        val e = store.expedition(c.intArg(0))
        e.state = "SORTED"
        store.note("sorter", "expedition ${e.id}", c.me)
        null
    }
    post(P + "cmrPallet_add") { c ->
        val pallet = store.pallet(c.intArg(0))
        pallet.cmrFk = c.intArg(1).takeIf { it > 0 } ?: fail("Unknown CMR ${c.arg(1)}")
        null
    }
    // What a scanned QR label is, in words.
    post(P + "qr_getCall") { c ->
        val (table, id) = label(c.arg(0))
        when (table ?: "pallet") {
            "pallet" -> store.pallet(id).let { "Pallet ${it.id}: ${scansOf(it).size} expeditions, truck ${store.truck(it.truckFk).destination}" }
            "expedition" -> store.expedition(id).let { "Expedition ${it.id}: ticket ${it.ticketFk}, route ${it.routeFk}, ${it.state}" }
            "ticket" -> store.ticket(id).let { "Ticket ${it.id}: ${it.clientName}, ${it.state}" }
            "item" -> store.item(id).let { "Item ${it.id}: ${it.longName}" }
            "cmr" -> "CMR $id: pallets ${store.pallets.filter { it.cmrFk == id }.joinToString { "${it.id}" }.ifEmpty { "none" }}"
            else -> fail("Unknown QR table $table")
        }
    }
    post(P + "buffer_setTypeByName") { c ->
        val buffer = store.buffers.find { it.id == c.intArg(0) } ?: fail("Unknown buffer ${c.arg(0)}")
        buffer.type = c.arg(1)?.takeIf { it in bufferTypes } ?: fail("Unknown buffer type ${c.arg(1)}")
        true
    }
    // [expedition, buffer]: REGISTER_ADDED, or why not as plain text.
    post(P + "expeditionLoading_add") { c ->
        val e = store.expedition(c.intArg(0))
        val buffer = store.buffers.find { it.id == c.intArg(1) } ?: fail("Unknown buffer ${c.arg(1)}")
        if (buffer.type != "LOADING") "Buffer ${buffer.id} is ${buffer.type}, not LOADING"
        else { e.bufferFk = buffer.id; e.state = "LOADED"; REGISTER_ADDED }
    }
}
