/*
 * Hides or shows the soft keyboard through InputMethodManager. The Activity and Fragment variants
 * each find a view and pass it to hideKeyboard(view), which uses that view's window token. The
 * JvmName keeps the top-level Activity overload from clashing with the Activity extension, which
 * has the same JVM signature.
 */
package es.misavik.presentation.common

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) {
    activity.hideKeyboard()
}

fun Activity.hideKeyboard() {
    // With no focused view, a fresh View is used so the call still gets a view, though that view
    // belongs to no window.
    hideKeyboard(currentFocus ?: View(this))
}

fun Fragment.hideKeyboard() {
    // Does nothing while the fragment has no view.
    view?.let { hideKeyboard(it) }
}

fun Activity.showKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun Activity.showKeyboardIn() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Does nothing when no view has focus.
    currentFocus?.let { imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
}
