/*
 * Runs four palletiser screens from the Paletizadores menu against the server store. They cover an
 * expedition's state rows, scanning expeditions outside the sorter with a running total, linking a
 * CMR to a pallet from two scanned values, and reading a QR. Scanned inputs are either plain codes
 * or small JSON objects with a table and an id. Each test checks both what the screen shows and
 * what changes in the store.
 */
package es.misavik.presentation.view.feature.paletizador

import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The palletisers' scan screens: expedition state, sorter scan, CMR to pallet and the QR reader. */
@RunWith(RobolectricTestRunner::class)
class ExpeditionScreensTest : ScreenTest() {

    @Test
    fun showsAnExpeditionsState() {
        // The box is set in the store before the screen opens, so the state rows show this value.
        server.store.expedition(1000003).box = "10.05"
        app.startLoggedIn().openMenu("Paletizadores", "Estado de expedición")
        app.scan(R.id.edit_itemFk, "1000003")

        val list = app.find<RecyclerView>(R.id.itemexpeditionstate_recyclerview)
        app.waitFor("the state rows") { list.adapter != null }
        val rows = app.rows(list)
        // containsAll ignores both the order of the rows and any extra rows.
        assertTrue(rows.toString(), rows.containsAll(listOf("route 301", "box 10.05", "state PACKED", "pallet 1", "truck Valencia Norte")))
    }

    @Test
    fun scansExpeditionsOutsideTheSorter() {
        app.startLoggedIn().openMenu("Paletizadores", "Escanear expediciones")
        // The second code goes before the first answer arrives.
        app.scan(R.id.custom_dialog_value, "1000004", app.dialogView())
        app.scan(R.id.custom_dialog_value, "1000005", app.dialogView())

        // The total counts both codes even though the second was scanned before the first answer
        // came back.
        app.waitFor("the running total") { app.texts(app.dialogView()).contains("Total: 2") }
        assertEquals("SORTED", server.store.expedition(1000004).state)
        // The list keeps the scan order, keyed by the text before each row's first space.
        assertEquals(listOf("1000004", "1000005"), app.rows(app.find(R.id.item_recyclerview, app.dialogView())).map { it.substringBefore(" ") })
    }

    @Test
    fun linksACmrToAPallet() {
        app.startLoggedIn().openMenu("Paletizadores", "Estado CMR")
        val form = app.dialogView()
        // Both fields sit in the same form, with the CMR in the first and the pallet in the
        // second.
        app.scan(R.id.custom_dialog_value, """{"table":"cmr","id":56}""", form)
        app.scan(R.id.custom_dialog_value_two, """{"table":"expeditionPallet","id":2}""", form)

        app.waitFor("the answer") { ShadowToast.getTextOfLatestToast() == "Operación realizada" }
        // The pallet scanned with id 2 is pallets[1], which now carries CMR 56.
        assertEquals(56, server.store.pallets[1].cmrFk)

        // A typed CMR number first and a pallet's QR second make the same pair.
        app.scan(R.id.custom_dialog_value, "57", form)
        app.scan(R.id.custom_dialog_value_two, """{"table":"expeditionPallet","id":1}""", form)
        // The pair is awaited in the store rather than by toast, since a matching toast is already
        // showing from the first link.
        app.waitFor("the second pair") { server.store.pallets[0].cmrFk == 57 }
    }

    @Test
    fun readsAQr() {
        app.startLoggedIn().openMenu("Paletizadores", "Lector QR")
        app.scan(R.id.scan_input, """{"table":"pallet","id":1}""")

        // Every shown dialog is searched for the summary, which gives the pallet, its expedition
        // count and its truck.
        app.waitFor("the answer") { app.shownDialogs().any { "Pallet 1: 1 expeditions, truck Valencia Norte" in it } }
    }
}
