/*
 * Covers replenishment from "Pasilleros ▸ Reposición". The "Obtener" button fetches an order, a
 * shelving scan opens a take dialog, and an item code plus an optional quantity take stock for
 * placement supply 8001. getOrder must run before take, so that the order's list exists.
 * Cancelling and confirming closes the order. A shelving without the item, or an item outside the
 * order, is refused with no stock taken.
 */
package es.misavik.presentation.view.feature.reposicion

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.parking.fragment.ParkingFragment
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class ReposicionTest : ScreenTest() {
    /**
     * As a getter, this reads server.store at each use.
     */
    private val store get() = server.store

    /** Gives the screen's sounds something to play, as a device's raw resources do. */
    @Before
    fun sounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }

    private fun list() = app.find<RecyclerView>(R.id.fragment_sacador_collections)

    private fun getOrder() {
        app.startLoggedIn()
        app.openMenu("Pasilleros", "Reposición")
        app.click(R.id.btn_obtener)
        app.waitFor("the order") { list().adapter != null }
    }

    /** Scans the shelving, then the item in the take dialog, and takes [quantity]. */
    private fun take(shelving: String, item: String, quantity: String? = null) {
        app.scan(R.id.scan_input, shelving)
        // The take dialog is recognised by the R.string.take text.
        app.waitFor("the take dialog") { app.dialogText().contains(app.activity.getString(R.string.take)) }
        // When the quantity is null the field keeps the value the dialog shows.
        quantity?.let { app.type(R.id.custom_dialog_value, it, app.dialogView()) }
        app.type(R.id.custom_dialog_value_two, item, app.dialogView())
        app.click(R.id.custom_dialog_button_ok, app.dialogView())
    }

    @Test
    fun orderIsReplenishedFromAShelvingAndClosed() {
        getOrder()
        val row = app.rows(list()).single()
        assertTrue(row, row.contains("1001") && row.contains("BBB"))
        // Fetching the order assigns supply 8001 to worker 1.
        assertEquals(1, store.placementSupplies.first { it.id == 8001 }.workerFk)

        take("BBB", "8410001001", "30")
        app.waitFor("the stock taken") { store.placementSupplies.first { it.id == 8001 }.done == 30 }
        // After 30 are taken, item shelving 10 shows 50 visible.
        assertEquals(50, store.itemShelving(10).visible)

        // Cancel asks for confirmation; after the ok the order is closed, the cancel button is
        // gone and the list is empty.
        app.click(R.id.btn_cancelar)
        app.click(R.id.custom_dialog_button_ok, app.dialogView())
        app.waitFor("the order closed") {
            store.placementSupplies.first { it.id == 8001 }.closed && app.find<View>(R.id.btn_cancelar).visibility == View.GONE
        }
        assertEquals(0, list().adapter!!.itemCount)
    }

    @Test
    fun afterAPauseTheNextShelvingAndItemAnswersAreShown() {
        getOrder()
        // The activity is paused and resumed before the take, and the shelving and item scans must
        // still get their answers.
        app.controller.pause().resume()
        take("BBB", "8410001001", "30")
        app.waitFor("the stock taken") { store.placementSupplies.first { it.id == 8001 }.done == 30 }
    }

    @Test
    fun shelvingWithoutTheItemOrAnotherItemIsRefused() {
        getOrder()
        // AAC lacks the item, so only a toast ending in the code shows and no take dialog opens.
        app.scan(R.id.scan_input, "AAC")
        assertEquals(app.activity.getString(R.string.itemScanetNotFound) + "AAC", app.toast())
        take("BBB", "8410001003")
        // BBB holds a shelving, but item 8410001003 has no line in the order, so the dialog says
        // so and supply 8001 stays at 0 done.
        app.waitFor("the refusal") { app.dialogText().contains(app.activity.getString(R.string.lineNotExist)) }
        assertEquals(0, store.placementSupplies.first { it.id == 8001 }.done)
    }

    @Test
    fun parkingIconOpensTheParking() {
        app.startLoggedIn()
        app.openMenu("Pasilleros", "Reposición")
        // Toolbar icon 0 opens ParkingFragment without an order being fetched.
        app.toolbarIcon(0)
        assertTrue(app.screen() is ParkingFragment)
    }
}
