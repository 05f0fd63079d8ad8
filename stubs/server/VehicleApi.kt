// Stand-in for the warehouse (Silex) and ERP (Salix) servers, used by tests and by the start command;
// not a rebuild of them. This file: the calls of vehicle control, the worker's card and the device.
package es.misavik.stubs.server

private const val P = "almacennew/"

fun Routes.vehicles(store: Store) {
    fun machine(plate: String?) = plate?.trim()?.takeIf { it.isNotEmpty() }?.let { p -> store.machines.find { it.plate.equals(p, true) } }
        ?: fail(if (plate.isNullOrBlank()) "Scan a plate" else "Unknown vehicle $plate")
    fun heldBy(worker: Worker) = store.machineWorkers.find { it.workerFk == worker.id && it.outTimed == null }
    fun device(androidId: String?) = store.devices.find { it.androidId == androidId }

    post(P + "workerMachinery_isRegistered") { c -> if (heldBy(c.me) != null) "1" else "0" }
    // Takes a vehicle: false when the worker already holds one or someone else has it.
    post(P + "machineWorker_add") { c ->
        val machine = machine(c.arg(0))
        if (heldBy(c.me) != null || store.machineWorkers.any { it.plate == machine.plate && it.outTimed == null }) false
        else { store.machineWorkers.add(MachineWorker(machine.plate, c.me.id, Store.now())); true }
    }
    // Leaves a vehicle: false when the worker doesn't hold that one.
    post(P + "machineWorker_update") { c ->
        val machine = machine(c.arg(0))
        heldBy(c.me)?.takeIf { it.plate == machine.plate }?.let { it.outTimed = Store.now(); true } ?: false
    }
    post(P + "machineWorker_getHistorical") { c ->
        val machine = machine(c.arg(0))
        store.machineWorkers.filter { it.plate == machine.plate }.sortedByDescending { it.inTimed }.map {
            mapOf("inTimed" to it.inTimed.take(10), "workerName" to store.worker(it.workerFk).name, "outTimed" to str(it.outTimed))
        }
    }
    post(P + "machine_getWorkerPlate") { c -> heldBy(c.me)?.plate ?: "false" }
    post(P + "deviceProduction_getnameDevice") { c -> device(c.arg(0))?.name ?: "false" }
    post(P + "deviceProductionUser_getWorker") { c -> device(c.arg(0))?.workerFk?.let { store.worker(it).name } ?: "false" }
    get("Workers/{id}/sip") { c ->
        val worker = store.workers.find { "${it.id}" == c.param("id") } ?: fail("Unknown worker ${c.param("id")}", 404)
        mapOf("userFk" to worker.id, "extension" to (worker.sipExtension ?: fail("${worker.user} has no extension", 404)))
    }
}
