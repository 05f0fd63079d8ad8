/*
 * Robolectric tests that drive the buffer menu through the UI and then check both the toast shown
 * and the stub server's store. Each test starts logged in, opens the buffer management menu and
 * scans a code into the screen's input. It then waits for the screen or the store to change before
 * asserting. The tests cover setting a type from each entry, surviving recreation, refusing
 * unknown and non-numeric labels, and the two-scan dialog that puts an expedition into a buffer.
 */
package es.misavik.presentation.view.feature.buffer

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.buffer.fragment.BufferFragment
import es.misavik.presentation.view.feature.pasillero.fragment.PasilleroFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Buffer management: a buffer's type from each buffer entry, and loading an expedition into a buffer. */
@RunWith(RobolectricTestRunner::class)
class BufferTest : ScreenTest() {

    @Test
    fun setsABuffersTypeFromEachEntry() {
        app.startLoggedIn().openMenu("Paletizadores", "Gestión de buffers")
        // Each pair maps a menu entry to the type the store should record. Every pass scans the
        // same code "2", so each entry overwrites the previous type, and the store check passes
        // only if that entry's own call went through.
        for ((entry, type) in listOf("Vaciar buffer" to "UNLOADING", "Llenar buffer" to "LOADING", "Acumular buffer" to "ACCUMULATION",
            "Apagar buffer" to "DISABLED", "Flejar buffer" to "STRAPPING")) {
            app.openMenu(entry)
            app.scan(R.id.scan_input, "2")
            // Coming back to PasilleroFragment after each entry is what lets the next openMenu
            // find the following entry.
            app.waitFor("back on the buffer menu") { app.screen() is PasilleroFragment }
            // The expected toast is the type in lower case, then the message; "LOADING" gives
            // "loading.Operación realizada".
            assertEquals("${type.lowercase()}.Operación realizada", ShadowToast.getTextOfLatestToast())
            assertEquals(type, server.store.buffers[1].type)
        }
    }

    @Test
    fun theBufferMenuAndAnEntryAreRebuiltFromSavedState() {
        app.startLoggedIn().openMenu("Paletizadores", "Gestión de buffers")
        // The recreated fragment's view is searched, so the title is read from the rebuilt view
        // rather than the old one.
        val menu = app.recreate<PasilleroFragment>().requireView()
        assertEquals("Gestión de buffers", app.find<TextView>(R.id.toolbar_title, menu).text.toString())
        app.openMenu("Llenar buffer")
        // The entry screen is recreated before the scan, so the buffer is filled only if that
        // entry's choice survived the rebuild.
        app.recreate<BufferFragment>()
        app.scan(R.id.scan_input, "2")
        app.waitFor("the buffer filled") { server.store.buffers[1].type == "LOADING" }
    }

    @Test
    fun refusesAnUnknownBuffer() {
        app.startLoggedIn().openMenu("Paletizadores", "Gestión de buffers", "Llenar buffer")
        // "9" is a number the store has no buffer for. The server's message follows the "Error en
        // la operación: " prefix, and the screen stays on the entry.
        app.scan(R.id.scan_input, "9")

        app.waitFor("the error") { ShadowToast.getTextOfLatestToast()?.startsWith("Error en la operación: Unknown buffer 9") == true }
        assertTrue(app.screen() is BufferFragment)

        // A label that is no number is refused on the spot.
        app.scan(R.id.scan_input, "A-01")
        // For a non-numeric label the toast must equal the bare prefix, so any server message
        // appended to it would fail this check.
        app.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Error en la operación: " }
        assertTrue(app.screen() is BufferFragment)
    }

    @Test
    fun loadsAnExpeditionIntoABuffer() {
        app.startLoggedIn().openMenu("Paletizadores", "Gestión de buffers", "Cargar buffer")
        val dialog = app.dialogView()
        // The dialog takes two scans in order: the expedition first, then the buffer.
        app.scan(R.id.custom_dialog_value, "1000003", dialog)
        app.scan(R.id.custom_dialog_value, "9", dialog)
        // After buffer 9 fails, the dialog's list empties, so the next attempt starts from an
        // empty pair, and the expedition keeps a null bufferFk.
        app.waitFor("the pair reset after the error") { app.find<RecyclerView>(R.id.item_recyclerview, dialog).adapter!!.itemCount == 0 }
        assertEquals(null, server.store.expedition(1000003).bufferFk)

        app.scan(R.id.custom_dialog_value, "1000003", dialog)
        app.scan(R.id.custom_dialog_value, "1", dialog)

        // On success the expedition points at buffer 1 and its state becomes LOADED.
        app.waitFor("the answer") { ShadowToast.getTextOfLatestToast() == "Registro añadido" }
        assertEquals(1, server.store.expedition(1000003).bufferFk)
        assertEquals("LOADED", server.store.expedition(1000003).state)
    }
}
