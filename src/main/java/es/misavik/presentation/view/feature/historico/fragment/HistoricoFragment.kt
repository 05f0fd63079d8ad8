/*
 * Shows the movement history of one item in a list, read through HistoricoViewModel and redrawn
 * when its LiveData emits. init reads the user's credentials and warehouse from shared preferences
 * and asks the view model for the item's diary. observeViewModel then hides the progress bar,
 * fills the list through listToAdapter and scrolls to today's first entry. Toolbar icons set the
 * filter word and request the data again, so that filter is applied only when the next response
 * arrives. Text typed in the search field narrows the loaded rows further, using listHistoryAux as
 * the copy to restore from.
 */
package es.misavik.presentation.view.feature.historico.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText

import es.misavik.R
import es.misavik.databinding.FragmentHistoricoBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.feature.historico.adapter.HistoricoAdapter
import es.misavik.presentation.view.feature.historicoarticulo.model.ItemHistoricoListVO
import es.misavik.presentation.view.feature.historicoarticulo.model.ItemHistoricoVO
import es.misavik.presentation.view.feature.inventario.adapter.ToolBarAdapter

import java.text.SimpleDateFormat
import java.util.Date

/**
 * itemFk defaults to an empty string, so the class can also be created with no arguments; onCreate
 * then takes the real value back from the saved state.
 */
class HistoricoFragment(var itemFk: String="") : BaseFragment<FragmentHistoricoBinding,HistoricoViewModel>(HistoricoViewModel::class) {
    private var adapter: HistoricoAdapter? = null
    private lateinit var customDialog: CustomDialog
    private lateinit var customDialogInput: CustomDialogInput
    private var user = ""
    private var password = ""
    private var sectorFk = ""
    private var warehouseFk = ""
    /**
     * Rows the adapter shows; the text filter rewrites this list in place, and the adapter, built
     * on this same list, sees the change after notifyDataSetChanged.
     */
    private val listHistoric = arrayListOf<ItemHistoricoVO>()
    /**
     * Copy of the rows that passed the toolbar filter at the last load; the text filter rebuilds
     * listHistoric from it, so typing never brings back rows the toolbar filter dropped.
     */
    private val listHistoryAux = arrayListOf<ItemHistoricoVO>()
    /**
     * Either "all" or a word that listToAdapter matches against each entry name when the next
     * response arrives.
     */
    var filter: String = ""

    companion object {
        private const val KEY_ITEM = "itemFk"

        fun newInstance(entryPoint: String): HistoricoFragment {
            return HistoricoFragment(entryPoint)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Puts the item id back before init sends it with the first request; a fragment recreated
        // by the system would otherwise hold the empty default.
        savedInstanceState?.getString(KEY_ITEM)?.let { itemFk = it }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_ITEM, itemFk)
        super.onSaveInstanceState(outState)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_historico
    }

