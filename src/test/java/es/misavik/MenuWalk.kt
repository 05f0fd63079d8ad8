package es.misavik

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import es.misavik.presentation.view.feature.pasillero.fragment.PasilleroFragment
import es.misavik.stubs.server.StubServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuWalk {
    private val server = StubServer(0).start()
    private val app = AppDriver(server)

    @After
    fun tearDown() { stopKoin(); server.close() }

    private fun top() = (app.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_frame_layout)

    private fun walk(depth: String) {
        val menu = app.rows(app.find<RecyclerView>(R.id.pasilleros_items, top()!!.requireView()))
        println("$depth MENU ${top()!!.javaClass.simpleName}: $menu")
        for (i in menu.indices) {
            val list = app.find<RecyclerView>(R.id.pasilleros_items, top()!!.requireView())
            list.scrollToPosition(i); app.idle()
            try {
                list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
                app.idle()
                val f = top()
                println("$depth  ${menu[i]} -> ${f?.javaClass?.simpleName}")
                if (f is PasilleroFragment && depth.length < 4) walk("$depth  ")
                (app.activity as FragmentActivity).supportFragmentManager.popBackStackImmediate()
                app.idle()
            } catch (e: Throwable) {
                println("$depth  ${menu[i]} -> CRASH $e\n" + e.stackTrace.take(8).joinToString("\n"))
                (app.activity as FragmentActivity).supportFragmentManager.popBackStackImmediate()
                app.idle()
            }
        }
    }

    @Test
    fun walk() {
        app.startLoggedIn()
        walk("")
        val nav = app.find<BottomNavigationView>(R.id.main_bottom_navigation)
        for (i in 0 until nav.menu.size()) {
            try {
                nav.selectedItemId = nav.menu.getItem(i).itemId; app.idle()
                println("TAB ${nav.menu.getItem(i).title} -> ${top()?.javaClass?.simpleName}")
            } catch (e: Throwable) { println("TAB $i CRASH $e\n" + e.stackTrace.take(8).joinToString("\n")) }
        }
    }
}
