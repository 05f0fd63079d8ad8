/*
 * Robolectric tests of the Ubicador screen. Each test opens a shelving from the corridors menu,
 * then scans codes or taps the item list, toolbar icons and dialogs, and checks both the rows
 * shown and the server store. shown() gives rows as text such as "1001 Rosa Freedom 100 5x20", so
 * tests match rows by their leading item id or by a prefix. tapInRow also finds the view holder by
 * that prefix. Store writes are awaited with waitFor and list changes with waitForList, because
 * the screen saves and reloads without blocking the test.
 */
package es.misavik.presentation.view.feature.ubicador

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.ubicador.fragment.AutomaticAddItemFragment
import es.misavik.presentation.view.feature.ubicador.fragment.UbicadorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UbicadorTest : ScreenTest() {
    /**
     * A getter rather than a stored value, so each access reads server.store as it is at that
     * moment.
     */
    private val store get() = server.store

    private fun list() = app.find<RecyclerView>(R.id.location_recyclerview)
    /**
     * An unbound list counts as empty, so a wait for an empty shelving can pass before any adapter
     * exists.
     */
    private fun shown(): List<String> = if (list().adapter == null) emptyList() else app.rows(list())
    /**
     * Reads the store, not the screen, so it shows what was saved whatever the list displays.
     */
    private fun onShelving(code: String) = store.itemShelvings.filter { it.shelvingFk == code }

    /** Opens the Ubicador from the corridors menu and scans [code]. */
    private fun openShelving(code: String) {
        app.startLoggedIn()
        app.openMenu("Pasilleros", "Ubicador")
        app.scan(R.id.edit_matricula, code)
        app.waitFor("shelving $code") { list().adapter != null }
    }

    /** Taps [view] in the row of [item]. */
    private fun tapInRow(item: String, view: Int) {
        // The trailing space keeps "1001" from also matching a row such as 10010. If the item is
        // missing or its row is not laid out, no view holder is found and the !! below fails the
        // test.
        val position = shown().indexOfFirst { it.startsWith("$item ") }
        list().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(view).performClick()
        app.idle()
    }

    private fun button(id: Int) = app.click(id, app.dialogView())
    private fun typeInDialog(id: Int, text: String) = app.type(id, text, app.dialogView())

    @Test
    fun scanningAShelvingListsItsItemsAndAnEmptyOneNothing() {
        // The scan is lowercase, while the title and the log both use AAA, so the test expects the
        // code in upper case.
        openShelving("aaa")
        // Each row holds the id, the name, the visible quantity and labels x packing. 5x20 gives
        // 100 and 2x25 gives 50.
        assertEquals(listOf("1001 Rosa Freedom 100 5x20", "1002 Clavel Rosa 50 2x25"), shown())
        // The title joins the code, the parking after P: and the Etiquetas value.
        assertEquals("AAA P:A-01 Etiquetas:7", app.find<TextView>(R.id.toolbar_title).text.toString())
        app.waitFor("the view logged") { store.shelvingLogs.any { it.shelvingFk == "AAA" && it.accion == "Viewed" } }
        // Scanning another code on the same screen replaces the list. VAC holds no items, so the
        // list must become empty.
        app.scan(R.id.edit_matricula, "VAC")
        app.waitForList("the empty shelving") { shown().isEmpty() }
    }

    @Test
    fun priorityIsSavedOnTheShelving() {
        openShelving("AAA")
        // A value scanned into the priority field is saved on the shelving straight away, with no
        // dialog.
        app.scan(R.id.edit_prioridad, "7")
        app.waitFor("the priority") { store.shelving("AAA").priority == 7 }
        app.waitFor("the message") { app.toast() == app.activity.getString(R.string.priorityChanged) }
    }

    @Test
    fun itemAddedWithTheDialogIsListedByTheNextLoad() {
        openShelving("AAA")
        // Toolbar icon 0 opens the add dialog. The item is typed as a barcode, and the store row
        // must end up with item 1003.
        app.toolbarIcon(0)
        typeInDialog(R.id.custom_dialog_item, "8410001003")
        typeInDialog(R.id.custom_dialog_packing, "50")
        typeInDialog(R.id.custom_dialog_visible, "150")
        button(R.id.custom_dialog_button_ok)
        app.waitForList("the new row") { shown().any { it.startsWith("1003 Tulipan Amarillo 150") } }
        assertEquals(150, onShelving("AAA").single { it.itemFk == 1003 }.visible)
    }

    @Test
    fun labelsTimesPackingGiveTheQuantityWhenNoneIsTyped() {
        openShelving("VAC")
        app.toolbarIcon(0)
        // No visible quantity is typed, so 3 labels of 10 give 30, shown as "30 3x10". Here the
        // item is typed as the id 1006 rather than as a barcode.
        typeInDialog(R.id.custom_dialog_item, "1006")
        typeInDialog(R.id.custom_dialog_packing, "10")
        typeInDialog(R.id.custom_dialog_etiquetas, "3")
        button(R.id.custom_dialog_button_ok)
        app.waitForList("the new row") { shown().any { it.startsWith("1006 Lilium Blanco 30 3x10") } }
    }

    @Test
    fun rowEditedFromItsQuantityIsSaved() {
        openShelving("AAA")
        // Tapping the quantity opens the edit dialog already filled with the row's item. Store row
        // 1 is 1001 on AAA, and only its visible value changes, to 60.
        tapInRow("1001", R.id.layer_visible)
        assertEquals("1001", app.find<android.widget.TextView>(R.id.custom_dialog_item, app.dialogView()).text.toString())
        typeInDialog(R.id.custom_dialog_visible, "60")
        button(R.id.custom_dialog_button_ok)
        app.waitForList("the edited row") { shown().any { it.startsWith("1001 Rosa Freedom 60") } }
        assertEquals(60, store.itemShelving(1).visible)
    }

    @Test
    fun transferredRowMovesToTheOtherShelving() {
        openShelving("AAA")
        // In the more dialog the first button starts a transfer. The next dialog takes the target
        // code, typed in lowercase as vac.
        tapInRow("1002", R.id.more_img)
        button(R.id.custom_dialog_button_ok)
        typeInDialog(R.id.custom_dialog_value, "vac")
        button(R.id.custom_dialog_button_ok)
        app.waitFor("the transfer") { store.itemShelving(2).shelvingFk == "VAC" }
        // AAA must list only 1001 as soon as the store shows the move, without a reload being
        // triggered.
        assertEquals(listOf("1001 Rosa Freedom 100 5x20"), shown())
        app.scan(R.id.edit_matricula, "VAC")
        app.waitForList("VAC's items") { shown() == listOf("1002 Clavel Rosa 50 2x25") }
    }

    @Test
    fun rowsAreDeletedOneOrAll() {
        openShelving("AAB")
        // In the more dialog the second button deletes the row once the next OK confirms it.
        // delete_img then empties the whole shelving after its own confirmation.
        tapInRow("1003", R.id.more_img)
        button(R.id.custom_dialog_button_ok_two)
        button(R.id.custom_dialog_button_ok)
        app.waitFor("the deletion") { onShelving("AAB").map { it.itemFk } == listOf(1001) }
        app.click(R.id.delete_img)
        button(R.id.custom_dialog_button_ok)
        app.waitFor("the shelving emptied") { onShelving("AAB").isEmpty() }
        // The list is only checked after toolbar icon 1 reloads it.
        app.toolbarIcon(1)
        app.waitForList("the reload") { shown().isEmpty() }
    }

    @Test
    fun shelvingIsParked() {
        openShelving("AAA")
        app.click(R.id.parking_img)
        // The typed parking replaces A-01 and shows in the title as P:B-02.
        typeInDialog(R.id.custom_dialog_value, "B-02")
        button(R.id.custom_dialog_button_ok)
        app.waitFor("the parking") { store.shelving("AAA").parkingFk == "B-02" }
        assertEquals("AAA P:B-02 Etiquetas:7", app.find<android.widget.TextView>(R.id.toolbar_title).text.toString())
    }

    @Test
    fun renamedShelvingKeepsItsItems() {
        openShelving("AAC")
        // After the rename the reload must list 1006 and 1007, and the store must hold both rows
        // under ZZA.
        app.click(R.id.edit_img)
        typeInDialog(R.id.custom_dialog_value, "ZZA")
        button(R.id.custom_dialog_button_ok)
        app.waitFor("the new code") { store.shelvings.any { it.code == "ZZA" } }
        app.toolbarIcon(1)
        app.waitForList("the reload") { shown().map { it.substringBefore(" ") } == listOf("1006", "1007") }
        assertEquals(2, onShelving("ZZA").size)
    }

    @Test
    fun checkModeMarksKnownItemsAndAddsOthers() {
        openShelving("AAA")
        // With the switch on, scanning an item code checks it against the listed shelving instead
        // of opening another shelving.
        app.find<android.widget.CompoundButton>(R.id.switch_button).isChecked = true
        app.scan(R.id.edit_matricula, "8410001001")
        // A known item's row is marked by its background colour, read as a ColorDrawable. Row 0 is
        // item 1001.
        val green = ContextCompat.getColor(app.activity, R.color.misavik_dark_green_misavik)
        app.waitFor("the mark") {
            (list().findViewHolderForAdapterPosition(0)?.itemView?.background as? ColorDrawable)?.color == green
        }
        app.scan(R.id.edit_matricula, "8410001004")
        // An item that is not on the shelving is added with visible 0 rather than refused.
        app.waitForList("the added item") { shown().any { it.startsWith("1004 Gerbera Mix 0") } }
        assertEquals(0, onShelving("AAA").single { it.itemFk == 1004 }.visible)
    }

    @Test
    fun automaticAddPutsEveryScanOnTheShelving() {
        openShelving("VAC")
        // The automatic icon opens a scan-list screen. Its scans are only put on VAC when the list
        // is finished.
        app.click(R.id.automatic_img)
        assertTrue(app.screen() is AutomaticAddItemFragment)
        // Rebuilt from saved state, the screen keeps its title and its shelving (the end puts the items on VAC).
        val restored = app.recreate<AutomaticAddItemFragment>().requireView()
        assertEquals(app.activity.getString(R.string.titleAuto), app.find<TextView>(R.id.toolbar_title, restored).text.toString())
        listOf("8410001003", "8410001003", "8410001004").forEach { app.scan(R.id.edit_matricula, it) }
        val scans = app.find<RecyclerView>(R.id.items_recyclerview)
        // The newest scan is listed first. Tapping 8410001004 removes that entry, leaving both
        // scans of 8410001003.
        assertEquals(listOf("8410001004", "8410001003", "8410001003"), app.rows(scans))
        app.clickRow(scans, "8410001004")
        assertEquals(listOf("8410001003", "8410001003"), app.rows(scans))
        // A refused list stays on screen: without the unknown code, the rest goes again.
        app.scan(R.id.edit_matricula, "8419999999")
        // Finishing with the unknown code is refused with a toast naming that code. Removing it
        // and finishing again returns to the Ubicador.
        app.click(R.id.button_finalizar)
        app.waitFor("the refusal") { app.toast()?.contains("Unknown item or barcode 8419999999") == true }
        app.clickRow(scans, "8419999999")
        app.click(R.id.button_finalizar)
        app.waitFor("back on the shelving") { app.screen() is UbicadorFragment }
        // The two scans of 8410001003 end up as one row of item 1003 with visible 100. 1004 was
        // removed earlier, so it is absent.
        assertEquals(listOf(1003 to 100), onShelving("VAC").map { it.itemFk to it.visible })
    }
}
