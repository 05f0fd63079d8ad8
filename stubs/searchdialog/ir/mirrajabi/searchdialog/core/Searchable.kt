// Small working replacement for the Searchable interface of the search-dialog library
// (ir.mirrajabi:searchdialog), which no registry here serves. Only what this app uses.
package ir.mirrajabi.searchdialog.core

/**
 * An entry of [ir.mirrajabi.searchdialog.SimpleSearchDialogCompat]: its title is shown and filtered on.
 * Java reads it as getTitle().
 */
interface Searchable {
    val title: String
}
