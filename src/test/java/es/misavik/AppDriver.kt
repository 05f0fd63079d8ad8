package es.misavik

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import es.misavik.presentation.view.feature.login.activity.LoginActivity
import es.misavik.presentation.view.feature.sacador.fragment.SacadorFragment
import es.misavik.stubs.server.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Drives the app as a user does, under Robolectric (the app's host here), against the stand-in servers. */
class AppDriver(val server: StubServer) {

    lateinit var controller: ActivityController<out Activity>
    val activity: Activity get() = controller.get()

    /**
     * Runs what the main looper has due, as frames would on a device. Bounded: material's TextInputLayout re-posts a
     * relayout forever while its edit text is GONE (the dialogs' hideDialog), which a plain idle() never gets past.
     */
    fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(3) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(17))
            repeat(2000) { if (looper.isIdle) return@repeat; looper.runOneTask() }
        }
    }

    /** Runs the main looper until [done] holds (server answers arrive on OkHttp threads first). */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** As [waitFor], for a condition reading a list that a reload may be replacing meanwhile (rows() fails until it is laid out). */
    fun waitForList(what: String, done: () -> Boolean) = waitFor(what) { runCatching(done).getOrDefault(false) }

    /** Starts the app as its launcher does, on a device whose Android id the stand-in knows. */
    fun start(androidId: String = "phone-authorized-01"): AppDriver = apply {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, androidId)
        controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        idle()
    }

    /** Adds a work form that points at the stand-in ("Añadir..." on the server field's long press), which makes it the one in use. */
    fun useStandIn(name: String = "Stand-in") = apply {
        find<TextView>(R.id.edittext_server).performLongClick()
        idle()
        clickRow(find(R.id.item_recyclerview, dialogView()), "Añadir...")
        val form = dialogView()
        type(R.id.custom_dialog_value_one, name, form)
        type(R.id.custom_dialog_value_two, server.baseUrl, form)
        type(R.id.custom_dialog_value_three, server.baseUrl, form)
        click(R.id.custom_dialog_button_ok, form)
    }

    fun logIn(user: String, password: String) = apply {
        type(R.id.edittext_username, user)
        type(R.id.edittext_password, password)
        click(R.id.button_login)
    }

    /** Starts the app, signs in against the stand-in and follows it to MainActivity. */
    fun startLoggedIn(user: String = "picker", password: String = "picker") = apply {
        start().useStandIn().logIn(user, password)
        waitFor("MainActivity") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        followStartedActivity()
    }

    /** Signs in, opens Sacadores and goes on without a vehicle to the picker's collections. */
    fun openPickersList() = apply {
        startLoggedIn().openMenu("Sacadores")
        waitFor("the vehicle prompt") { shownDialogs().any { it.contains("Sin vehículo") } }
        click(R.id.custom_dialog_button_ko, dialogWith("Sin vehículo"))
        waitFor("the collections") { screen() is SacadorFragment && screen().view?.findViewById<RecyclerView>(R.id.fragment_sacador_collections)?.adapter != null }
    }

    /** Follows the activity that the current one started, as the system would. */
    fun followStartedActivity(): AppDriver = apply {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: error("no activity was started")
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        controller = Robolectric.buildActivity(cls, intent).setup()
        idle()
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog() ?: error("no dialog shown")

    /** The latest dialog's views, to look up or act in. */
    fun dialogView(): View = dialog().window!!.decorView

    fun <T : View> find(id: Int, root: View = activity.window.decorView): T = root.findViewById<T>(id) ?: error("no view ${activity.resources.getResourceEntryName(id)}")

    fun type(id: Int, text: String, root: View = activity.window.decorView) = find<TextView>(id, root).setText(text)

    fun click(id: Int, root: View = activity.window.decorView) { find<View>(id, root).performClick(); idle() }

    /** The texts of every row of a list, each row's TextViews joined (scrolling it as a user would). */
    fun rows(list: RecyclerView): List<String> {
        idle()
        repeat(20) {
            val adapter = list.adapter!!
            val count = adapter.itemCount
            val texts = (0 until count).map { position ->
                list.scrollToPosition(position)
                idle()
                list.findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it).joinToString(" ") }
            }
            // a server answer may swap the list while it is read: read it again
            if (list.adapter === adapter && adapter.itemCount == count && texts.all { it != null }) return texts.map { it!! }
        }
        error("the list never settled")
    }

    fun clickRow(list: RecyclerView, text: String) {
        val position = rows(list).indexOfFirst { it.split(" ").contains(text) || it.startsWith(text) }
        check(position >= 0) { "no row \"$text\" in ${rows(list)}" }
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Opens entries of the menu lists in turn, each by its title. */
    fun openMenu(vararg titles: String) = apply { titles.forEach { clickRow(find(R.id.pasilleros_items), it) } }

    /** Rebuilds the activity from its saved state, as the system does after ending the app's process; returns the restored [T]. */
    inline fun <reified T : Fragment> recreate(): T {
        controller.recreate()
        idle()
        return (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The screen shown in MainActivity's frame. */
    fun screen(): Fragment = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_frame_layout)!!

    /** Scans [code] into a field: types it and sends the editor action the field listens for. */
    fun scan(id: Int, code: String, root: View = activity.window.decorView, action: Int = EditorInfo.IME_ACTION_DONE) = apply {
        find<TextView>(id, root).apply { setText(code); onEditorAction(action) }
        idle()
    }

    /** Clicks icon [index] of the screen's toolbar. */
    fun toolbarIcon(index: Int, root: View = activity.window.decorView) = apply {
        val icons = find<RecyclerView>(R.id.toolbar_icons, root)
        idle()
        icons.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.imagebutton_icon).performClick()
        idle()
    }

    /** The texts of the dialogs showing, each dialog's TextViews joined. */
    fun shownDialogs(): List<String> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView).joinToString(" ") }

    /** The window of the showing dialog that holds [text], the latest shown first. */
    fun dialogWith(text: String): View =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView }
            .firstOrNull { v -> texts(v).any { it.contains(text) } } ?: error("no dialog with \"$text\" in ${shownDialogs()}")

    /** The view holder of row [position] of a list, scrolled into view. */
    fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position) ?: error("row $position not shown")
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the dialog on screen, joined; empty when none is showing. */
    fun dialogText(): String = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView).joinToString(" ") } ?: ""

    /** The text of the last toast shown, or null. */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
