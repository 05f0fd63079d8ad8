/*
 * Robolectric tests for picking collection 5001 from the picker's list. Scanning a shelving opens
 * a take dialog, where an item code, and optionally a quantity, marks a sale prepared in the stub
 * store. The toolbar subtitle counts picked lines out of all lines. The helpers chain: take fills
 * the dialog, and pick waits for the store's mark, taps toolbar icon 1 and waits through reloading
 * for a new adapter. The dialogShows helper turns a wait that runs out into an AssertionError
 * listing the dialogs and the latest toast.
 */
package es.misavik.presentation.view.feature.collection

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Picking a collection (CollectionFragment, PREPARED) from the picker's list. */
@RunWith(RobolectricTestRunner::class)
class PickingTest : ScreenTest() {
    private val store = server.store

    private fun view() = app.screen().requireView()
    private fun lines() = app.find<RecyclerView>(R.id.fragment_sacador_collections, view())
    /**
     * The subtitle reads picked/total, for example "1/5".
     */
    private fun done() = app.find<TextView>(R.id.toolbar_subtitle, view()).text.toString()
    private fun scan(code: String) = app.scan(R.id.scan_input, code, view())

    /** Picker's list (no vehicle) ▸ collection 5001, its observations closed. */
    private fun open5001() {
        app.openPickersList()
        app.clickRow(lines(), "5001")
        app.waitFor("the lines") { lines().adapter?.itemCount == 5 }
        app.click(R.id.custom_dialog_button_ok, app.dialogWith("Observaciones"))
    }

    /** Waits for a dialog holding [text]; on timeout tells what shows. */
    private fun dialogShows(text: String): View {
        try { app.waitFor(text) { app.shownDialogs().any { it.contains(text) } } }
        catch (e: IllegalStateException) { throw AssertionError("no \"$text\" in ${app.shownDialogs()}, toast ${ShadowToast.getTextOfLatestToast()}") }
        return app.dialogWith(text)
    }

    /** Runs [action], then waits for the lines it reloads. */
    private fun reloading(action: () -> Unit) {
        val before = lines().adapter
        action()
        // Identity comparison: any new adapter instance counts as a reload.
        app.waitFor("the lines reloaded") { lines().adapter !== before }
    }

    /** Scans [shelving], then [item] and [quantity] in the take dialog. */
    private fun take(shelving: String, item: String, quantity: String? = null) {
        scan(shelving)
        val dialog = dialogShows("Coger")
        // The quantity is typed only when one is given; otherwise the field is left as the dialog
        // shows it.
        quantity?.let { app.type(R.id.custom_dialog_value, it, dialog) }
        app.type(R.id.custom_dialog_value_two, item, dialog)
        app.click(R.id.custom_dialog_button_ok, dialog)
    }

    /** Takes [item] from [shelving] for [sale] and reloads the lines once the server has marked it. */
    private fun pick(shelving: String, item: String, sale: Int) {
        take(shelving, item)
        app.waitFor("sale $sale marked") { store.sale(sale).isPrepared }
        // The reload is triggered only after the store marks the sale, so the new rows reflect the
        // pick.
        reloading { app.toolbarIcon(1, view()) }
    }

    @Test
    fun takingAnItemFromAShelvingPicksItsLine() {
        open5001()
        // In the warehouse's walk order; the item with no stock in the sector last.
        assertEquals(listOf("1001", "1002", "1003", "1006", "1004"), app.rows(lines()).map { Regex("\\b100\\d\\b").find(it)!!.value })
        assertEquals("0/5", done())

        pick("AAA", "8410001001", 3001)
        // Taking 20 from shelving 1 leaves 80 visible there; unmarking later restores 20 + 80 =
        // 100.
        assertEquals(20, store.picked(store.sale(3001)))
        assertEquals(80, store.itemShelving(1).visible)
        assertEquals("1/5", done())
        assertTrue(app.rows(lines())[0], app.rows(lines())[0].contains("20 20 20 20"))
    }

    @Test
    fun aWholeCollectionPickedIsPrepared() {
        open5001()
        pick("AAA", "8410001001", 3001)
        pick("AAA", "8410001002", 3002)
        // Item 1003 is scanned by its short code instead of a barcode, and still matches its line.
        pick("AAB", "1003", 3004)
        pick("AAC", "8410001006", 3005)
        assertEquals("4/5", done())
        // The code 6002 marks sale 3003 as picked before, through isPreviousPrepared, which takes
        // the count from 4/5 to 5/5.
        scan("6002")
        app.waitFor("the sale group picked before") { done() == "5/5" }
        assertTrue(store.sale(3003).isPreviousPrepared)
        // With all five lines done, both tickets 2001 and 2002 become PREPARED.
        app.waitFor("the tickets prepared") { store.ticket(2001).state == "PREPARED" && store.ticket(2002).state == "PREPARED" }
        assertEquals("Colección completa", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unmarkingAPickedLinePutsItsStockBack() {
        open5001()
        pick("AAA", "8410001001", 3001)
        // The tap goes to the row's content_layout, which opens the unmark dialog.
        app.row(lines(), 0).itemView.findViewById<View>(R.id.content_layout).performClick()
        app.click(R.id.custom_dialog_button_ok, dialogShows("Desmarcar línea"))
        app.waitFor("the line unpicked") { store.picked(store.sale(3001)) == 0 && !store.sale(3001).isPrepared }
        assertEquals(100, store.itemShelving(1).visible)
        assertEquals("0/5", done())
    }

    @Test
    fun aParkingCodeParksTheCollectionOnce() {
        open5001()
        // The parking code sets ticket 2001's parkingFk at once. No "Pendiente" warning appears,
        // unlike the checkers' flow in CheckingTest.
        scan("A-02")
        app.waitFor("parked") { ShadowToast.getTextOfLatestToast() == "Aparcado" }
        assertEquals("A-02", store.ticket(2001).parkingFk)
        assertTrue(app.shownDialogs().toString(), app.shownDialogs().none { it.contains("Pendiente") })
    }

    @Test
    fun scansThatMatchNothingPickNothing() {
        open5001()
        // An unknown shelving code opens no take dialog.
        scan("ZZZ")
        assertTrue(app.shownDialogs().toString(), app.shownDialogs().none { it.contains("Coger") })

        // The quantity 21 is refused with a toast, and the dialog stays open for a retry.
        take("AAA", "8410001001", "21")
        assertEquals("La cantidad es demasiado alta", ShadowToast.getTextOfLatestToast())
        assertTrue(app.shownDialogs().any { it.contains("Coger") })

        // The retry reuses the open dialog. Item 1003 has no matching line here, so a dialog says
        // so and is dismissed with ko.
        app.type(R.id.custom_dialog_value, "20", app.dialogWith("Coger"))
        app.type(R.id.custom_dialog_value_two, "8410001003", app.dialogWith("Coger"))
        app.click(R.id.custom_dialog_button_ok, app.dialogWith("Coger"))
        app.click(R.id.custom_dialog_button_ko, dialogShows("La línea no existe"))

        take("AAA", "0000000000")
        dialogShows("El código no existe")
        // The debug note's text holds the scanned code, a hyphen and 1001.
        app.waitFor("the unknown code logged") { store.notes.any { it.kind == "debug" && it.text.contains("0000000000-1001") } }

        // None of the refused scans picked anything or changed the count.
        assertEquals(0, store.picked(store.sale(3001)))
        assertFalse(store.sale(3001).isPrepared)
        assertEquals("0/5", done())
    }
}
