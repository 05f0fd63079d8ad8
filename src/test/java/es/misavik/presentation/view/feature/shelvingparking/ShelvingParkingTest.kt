/*
 * Covers "Parking de carros": with the day range set to 1, a scan of shelving AAA lists its items,
 * each row giving the item id, its name and two counts.
 */
package es.misavik.presentation.view.feature.shelvingparking

import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShelvingParkingTest : ScreenTest() {

    @Test
    fun shelvingShowsWhatIsParkedAndWhatSalesStillWant() {
        app.startLoggedIn()
        app.openMenu("Pasilleros", "Parking de carros")
        app.type(R.id.dayrange, "1")
        app.scan(R.id.shelvingText, "AAA")
        val list = app.find<RecyclerView>(R.id.location_recyclerview)
        app.waitFor("the shelving") { list.adapter != null }
        // For example, item 1001 shows 30 and 100, while item 1002 shows 50 and 50.
        assertEquals(listOf("1001 Rosa Freedom 30 100", "1002 Clavel Rosa 50 50"), app.rows(list))
    }
}
