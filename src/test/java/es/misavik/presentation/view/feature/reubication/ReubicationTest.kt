/*
 * Covers relocation from "Pasilleros ▸ Reubicador". A wagon scan lists the wagon's items along
 * with the plates where each already is. Scanning one of those plates and typing a destination in
 * the dialog moves that item off the wagon. When no items are left, the screen returns to
 * ReubicationFragment with a success toast and the wagon holds no item shelvings. Other tests
 * follow a row's links to the item card and the shelving screen, and check that an empty wagon or
 * a plate without the item is refused.
 */
package es.misavik.presentation.view.feature.reubication

import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.articulo.fragment.ItemCardFragment
import es.misavik.presentation.view.feature.reubication.adapter.ReubicatorAdapter
import es.misavik.presentation.view.feature.reubication.fragment.ReubicationCollectionFragment
import es.misavik.presentation.view.feature.reubication.fragment.ReubicationFragment
import es.misavik.presentation.view.feature.ubicador.fragment.UbicadorFragment
import es.misavik.stubs.server.ItemShelving
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReubicationTest : ScreenTest() {
    /**
     * As a getter, this reads server.store at each use.
     */
    private val store get() = server.store

    private fun list() = app.find<RecyclerView>(R.id.reubicator_collections_recycler)

    /**
     * Logs in and opens the screen every time, so it only starts a test.
     */
    private fun scanWagon(code: String) {
        app.startLoggedIn()
        app.openMenu("Pasilleros", "Reubicador")
        app.scan(R.id.scan_input, code)
    }

    /** Scans a plate where the item already is, then the destination in the dialog. */
    private fun leaveOn(plate: String, destination: String) {
        app.scan(R.id.scan_input, plate)
        val dialog = app.dialogView()
        app.type(R.id.custom_dialog_value_two, destination, dialog)
        app.click(R.id.custom_dialog_button_ok, dialog)
    }

    @Test
    fun wagonItemsAreLeftOnTheirShelvingsUntilItIsEmpty() {
        // 1006 also on AAA: once 1006 has left, a scan of AAA finds the last item, 1002.
        store.itemShelvings += ItemShelving(id = 99, itemFk = 1006, shelvingFk = "AAA", visible = 5, packing = 10)
        scanWagon("RET")
        app.waitFor("the wagon's items") { app.screen() is ReubicationCollectionFragment }
        val rows = app.rows(list())
        assertEquals(2, rows.size)
        // Each row gives the item and its plates, with the plate's visible count in brackets, such
        // as "AAA (5)".
        assertTrue(rows.toString(), rows[0].contains("1006 10 Lilium Blanco") && rows[0].contains("AAA (5)"))
        assertTrue(rows.toString(), rows[1].contains("1002 25 Clavel Rosa") && rows[1].contains("AAA (50)"))
        // Rebuilt from saved state, the wagon keeps its items (their stock column is wrapped again, as on coming back to the list).
        val restored = app.recreate<ReubicationCollectionFragment>().requireView()
        // Only the text before the first " AAA" is compared, since the stock column after it may
        // be wrapped differently once restored.
        assertEquals(rows.map { it.substringBefore(" AAA") }, app.rows(app.find(R.id.reubicator_collections_recycler, restored)).map { it.substringBefore(" AAA") })

        // The destination is accepted in lower case, and the item merges into item shelving 5,
        // which reaches 40 visible.
        leaveOn("AAC", "aac")
        app.waitFor("the merge") { store.itemShelving(5).visible == 40 }
        app.waitForList("the reload") { app.rows(list()).size == 1 }

        // Leaving the last item on AAA empties the wagon: RET has no item shelvings left, and the
        // screen goes back to ReubicationFragment.
        leaveOn("AAA", "AAA")
        app.waitFor("the wagon emptied") { app.screen() is ReubicationFragment }
        assertEquals(app.activity.getString(R.string.successReubication), app.toast())
        assertTrue(store.itemShelvings.none { it.shelvingFk == "RET" })
    }

    @Test
    fun rowLinksOpenTheItemCardAndTheShelving() {
        scanWagon("RET")
        app.waitFor("the wagon's items") { app.screen() is ReubicationCollectionFragment }
        app.rows(list())
        (list().findViewHolderForAdapterPosition(0) as ReubicatorAdapter.ItemHolder).binding.itemArticleItemFk.performClick()
        app.idle()
        assertTrue(app.screen() is ItemCardFragment)
        app.activity.onBackPressed()
        app.idle()
        // The second row holds its own list of plates, and clicking AAC opens UbicadorFragment
        // with that shelving's two items.
        val placements = list().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.item_article_placements)
        app.clickRow(placements, "AAC")
        assertTrue(app.screen() is UbicadorFragment)
        app.waitFor("the shelving's items") { app.find<RecyclerView>(R.id.location_recyclerview).adapter?.itemCount == 2 }
    }

    @Test
    fun emptyWagonOrAPlateWithoutTheItemAreRefused() {
        scanWagon("VAC")
        // VAC is an empty wagon: a toast shows and the screen stays on ReubicationFragment.
        app.waitFor("the message") { app.toast() == app.activity.getString(R.string.errorReubication) }
        assertTrue(app.screen() is ReubicationFragment)
        app.scan(R.id.scan_input, "RET")
        app.waitFor("the wagon's items") { app.screen() is ReubicationCollectionFragment }
        app.scan(R.id.scan_input, "BBB")
        // BBB is not a plate of any wagon item, so this toast has no code appended.
        assertEquals(app.activity.getString(R.string.itemScanetNotFound), app.toast())
    }
}
