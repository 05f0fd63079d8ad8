/*
 * Covers pre-picking from "Pasilleros ▸ Previa": the sector's collections, then one collection. In
 * it, ticket scans add lines, and a wagon scan followed by an item code in the "Coger" dialog
 * pre-picks them. The helpers chain in order (collections, open9001With2004, prePick1002), and
 * each waits for the state the next one relies on. reloading detects a list reload by a change of
 * adapter, and quantityAction uses it for the quantity dialog's buttons. Results are checked on
 * screen and in the stub server's store.
 */
package es.misavik.presentation.view.feature.presacador

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.parking.fragment.ParkingFragment
import es.misavik.presentation.view.feature.presacador.adapter.PreSacadorAdapter
import es.misavik.presentation.view.feature.presacador.fragment.EndSacadorFragment
import es.misavik.presentation.view.feature.presacador.fragment.InitPreSacadorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Pre-picking: the sector's collections (InitPreSacadorFragment), then one of them (EndSacadorFragment). */
@RunWith(RobolectricTestRunner::class)
class PrePickingTest : ScreenTest() {
    private val store = server.store

    /**
     * These helpers read from the screen on top at each call, so they follow navigation and
     * recreation.
     */
    private fun view() = app.screen().requireView()
    private fun lines() = app.find<RecyclerView>(R.id.fragment_sacador_collections, view())
    private fun done() = app.find<TextView>(R.id.toolbar_subtitle, view()).text.toString()
    private fun scan(code: String) = app.scan(R.id.scan_input, code, view())
    /**
     * False while the screen has no view, no list or no adapter.
     */
    private fun listShown() = app.screen().view?.findViewById<RecyclerView>(R.id.fragment_sacador_collections)?.adapter != null

    /** Pasilleros ▸ Previa: the sector's collections. */
    private fun collections() {
        app.startLoggedIn().openMenu("Pasilleros", "Previa")
        app.waitFor("the sector's collections") { app.screen() is InitPreSacadorFragment && listShown() }
    }

    /** Opens sector collection 9001 and adds ticket 2004 to it. */
    private fun open9001With2004() {
        app.clickRow(lines(), "9001")
        // The screen counts as open only when it is EndSacadorFragment and it has shown the
        // "Escanea tickets para añadir" toast.
        app.waitFor("collection 9001") { app.screen() is EndSacadorFragment && ShadowToast.getTextOfLatestToast() == "Escanea tickets para añadir" }
        scan("2004")
        app.waitFor("the ticket's line") { listShown() }
    }

    /** Scans wagon AAA and takes item 1002 from it. */
    private fun prePick1002() {
        scan("AAA")
        app.waitFor("the take dialog") { app.shownDialogs().any { it.contains("Coger") } }
        val take = app.dialogWith("Coger")
        app.type(R.id.custom_dialog_value_two, "8410001002", take)
        app.click(R.id.custom_dialog_button_ok, take)
        // Besides the store and the toast, this waits for the fragment's
        // responseSaleupdateIsChecked to hold a value, so the screen has handled the answer too.
        app.waitFor("the line pre-picked") {
            store.picked(store.sale(3010)) == 25 && store.sale(3010).isPreviousPrepared && ShadowToast.getTextOfLatestToast() == "Previa correcta" &&
                (app.screen() as EndSacadorFragment).viewModel.responseSaleupdateIsChecked.value != null
        }
    }

    /** Runs [action], then waits for [done] and the lines it reloads. */
    private fun reloading(action: () -> Unit, done: () -> Boolean) {
        // A reload is recognised by a new adapter instance (!==), not by content, so an action
        // that only updated the existing adapter would never satisfy the wait.
        val before = lines().adapter
        action()
        app.waitFor("done and reloaded") { done() && lines().adapter !== before }
    }

    /** Line 0's quantity: types [quantity] and presses [button]; waits for [done] and the reload. */
    private fun quantityAction(quantity: String, button: Int, done: () -> Boolean) = reloading({
        (app.row(lines(), 0) as PreSacadorAdapter.ItemHolder).binding.itemArticleQuantity.performClick()
        // Clicking the quantity of row 0 opens this dialog; the button chosen decides which
        // quantity action is sent.
        val dialog = app.dialogWith("Indica la nueva cantidad")
        app.type(R.id.custom_dialog_value, quantity, dialog)
        app.click(button, dialog)
    }, done)

