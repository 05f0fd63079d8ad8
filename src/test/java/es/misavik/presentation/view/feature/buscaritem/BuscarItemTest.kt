/*
 * Robolectric tests for item search. Scanning an item code lists the shelvings that hold the item,
 * and clicking a row opens that shelving's screen. The search helper logs in, opens the entry,
 * scans the code and waits for the list's adapter, so the tests read rows only after the answer
 * has arrived.
 */
package es.misavik.presentation.view.feature.buscaritem

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.buscaritem.fragment.BuscarItemFragment
import es.misavik.presentation.view.feature.ubicador.fragment.UbicadorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuscarItemTest : ScreenTest() {

    private fun list() = app.find<RecyclerView>(R.id.location_recyclerview)

    private fun search(code: String) {
        app.startLoggedIn()
        app.openMenu("Pasilleros", "Buscar artículo")
        app.scan(R.id.edit_itemFk, code)
        app.waitFor("the locations") { list().adapter != null }
    }

    @Test
    fun itemShowsEveryShelvingItIsOnAndOpensOne() {
        search("8410001001")
        // Each row begins with the shelving code, so only the text before the first space is
        // compared.
        assertEquals(listOf("AAA", "AAB", "BBB"), app.rows(list()).map { it.substringBefore(" ") })
        assertEquals("Artículo 8410001001 Visible total: 220", app.find<TextView>(R.id.toolbar_title).text.toString())
        // Rebuilt from saved state, the locations are fetched again for the same item.
        server.store.itemShelvings.removeIf { it.shelvingFk == "AAB" && it.itemFk == 1001 }
        app.recreate<BuscarItemFragment>()
        app.waitForList("the locations again") { app.rows(list()).map { it.substringBefore(" ") } == listOf("AAA", "BBB") }
        app.clickRow(list(), "BBB")
        assertTrue(app.screen() is UbicadorFragment)
        // The opened screen uses the same list id, location_recyclerview, so this waits there for
        // BBB's two rows.
        app.waitFor("BBB's items") { app.find<RecyclerView>(R.id.location_recyclerview).adapter?.itemCount == 2 }
    }

    @Test
    fun unknownItemIsReportedInTheList() {
        search("9999")
        // An unknown code yields a single row carrying the server's error text, not an empty list.
        // The rows themselves serve as the assertion message.
        assertTrue(app.rows(list()).toString(), app.rows(list()).single().contains("Unknown item or barcode 9999"))
    }
}
