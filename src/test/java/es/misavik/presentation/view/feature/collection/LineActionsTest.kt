/*
 * Robolectric tests for the actions on a line of collection 5001: a quantity dialog with several
 * buttons, a mistake icon and a packing icon. Each test opens the collection, reaches a line's
 * binding through its holder and waits on the stub store for the effect. The told helper counts
 * chat notes starting "to sales:", which lets the tests check how often the salesperson was told.
 * The quantityAction helper notes the list's adapter first and, when reloads is true, waits for a
 * different instance, which is how it sees a reload.
 */
package es.misavik.presentation.view.feature.collection

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.collection.adapter.SaleAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A picked line's actions: from its quantity, its mistake icon and its packing icon. */
@RunWith(RobolectricTestRunner::class)
class LineActionsTest : ScreenTest() {
    private val store = server.store

    private fun lines() = app.find<RecyclerView>(R.id.fragment_sacador_collections, app.screen().requireView())
    /**
     * The holder is cast to SaleAdapter.ItemHolder to reach its binding; any other holder type
     * throws ClassCastException.
     */
    private fun line(position: Int) = (app.row(lines(), position) as SaleAdapter.ItemHolder).binding
    /**
     * The count accumulates over a test, so later checks compare it with running totals.
     */
    private fun told() = store.notes.filter { it.kind == "chat" && it.text.startsWith("to sales:") }.size

    /** Picker's list (no vehicle) ▸ collection 5001, its observations closed. */
    private fun open5001() {
        app.openPickersList()
        app.clickRow(lines(), "5001")
        app.waitFor("the lines") { lines().adapter?.itemCount == 5 }
        // The observations dialog is closed so the tests act on the lines themselves.
        app.click(R.id.custom_dialog_button_ok, app.dialogWith("Observaciones"))
    }

    /** Taps line [position]'s quantity, types [quantity] and presses [button]; waits for [done], then for the lines it [reloads]. */
    private fun quantityAction(position: Int, quantity: String, button: Int, reloads: Boolean = true, done: () -> Boolean) {
        val before = lines().adapter
        line(position).itemArticleQuantity.performClick()
        val dialog = app.dialogWith("Indica la nueva cantidad")
        app.type(R.id.custom_dialog_value, quantity, dialog)
        app.click(button, dialog)
        app.waitFor("the action done") { done() }
        // Comparing by identity means any new adapter counts, even one with equal content. Actions
        // that do not rebuild the list pass reloads = false to skip this wait.
        if (reloads) app.waitFor("the lines reloaded") { lines().adapter !== before }
    }

    @Test
    fun faultsTrashAndRejectLeaveTheLineWithTheQuantityTyped() {
        open5001()
        // Every button leaves the sale at the typed quantity. What differs is the side effect
        // checked next: the item's faults, a "CONTENEDOR BASURA" diary entry, or item faults left
        // at 0.
        quantityAction(0, "15", R.id.custom_dialog_button_ok) { store.sale(3001).quantity == 15 }
        assertEquals(5, store.item(1001).faults)
        quantityAction(1, "20", R.id.custom_dialog_button_ok_two) { store.sale(3002).quantity == 20 }
        assertEquals(listOf(5), store.diary.filter { it.itemFk == 1002 && it.name == "CONTENEDOR BASURA" }.map { it.out })
        quantityAction(2, "45", R.id.custom_dialog_button_ok_three) { store.sale(3004).quantity == 45 }
        assertEquals(0, store.item(1003).faults)

        // Each of the three actions tells the salesperson once, so the count reaches 3.
        app.waitFor("the salesperson told thrice") { told() == 3 }
        assertTrue(app.rows(lines())[0], app.rows(lines())[0].contains("0 15 0 15"))
    }

    @Test
    fun splitMovesTheRestToANewTicketAndAddRaisesTheLine() {
        open5001()
        // The split keeps 40 on sale 3004 and moves the other 10 units of item 1003 to a new
        // ticket. The list is not rebuilt, so reloads is false.
        quantityAction(2, "40", R.id.custom_dialog_button_ok_four, reloads = false) { store.sale(3004).quantity == 40 }
        // Only tickets with an id above 2006 are searched, and exactly one line, 10 units of item
        // 1003, must be found among them.
        assertEquals(listOf(1003 to 10), store.tickets.filter { it.id > 2006 }.flatMap { store.salesOf(it) }.map { it.itemFk to it.quantity })
        app.waitFor("the split told") { told() == 1 }
        assertEquals("Línea dividida", ShadowToast.getTextOfLatestToast())

        // Add raises sale 3005 to the quantity typed, 12, and tells the salesperson a second time.
        quantityAction(3, "12", R.id.custom_dialog_button_add, reloads = false) { store.sale(3005).quantity == 12 }
        app.waitFor("the addition told") { told() == 2 }

        // Spaces round the number are trimmed, as for the empty check.
        quantityAction(3, " 14 ", R.id.custom_dialog_button_add, reloads = false) { store.sale(3005).quantity == 14 }
    }

    @Test
    fun aMistakeIsRegisteredOnThePickerAndPacketsPerShelfAreSaved() {
        open5001()
        // The mistake icon opens a list of causes. Choosing "Articulo" records a mistake on sale
        // 3001 with type "3" for worker 1.
        line(0).imageErrorMessage.performClick()
        app.waitFor("the causes") { app.shownDialogs().any { it.contains("Motivo del error") } }
        app.clickRow(app.find(R.id.item_recyclerview, app.dialogWith("Motivo del error")), "Articulo")
        app.waitFor("the mistake") { store.mistakes.isNotEmpty() }
        assertEquals(listOf(Triple(3001, "3", 1)), store.mistakes.map { Triple(it.targetFk, it.type, it.workerFk) })
        assertEquals("Error registrado", ShadowToast.getTextOfLatestToast())

        // The packing icon asks for a number of packets; the 4 typed is saved as item 1001's
        // packingShelve.
        line(0).itemPackingItemFk.performClick()
        val packets = app.dialogWith("Número de paquetes")
        app.type(R.id.custom_dialog_value, "4", packets)
        app.click(R.id.custom_dialog_button_ok, packets)
        app.waitFor("the packets saved") { store.item(1001).packingShelve == 4 }
        app.waitFor("saved shown") { ShadowToast.getTextOfLatestToast() == "Packing guardado" }
    }
}
