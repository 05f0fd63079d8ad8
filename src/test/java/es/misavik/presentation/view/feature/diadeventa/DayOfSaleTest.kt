/*
 * Drives the day-of-sale screen through its Pasilleros menu entry and a scanned wagon code. It
 * then checks the rows listed for the wagon, the parking dialog behind the first toolbar icon, and
 * the parking that the server store records. Both tests go through scanWagon, which logs in, opens
 * the menu and scans, so each test starts on a fresh screen.
 */
package es.misavik.presentation.view.feature.diadeventa

import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class DayOfSaleTest : ScreenTest() {

    private fun list() = app.find<RecyclerView>(R.id.itemexpeditionstate_recyclerview)

    private fun scanWagon(code: String) {
        app.startLoggedIn()
        app.openMenu("Pasilleros", "Día de venta")
        app.scan(R.id.scan_input, code)
    }

    @Test
    fun wagonShowsTheFirstDayItsItemsAreSoldAndIsParked() {
        scanWagon("AAA")
        // The adapter stays null until the answer for the scanned code arrives, so the rows are
        // read only after it is set.
        app.waitFor("the days") { list().adapter != null }
        // LocalDate.toString gives the ISO yyyy-MM-dd form, and the first row must contain today's
        // date in that form.
        val today = LocalDate.now().toString()
        val rows = app.rows(list())
        assertTrue(rows.toString(), rows[0].contains("1001") && rows[0].contains(today) && rows[0].contains("30"))
        assertTrue(rows.toString(), rows[1].contains("1002") && rows[1].contains("50"))
        app.toolbarIcon(0)
        app.scan(R.id.custom_dialog_value, "B-02", app.dialogView())
        app.waitFor("parked") { app.dialogText().contains(app.activity.getString(R.string.parkingOk)) }
        // The store is checked only after the dialog confirms the parking, so the write has
        // already happened.
        assertEquals("B-02", server.store.shelving("AAA").parkingFk)
    }

    @Test
    fun emptyWagonHasNoSale() {
        scanWagon("VAC")
        app.waitFor("no sale") { app.dialogText().contains(app.activity.getString(R.string.wagoonNoSaleToday)) }
    }
}
