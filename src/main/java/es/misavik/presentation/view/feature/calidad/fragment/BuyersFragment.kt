/*
 * Shows a list of buyers fetched through BuyersViewModel and reports the one tapped to the hosting
 * activity. onCreate starts the fetch with the stored USER and PASSWORD, and the refresh icon in
 * the toolbar repeats it. Each time buyersList emits, the observer hides the progress bar and
 * rebuilds the whole adapter from the new list. A selection leaves only through
 * OnBuyerSelectedListener, which is taken from the context in onAttach.
 */
package es.misavik.presentation.view.feature.calidad.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.BuyersFragmentBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnAjustesItemClickListener
import es.misavik.presentation.common.OnBuyerSelectedListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.view.feature.ajustes.adapter.AjustesAdapter
import es.misavik.presentation.view.feature.ajustes.model.AjustesItemVO
import es.misavik.presentation.view.feature.calidad.model.BuyerVO

class BuyersFragment : BaseFragment<BuyersFragmentBinding, BuyersViewModel>(
    BuyersViewModel::class) {
    private var buyersAdapter: AjustesAdapter? = null
    private var onBuyerSelectedListener: OnBuyerSelectedListener? = null

    companion object {
        fun newInstance(): BuyersFragment {
            return BuyersFragment()
        }
    }

    /**
     * The listener is kept only if the attaching context implements it; otherwise it stays null
     * and the safe call in createBuyerList makes row taps do nothing.
     */
    override fun onAttach(context: Context) {
        if (context is OnBuyerSelectedListener) {
            onBuyerSelectedListener = context as OnBuyerSelectedListener
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.itemShelvingBuyerGet(
            user = getData(USER),
            password = getData(PASSWORD)
        )
        super.onCreate(savedInstanceState)
    }

    override fun init() {
        ma!!.hideBottomNavigation(View.GONE)
        binding.splashProgress.visibility = View.VISIBLE
        binding.mainToolbar.toolbarTitle.text = getString(R.string.quality)
        setToolBar()
        setEvents()
        super.init()
    }

    private fun setToolBar() {
        val itemsList = ArrayList<ImageView>() //list of ImageView elements
        val edit = ImageView(context)
        edit.setImageResource(R.drawable.ic_autorenew_black_24dp)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            edit.tooltipText =
                getTooltip(R.drawable.ic_autorenew_black_24dp)
        }
        itemsList.add(edit)
        // The branch matches only when the adapter hands back this ImageView's own drawable
        // object, because Drawable keeps reference equality; any other drawable is ignored.
        binding.mainToolbar.toolbarIcons.adapter = ToolBarAdapterTooltip(itemsList, object: OnOptionsSelectedListener {
            override fun onOptionsItemSelected(item: Drawable) {
                when(item) {
                    edit.drawable -> {
                        binding.splashProgress.visibility = View.VISIBLE
                        viewModel.itemShelvingBuyerGet(
                            user = getData(USER),
                            password = getData(PASSWORD)
                        )
                    }
                }
            }
        })
        binding.mainToolbar.toolbarIcons.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false)
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener { requireActivity().onBackPressed() }
    }

    override fun observeViewModel() {
        // The list is asserted non-null, and the progress bar shown by init or by the refresh icon
        // is hidden before the rows are rebuilt.
        viewModel.buyersList.observe(viewLifecycleOwner, { vo ->
            binding.splashProgress.visibility = View.GONE
            createBuyerList(vo.list!!)
        })
    }

    /**
     * A new adapter and layout manager are set on every emission rather than updating the old
     * ones. Entries flagged isError are skipped. An entry whose userFk is null or not a whole
     * number fails in toInt, and the empty catch drops it: userFk "42" gives id 42, while "4a"
     * leaves the buyer out of the list.
     */
    private fun createBuyerList(list: List<BuyerVO>) {
        val buyersList = mutableListOf<AjustesItemVO>()
        for (item in list) {
            if (!item.isError) {
                try {
                    buyersList.add(
                        AjustesItemVO(
                            item.userFk!!.toInt(),
                            item.nickname,
                            null,
                            0,
                            0,
                            0,
                            "",
                            false
                        )
                    )
                } catch (_: Exception) { }
            }
        }
        buyersAdapter = AjustesAdapter(
            buyersList,
            object : OnAjustesItemClickListener {
                override fun onAjustesItemClickListener(item: AjustesItemVO) {
                    // The id goes back as text from the parsed Int, so a buyer built from userFk
                    // "042" is reported as "42".
                    onBuyerSelectedListener?.onBuyerSelected(item.id.toString())
                }
            })
        binding.buyersItems.adapter = buyersAdapter
        binding.buyersItems.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false)
    }

    override fun getLayoutId(): Int {
        return R.layout.buyers_fragment
    }
}
