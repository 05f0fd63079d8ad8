/*
 * Tests the work forms list, which opens on a long press on the server field. Each form is a name
 * with its address. The tests check the built-in entries, choosing an added form, its name
 * reaching the main menu's title, and deleting a form with cancel or confirm. Each choice is
 * checked both in the server field and in the default shared preferences under base_url and
 * base_urlSalix.
 */
package es.misavik.presentation.view.feature.login

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkFormsTest : ScreenTest() {

    private fun server() = app.find<TextView>(R.id.edittext_server).text.toString()

    /** The work forms list, opened as a user does: a long press on the server field. */
    private fun forms(): RecyclerView {
        // idle lets the dialog open before its list is looked up inside the dialog view.
        app.find<TextView>(R.id.edittext_server).performLongClick()
        app.idle()
        return app.find(R.id.item_recyclerview, app.dialogView())
    }

    /** The names the list shows (each row: the name, then the Silex URL). */
    private fun names() = app.rows(forms()).map { it.substringBefore(" http").trim() }

    @Test
    fun anAddedFormIsChosenFromTheListAndNamedOnTheMainMenu() {
        app.start()
        // Four built-in forms come first, followed by the add entry, before any form is added.
        assertEquals(listOf("Producción", "Test", "TestLocalhost", "TestHome", "Añadir..."), names())
        // On a first start Producción is shown, and its address is the one in use.
        assertEquals("Producción", server())
        assertEquals("https://app.example", PreferenceManager.getDefaultSharedPreferences(app.activity).getString("base_url", null))
        // The list dialog is still open after the check, so it is closed before a form is added.
        app.dialog().dismiss()
        app.useStandIn("Almacén pruebas")
        app.clickRow(forms(), "Test")
        assertEquals("Test", server())
        app.clickRow(forms(), "Almacén")
        // Choosing the added form puts its name in the field and the server's base URL under
        // base_urlSalix.
        assertEquals("Almacén pruebas", server())
        assertEquals(server.baseUrl, PreferenceManager.getDefaultSharedPreferences(app.activity).getString("base_urlSalix", null))

        app.logIn("picker", "picker")
        app.waitFor("MainActivity") { shadowOf(app.activity.application).peekNextStartedActivity() != null }
        app.followStartedActivity()
        // The toolbar title is read from the main frame's fragment view, where the chosen form's
        // name follows "En modo".
        val menu = (app.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_frame_layout)!!.requireView()
        assertEquals("En modo Almacén pruebas", app.find<TextView>(R.id.toolbar_title, menu).text.toString())
    }

    /** Presses the trash icon of the form [name], then the confirmation's [button]. */
    private fun delete(name: String, button: Int) {
        val list = forms()
        // Finds the row that starts with the form's name, and that row's item_image is its trash
        // icon.
        val row = app.rows(list).indexOfFirst { it.startsWith(name) }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(R.id.item_image).performClick()
        app.idle()
        app.click(button, app.dialogView())
    }

    @Test
    fun aDeletedFormCanBeCancelledOrLeavesTheListAndProductionIsUsed() {
        app.start().useStandIn("Temporal")
        delete("Temporal", R.id.custom_dialog_button_ko)
        // Cancel closes the confirmation, and the form stays chosen and listed.
        assertFalse("the confirmation closes", app.dialog().isShowing)
        assertEquals("Temporal", server())
        assertTrue("Temporal" in names())
        app.dialog().dismiss()

        delete("Temporal", R.id.custom_dialog_button_ok)
        // Confirming removes the chosen form, so the field and both preference keys fall back to
        // Producción and its addresses.
        assertEquals("Producción", server())
        val names = names()
        assertFalse(names.toString(), "Temporal" in names)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app.activity)
        assertEquals("https://app.example", prefs.getString("base_url", null))
        assertEquals("https://salix.example/api/", prefs.getString("base_urlSalix", null))
    }
}
