/*
 * Shows the diary of one item. init asks the view model to load the rows for itemFk. Each list the
 * view model publishes is filtered by the current toolbar key, given to a new HistoricoAdapter and
 * scrolled towards today's first entry. Three toolbar icons change the key and trigger a reload,
 * while the text field narrows the loaded rows by name without reloading. listHistoric is the list
 * the adapter shows, listHistoryAux holds the rows of the last load after the toolbar key, and
 * both are rebuilt on every load.
 */
package es.misavik.presentation.view.feature.historicoarticulo.fragment

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.FragmentHistoricoBinding
import es.misavik.domain.notNull
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.view.feature.historicoarticulo.adapter.HistoricoAdapter
import es.misavik.presentation.view.feature.historicoarticulo.model.ItemHistoricoListVO
import es.misavik.presentation.view.feature.historicoarticulo.model.ItemHistoricoVO
import java.text.SimpleDateFormat
import java.util.Date

/**
 * itemFk comes from the constructor and, after recreation, from the saved state read in onCreate.
 */
class HistoricoArticuloFragment(var itemFk: String = "") : BaseFragment<FragmentHistoricoBinding, HistoricoArticuloViewModel>(
    viewModelClass = HistoricoArticuloViewModel::class
) {
    private var adapter: HistoricoAdapter? = null
    private val listHistoric = ArrayList<ItemHistoricoVO>()
    private val listHistoryAux = ArrayList<ItemHistoricoVO>()

    /**
     * This is the toolbar key read by listToAdapter: "all", "contenedor" or "falta". The key is
     * matched against row names.
     */
    var filter: String = ""

    companion object {
        private const val KEY_ITEM = "itemFk"

        fun newInstance(entryPoint: String): HistoricoArticuloFragment {
            return HistoricoArticuloFragment(entryPoint)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the saved itemFk replaces the constructor default.
        savedInstanceState?.getString(KEY_ITEM)?.let { itemFk = it }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_ITEM, itemFk)
        super.onSaveInstanceState(outState)
    }

    override fun getLayoutId(): Int = R.layout.fragment_historico

    override fun init() {
        ma.hideBottomNavigation(View.GONE)
        // Every fresh init starts unfiltered, whatever key was chosen before.
        filter = "all"
        viewModel.itemDiary(usuario = getData(USER), password = getData(PASSWORD), itemFk = itemFk, vWarehouseFk = getData(WAREHOUSEFK))
        binding.mainToolbar.toolbarTitle.text = "${getString(R.string.itemdiary)}:$itemFk"
        setToolBar()
        setEvents()
        super.init()
    }

    private fun setToolBar() {

        val listIcons = ArrayList<ImageView>()
        val iconReload = ImageView(context)
        iconReload.setImageResource(R.drawable.ic_transaction)
        val iconGargabe = ImageView(context)
        iconGargabe.setImageResource(R.drawable.alpha_b_circle_outline)
        val iconFault = ImageView(context)
        iconFault.setImageResource(R.drawable.alpha_f_circle_outline)

        // tooltipText exists only from API 26 (Android O), so older devices get the icons without
        // tooltips.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            iconReload.tooltipText = getTooltip(R.drawable.ic_transaction)
            iconGargabe.tooltipText = getTooltip(R.drawable.alpha_b_circle_outline)
            iconFault.tooltipText = getTooltip(R.drawable.alpha_f_circle_outline)
        }
        // Icons appear in this order: garbage, fault, reload.
        listIcons.add(iconGargabe)
        listIcons.add(iconFault)
        listIcons.add(iconReload)

        binding.mainToolbar.toolbarIcons.adapter = ToolBarAdapterTooltip(listIcons, object : OnOptionsSelectedListener {
            override fun onOptionsItemSelected(item: Drawable) {
                // Icons are told apart by the identity of their drawables. Each branch stores a
                // key and reloads from the server, and the list is filtered when the response
                // arrives.
                if (item == iconReload.drawable) {
                    viewModelwithFilter("all")
                } else if (item == iconGargabe.drawable) {
                    viewModelwithFilter("contenedor")
                    item.setTint(ContextCompat.getColor(requireContext(), R.color.misavik_pumpkin_orange))
                } else if (item == iconFault.drawable) {
                    viewModelwithFilter("falta")
                }
                listIcons.forEach {
                    if (it != item) {
                        it.drawable.setTint(ContextCompat.getColor(requireContext(), R.color.misavik_white))
                    }
                }
                // This tint is set last, so the tapped icon stays orange.
                item.setTint(ContextCompat.getColor(requireContext(), R.color.misavik_pumpkin_orange))
                view?.performLongClick()

            }
        })
        binding.mainToolbar.toolbarIcons.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }

    private fun viewModelwithFilter(keyfilter: String) {
        filter = keyfilter
        // The progress view is hidden again only when the observer receives a result.
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.itemDiary(usuario = getData(USER), password = getData(PASSWORD), itemFk = itemFk, vWarehouseFk = getData(WAREHOUSEFK))
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // listHistoryAux holds the rows from the last load. Empty text restores them all. Other
        // text keeps those whose name contains it, ignoring case.
        binding.filterNameordateitem.doAfterTextChanged {
            if (binding.filterNameordateitem.text.toString().isEmpty()) {
                // When the sizes already match, the full list is assumed to be shown and nothing
                // is rebuilt.
                if (listHistoric.size != listHistoryAux.size) {
                    listHistoric.removeAll(listHistoryAux)
                    listHistoryAux.forEach {
                        listHistoric.add(it)
                    }
                    adapter?.notifyDataSetChanged()
                }
            } else {
                // removeAll drops every row equal to one of the loaded rows, then matching rows
                // are re-added in load order. For example, with loaded names "Tornillo" and
                // "Tuerca", typing "TOR" leaves only "Tornillo".
                listHistoric.removeAll(listHistoryAux)
                listHistoryAux.forEach {
                    if (it.name.contains(binding.filterNameordateitem.text.toString(), true)) {
                        listHistoric.add(it)
                    }
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun observeViewModel() {
        viewModel.loadHistoricoList.observe(viewLifecycleOwner, {
            // The block runs only when getContentIfNotHandled returns non-null. Error results
            // arrive as a one-row list and go through this same path.
            it.getContentIfNotHandled().notNull {
                binding.splashProgress.visibility = View.GONE
                listToAdapter(it.list, filter = filter)
                navigateToToday(it)
            }
        })
    }

    private fun listToAdapter(lista: List<ItemHistoricoVO>, filter: String) {
        this.listHistoric.clear()
        this.listHistoryAux.clear()
        lista.forEach {vo ->
            if(filter == "all") {
                this.listHistoric.add(vo)
                return@forEach
            }
            if(vo.name.contains(filter, true)) {
                this.listHistoric.add(vo)
            }
        }
        // A new adapter is made on each load. The text field keeps working because it edits this
        // same listHistoric instance.
        adapter = HistoricoAdapter(this.listHistoric)
        binding.historicoRecyclerview.adapter = adapter
        binding.historicoRecyclerview.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Filled after filtering, so clearing the text returns to the toolbar-filtered rows, not
        // the whole response.
        listHistoryAux.addAll(listHistoric)
    }

    /**
     * Counts positions over the full response, before the toolbar filter. For rows A, B, C where
     * only C shipped today, position is 2; with no match, position ends at the list size.
     */
    private fun navigateToToday(historicList: ItemHistoricoListVO) {
        val sdf = SimpleDateFormat(getString(R.string.dateFormat))
        val currentDate = sdf.format(Date())
        var position = 0
        // Scroll to the first entry shipped today
        for (item in historicList.list) {
            if (currentDate == item.shipped) {
                break
            }
            position++
        }
        binding.historicoRecyclerview.scrollToPosition(position)
    }
}
