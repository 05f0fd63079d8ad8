/*
 * Drives the item card screen against the stub store. A signed-in picker opens Pasilleros, then
 * the item lookup, scans a code and waits for the card's list. Tests edit card rows through a
 * single-value dialog and poll both the shown row and the store's item record. They follow toolbar
 * icons and rows to the diary, similar-item, location-search, image and web screens, and rebuild
 * screens from saved state. The store's items are changed directly, so a change made before a
 * rebuild shows only if the restored screen fetches again.
 */
package es.misavik.presentation.view.feature.articulo

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.misavik.ScreenTest
import es.misavik.R
import es.misavik.presentation.view.feature.articulo.fragment.ItemCardFragment
import es.misavik.presentation.view.feature.articulo.fragment.ItemProposalFragment
import es.misavik.presentation.view.feature.buscaritem.fragment.BuscarItemFragment
import es.misavik.presentation.view.feature.controlador.fragment.WebFragment
import es.misavik.presentation.view.feature.historicoarticulo.fragment.HistoricoArticuloFragment
import es.misavik.presentation.view.feature.imageview.activity.ImageViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemCardTest : ScreenTest() {
    /**
     * A getter, so every read reaches the server's current store.
     */
    private val store get() = server.store

    private fun rows() = app.find<RecyclerView>(R.id.itemcard_recyclerview)
    /**
     * Rows read as title then value joined by spaces, so a title prefix picks one row.
     */
    private fun row(title: String) = app.rows(rows()).first { it.startsWith(title) }
    private fun title() = app.find<TextView>(R.id.toolbar_title).text.toString()

    private fun openCard(code: String) {
        app.startLoggedIn()
        app.openMenu("Pasilleros", "Consultar artículo")
        app.scan(R.id.edit_itemFk, code)
        // The card counts as open once its list has an adapter.
        app.waitFor("the card") { rows().adapter != null }
    }

    /** Taps a row of the card and saves [value] in the dialog it opens. */
    private fun edit(title: String, value: String) {
        // clickRow matches either a whole word of the row text or a prefix of it.
        app.clickRow(rows(), title)
        app.type(R.id.custom_dialog_value, value, app.dialogView())
        app.click(R.id.custom_dialog_button_ok, app.dialogView())
    }

    @Test
    fun cardShowsTheItemFoundByItsBarcode() {
        openCard("8410001007")
        assertEquals("1007-Orquidea Phalaenopsis", title())
        assertEquals("Total:  16", row("Total"))
        assertEquals("Sin ubicar 4", row("Sin ubicar"))
        assertEquals("buyer", app.find<TextView>(R.id.itemcard_buyer).text.toString())

        // Rebuilt from saved state, the card is fetched again for the same item.
        store.item(1007).unlocated = 5
        // The stub is changed before the rebuild, so seeing 5 afterwards proves that the restored
        // card fetched again instead of keeping its old rows.
        app.recreate<ItemCardFragment>()
        app.waitForList("the card again") { row("Sin ubicar") == "Sin ubicar 5" }
    }

    @Test
    fun stockIsRegisteredAndRemovedAsAFault() {
        openCard("8410001007")
        edit("Dar de alta", "6")
        // Registering 6 on top of the 4 unlocated gives 10; removing 3 as a fault then gives 7.
        app.waitForList("the new stock") { row("Sin ubicar") == "Sin ubicar 10" }
        edit("Dar de baja", "3")
        // Removing stock asks for a second confirmation, which is accepted here.
        app.click(R.id.custom_dialog_button_ok, app.dialogView())
        app.waitForList("the fault") { row("Sin ubicar") == "Sin ubicar 7" }
        // The stub's diary must also hold a FALTAS entry with 3 out for this item.
        assertTrue(store.diary.any { it.itemFk == 1007 && it.name == "FALTAS" && it.out == 3 })
    }

    @Test
    fun groupingPackingStemsAndReferenceAreSaved() {
        openCard("8410001001")
        edit("Grouping", "5")
        app.waitForList("the grouping") { row("Grouping") == "Grouping 5" }
        edit("Packing", "40")
        app.waitForList("the packing") { row("Packing") == "Packing 40" }
        edit("Tallos", "3")
        app.waitForList("the stems") { row("Tallos") == "Tallos 3" }
        edit("Referencia", "6060")
        app.waitForList("the reference") { row("Referencia") == "Referencia 6060" }
        val item = store.item(1001)
        // Reference is checked only on screen; grouping, packing and stems are also checked
        // against the stub.
        assertEquals(listOf(5, 40, 3), listOf(item.grouping, item.packing, item.stems))
    }

    @Test
    fun barcodesAreAddedAndRemoved() {
        // The plain item id finds the card, just as a barcode does.
        openCard("1002")
        app.clickRow(rows(), "Código")
        app.type(R.id.custom_dialog_value, "8499999002", app.dialogView())
        app.click(R.id.custom_dialog_button_ok, app.dialogView())
        app.waitForList("the new barcode") { "8499999002" in store.item(1002).barcodes && row("Código").contains("8499999002") }
        app.clickRow(rows(), "Código")
        // The second tap on Código lists the barcodes; tapping the old one must leave only the new
        // one in the stub.
        app.clickRow(app.find(R.id.item_recyclerview, app.dialogView()), "8410001002")
        app.waitFor("the barcode removed") { store.item(1002).barcodes == mutableListOf("8499999002") }
    }

    @Test
    fun diaryListsTheItemsMovementsWithItsFilters() {
        openCard("1008")
        // Toolbar icon 2 opens the item's diary, which shows 3 movements for this item.
        app.toolbarIcon(2)
        assertTrue(app.screen() is HistoricoArticuloFragment)
        val diary = app.find<RecyclerView>(R.id.historico_recyclerview)
        app.waitFor("the diary") { diary.adapter?.itemCount == 3 }
        // Icon 1 narrows the diary to the single FALTAS entry, and icon 0 then leaves no entries.
        app.toolbarIcon(1)
        app.waitFor("the faults") { app.find<RecyclerView>(R.id.historico_recyclerview).adapter?.itemCount == 1 }
        assertTrue(app.rows(app.find(R.id.historico_recyclerview)).single().contains("FALTAS"))
        app.toolbarIcon(0)
        app.waitFor("no trash") { app.find<RecyclerView>(R.id.historico_recyclerview).adapter?.itemCount == 0 }

        // Rebuilt from saved state, the diary is again the item's.
        val restored = app.recreate<HistoricoArticuloFragment>().requireView()
        // The restored diary's title still ends with the item id.
        assertTrue(app.find<TextView>(R.id.toolbar_title, restored).text.endsWith(":1008"))
        app.waitFor("the diary again") { app.find<RecyclerView>(R.id.historico_recyclerview, restored).adapter?.itemCount == 3 }
    }

    @Test
    fun similarItemsAndLocationsOpenFromTheRows() {
        openCard("1006")
        app.clickRow(rows(), "Artículos")
        assertTrue(app.screen() is ItemProposalFragment)
        val similar = app.find<RecyclerView>(R.id.location_recyclerview)
        app.waitFor("the similar items") { similar.adapter != null }
        // Only the leading id of each row is compared, sorted so that the order the stub returns
        // does not matter.
        assertEquals(listOf("1001", "1003", "1004"), app.rows(similar).map { it.substringBefore(" ") }.sorted())
        // Rebuilt from saved state, the similar items are fetched again for the same item.
        val before = app.rows(similar).first { it.startsWith("1001 ") }
        // Raises item 1001's unlocated count, so its row in the restored list differs only if the
        // list was fetched again.
        store.item(1001).unlocated += 5
        val restored = app.recreate<ItemProposalFragment>().requireView()
        app.waitForList("the similar items again") { app.rows(app.find(R.id.location_recyclerview, restored)).first { it.startsWith("1001 ") } != before }
        app.toolbarIcon(0)
        // Toolbar icon 0 widens the list to every packing type, six items.
        app.waitFor("every packing type") { app.find<RecyclerView>(R.id.location_recyclerview).adapter?.itemCount == 6 }
        app.activity.onBackPressed()
        // Back returns to the card, whose list must be in place again before the next row is
        // tapped.
        app.waitFor("the card again") { app.screen() !is ItemProposalFragment && rows().adapter != null }
        app.clickRow(rows(), "Buscar ubicaciones")
        assertTrue(app.screen() is BuscarItemFragment)
    }

    @Test
    fun imageOpensFullSizeFromTheStandIn() {
        openCard("1001")
        app.click(R.id.itemcard_image)
        // peek leaves the intent queued, so followStartedActivity can still take it below.
        val intent = shadowOf(app.activity).peekNextStartedActivity()
        assertEquals(ImageViewActivity::class.java.name, intent.component!!.className)
        // The image URL is the stub's base URL followed by the catalog 520x520 path and the item
        // id.
        assertEquals(server.baseUrl + "Images/catalog/520x520/1001/download", intent.getStringExtra("url"))
        app.followStartedActivity()
        assertEquals("1001-Rosa Freedom", title())
        // Waits until the downloaded picture has been set as a bitmap drawable.
        app.waitFor("the picture") { app.find<ImageView>(R.id.img_view).drawable is android.graphics.drawable.BitmapDrawable }
    }

    @Test
    fun salixIconOpensTheItemInTheWebViewer() {
        openCard("1001")
        app.toolbarIcon(0)
        assertTrue(app.screen() is WebFragment)
        assertEquals("Artículo 1001", title())
        assertEquals("https://erp.example/#!/item/1001/summary", shadowOf(app.find<WebView>(R.id.webView)).lastLoadedUrl)
        // The web screen's toolbar offers a single icon.
        assertEquals(1, app.find<RecyclerView>(R.id.toolbar_icons, app.screen().requireView()).adapter!!.itemCount)
        // Rebuilt from saved state, the viewer keeps its item.
        val web = app.recreate<WebFragment>().requireView()
        // The restored viewer still titles itself with the same item.
        assertEquals("Artículo 1001", app.find<TextView>(R.id.toolbar_title, web).text.toString())
    }

    @Test
    fun unknownItemIsReportedAndNoCardShown() {
        app.startLoggedIn()
        app.openMenu("Pasilleros", "Consultar artículo")
        app.scan(R.id.edit_itemFk, "9999")
        // An unknown code yields only a toast that names it.
        app.waitFor("the message") { app.toast()?.contains("Unknown item or barcode 9999") == true }
        // The card layout stays hidden.
        assertEquals(View.GONE, app.find<View>(R.id.itemcard_layout).visibility)
    }

    @Test
    fun quantityThatIsNotANumberIsRefused() {
        openCard("1007")
        edit("Dar de alta", "seis")
        // A quantity that is not a number is refused with a toast, and the stub's unlocated count
        // stays at 4.
        assertEquals(app.activity.getString(R.string.errorNotNumber), app.toast())
        assertEquals(4, store.item(1007).unlocated)
    }
}
