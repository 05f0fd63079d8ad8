package es.misavik.presentation.view.feature.buscaritem

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import es.misavik.AppDriver
import es.misavik.R
import es.misavik.presentation.view.feature.ubicador.fragment.UbicadorFragment
import es.misavik.stubs.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuscarItemTest {
    private val server = StubServer(0).start()
    private val app = AppDriver(server)

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun list() = app.find<RecyclerView>(R.id.location_recyclerview)

    private fun search(code: String) {
        app.startLoggedIn()
        app.openMenu("Pasilleros", "Buscar artículo")
        app.scan(R.id.edit_itemFk, code)
        app.waitFor("the locations") { list().adapter != null }
    }

    @Test
    fun itemShowsEveryShelvingItIsOnAndOpensOne() {
        search("8410001001")
        assertEquals(listOf("AAA", "AAB", "BBB"), app.rows(list()).map { it.substringBefore(" ") })
        assertEquals("Artículo 8410001001 Visible total: 220", app.find<TextView>(R.id.toolbar_title).text.toString())
        app.clickRow(list(), "BBB")
        assertTrue(app.screen() is UbicadorFragment)
        app.waitFor("BBB's items") { app.find<RecyclerView>(R.id.location_recyclerview).adapter?.itemCount == 2 }
    }

    @Test
    fun unknownItemIsReportedInTheList() {
        search("9999")
        assertTrue(app.rows(list()).toString(), app.rows(list()).single().contains("Unknown item or barcode 9999"))
    }
}
