/*
 * Covers two scan-driven history screens reached from the Pasilleros menu. The item shelving log
 * lists a scanned wagon's moves, and its rows open the locator screen for that shelving. The
 * shelving log instead opens the shelving in the web viewer. Both flows also check the dialogs
 * shown for unknown or empty codes. scanIn logs in, opens the named entry and scans, so each test
 * starts fresh.
 */
package es.misavik.presentation.view.feature.historicoshelving

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.controlador.fragment.WebFragment
import es.misavik.presentation.view.feature.ubicador.fragment.UbicadorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShelvingLogsTest : ScreenTest() {

    private fun list() = app.find<RecyclerView>(R.id.itemshelvinglog_recyclerview)

    private fun scanIn(menu: String, code: String) {
        app.startLoggedIn()
        app.openMenu("Pasilleros", menu)
        app.scan(R.id.scan_input, code)
    }

    @Test
    fun itemShelvingLogListsTheShelvingsMovesAndOpensIt() {
        scanIn("Histórico de carro", "AAB")
        app.waitFor("the log") { list().adapter != null }
        val rows = app.rows(list())
        // AAB has two log rows, and the first names item 1001, the Added action and the worker's
        // user name.
        assertEquals(2, rows.size)
        assertTrue(rows.toString(), rows[0].contains("1001") && rows[0].contains("Added") && rows[0].contains("newbie"))
        // Tapping the row that holds 1003 switches to UbicadorFragment, which then loads AAB's two
        // items.
        app.clickRow(list(), "1003")
        assertTrue(app.screen() is UbicadorFragment)
        app.waitFor("AAB's items") { app.find<RecyclerView>(R.id.location_recyclerview).adapter?.itemCount == 2 }
    }

    @Test
    fun itemShelvingLogOfAnUnknownOrQuietShelvingSaysSo() {
        scanIn("Histórico de carro", "ZZZ")
        app.waitFor("the error") { app.dialogText().contains("Unknown shelving ZZZ") }
        // The error dialog must be dismissed before the next code can be scanned on the same
        // screen.
        app.click(R.id.custom_dialog_button_ok, app.dialogView())
        app.scan(R.id.scan_input, "VAC")
        // VAC is a known shelving with no log, so it gets the no-data dialog rather than the
        // unknown-shelving error.
        app.waitFor("no results") { app.dialogText().contains(app.activity.getString(R.string.noDataLabelScanned)) }
    }

    @Test
    fun shelvingLogOpensTheShelvingInTheWebViewer() {
        // The code is scanned in lower case, yet the viewer resolves it to shelving 3 in both the
        // toolbar title and the loaded page.
        scanIn("Registro de carros", "aac")
        app.waitFor("the web viewer") { app.screen() is WebFragment }
        assertEquals("Artículo 3", app.find<TextView>(R.id.toolbar_title).text.toString())
        // The Robolectric WebView shadow records the last URL the fragment asked to load.
        assertEquals("https://erp.example/#!/shelving/3/log", shadowOf(app.find<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun shelvingLogOfAnUnknownShelvingFindsNothing() {
        scanIn("Registro de carros", "ZZZ")
        app.waitFor("no results") { app.dialogText().contains(app.activity.getString(R.string.noDataLabelScanned)) }
    }
}
