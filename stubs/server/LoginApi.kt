// Stand-in for the warehouse (Silex) and ERP (Salix) servers, used by tests and by the start command;
// not a rebuild of them. This file: the calls of the login and settings screens.
package es.misavik.stubs.server

private const val P = "almacennew/"

fun Routes.loginAndSettings(store: Store) {
    fun operatorOf(c: Call) = c.me.takeIf { it.isOperator } ?: fail("${c.me.user} is not an operator: log in again")
    fun sector(id: Int) = store.sectors.find { it.id == id } ?: fail("Unknown sector $id")
    fun printer(id: Int) = store.printers.find { it.id == id } ?: fail("Unknown printer $id")
    fun train(id: Int) = store.trains.find { it.id == id } ?: fail("Unknown train $id")

    post("Accounts/login", Auth.NONE) { c ->
        val worker = store.workerByLogin(c.field("user"), c.field("password")) ?: throw Fail("401 Unauthorized")
        mapOf("token" to store.newToken(worker))
    }
    post("security/device_checkLogin") { c ->
        store.workers.find { it.user == c.arg(0) } ?: fail("Unknown user ${c.arg(0)}")
        // A device not listed in the seed is authorized.
        val device = store.devices.find { it.androidId == c.arg(1) }
        mapOf("vIsAuthorized" to if (device?.authorized != false) "1" else "0", "vMessage" to (device?.message ?: ""))
    }
    post("security/getVersion") { c ->
        val app = store.appVersions.find { it.name.equals(c.arg(0), ignoreCase = true) } ?: fail("Unknown app ${c.arg(0)}")
        // The model spells it IsVersionCritical, the view model isVersionCritical: send both.
        mapOf("appname" to app.name, "version" to app.version, "IsVersionCritical" to app.critical,
            "isVersionCritical" to app.critical, "url" to app.url)
    }
    post(P + "deviceLog_add") { c -> store.logDevice(c.me, c.arg(0), c.arg(1), c.arg(2)); null }
    post(P + "operator_add") { c -> c.me.isOperator = true; true }
    post(P + "operator_getNumberOfWagons") { c -> operatorOf(c).wagons }
    post(P + "worker_getId") { c -> c.me.id }
    post(P + "worker_getSector") { c -> c.me.sectorFk?.let { sector(it) } ?: fail("${c.me.user} has no sector") }
    post(P + "worker_getPrinter") { c -> listOfNotNull(c.me.printerFk?.let { printer(it) }) }
    post(P + "worker_isF11Allowed") { c -> c.me.isF11Allowed }
    post(P + "worker_updateSector") { c -> c.me.sectorFk = sector(c.intArg(0)).id; null }
    post(P + "worker_updatePrinter") { c -> c.me.printerFk = printer(c.intArg(0)).id; null }
    post(P + "printer_get") { store.printers }
    post(P + "train_get") { store.trains }
    // "false" is how the app is told there is none.
    post(P + "operator_getTrain") { c -> operatorOf(c).trainFk?.let { train(it).name } ?: "false" }
    post(P + "operator_updateTrain") { c -> operatorOf(c).trainFk = train(c.intArg(0)).id; null }
    // The description, which the settings row shows (as after a pick there).
    post(P + "operator_getItemPackingType") { c ->
        operatorOf(c).itemPackingTypeCode?.let { code -> store.itemPackingTypes.first { it.code == code }.description } ?: "false"
    }
    post(P + "operator_updateItemPackingType") { c ->
        val code = c.arg(0)
        operatorOf(c).itemPackingTypeCode = store.itemPackingTypes.find { it.code == code }?.code ?: fail("Unknown item packing type $code")
        null
    }
    get("collections/getSectors") { store.sectors }
    get("ItemPackingTypes") { store.itemPackingTypes }
}