    @Test
    fun aTicketScanAddsItsLinesAndAWagonScanPrePicksThem() {
        collections()
        // The first word of each row is the collection id.
        assertEquals(listOf("9001"), app.rows(lines()).map { it.substringBefore(" ") })
        app.toolbarIcon(0, view())
        // Toolbar icon 0 creates collection 9003, which is listed before 9001 and belongs to
        // sector 1.
        app.waitForList("the new collection") { app.rows(lines()).map { it.substringBefore(" ") } == listOf("9003", "9001") }
        assertEquals(1, store.sectorCollections.single { it.id == 9003 }.sectorFk)

        open9001With2004()
        // Of the sales, only 3010, from ticket 2004, joins collection 9001 through its sale group.
        assertEquals(listOf(3010), store.sales.filter { s -> store.saleGroups.any { it.id == s.saleGroupFk && it.sectorCollectionFk == 9001 } }.map { it.id })
        val line = app.rows(lines()).single()
        assertTrue(line, line.contains("1002") && line.contains("AAA"))
        assertEquals("0/1", done())
        // Rebuilt from saved state, the screen is again collection 9001's.
        val restored = app.recreate<EndSacadorFragment>().requireView()
        app.waitFor("collection 9001 again") { app.find<TextView>(R.id.toolbar_title, restored).text.toString() == "9001" && listShown() }

        // Item shelving 2 held 50 visible (see the unmark test), and 25 are taken, which leaves
        // 25.
        prePick1002()
        assertEquals("1/1", done())
        assertEquals(25, store.picked(store.sale(3010)))
        assertEquals(25, store.itemShelving(2).visible)
    }

    @Test
    fun aPrePickedLineUnmarksAndItsQuantityActionsAreSentAsChosen() {
        collections()
        open9001With2004()
        prePick1002()
        // Clicking the line's content asks "Desmarcar línea", and ok unmarks it.
        app.row(lines(), 0).itemView.findViewById<android.view.View>(R.id.content_layout).performClick()
        reloading({ app.click(R.id.custom_dialog_button_ok, app.dialogWith("Desmarcar línea")) }) {
            store.picked(store.sale(3010)) == 0 && !store.sale(3010).isPreviousPrepared
        }
        // Unmarking returns the 25 to item shelving 2, so 25 + 25 = 50, and the count goes back to
        // 0/1.
        assertEquals(50, store.itemShelving(2).visible)
        assertEquals("0/1", done())

        // With ok_two the quantity goes from 25 to 20, and the diary records the 5 units as out
        // under "CONTENEDOR BASURA" for item 1002.
        quantityAction("20", R.id.custom_dialog_button_ok_two) { store.sale(3010).quantity == 20 }
        assertEquals(listOf(5), store.diary.filter { it.itemFk == 1002 && it.name == "CONTENEDOR BASURA" }.map { it.out })
        // With ok_three the quantity becomes 18, and item 1002 records no fault.
        quantityAction("18", R.id.custom_dialog_button_ok_three) { store.sale(3010).quantity == 18 }
        assertEquals(0, store.item(1002).faults)
        // Each of the two quantity actions sends a chat note to sales, hence two.
        app.waitFor("the salesperson told twice") { store.notes.count { it.kind == "chat" && it.text.startsWith("to sales:") } == 2 }
    }

    @Test
    fun wrongScansAreRefusedAndParkingCodesOpenTheParkingScreen() {
        collections()
        open9001With2004()
        scan("ZZZ")
        // The unknown code is appended to the message with no space.
        assertEquals("Artículo escaneado no encontradoZZZ", ShadowToast.getTextOfLatestToast())
        scan("2005")
        app.waitFor("the ticket refused") { ShadowToast.getTextOfLatestToast()?.contains("Ticket 2005 has nothing to pre-pick in Altillo") == true }
        // The refused ticket's sales stay outside any sale group.
        assertTrue(store.salesOf(store.ticket(2005)).all { it.saleGroupFk == null })

        // A parking code opens ParkingFragment. Back returns to the collection, and toolbar icon 0
        // opens the parking screen too.
        scan("A-01")
        assertTrue(app.screen() is ParkingFragment)
        app.activity.onBackPressed()
        app.waitFor("the collection again") { app.screen() is EndSacadorFragment && listShown() }
        app.toolbarIcon(0, view())
        assertTrue(app.screen() is ParkingFragment)
    }
}
