/*
 * Shows the proposals similar to one item. onCreate asks ItemCardViewModel for them with itemFk,
 * the stored warehouse, today's date, the filter flag and the stored credentials. observeViewModel
 * then rebuilds the list adapter from each result. The toolbar filter icon switches filter between
 * "1" and "0", tints itself, shows the progress bar and sends the request again. Row taps go to
 * the hosting activity when it implements OnPasillerosItemClickListener.
 */
package es.misavik.presentation.view.feature.articulo.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import es.misavik.R
import es.misavik.databinding.FragmentItemproposalBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnItemProposalClickListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.view.feature.articulo.adapter.ItemProposalAdapter
import es.misavik.presentation.view.feature.articulo.model.ItemProposal
import es.misavik.presentation.view.feature.articulo.model.ItemProposalList

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * itemFk arrives through the constructor. After recreation it is taken from the saved state under
 * KEY_ITEM instead.
 */
class ItemProposalFragment(var itemFk: String = "") :
    BaseFragment<FragmentItemproposalBinding, ItemCardViewModel>(
        viewModelClass = ItemCardViewModel::class
    ) {

    private var adapter: ItemProposalAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    private var pasillerosItemClickListener: OnPasillerosItemClickListener? = null
    private var listProposal: ArrayList<ItemProposal> = arrayListOf()
    private var hideLoad = true
    /**
     * Sent as vIsShowedByType. It holds "1" or "0" and is switched by the toolbar filter icon.
     */
    var filter = "1"

    companion object {
        private const val KEY_ITEM = "itemFk"

        fun newInstance(entryPoint: String): ItemProposalFragment {
            return ItemProposalFragment(entryPoint)
        }
    }

    override fun onAttach(context: Context) {
        // The activity is kept as the row-click target only if it implements the listener
        // interface.
        if (context is OnPasillerosItemClickListener) {
            pasillerosItemClickListener = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved itemFk is restored before the request, so a recreated fragment asks for the
        // same item.
        savedInstanceState?.getString(KEY_ITEM)?.let { itemFk = it }
        // The request starts before any view exists. Its result arrives later through the
        // itemProposallist observer.
        this.viewModel.item_getSimilar(
            itemFk = itemFk,
            warehouseFk = getData(WAREHOUSEFK),
            vShipped = currentDay(),
            vIsShowedByType = filter,
            user = getData(USER),
            password = getData(PASSWORD))
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_ITEM, itemFk)
        super.onSaveInstanceState(outState)
    }

    /**
     * Formats the current date with the pattern in R.string.dateFormat, using the default locale.
     * It is sent as vShipped.
     */
    fun currentDay(): String {
        val calendar: Calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat(getString(R.string.dateFormat), Locale.getDefault())
        return sdf.format(calendar.time)
    }

    override fun init() {
        ma.hideBottomNavigation(View.GONE)
        binding.splashProgress.visibility = View.VISIBLE
        // For example, itemFk "123" gives the ArticleSimilar text followed by ":123".
        val title = getString(R.string.ArticleSimilar) + ":" + itemFk
        binding.mainToolbar.toolbarTitle.text = title
        this.setToolBar()
        this.setEvents()
        super.init()
    }

    private fun setToolBar() {
        val icons = arrayListOf<ImageView>()

        val filterProposal = ImageView(context)
        filterProposal.setImageResource(R.drawable.filter_outline)
        // tooltipText exists only from API 26, so older devices get the icon without a tooltip.
        if (Build.VERSION.SDK_INT >= 26){
            filterProposal.tooltipText = getTooltip(R.drawable.filter_outline)
        }
        val drawFilterProposal = resources.getDrawable(R.drawable.filter_outline, resources.newTheme())

        icons.add(filterProposal)

        binding.mainToolbar.toolbarIcons.adapter = ToolBarAdapterTooltip(icons, object :
            OnOptionsSelectedListener {
            override fun onOptionsItemSelected(item: Drawable) {
                // The tapped drawable is matched by comparing it with the filter icon's own
                // drawable.
                when (item) {
                    filterProposal.drawable -> {
                        binding.splashProgress.visibility = View.VISIBLE
                        // The tint is chosen from the value before the toggle. When filter is "1"
                        // the icon turns white and filter becomes "0". When it is "0" the icon
                        // turns orange and filter goes back to "1".
                        filterProposal.drawable.setTint(
                            ContextCompat.getColor(
                                context!!, if (filter == "1") R.color.misavik_white else R.color.misavik_pumpkin_orange
                            )
                        )
                        filter = if(filter == "1"){
                            "0"
                        } else {
                            "1"
                        }

                        // The same query is repeated with the new filter value. The observer hides
                        // the progress bar when the result arrives.
                        viewModel.item_getSimilar(
                            itemFk = itemFk,
                            warehouseFk = getData(WAREHOUSEFK),
                            vIsShowedByType = filter,
                            vShipped = currentDay(),
                            user = getData(USER),
                            password = getData(PASSWORD))
                    }
                }
            }
        })
        binding.mainToolbar.toolbarIcons.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun observeViewModel() {
        // The observer is bound to viewLifecycleOwner, so it stops receiving results once the
        // fragment's view is destroyed.
        this.viewModel.itemProposallist.observe(viewLifecycleOwner, { list ->
            if (hideLoad) {
                binding.splashProgress.visibility = View.GONE
            } else {
                hideLoad = true
            }
            // A fresh list is built on each emission. A null or empty result produces an adapter
            // with no rows.
            listProposal = arrayListOf()
            if (list.list?.isNotEmpty() == true) {
                for (proposal in list.list!!) {
                    listProposal.add(proposal)
                }
            }
            // A new adapter and layout manager are created on each emission, replacing the
            // previous rows completely.
            adapter = ItemProposalAdapter(listProposal,
                onItemProposalClickListener = object : OnItemProposalClickListener {
                    override fun onItemProposalClickListener(item: ItemProposal) {

                    }
                },
                onPasillerosItemClickListener = pasillerosItemClickListener!!
            )
            binding.locationRecyclerview.adapter = adapter
            val context = requireContext()
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
            binding.locationRecyclerview.layoutManager = layoutManager
        })
    }

    override fun getLayoutId() = R.layout.fragment_itemproposal
}
