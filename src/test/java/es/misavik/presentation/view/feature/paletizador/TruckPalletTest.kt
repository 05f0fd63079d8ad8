/*
 * Covers palletising by truck: the truck list, a truck's pallets, a pallet's expeditions and the
 * pallet detail, checking both the rows on screen and the stub server's store. Navigation is built
 * in layers: openTruckOne opens the 18:00 truck's pallets, and openPalletOneDetail goes on to
 * pallet 1's detail with a long click. Several tests rebuild a fragment with app.recreate to check
 * that its list or header comes back from saved state. Each row is compared as the single string
 * that app.rows returns for it.
 */
package es.misavik.presentation.view.feature.paletizador

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionPalletDetailFragment
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionPalletFragment
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionScanFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Palletising by truck: the day's trucks, a truck's pallets, a pallet's expeditions and its detail. */
@RunWith(RobolectricTestRunner::class)
class TruckPalletTest : ScreenTest() {

    /**
     * The truck's pallets, a pallet's expeditions and the pallet detail all use this list id, so
     * what it returns depends on the screen on top.
     */
    private fun list() = app.find<RecyclerView>(R.id.expedition_pallet_recyclerview)

    /** The rows of list [id] once one shows [text]. */
    private fun rowsShowing(id: Int, text: String): List<String> {
        var rows = emptyList<String>()
        app.waitFor("\"$text\" in the list") {
            // The list is looked up again on every check because it may be missing or not yet
            // bound; a missing view or a null adapter counts as no rows, and the rows from the
            // last check are returned.
            rows = app.activity.findViewById<RecyclerView>(id)?.takeIf { it.adapter != null }?.let { app.rows(it) } ?: emptyList()
            rows.any { text in it }
        }
        return rows
    }

    /** Opens the pallets of the 18:00 truck (Ruta Norte), which holds pallet 1. */
    private fun openTruckOne() {
        app.startLoggedIn().openMenu("Paletizadores", "Paletizar")
        rowsShowing(R.id.expedition_truck_recyclerview, "Valencia Norte")
        // The truck list counts as loaded once "Valencia Norte" shows, and only then is the "Ruta
        // Norte" row clicked.
        app.clickRow(app.find(R.id.expedition_truck_recyclerview), "Ruta Norte")
        assertEquals(listOf("1 1 1"), rowsShowing(R.id.expedition_pallet_recyclerview, "1"))
    }

    private fun openPalletOneDetail() {
        openTruckOne()
        // A long click on the first pallet opens its detail, and app.idle lets the navigation
        // finish before the detail rows are read.
        list().findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        app.idle()
        assertEquals(listOf("1 301 1"), rowsShowing(R.id.expedition_pallet_recyclerview, "301"))
    }

    private fun scanInDialog(code: String) = app.scan(R.id.custom_dialog_value, code, app.dialogView())

    @Test
    fun addsATruckToTheDay() {
        app.startLoggedIn().openMenu("Paletizadores", "Paletizar")
        rowsShowing(R.id.expedition_truck_recyclerview, "Madrid Sur")
        // Toolbar icon 2 opens the new-truck form, which takes an hour and a destination.
        app.toolbarIcon(2)
        val form = app.dialogView()
        app.type(R.id.custom_dialog_hour_value, "19:15", form)
        app.type(R.id.custom_dialog_destino_value, "Castellon", form)
        app.click(R.id.custom_dialog_button_ok, form)

        var trucks = rowsShowing(R.id.expedition_truck_recyclerview, "Castellon")
        // The first read can catch the list before it reloads, so this waits for three rows. The
        // typed 19:15 comes back as 19:15:00, in second place.
        app.waitFor("the reloaded list") { trucks = rowsShowing(R.id.expedition_truck_recyclerview, "Castellon"); trucks.size == 3 }
        assertTrue(trucks.toString(), trucks[1].endsWith("19:15:00 Castellon"))
    }

    @Test
    fun buildsANewPalletByScanningExpeditions() {
        openTruckOne()
        app.toolbarIcon(1)
        app.waitFor("the scan dialog") { app.dialog().isShowing }
        // Both expeditions are scanned into the same dialog and form a new pallet, which the store
        // numbers 3. Both scans must reach the store before ok closes the dialog.
        scanInDialog("1000004")
        scanInDialog("1000005")
        app.waitFor("both scans") { server.store.expeditionScans.count { it.palletFk == 3 } == 2 }
        app.click(R.id.custom_dialog_button_ok, app.dialogView())

        assertEquals(listOf("3 301 2"), rowsShowing(R.id.expedition_pallet_recyclerview, "301"))
        // The new pallet is placed on truck 1, the one that openTruckOne opened.
        assertEquals(1, server.store.pallets.find { it.id == 3 }!!.truckFk)
    }

