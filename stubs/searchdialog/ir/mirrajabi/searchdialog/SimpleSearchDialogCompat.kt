// Small working replacement for SimpleSearchDialogCompat of the search-dialog library
// (ir.mirrajabi:searchdialog), which no registry here serves. Only what this app uses.
package ir.mirrajabi.searchdialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AppCompatDialog
import ir.mirrajabi.searchdialog.core.SearchResultListener
import ir.mirrajabi.searchdialog.core.Searchable

/**
 * Lists [items] by title, keeps those whose title contains the typed text (case-insensitive) and
 * hands the tapped one to [searchResultListener]. [filter] is accepted for the library's signature
 * and not used.
 */
class SimpleSearchDialogCompat<T : Searchable>(
    context: Context?,
    title: String,
    private val searchHint: String,
    @Suppress("UNUSED_PARAMETER") filter: Filter?,
    private val items: ArrayList<T>,
    private val searchResultListener: SearchResultListener<T>
) : AppCompatDialog(requireNotNull(context)) {

    private val shown = ArrayList<T>(items)

    init {
        setTitle(title)
        val adapter = ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, shown.map { it.title }.toMutableList())
        val searchBox = EditText(getContext()).apply {
            hint = searchHint
            isSingleLine = true
        }
        val listView = ListView(getContext()).apply {
            this.adapter = adapter
            setOnItemClickListener { _, _, position, _ ->
                val item = shown[position]
                searchResultListener.onSelected(this@SimpleSearchDialogCompat, item, items.indexOf(item))
            }
        }
        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty().trim()
                shown.clear()
                shown.addAll(items.filter { it.title.contains(text, ignoreCase = true) })
                adapter.clear()
                adapter.addAll(shown.map { it.title })
            }
        })
        setContentView(LinearLayout(getContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchBox, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(listView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
    }
}
