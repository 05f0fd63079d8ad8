/*
 * Robolectric tests for checking tickets. The check helper scans a ticket or collection code on
 * the checkers' screen, waits for CollectionFragment with its lines bound, and closes the
 * observations dialog only when one is shown. Scanning item codes then checks lines, counted in
 * the subtitle, while the title shows the code loaded. The tests cover finishing a ticket with its
 * shelves and parking it, parking with lines unchecked, and switching tickets by scanning.
 */
package es.misavik.presentation.view.feature.controlador

import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.collection.fragment.CollectionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Checking tickets: ControladorFragment, then CollectionFragment as CHECKER. */
@RunWith(RobolectricTestRunner::class)
class CheckingTest : ScreenTest() {
    private val store = server.store

    private fun view() = app.screen().requireView()
    private fun lines() = app.find<RecyclerView>(R.id.fragment_sacador_collections, view())
    private fun title() = app.find<TextView>(R.id.toolbar_title, view()).text.toString()
    private fun done() = app.find<TextView>(R.id.toolbar_subtitle, view()).text.toString()
    private fun scan(code: String) = app.scan(R.id.scan_input, code, view())

    /** Controladores ▸ scans [code], closing the observations when there are some. */
    private fun check(code: String) {
        app.startLoggedIn().openMenu("Controladores")
        scan(code)
        // The wait covers both the screen type and a list adapter, so the tests read lines only
        // once they are bound.
        app.waitFor("the lines of $code") { app.screen() is CollectionFragment && app.screen().view?.findViewById<RecyclerView>(R.id.fragment_sacador_collections)?.adapter != null }
        // Not every code has observations, so the dialog is closed only when it is shown.
        if (app.shownDialogs().any { it.contains("Observaciones") }) app.click(R.id.custom_dialog_button_ok, app.dialogWith("Observaciones"))
    }

    @Test
    fun checkingEveryLineSetsTheTicketCheckedWithItsShelvesThenParksIt() {
        check("2006")
        assertEquals("2006" to "0/3", title() to done())
        // The barcode 8410001001 and the short code 1003 each check one line, taking the count
        // from 0/3 to 2/3.
        scan("8410001001")
        scan("1003")
        assertEquals("2/3", done())
        app.click(R.id.previa_button, view())
        // The previa dialog is driven by the keyboard's done action, not a button. Ticket 6001
        // checks the third line.
        app.find<TextView>(R.id.custom_dialog_value, app.dialogWith("Escanea el ticket de previa")).apply { text = "6001"; onEditorAction(EditorInfo.IME_ACTION_DONE) }
        app.idle()
        assertEquals("3/3", done())
        // Once every line is checked, the screen asks for shelves. The 3 typed becomes
        // usedShelves, along with state CHECKED and every sale controlled.
        val shelves = app.dialogWith("Número de baldas")
        app.type(R.id.custom_dialog_value, "3", shelves)
        app.click(R.id.custom_dialog_button_ok, shelves)
        app.waitFor("the ticket checked") {
            store.ticket(2006).state == "CHECKED" && store.ticket(2006).usedShelves == 3 && store.salesOf(store.ticket(2006)).all { it.isControlled }
        }

        scan("A-01")
        app.waitFor("parked") { store.ticket(2006).parkingFk == "A-01" }
        app.waitFor("told") { ShadowToast.getTextOfLatestToast() == "Aparcado" }
    }

    @Test
    fun parkingACollectionWithLinesUncheckedAsksFirst() {
        check("5001")
        scan("A-01")
        // Ticket 2001 still has unchecked lines, so the scan warns first, and parkingFk stays null
        // until OK is pressed.
        app.waitFor("the warning") { app.shownDialogs().any { it.contains("Pendiente de revisar en parking: 2001") } }
        assertEquals(null, store.ticket(2001).parkingFk)
        app.click(R.id.custom_dialog_button_ok, app.dialogWith("Pendiente de revisar"))
        app.waitFor("parked") { store.ticket(2001).parkingFk == "A-01" }
    }

    @Test
    fun aCodeOfNoLineLoadsThatTicketAndAnUnknownOneIsRefused() {
        check("5001")
        assertEquals("5001" to "0/5", title() to done())
        // The code 2006 matches no line of 5001, so its scan loads ticket 2006 with its 3 lines.
        scan("2006")
        app.waitFor("ticket 2006") { title() == "2006" }
        assertEquals(3, lines().adapter!!.itemCount)
        // An unknown code shows an error and leaves ticket 2006 loaded.
        scan("9999")
        app.waitFor("the error") { app.shownDialogs().any { it.contains("Unknown collection or ticket 9999") } }
        assertEquals("2006", title())
    }
}
