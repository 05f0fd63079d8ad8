/*
 * Walks the inventory screen from start to finish. It waits for the buyers to load, picks the only
 * buyer from a dialog, and regularises that buyer's single item by confirming the stock dialog. It
 * then checks the store's unlocated count and the diary line the regularisation writes. findList
 * digs the ListView out of the dialog's view tree.
 */
package es.misavik.presentation.view.feature.inventario

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.inventario.adapter.InventoryAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InventaryTest : ScreenTest() {
    /**
     * This is a getter, so every read sees the server store's current state.
     */
    private val store get() = server.store

    private fun list() = app.find<RecyclerView>(R.id.location_recyclerview)

    @Test
    fun buyersUnlocatedStockIsRegularised() {
        app.startLoggedIn()
        app.openMenu("Pasilleros", "Inventario")
        // The buyers count as loaded once the splash progress view is gone.
        app.waitFor("the buyers") { app.find<View>(R.id.splash_progress).visibility == View.GONE }
        // nothing chosen yet: the empty filter shows its word
        assertEquals("Compradores", app.find<TextView>(R.id.filter_buyer).run { text.ifEmpty { hint } }.toString())
        app.click(R.id.filter_buyer)
        val buyers = findList(app.dialogView())
        assertEquals(1, buyers.adapter.count)
        // Position 0 is the only buyer, and idle lets the choice reach the filter field before it
        // is read.
        buyers.performItemClick(null, 0, 0)
        app.idle()
        assertEquals("buyer", app.find<TextView>(R.id.filter_buyer).text.toString())
        app.waitFor("the buyer's items") { list().adapter != null }
        assertTrue(app.rows(list()).toString(), app.rows(list()).single().startsWith("1007 Orquidea Phalaenopsis"))

        (list().findViewHolderForAdapterPosition(0) as InventoryAdapter.ItemHolder).binding.itemNicho.performClick()
        app.idle()
        app.click(R.id.custom_dialog_button_ok, app.dialogView())
        app.waitFor("the regularisation") { store.item(1007).unlocated == 0 }
        app.waitFor("the row gone") { list().adapter!!.itemCount == 0 }
        // The diary must hold a FALTAS line for 1007 that takes 4 units out.
        assertTrue(store.diary.any { it.itemFk == 1007 && it.name == "FALTAS" && it.out == 4 })
    }

    /**
     * Searches depth first. A ListView is returned as it is, and for a ViewGroup the first child
     * subtree that yields one wins. A leaf view throws, which runCatching turns into null so the
     * search moves on. If the tree holds no ListView at all, first() throws
     * NoSuchElementException.
     */
    private fun findList(view: View): ListView = when (view) {
        is ListView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { runCatching { findList(view.getChildAt(it)) }.getOrNull() }.first()
        else -> error("no list")
    }
}
