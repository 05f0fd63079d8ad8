package es.misavik.presentation.view.feature.login

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkFormsTest : ScreenTest() {

    private fun server() = app.find<TextView>(R.id.edittext_server).text.toString()

    /** The work forms list, opened as a user does: a long press on the server field. */
    private fun forms(): RecyclerView {
        app.find<TextView>(R.id.edittext_server).performLongClick()
        app.idle()
        return app.find(R.id.item_recyclerview, app.dialog().window!!.decorView)
    }

    /** The names the list shows (each row: the name, then the Silex URL). */
    private fun names() = app.rows(forms()).map { it.substringBefore(" http").trim() }

    @Test
    fun anAddedFormIsChosenFromTheListAndNamedOnTheMainMenu() {
        app.start()
        assertEquals(listOf("Producción", "Test", "TestLocalhost", "TestHome", "Añadir..."), names())
        app.dialog().dismiss()
        app.useStandIn("Almacén pruebas")
        app.clickRow(forms(), "Test")
        assertEquals("Test", server())
        app.clickRow(forms(), "Almacén")
        assertEquals("Almacén pruebas", server())
        assertEquals(server.baseUrl, PreferenceManager.getDefaultSharedPreferences(app.activity).getString("base_urlSalix", null))

        app.logIn("picker", "picker")
        app.waitFor("MainActivity") { shadowOf(app.activity.application).peekNextStartedActivity() != null }
        app.followStartedActivity()
        val menu = (app.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_frame_layout)!!.requireView()
        assertEquals("En modo Almacén pruebas", app.find<TextView>(R.id.toolbar_title, menu).text.toString())
    }

    @Test
    fun aDeletedFormLeavesTheListAndProductionIsChosen() {
        app.start().useStandIn("Temporal")
        val list = forms()
        val row = app.rows(list).indexOfFirst { it.startsWith("Temporal") }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(R.id.item_image).performClick()
        app.idle()
        app.click(R.id.custom_dialog_button_ok, app.dialog().window!!.decorView)
        assertEquals("Producción", server())
        val names = names()
        assertFalse(names.toString(), "Temporal" in names)
    }
}
