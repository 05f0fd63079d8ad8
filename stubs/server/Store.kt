// Stand-in for the warehouse (Silex) and ERP (Salix) servers, used by tests and by the start command;
// not a rebuild of them. This file: the in-memory tables, seeded from seed.json on the classpath.
package es.misavik.stubs.server

import com.google.gson.Gson
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

// Every property has a default, so Gson uses the no-arg constructor and a key missing from the seed keeps it.
class Worker(
    var id: Int = 0, var user: String = "", var password: String = "",
    var firstName: String = "", var lastName: String = "",
    var sectorFk: Int? = null, var printerFk: Int? = null, var trainFk: Int? = null,
    var itemPackingTypeCode: String? = null, var wagons: Int = 2,
    var isF11Allowed: Boolean = false,
    var isOperator: Boolean = false,
    var departmentFk: Int? = null, var sipExtension: String? = null
) {
    val name get() = "$firstName $lastName"
}

class Device(var androidId: String = "", var authorized: Boolean = true, var message: String? = null,
             var name: String? = null, var workerFk: Int? = null)
class Sector(var id: Int = 0, var description: String = "", var warehouseFk: Int? = null, var isUpstairs: Boolean = false)
class Printer(var id: Int = 0, var name: String = "")
class Train(var id: Int = 0, var name: String = "")
class ItemPackingType(var code: String = "", var description: String = "")
class AppVersion(var name: String = "", var version: String = "", var critical: Int = 0, var url: String = "")
class Token(var token: String = "", var workerId: Int = 0)
class DeviceLog(var workerId: Int = 0, var app: String? = null, var version: String? = null, var androidId: String? = null, var created: String = "")

class Department(var id: Int = 0, var name: String = "")
class Parking(var id: Int = 0, var code: String = "", var sectorFk: Int = 0)
class Shelving(var id: Int = 0, var code: String = "", var parkingFk: String? = null, var priority: Int = 0,
               var userFk: Int? = null, var isPrinted: Boolean = false, var isRecyclable: Boolean = false)
class Item(
    var id: Int = 0, var longName: String = "", var subName: String = "", var size: Int = 0, var category: String = "",
    var color: String = "", var producer: String = "", var origin: String = "", var stems: Int = 1, var packing: Int = 1,
    var grouping: Int = 1, var itemPackingTypeFk: String = "V", var reference: String = "", var buyerFk: Int? = null,
    var price: Double = 0.0, var packingShelve: Int = 0, var unlocated: Int = 0, var faults: Int = 0,
    var barcodes: MutableList<String> = mutableListOf()
)
class ItemShelving(var id: Int = 0, var itemFk: Int = 0, var shelvingFk: String = "", var visible: Int = 0, var packing: Int = 1,
                   var grouping: Int = 1, var stars: Int = 0, var created: String = "")
class ItemShelvingSale(var id: Int = 0, var itemShelvingFk: Int = 0, var saleFk: Int = 0, var quantity: Int = 0)
class ShelvingLog(var shelvingFk: String = "", var itemFk: Int? = null, var visible: Int = 0, var accion: String = "",
                  var workerFk: Int = 0, var created: String = "")
class Diary(var itemFk: Int = 0, var shipped: String = "", var name: String = "", var origin: String = "", var reference: String = "",
            var clientFk: String = "", var stateName: String = "", var invalue: Int = 0, var out: Int = 0)
class Ticket(
    var id: Int = 0, var clientFk: Int = 0, var clientName: String = "", var agencyName: String = "", var salesPersonFk: Int? = null,
    var routeFk: Int? = null, var shipped: String = "", var warehouseFk: Int = 60, var state: String = "FREE", var level: String = "",
    var rgb: String? = null, var observations: String = "", var collectionFk: Int? = null, var parkingFk: String? = null,
    var usedShelves: Int? = null
)
class Sale(
    var id: Int = 0, var ticketFk: Int = 0, var itemFk: Int = 0, var quantity: Int = 0, var originalQuantity: Int = -1,
    var price: Double = 0.0, var discount: Int = 0, var saleGroupFk: Int? = null, var isAdded: Boolean = false,
    var isPrepared: Boolean = false, var isPreviousPrepared: Boolean = false, var isControlled: Boolean = false,
    var isPreControlled: Boolean = false, var workerFk: Int? = null
)
class SaleGroup(var id: Int = 0, var ticketFk: Int = 0, var sectorFk: Int = 0, var sectorCollectionFk: Int? = null)
class Collection(var id: Int = 0, var workerFk: Int = 0, var sectorFk: Int = 0, var created: String = "", var itemPackingTypeFk: String = "")
class SectorCollection(var id: Int = 0, var workerFk: Int = 0, var sectorFk: Int = 0, var created: String = "")
class PlacementSupply(var id: Int = 0, var itemFk: Int = 0, var sectorFk: Int = 0, var quantity: Int = 0, var done: Int = 0,
                      var workerFk: Int? = null, var closed: Boolean = false)
