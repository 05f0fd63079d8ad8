/*
 * Covers the parking screen, where scanned codes gather in a list until a parking spot code parks
 * all of them in the stub store. The first test reaches the screen through the third bottom tab,
 * the second through "Pasilleros ▸ Parking". Clicking a row takes that code out of the list, and
 * an unknown spot is refused without clearing it.
 */
package es.misavik.presentation.view.feature.parking

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.parking.fragment.ParkingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParkingTest : ScreenTest() {
    /**
     * As a getter, this reads server.store at each use.
     */
    private val store get() = server.store

    private fun list() = app.find<RecyclerView>(R.id.fragment_parking_scan_list)

    @Test
    fun scannedCodesAreParkedOnTheSpotScannedLast() {
        app.startLoggedIn()
        val tabs = app.find<BottomNavigationView>(R.id.main_bottom_navigation)
        // The tab at index 2 opens ParkingFragment.
        tabs.selectedItemId = tabs.menu.getItem(2).itemId
        app.idle()
        assertTrue(app.screen() is ParkingFragment)
        listOf("AAB", "2004", "RET").forEach { app.scan(R.id.scan_input, it) }
        // Clicking the row removes ticket 2004 from the list, so the spot scan below never parks
        // it.
        app.clickRow(list(), "2004")
        assertEquals(listOf("AAB", "RET"), app.rows(list()))
        // B-01 is a spot, so this parks the two remaining codes and empties the list.
        app.scan(R.id.scan_input, "B-01")
        app.waitFor("both parked") { list().adapter!!.itemCount == 0 }
        assertEquals(app.activity.getString(R.string.Aparcado), app.toast())
        assertEquals(listOf("B-01", "B-01"), listOf(store.shelving("AAB").parkingFk, store.shelving("RET").parkingFk))
        assertEquals(null, store.ticket(2004).parkingFk)
    }

    @Test
    fun codeThatIsNotAParkingIsListedAndAnUnknownSpotRefused() {
        app.startLoggedIn()
        app.openMenu("Pasilleros", "Parking")
        app.scan(R.id.scan_input, "2003")
        app.scan(R.id.scan_input, "ABC1")
        assertEquals(listOf("2003", "ABC1"), app.rows(list()))
        app.clickRow(list(), "ABC1")
        // The list is already down to "2003" after the ABC1 row click, and the refused ZZ-99
        // leaves it unchanged.
        app.scan(R.id.scan_input, "ZZ-99")
        app.waitFor("the refusal") { app.toast()?.contains("Unknown parking ZZ-99") == true }
        assertEquals(listOf("2003"), app.rows(list()))
        // The spot is scanned in lower case but stored as "A-02".
        app.scan(R.id.scan_input, "a-02")
        app.waitFor("the ticket parked") { store.ticket(2003).parkingFk == "A-02" }
    }
}
