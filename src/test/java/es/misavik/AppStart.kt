package es.misavik

import android.view.View
import android.widget.TextView
import es.misavik.stubs.server.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README): the stand-in servers, then the app launched in Robolectric, its host here, as the
 * launcher starts it (MobileApplication, then LoginActivity); prints what the first screen shows.
 * Not part of the test suite: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = StubServer(System.getProperty("stub.port", "0").toInt()).start()
        println("Stand-in servers at ${server.baseUrl}")
        val app = AppDriver(server).start()
        println("${app.activity.javaClass.simpleName} shows:")
        show(app.activity.window.decorView)
        app.find<TextView>(R.id.edittext_server).performLongClick()
        app.idle()
        println("Work forms (long press on the server field): " + app.rows(app.find(R.id.item_recyclerview, app.dialogView())))
        server.close()
    }

    private fun show(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            val text = view.text.toString().ifEmpty { view.hint?.toString() ?: "" }
            if (text.isNotEmpty()) println("  ${view.javaClass.simpleName}: $text")
        }
        if (view is com.google.android.material.textfield.TextInputLayout && view.hint != null) println("  field: ${view.hint}")
        if (view is android.view.ViewGroup) (0 until view.childCount).forEach { show(view.getChildAt(it)) }
    }
}