class MistakeType(var id: Int = 0, var code: String = "", var description: String = "")
/** A registered mistake: [kind] sale, worker or expedition, [targetFk] the sale, worker or expedition. */
class Mistake(var kind: String = "", var targetFk: Int = 0, var type: String = "", var workerFk: Int? = null, var createdBy: Int = 0, var created: String = "")
class Machine(var plate: String = "", var description: String = "")
class MachineWorker(var plate: String = "", var workerFk: Int = 0, var inTimed: String = "", var outTimed: String? = null)
class Truck(var id: Int = 0, var etd: String = "", var destination: String = "", var description: String = "")
class Pallet(var id: Int = 0, var truckFk: Int = 0, var printed: Boolean = false, var cmrFk: Int? = null, var state: String? = null)
class Expedition(var id: Int = 0, var ticketFk: Int = 0, var routeFk: Int = 0, var box: String = "", var state: String = "",
                 var bufferFk: Int? = null)
class ExpeditionScan(var id: Int = 0, var palletFk: Int = 0, var expeditionFk: Int = 0, var created: String = "")
class Buffer(var id: Int = 0, var code: String = "", var type: String = "")
class ClaimLine(var itemFk: Int = 0, var quantity: Int = 0)
class Claim(var id: Int = 0, var lines: List<ClaimLine> = listOf(), var shelvingFk: String? = null)
class SupplierItem(var id: Int = 0, var name: String = "", var quantity: Int = 0, var subquantity: Int = 0)
class Supplier(var id: Int = 0, var name: String = "", var items: List<SupplierItem> = listOf())
class Entry(var id: Int = 0, var supplierFk: String? = null, var travelFk: String? = null, var companyFk: String? = null)
/** What the server was told and only keeps: chat messages, sticker prints, sorter scans, app debug lines. */
class Note(var kind: String = "", var text: String = "", var workerFk: Int = 0, var created: String = "")

