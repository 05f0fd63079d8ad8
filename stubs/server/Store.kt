// Stand-in for the warehouse (Silex) and ERP (Salix) servers, used by tests and by the start command;
// not a rebuild of them. This file: the in-memory tables, seeded from seed.json on the classpath.
package es.misavik.stubs.server

import com.google.gson.Gson
import java.time.Instant
import java.util.UUID

// Every property has a default, so Gson uses the no-arg constructor and a key missing from the seed keeps it.
class Worker(
    var id: Int = 0, var user: String = "", var password: String = "",
    var firstName: String = "", var lastName: String = "",
    var sectorFk: Int? = null, var printerFk: Int? = null, var trainFk: Int? = null,
    var itemPackingTypeCode: String? = null, var wagons: Int = 2,
    var isF11Allowed: Boolean = false,
    var isOperator: Boolean = false
)

class Device(var androidId: String = "", var authorized: Boolean = true, var message: String? = null)
class Sector(var id: Int = 0, var description: String = "", var warehouseFk: Int? = null)
class Printer(var id: Int = 0, var name: String = "")
class Train(var id: Int = 0, var name: String = "")
class ItemPackingType(var code: String = "", var description: String = "")
class AppVersion(var name: String = "", var version: String = "", var critical: Int = 0, var url: String = "")
class Token(var token: String = "", var workerId: Int = 0)
class DeviceLog(var workerId: Int = 0, var app: String? = null, var version: String? = null, var androidId: String? = null, var created: String = "")

class Store(
    val workers: MutableList<Worker> = mutableListOf(),
    val devices: MutableList<Device> = mutableListOf(),
    val sectors: MutableList<Sector> = mutableListOf(),
    val printers: MutableList<Printer> = mutableListOf(),
    val trains: MutableList<Train> = mutableListOf(),
    val itemPackingTypes: MutableList<ItemPackingType> = mutableListOf(),
    val appVersions: MutableList<AppVersion> = mutableListOf(),
    val tokens: MutableList<Token> = mutableListOf(),
    val deviceLog: MutableList<DeviceLog> = mutableListOf()
) {
    fun workerByLogin(user: String?, password: String?) = workers.find { it.user == user && it.password == password }

    fun workerByToken(token: String?) = tokens.find { it.token == token }?.let { t -> workers.find { it.id == t.workerId } }

    fun newToken(worker: Worker) = Token(UUID.randomUUID().toString(), worker.id).also { tokens.add(it) }.token

    fun logDevice(worker: Worker, app: String?, version: String?, androidId: String?) =
        deviceLog.add(DeviceLog(worker.id, app, version, androidId, Instant.now().toString()))

    companion object {
        fun fromClasspath(resource: String = "/seed.json"): Store {
            val stream = Store::class.java.getResourceAsStream(resource) ?: error("$resource is not on the classpath")
            return stream.reader(Charsets.UTF_8).use { Gson().fromJson(it, Store::class.java) }
        }
    }
}