    override fun init() {
        val sharedPreferences =
            requireActivity().getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE)
        user = "${sharedPreferences.getString(USER, "")}"
        password = "${sharedPreferences.getString(PASSWORD, "")}"
        // Sector and warehouse are stored as ints and default to 1; they are kept as strings
        // because itemDiary takes strings.
        sectorFk = "${sharedPreferences.getInt(SECTORFK, 1)}"
        warehouseFk = "${sharedPreferences.getInt(WAREHOUSEFK, 1)}"
        customDialogInput = CustomDialogInput(requireContext())
        customDialog = CustomDialog(requireContext())
        requireActivity().findViewById<BottomNavigationView>(R.id.main_bottom_navigation).visibility=View.GONE
        // Set before the first request so the first response lists every entry.
        filter = "all"
        viewModel.itemDiary(user, password, itemFk, warehouseFk, "itemDiary")
        ("${getString(R.string.itemdiary)}:$itemFk").also {requireView().findViewById<TextView>(R.id.toolbar_title).text = it}
        setToolBar()
        setEvents()
        super.init()
    }

    fun generateColorStateList(uncheckedColor: Int = Color.WHITE, checkedColor: Int= R.color.misavik_pumpkin_orange): ColorStateList {
        // A minus sign on a state attribute means "not in that state", so the first colour applies
        // when not pressed and the second when pressed.
        val states = arrayOf(intArrayOf(-android.R.attr.state_pressed), intArrayOf(android.R.attr.state_pressed))
        val colors = intArrayOf(uncheckedColor, checkedColor)

        return ColorStateList(states, colors)
    }

    private fun setToolBar() {
        val listIcons = arrayListOf<Drawable>()
        val iconReload = resources.getDrawable(R.drawable.ic_transaction, resources.newTheme())
        val iconGargabe =
            resources.getDrawable(R.drawable.alpha_b_circle_outline, resources.newTheme())
        val iconFault =
            resources.getDrawable(R.drawable.alpha_f_circle_outline, resources.newTheme())
        listIcons.add(iconGargabe)
        listIcons.add(iconFault)
        listIcons.add(iconReload)
        requireView().findViewById<RecyclerView>(R.id.toolbar_icons).adapter = ToolBarAdapter(listIcons,
            object : OnOptionsSelectedListener {
                override fun onOptionsItemSelected(item: Drawable) {
                    // Icons are matched by identity against the drawables created above; each
                    // choice shows the progress bar, which observeViewModel hides once the
                    // response comes back, and requests the data again with its own filter word.
                    if (item == iconReload) {
                        requireView().findViewById<LinearLayout>(R.id.splash_progress).visibility =
                            View.VISIBLE
                        viewModelwithFilter("all")

                    }
                    if (item == iconGargabe) {
                        requireView().findViewById<LinearLayout>(R.id.splash_progress).visibility =
                            View.VISIBLE
                        viewModelwithFilter("contenedor")
                        requireView().performLongClick()
                    }
                    if (item == iconFault) {
                        requireView().findViewById<LinearLayout>(R.id.splash_progress).visibility =
                            View.VISIBLE
                        viewModelwithFilter("falta")
                    }
                    // Only the chosen icon is tinted orange and every other one white, so the
                    // toolbar marks the active filter.
                    for (drawables in listIcons) {
                        if (drawables != item) {
                            drawables.setTint(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.misavik_white
                                )
                            )
                        }
                    }
                    item.setTint(ContextCompat.getColor(requireContext(), R.color.misavik_pumpkin_orange))
                    requireView().performLongClick()
                }
            })
        requireView().findViewById<RecyclerView>(R.id.toolbar_icons).layoutManager =
            LinearLayoutManager( requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Stores the word for the observer, then repeats the same request; the server call itself
     * carries no filter.
     */
    internal fun viewModelwithFilter(keyfilter: String) {
        filter = keyfilter
        viewModel.itemDiary(user, password, itemFk, warehouseFk, "itemDiary")
    }

    private fun setEvents() {
        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener {
            requireActivity().onBackPressed();
        }


        // Filters the shown entries by name while typing; an empty text restores them all
        requireView().findViewById<TextInputEditText>(R.id.filter_nameordateitem)
            .doAfterTextChanged {
                val sequence = "${requireView().findViewById<TextInputEditText>(R.id.filter_nameordateitem).text}"
                if (sequence.isEmpty()) {
                    // When the field is cleared, the list is rebuilt from listHistoryAux only if
                    // some rows are missing, avoiding a rebuild when nothing was filtered out.
                    if (listHistoric!!.size != listHistoryAux.size) {
                        listHistoric!!.removeAll(listHistoryAux)
                        for (vo in listHistoryAux) {
                            listHistoric.add(vo)
                        }
                        adapter?.notifyDataSetChanged()
                    }
                } else {
                    // removeAll takes out every row of the copy, then rows whose name contains the
                    // text, ignoring case, are added back in their original order; typing "caja"
                    // keeps "Caja azul" and drops "Tornillo".
                    listHistoric!!.removeAll(listHistoryAux)
                    for (vo in listHistoryAux) {
                        if (vo.name?.contains(sequence,true) == true) {
                            listHistoric.add(vo)
                        }
                    }
                }
                adapter?.notifyDataSetChanged()
            }



    }


    override fun observeViewModel() {
        viewModel.loadHistoricoList.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()
                ?.let {
                    // The progress bar shown by a toolbar choice is hidden as soon as any result
                    // arrives, including the single error row the view model builds on failure.
                    requireView().findViewById<LinearLayout>(R.id.splash_progress).visibility = View.GONE
                    listToAdapter(it.list,filter)

                    navigateToToday(it)


                }
        }

    }
    /**
     * Rebuilds both lists from a fresh response: with "all" every entry is kept, otherwise only
     * those whose name contains the filter word, ignoring case, and entries with a null name never
     * pass a word filter. A new adapter is set each time, and listHistoryAux is filled last so it
     * matches exactly what is shown.
     */
    internal fun listToAdapter(lista: List<ItemHistoricoVO>, filter: String) {
        listHistoric.clear()
        listHistoryAux.clear()
        for (vo in lista) {
            if (filter=="all"){
                listHistoric.add(vo)
            }else{
                if (vo.name?.contains(filter,true) == true)
                    listHistoric.add(vo)
            }

        }
        adapter = HistoricoAdapter(listHistoric)
        requireView().findViewById<RecyclerView>(R.id.historico_recyclerview).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.historico_recyclerview).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        listHistoryAux.addAll(listHistoric)

    }
    // Scrolls to the first entry shipped today
    internal fun navigateToToday(it: ItemHistoricoListVO) {
        // Today's date as yyyy-MM-dd is compared as text with each entry's shipped value, so
        // entries must use that same format to match.
        val fecha = SimpleDateFormat("yyyy-MM-dd").format(Date())
        // Counts entries before the first one shipped today: for shipped dates of two earlier days
        // followed by today the index is 2, and with no match it ends equal to the list size.
        var indice = 0
        // The count runs over the full response list, not over the filtered rows shown.
        for (item in it.list) {
            if (fecha == item.shipped) {
                break
            } else {
                indice++
            }
        }
        requireView().findViewById<RecyclerView>(R.id.historico_recyclerview).scrollToPosition(indice)
    }
}
