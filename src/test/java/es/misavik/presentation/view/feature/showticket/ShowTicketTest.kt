/*
 * Robolectric tests of the show-ticket flow. Each test opens the screen from the bottom tab or
 * from the corridors menu and scans a code with show. It then reads and taps the
 * CollectionShowTicketFragment's line list and checks the toolbar, dialogs and the server store.
 * lines and show both look views up under app.screen(), so they only work once the expected
 * fragment is current. show treats an adapter on that fragment's RecyclerView as the sign that the
 * lines have arrived.
 */
package es.misavik.presentation.view.feature.showticket

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.articulo.fragment.ItemCardFragment
import es.misavik.presentation.view.feature.collection.adapter.SaleAdapter
import es.misavik.presentation.view.feature.collection.fragment.CollectionShowTicketFragment
import es.misavik.presentation.view.feature.ubicador.fragment.UbicadorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Show ticket (bottom tab and corridor entry): ShowTicketFragment, then CollectionShowTicketFragment. */
@RunWith(RobolectricTestRunner::class)
class ShowTicketTest : ScreenTest() {
    /**
     * Read once per test instance. The tests change this store directly, for example by removing a
     * sale, to alter what the next fetch returns.
     */
    private val store = server.store

    /**
     * Looked up anew on every call, so it follows whichever fragment app.screen() returns at that
     * moment.
     */
    private fun lines() = app.find<RecyclerView>(R.id.fragment_sacador_collections, app.screen().requireView())

    /** Scans [code] on the show-ticket screen and waits for its lines. */
    private fun show(code: String) {
        app.scan(R.id.scan_input, code, app.screen().requireView())
        // The null-safe view lookup lets the wait keep polling while the previous screen, or a
        // fragment without a view, is still current, instead of failing at once.
        app.waitFor("the lines of $code") { app.screen() is CollectionShowTicketFragment && app.screen().view?.findViewById<RecyclerView>(R.id.fragment_sacador_collections)?.adapter != null }
    }

    @Test
    fun aScannedCollectionShowsItsLinesAndPrintsItsStickers() {
        app.startLoggedIn()
        // Index 1 of the bottom menu is the show-ticket tab, and setting selectedItemId stands in
        // for a tap on it.
        app.find<BottomNavigationView>(R.id.main_bottom_navigation).apply { selectedItemId = menu.getItem(1).itemId }
        app.idle()
        show("5001")
        val notes = app.dialogWith("Observaciones")
        // Splitting on the note gives one piece more than the number of times it occurs, so size -
        // 1 counts occurrences. Expecting 1 means the note is not repeated for each ticket of the
        // collection.
        assertEquals("once per ticket", 1, app.find<TextView>(R.id.custom_dialog_description, notes).text.split("Entregar antes de las 9").size - 1)
        app.click(R.id.custom_dialog_button_ok, notes)
        assertEquals(5, app.rows(lines()).size)
        // Pairing title and subtitle lets a single assertion report both values when it fails.
        assertEquals("5001" to "0/5", app.find<TextView>(R.id.toolbar_title, app.screen().requireView()).text.toString() to
            app.find<TextView>(R.id.toolbar_subtitle, app.screen().requireView()).text.toString())

        // The first toolbar icon prints. The toast names the printer, and the store's print note
        // must list tickets 2001 and 2002 on printer 1.
        app.toolbarIcon(0, app.screen().requireView())
        assertEquals("Imprimiendo en Zebra altillo", ShadowToast.getTextOfLatestToast())
        app.waitFor("the stickers printed") { store.notes.any { it.kind == "print" && it.text == "collection 2001, 2002 on printer 1" } }

        // A reload is detected by identity: the second icon must install a new adapter, so the old
        // one is kept for comparison.
        val before = lines().adapter
        app.toolbarIcon(1, app.screen().requireView())
        app.waitFor("the lines reloaded") { lines().adapter !== before }
        assertEquals(5, app.rows(lines()).size)

        // Rebuilt from saved state, the screen fetches the same collection's lines again, one fewer now.
        store.sales.remove(store.sales.first { it.ticketFk == 2001 })
        val restored = app.recreate<CollectionShowTicketFragment>().requireView()
        app.waitForList("the lines again") { app.rows(app.find(R.id.fragment_sacador_collections, restored)).size == 4 }
        assertEquals("5001", app.find<TextView>(R.id.toolbar_title, restored).text.toString())
    }

    @Test
    fun anItemIdOpensTheItemCardAndAPlacementTheShelving() {
        // The corridors menu leads to the same screen, so the same show helper applies.
        app.startLoggedIn().openMenu("Pasilleros", "Ver ticket")
        show("2006")
        (app.row(lines(), 0) as SaleAdapter.ItemHolder).binding.itemArticleItemFk.performClick()
        app.idle()
        assertTrue(app.screen() is ItemCardFragment)

        app.activity.onBackPressed()
        // This is the same condition show waits for, since after going back the list must be found
        // and bound again before rows are read.
        app.waitFor("the ticket again") { app.screen() is CollectionShowTicketFragment && app.screen().view?.findViewById<RecyclerView>(R.id.fragment_sacador_collections)?.adapter != null }
        // Each sale row holds a nested list of placements. Tapping the first one opens the
        // Ubicador on that shelving, whose title starts with AAA.
        val placements = app.row(lines(), 0).itemView.findViewById<RecyclerView>(R.id.item_article_placements)
        app.row(placements, 0).itemView.performClick()
        app.idle()
        assertTrue(app.screen() is UbicadorFragment)
        app.waitFor("shelving AAA") { app.find<TextView>(R.id.toolbar_title, app.screen().requireView()).text.startsWith("AAA") }
    }
}
