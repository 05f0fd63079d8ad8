// Stand-in for the warehouse (Silex) and ERP (Salix) servers, used by tests and by the start command;
// not a rebuild of them. This file: the calls of the packaging (supplier entry) screens.
package es.misavik.stubs.server

private const val P = "almacennew/"

fun Routes.packaging(store: Store) {
    get("Suppliers") { store.suppliers.map { mapOf("id" to it.id, "name" to it.name) } }
    post(P + "supplier_getItems") { c ->
        val supplier = store.suppliers.find { "${it.id}" == c.arg(0) } ?: fail("Unknown supplier ${c.arg(0)}")
        supplier.items
    }
    put("Entries") { c ->
        val supplier = store.suppliers.find { "${it.id}" == c.field("supplierFk") } ?: fail("Unknown supplier ${c.field("supplierFk")}")
        val entry = Entry(Store.nextId(store.entries, 1) { it.id }, "${supplier.id}", c.field("travelFk"), c.field("companyFk"))
        store.entries.add(entry)
        mapOf("id" to "${entry.id}", "supplierFk" to entry.supplierFk, "travelFk" to entry.travelFk, "companyFk" to entry.companyFk)
    }
}
