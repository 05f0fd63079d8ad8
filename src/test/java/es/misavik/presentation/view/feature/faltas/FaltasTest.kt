/*
 * Exercises the faults screen against the server store. It lists items with faults, marks one as
 * reviewed, and regularises an item's unlocated stock through a quantity dialog. It also filters
 * the list by item code and checks that bad quantities are refused. Rows are keyed by the text
 * before their first space, and holder maps that code back to its view holder by list position.
 */
package es.misavik.presentation.view.feature.faltas

import android.view.KeyEvent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.faltas.adapter.FaltasAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FaltasTest : ScreenTest() {
    /**
     * This is a getter, so each read sees the server store as it is at that moment.
     */
    private val store get() = server.store

    private fun list() = app.find<RecyclerView>(R.id.location_recyclerview)
    /**
     * Keeps each row's text up to the first space, so a row beginning "1008 ..." yields "1008".
     */
    private fun items() = app.rows(list()).map { it.substringBefore(" ") }
    /**
     * Only listed items may be passed, because indexOf gives -1 for anything else.
     */
    private fun holder(item: String) = list().findViewHolderForAdapterPosition(items().indexOf(item)) as FaltasAdapter.ItemHolder

    private fun openFaults() {
        app.startLoggedIn()
        app.openMenu("Pasilleros", "Faltas")
        app.waitFor("the faults") { list().adapter != null }
    }

    /** Taps the item's stock and regularises it with [quantity]. */
    private fun regularise(item: String, quantity: String) {
        // The click opens the quantity dialog, and idle lets it show before its view is fetched.
        holder(item).binding.itemNicho.performClick()
        app.idle()
        val dialog = app.dialogView()
        app.type(R.id.custom_dialog_value, quantity, dialog)
        app.click(R.id.custom_dialog_button_ok, dialog)
    }

    @Test
    fun faultIsReviewedAndNotListedAgain() {
        openFaults()
        assertEquals(listOf("1008", "1020"), items())
        holder("1008").binding.itemFaltas.performClick()
        // Reviewing clears the item's fault count in the store, and the row leaves the list
        // without a reload.
        app.waitFor("the review") { store.item(1008).faults == 0 }
        assertEquals(listOf("1020"), items())
        app.toolbarIcon(0)
        app.waitForList("the reload") { items() == listOf("1020") }
    }

    @Test
    fun faultyItemsStockIsRegularised() {
        openFaults()
        regularise("1020", "2")
        // Taking 2 units of 1020 lowers its unlocated count from 6, the value the last test finds
        // untouched, to 4, and the item drops out of the list.
        app.waitFor("the stock taken") { store.item(1020).unlocated == 4 }
        assertEquals(listOf("1008"), items())
    }

    @Test
    fun filterKeepsTheMatchingItems() {
        openFaults()
        val filter = app.find<EditText>(R.id.filter_item_fk)
        filter.setText("102")
        // The filter runs on the key-up event after setText, so "102" keeps 1020 and drops 1008.
        filter.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_2))
        assertEquals(listOf("1020"), items())
    }

    @Test
    fun regularisingMoreThanInStockOrNotANumberIsRefused() {
        openFaults()
        regularise("1008", "2")
        // 1008 has no stock, so asking for 2 is refused with a toast that names the 0 in stock.
        app.waitFor("the refusal") { app.toast()?.contains("Only 0 of item 1008 in stock") == true }
        app.toolbarIcon(0)
        // After the reload both rows are back, in their original order.
        app.waitForList("the reload") { items() == listOf("1008", "1020") }
        regularise("1020", "dos")
        // A non-numeric quantity is refused as well, and 1020's unlocated count stays at 6.
        app.waitFor("the refusal") { app.toast()?.contains("must be a number") == true }
        assertEquals(6, store.item(1020).unlocated)
    }
}
