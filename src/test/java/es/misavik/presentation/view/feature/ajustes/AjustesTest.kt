/*
 * Drives the settings tab of the signed-in app against the stub server through AppDriver. Helpers
 * find the fragment in the main frame, read and tap the settings rows by their title prefix, and
 * wait for an AlertDialog picker with a given title before clicking a choice by its text. The
 * tests check what the rows show, and what the stub's worker record holds, after sector, printer,
 * train and packing changes. They also cover a worker with no sector or printer, and the wagons,
 * device-id and close-session rows.
 */
package es.misavik.presentation.view.feature.ajustes

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.ajustes.fragment.AjustesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AjustesTest : ScreenTest() {

    /**
     * Looked up on every call because switching tabs puts a different fragment in the main frame.
     */
    private fun top() = (app.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_frame_layout)!!
    private fun list() = app.find<RecyclerView>(R.id.ajustess_items, top().requireView())
    /**
     * A row reads as its title followed by its value, for example "Sector Altillo"; first throws
     * when no row starts with the title.
     */
    private fun row(title: Int) = app.rows(list()).first { it.startsWith(app.activity.getString(title)) }

    /** The settings tab, once the wagons, train and packing type have come in. */
    private fun openSettings() {
        val nav = app.find<BottomNavigationView>(R.id.main_bottom_navigation)
        // Index 3 of the bottom menu is the settings tab; setting selectedItemId behaves as a tap
        // on that item.
        nav.selectedItemId = nav.menu.getItem(3).itemId
        // Seven rows and a train row that shows "Tren" mean the tab has loaded its data.
        app.waitFor("the settings rows") { top() is AjustesFragment && app.rows(list()).size == 7 && row(R.string.settingsTitleTrain).contains("Tren") }
        val packing = app.activity.getString(R.string.settingsTitleItemPacking)
        // The packing value arrives on its own, so this waits until the row holds more than its
        // title.
        app.waitFor("the packing type row") { row(R.string.settingsTitleItemPacking).removePrefix(packing).isNotBlank() }
    }

    private fun tap(title: Int) {
        val rows = app.rows(list())
        val i = rows.indexOfFirst { it.startsWith(app.activity.getString(title)) }
        // The row is scrolled into view first because RecyclerView only has holders for positions
        // it has laid out.
        list().scrollToPosition(i)
        app.idle()
        list().findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        app.idle()
    }

    /** Waits for a picker titled [title] and picks [choice]. */
    private fun pick(title: String, choice: String) {
        // Set inside the wait, so the dialog clicked is the one that satisfied the condition.
        var picker: AlertDialog? = null
        app.waitFor("the picker $title") {
            // Only a showing dialog with exactly this title counts, so an older or dismissed
            // picker is not taken.
            picker = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing && shadowOf(it).title.toString() == title }
            picker != null
        }
        val items = shadowOf(picker).items.map { it.toString() }
        // clickOnItem takes a position, found here by comparing the item texts with the choice.
        shadowOf(picker).clickOnItem(items.indexOf(choice))
        app.idle()
    }

    @Test
    fun aNewSectorResetsThePrinterUntilOneIsPicked() {
        app.startLoggedIn()
        openSettings()
        // Starting values the stub gives the picker worker are sector Altillo and its Zebra
        // printer.
        assertEquals("Sector Altillo", row(R.string.sector))
        assertEquals("Impresora Zebra altillo", row(R.string.printerLabel))

        tap(R.string.sector)
        pick(app.activity.getString(R.string.Seleccionaunsector), "Planta baja")
        // Choosing a sector clears the printer at once. A printer picker follows, with a title
        // that adds the printer-removed notice on a second line.
        assertEquals("Impresora Sin impresora", row(R.string.printerLabel))
        pick(app.activity.getString(R.string.Selecccionaimpresoara) + "\n" + app.activity.getString(R.string.printerRemoved), "Zebra planta baja")
        app.waitFor("the printer update") { ShadowToast.getTextOfLatestToast() == app.activity.getString(R.string.printerUpdated) }
        val picker = server.store.workers.first { it.user == "picker" }
        // Both keys on the stub's worker must now be 2, the new sector and its printer.
        assertEquals(listOf(2, 2), listOf(picker.sectorFk, picker.printerFk))

        // Selecting the tab again and waiting for its rows confirms that the tab now shows the new
        // sector and printer.
        openSettings()
        assertEquals("Sector Planta baja", row(R.string.sector))
        assertEquals("Impresora Zebra planta baja", row(R.string.printerLabel))
    }

    @Test
    fun anAllowedWorkerPicksTrainAndPackingType() {
        app.startLoggedIn()
        openSettings()
        // The stub's picker starts with Vertical packing.
        assertEquals(app.activity.getString(R.string.settingsTitleItemPacking) + " Vertical", row(R.string.settingsTitleItemPacking))
        val picker = server.store.workers.first { it.user == "picker" }
        tap(R.string.settingsTitleTrain)
        pick(app.activity.getString(R.string.selectTrain), "Tren 2")
        // every settings update then asks for the printer again
        pick(app.activity.getString(R.string.Selecccionaimpresoara) + "\n" + app.activity.getString(R.string.printerRemoved), "Zebra altillo")
        // The polled worker is the stub's record object, so this waits for the train update that
        // the server received.
        app.waitFor("the train update") { picker.trainFk == 2 }
        tap(R.string.settingsTitleItemPacking)
        pick(app.activity.getString(R.string.settingsTitleItemPacking), "Horizontal")
        // Horizontal is stored on the worker as code "H".
        app.waitFor("the packing type update") { picker.itemPackingTypeCode == "H" }
        openSettings()
        assertEquals("Tren Tren 2", row(R.string.settingsTitleTrain))
        assertEquals(app.activity.getString(R.string.settingsTitleItemPacking) + " Horizontal", row(R.string.settingsTitleItemPacking))
    }

    @Test
    fun aWorkerWithoutSectorOrPrinterStartsOnSettingsWithoutTrainOrPackingChoice() {
        app.startLoggedIn("newbie", "newbie")
        // This worker lands on the settings tab by itself, so only the row count is awaited.
        app.waitFor("the settings rows") { top() is AjustesFragment && app.rows(list()).size == 7 }
        assertEquals("Sector Sin sector", row(R.string.sector))
        assertEquals("Impresora Sin impresora", row(R.string.printerLabel))
        // If the latest AlertDialog is still this same object after both taps, neither tap opened
        // a picker.
        val before = ShadowAlertDialog.getLatestAlertDialog()
        tap(R.string.settingsTitleTrain)
        tap(R.string.settingsTitleItemPacking)
        app.idle()
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun theWagonsRowTellsWhoChangesThemTheIdIsCopiedAndTheSessionCloses() {
        app.startLoggedIn()
        openSettings()
        tap(R.string.wagoons)
        // Every TextView of the latest dialog is joined so that the message can be searched as one
        // string.
        val shown = app.texts(app.dialogView()).joinToString(" ")
        assertTrue(shown, shown.contains("solo se puede modificar por los encargados"))
        app.dialog().dismiss()

        app.click(R.id.androidid_text, top().requireView())
        val clipboard = app.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The device-id row copies to the clipboard the Android id that the driver set at start.
        assertEquals("phone-authorized-01", clipboard.primaryClip!!.getItemAt(0).text.toString())

        tap(R.string.closeSession)
        val close = app.dialogView()
        assertEquals(app.activity.getString(R.string.sureCloseSession), app.find<TextView>(R.id.custom_dialog_description, close).text.toString())
        // Checked both before and after the confirm, to show that the finish comes from the OK
        // button.
        assertFalse(app.activity.isFinishing)
        app.click(R.id.custom_dialog_button_ok, close)
        assertTrue(app.activity.isFinishing)
    }
}
