// Small working replacement for the SearchResultListener interface of the search-dialog library
// (ir.mirrajabi:searchdialog), which no registry here serves. Only what this app uses.
package ir.mirrajabi.searchdialog.core

import android.app.Dialog

/**
 * Gets the entry the user picked; [position] is its index in the list given to the dialog.
 * The dialog stays open until the listener dismisses it.
 */
fun interface SearchResultListener<T> {
    fun onSelected(dialog: Dialog, item: T, position: Int)
}
