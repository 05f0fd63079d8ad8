// Stand-in for the warehouse (Silex) and ERP (Salix) servers, used by tests and by the start command;
// not a rebuild of them. This file: the calls of the worker-mistake and packing-mistake screens.
package es.misavik.stubs.server

private const val P = "almacennew/"

fun Routes.mistakes(store: Store) {
    fun types(list: List<MistakeType>) = list.map { mapOf("id" to "${it.id}", "code" to it.code, "description" to it.description) }
    fun type(list: List<MistakeType>, code: String?) = list.find { it.code == code } ?: fail("Unknown mistake type $code")

    post(P + "department_getHasMistake") { store.departments.map { mapOf("id" to "${it.id}", "name" to it.name) } }
    post(P + "worker_getFromHasMistake") { c ->
        val department = store.departments.find { "${it.id}" == c.arg(0) } ?: fail("Unknown department ${c.arg(0)}")
        store.workers.filter { it.departmentFk == department.id }.map { mapOf("id" to "${it.id}", "firstName" to it.firstName, "lastName" to it.lastName) }
    }
    post(P + "workerMistakeType_get") { types(store.workerMistakeTypes) }
    post(P + "expeditionMistakeType_get") { types(store.expeditionMistakeTypes) }
    post(P + "workerMistake_Add") { c ->
        val worker = store.worker(c.intArg(0))
        if (worker.id == c.me.id) fail("You can't register a mistake of your own", 403)
        store.mistakes.add(Mistake("worker", worker.id, type(store.workerMistakeTypes, c.arg(1)).code, worker.id, c.me.id, Store.now()))
        null
    }
    post(P + "expeditionMistake_add") { c ->
        val expedition = store.expedition(c.intArg(0))
        store.mistakes.add(Mistake("expedition", expedition.id, type(store.expeditionMistakeTypes, c.arg(1)).code, null, c.me.id, Store.now()))
        null
    }
}
