/*
 * Covers pre-checking. A scan of 5001 on the Precontrol screen opens CollectionFragment with a
 * single line, and the toolbar subtitle counts checked lines over all lines. Scanning that line's
 * item barcode checks it on screen at once, and the store then marks the sale pre-controlled and
 * the ticket PREVIOUS_CONTROLLED.
 */
package es.misavik.presentation.view.feature.precontrol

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

/** Pre-checking: PreControladorFragment, then CollectionFragment as PRECHECKER. */
@RunWith(RobolectricTestRunner::class)
class PreCheckingTest : ScreenTest() {
    private val store = server.store

    @Test
    fun preCheckingTheSaleGroupLinesSetsTheTicketPreviousControlled() {
        app.startLoggedIn().openMenu("Pasilleros", "Precontrol")
        app.scan(R.id.scan_input, "5001", app.screen().requireView())
        // Waits for both the switch to CollectionFragment and its list being bound.
        app.waitFor("the lines") { app.screen() is CollectionFragment && app.screen().view?.findViewById<RecyclerView>(R.id.fragment_sacador_collections)?.adapter != null }
        val view = app.screen().requireView()
        val lines = app.rows(app.find(R.id.fragment_sacador_collections, view))
        assertEquals(lines.toString(), 1, lines.size)
        assertEquals("0/1", app.find<TextView>(R.id.toolbar_subtitle, view).text.toString())

        // The subtitle moves from 0/1 to 1/1 as soon as the scan is handled, while the store
        // changes later, hence the wait below.
        app.scan(R.id.scan_input, "8410001004", view)
        assertEquals("1/1", app.find<TextView>(R.id.toolbar_subtitle, view).text.toString())
        app.waitFor("the ticket pre-checked") { store.sale(3003).isPreControlled && store.ticket(2001).state == "PREVIOUS_CONTROLLED" }

        // A second scan of a pre-checked item leaves it pre-checked.
        app.scan(R.id.scan_input, "8410001004", view)
        // A second scan does not toggle the line back, so the count stays at 1/1.
        assertEquals("1/1", app.find<TextView>(R.id.toolbar_subtitle, view).text.toString())
        assertTrue(store.sale(3003).isPreControlled)
    }
}