    @Test
    fun aTrucksPalletsAreRebuiltFromSavedState() {
        openTruckOne()
        // recreate returns the rebuilt fragment, and its own view is searched so that the list of
        // the replaced view is not read.
        val pallets = app.recreate<ExpeditionPalletFragment>().requireView()
        app.waitFor("the truck's pallets again") { app.find<RecyclerView>(R.id.expedition_pallet_recyclerview, pallets).adapter?.itemCount == 1 }
    }

    @Test
    fun aPalletsDetailIsRebuiltFromSavedState() {
        openPalletOneDetail()
        val detail = app.recreate<ExpeditionPalletDetailFragment>().requireView()
        assertTrue(app.find<TextView>(R.id.expedition_pallet_detail_pallet, detail).text.trim().endsWith(" 1"))
    }

    @Test
    fun aPalletsExpeditionsAreRebuiltFromSavedState() {
        openTruckOne()
        app.clickRow(list(), "1")
        rowsShowing(R.id.expedition_pallet_recyclerview, "1000003")
        val scan = app.recreate<ExpeditionScanFragment>().requireView()
        // The expedition list is read from the restored view, so this first checks that the
        // restored fragment is the one on top.
        assertTrue("the restored screen is on top", app.screen() is ExpeditionScanFragment)
        app.waitFor("the pallet's expeditions again") { app.find<RecyclerView>(R.id.expedition_pallet_recyclerview, scan).adapter?.itemCount == 1 }
    }

    @Test
    fun refusesAnExpeditionOfAnotherRoute() {
        openTruckOne()
        app.clickRow(list(), "1")
        rowsShowing(R.id.expedition_pallet_recyclerview, "1000003")
        app.toolbarIcon(1)
        app.waitFor("the scan dialog") { app.dialog().isShowing }
        // Expedition 1000001 belongs to another route: the toast names route 302, and pallet 1
        // keeps only expedition 1000003.
        scanInDialog("1000001")

        app.waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.contains("route 302") == true }
        assertEquals(listOf(1000003), server.store.expeditionScans.filter { it.palletFk == 1 }.map { it.expeditionFk })
    }

    @Test
    fun listsAPalletsExpeditionsAndDeletesOne() {
        openTruckOne()
        app.clickRow(list(), "1")
        assertEquals(listOf("1000003 301 2001 Caja 1/1"), rowsShowing(R.id.expedition_pallet_recyclerview, "1000003"))
        // A long click on the expedition row asks for confirmation, and ok deletes its scan from
        // pallet 1.
        list().findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        app.idle()
        app.click(R.id.custom_dialog_button_ok, app.dialogView())

        app.waitFor("the list reloaded empty") { list().adapter!!.itemCount == 0 }
        assertTrue(server.store.expeditionScans.none { it.palletFk == 1 })
    }

    @Test
    fun detailDeletesThePallet() {
        openPalletOneDetail()
        // In the detail, toolbar icon 1 deletes the pallet after the ok, and the screen goes back
        // to the truck's pallets, which are now empty.
        app.toolbarIcon(1)
        app.click(R.id.custom_dialog_button_ok, app.dialogView())

        app.waitFor("back on the truck's pallets") { app.screen() is ExpeditionPalletFragment }
        app.waitFor("the list reloaded empty") { list().adapter?.itemCount == 0 }
        assertTrue(server.store.pallets.none { it.id == 1 })
    }

    @Test
    fun printingMarksThePalletPalletized() {
        openPalletOneDetail()
        // Toolbar icon 2 prints. The pallet is marked printed and returns to the pallet list, and
        // the pallet and expedition 1000003 both become PALLETIZED.
        app.toolbarIcon(2)

        app.waitFor("back on the truck's pallets") { app.screen() is ExpeditionPalletFragment }
        assertTrue(server.store.pallets[0].printed)
        assertEquals("PALLETIZED", server.store.pallets[0].state)
        assertEquals("PALLETIZED", server.store.expedition(1000003).state)
    }
}