class Store(
    val workers: MutableList<Worker> = mutableListOf(),
    val devices: MutableList<Device> = mutableListOf(),
    val sectors: MutableList<Sector> = mutableListOf(),
    val printers: MutableList<Printer> = mutableListOf(),
    val trains: MutableList<Train> = mutableListOf(),
    val itemPackingTypes: MutableList<ItemPackingType> = mutableListOf(),
    val appVersions: MutableList<AppVersion> = mutableListOf(),
    val tokens: MutableList<Token> = mutableListOf(),
    val deviceLog: MutableList<DeviceLog> = mutableListOf(),
    val departments: MutableList<Department> = mutableListOf(),
    val parkings: MutableList<Parking> = mutableListOf(),
    val shelvings: MutableList<Shelving> = mutableListOf(),
    val items: MutableList<Item> = mutableListOf(),
    val itemShelvings: MutableList<ItemShelving> = mutableListOf(),
    val itemShelvingSales: MutableList<ItemShelvingSale> = mutableListOf(),
    val shelvingLogs: MutableList<ShelvingLog> = mutableListOf(),
    val diary: MutableList<Diary> = mutableListOf(),
    val tickets: MutableList<Ticket> = mutableListOf(),
    val sales: MutableList<Sale> = mutableListOf(),
    val saleGroups: MutableList<SaleGroup> = mutableListOf(),
    val collections: MutableList<Collection> = mutableListOf(),
    val sectorCollections: MutableList<SectorCollection> = mutableListOf(),
    val placementSupplies: MutableList<PlacementSupply> = mutableListOf(),
    val saleMistakeTypes: MutableList<MistakeType> = mutableListOf(),
    val workerMistakeTypes: MutableList<MistakeType> = mutableListOf(),
    val expeditionMistakeTypes: MutableList<MistakeType> = mutableListOf(),
    val mistakes: MutableList<Mistake> = mutableListOf(),
    val machines: MutableList<Machine> = mutableListOf(),
    val machineWorkers: MutableList<MachineWorker> = mutableListOf(),
    val trucks: MutableList<Truck> = mutableListOf(),
    val pallets: MutableList<Pallet> = mutableListOf(),
    val expeditions: MutableList<Expedition> = mutableListOf(),
    val expeditionScans: MutableList<ExpeditionScan> = mutableListOf(),
    val buffers: MutableList<Buffer> = mutableListOf(),
    val claims: MutableList<Claim> = mutableListOf(),
    val suppliers: MutableList<Supplier> = mutableListOf(),
    val entries: MutableList<Entry> = mutableListOf(),
    val notes: MutableList<Note> = mutableListOf()
) {
    fun workerByLogin(user: String?, password: String?) = workers.find { it.user == user && it.password == password }

    fun workerByToken(token: String?) = tokens.find { it.token == token }?.let { t -> workers.find { it.id == t.workerId } }

    fun newToken(worker: Worker) = Token(UUID.randomUUID().toString(), worker.id).also { tokens.add(it) }.token

    fun logDevice(worker: Worker, app: String?, version: String?, androidId: String?) =
        deviceLog.add(DeviceLog(worker.id, app, version, androidId, Instant.now().toString()))

    fun worker(id: Int?) = workers.find { it.id == id } ?: fail("Unknown worker $id")
    fun sector(id: Int?) = sectors.find { it.id == id } ?: fail("Unknown sector $id")
    fun parking(code: String?) = parkings.find { it.code.equals(code, true) } ?: fail("Unknown parking $code")
    fun shelving(code: String?) = shelvings.find { it.code.equals(code?.trim(), true) } ?: fail("Unknown shelving $code")
    fun itemShelving(id: Int) = itemShelvings.find { it.id == id } ?: fail("Unknown item shelving $id")
    fun item(id: Int) = items.find { it.id == id } ?: fail("Unknown item $id")
    /** An item by its id or one of its barcodes, or null. */
    fun itemByCode(code: String?) = code?.trim()?.let { c -> items.find { c in it.barcodes } ?: items.find { it.id.toString() == c } }
    fun itemOf(code: String?) = itemByCode(code) ?: fail("Unknown item or barcode $code")
    fun ticket(id: Int) = tickets.find { it.id == id } ?: fail("Unknown ticket $id")
    fun sale(id: Int) = sales.find { it.id == id } ?: fail("Unknown sale $id")
    fun salesOf(ticket: Ticket) = sales.filter { it.ticketFk == ticket.id }
    fun pallet(id: Int) = pallets.find { it.id == id } ?: fail("Unknown pallet $id")
    fun expedition(id: Int) = expeditions.find { it.id == id } ?: fail("Unknown expedition $id")
    fun truck(id: Int) = trucks.find { it.id == id } ?: fail("Unknown truck $id")

    fun sectorOf(shelvingCode: String) = shelvings.find { it.code == shelvingCode }?.parkingFk?.let { p -> parkings.find { it.code == p }?.sectorFk }
    /** The shelvings holding stock of an item, optionally only those of a sector, best priority first. */
    fun placements(itemFk: Int, sectorFk: Int? = null) = itemShelvings
        .filter { it.itemFk == itemFk && it.visible > 0 && (sectorFk == null || sectorOf(it.shelvingFk) == sectorFk) }
        .sortedWith(compareBy({ pickingOrder(it.shelvingFk) }, { it.id }))
    /** The walk order of the warehouse: by parking, then shelving code; shelvings not parked come last. */
    fun pickingOrder(shelvingCode: String) = shelvings.sortedWith(compareBy({ it.parkingFk ?: "~" }, { it.code }))
        .indexOfFirst { it.code == shelvingCode }.let { if (it < 0) 9999 else (it + 1) * 10 }
    fun picked(sale: Sale) = itemShelvingSales.filter { it.saleFk == sale.id }.sumOf { it.quantity }
    fun located(itemFk: Int) = itemShelvings.filter { it.itemFk == itemFk }.sumOf { it.visible }
    /** Stock on the shelvings of upstairs (true) or downstairs (false) sectors. */
    fun floorStock(itemFk: Int, upstairs: Boolean) = itemShelvings
        .filter { s -> s.itemFk == itemFk && sectors.find { it.id == sectorOf(s.shelvingFk) }?.isUpstairs == upstairs }.sumOf { it.visible }
    fun reserved(itemFk: Int) = sales.filter { it.itemFk == itemFk && !it.isPrepared && !it.isPreviousPrepared }.sumOf { it.quantity - picked(it) }

    fun log(worker: Worker, shelvingFk: String, itemFk: Int?, visible: Int, accion: String) =
        shelvingLogs.add(ShelvingLog(shelvingFk, itemFk, visible, accion, worker.id, now()))

    fun note(kind: String, text: String, worker: Worker) = notes.add(Note(kind, text, worker.id, now()))

    companion object {
        fun today(days: Long = 0): String = LocalDate.now().plusDays(days).toString()
        fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        fun <T> nextId(list: List<T>, first: Int, id: (T) -> Int) = (list.maxOfOrNull(id) ?: (first - 1)) + 1

        /** The seed writes dates as `@today`, `@today-1`, `@today+2`: days from the day the store is loaded. */
        fun fromClasspath(resource: String = "/seed.json"): Store {
            val stream = Store::class.java.getResourceAsStream(resource) ?: error("$resource is not on the classpath")
            val text = stream.reader(Charsets.UTF_8).use { it.readText() }
                .replace(Regex("@today([+-]\\d+)?")) { today(it.groupValues[1].ifEmpty { "0" }.toLong()) }
            return Gson().fromJson(text, Store::class.java)
        }
    }
}
