/*
 * Covers the picker's collection list, opened through app.openPickersList. The plus icon builds
 * collection 5002 from the free tickets. Pressing it again while 5002 is pending shows a dialog
 * instead of building another. Opening 5002 from its row shows it in CollectionFragment without
 * that dialog.
 */
package es.misavik.presentation.view.feature.sacador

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

/** The picker's collections (SacadorFragment), reached through the vehicle step. */
@RunWith(RobolectricTestRunner::class)
class SacadorTest : ScreenTest() {
    private val store = server.store

    /**
     * Reads from the screen on top at each call, so it follows navigation.
     */
    private fun collections() = app.find<RecyclerView>(R.id.fragment_sacador_collections, app.screen().requireView())
    private fun ids() = app.rows(collections()).map { it.substringBefore(" ") }

    @Test
    fun plusBuildsACollectionFromFreeTicketsThenShowsItPending() {
        app.openPickersList()
        assertEquals(listOf("5001"), ids())

        app.toolbarIcon(1, app.screen().requireView())
        app.waitForList("the new collection") { ids() == listOf("5002", "5001") }
        // The new collection takes the free tickets 2003 and 2004.
        assertEquals(listOf(2003, 2004), store.tickets.filter { it.collectionFk == 5002 }.map { it.id })

        app.toolbarIcon(1, app.screen().requireView())
        // A second press while 5002 is pending shows this dialog, and ok closes it.
        app.waitFor("the pending collection") { app.shownDialogs().any { it.contains("Tienes pendiente la colección 5002") } }
        app.click(R.id.custom_dialog_button_ok, app.dialogWith("Tienes pendiente"))

        app.clickRow(collections(), "5002")
        app.waitFor("collection 5002") { app.screen() is CollectionFragment && app.find<TextView>(R.id.toolbar_title, app.screen().requireView()).text == "5002" }
        // Opening the collection from its row must not show the pending dialog again.
        assertTrue(app.shownDialogs().none { it.contains("Tienes pendiente") })
    }
}
