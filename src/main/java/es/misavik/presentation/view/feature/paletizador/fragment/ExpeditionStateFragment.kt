/*
 * Lets the user enter an expedition key, requests that expedition's state and lists the returned
 * key/value pairs. An editor action calls getExpedtionState, which shows the progress indicator
 * and starts the view model request. observeViewModel hides the indicator again and either reports
 * an error or rebuilds the rows. itemScan holds the last non-empty entry so the title can name it
 * when the result arrives.
 */
package es.misavik.presentation.view.feature.paletizador.fragment

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager

import es.misavik.R
import es.misavik.databinding.FragmentItemexpeditionstateCardBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.view.feature.paletizador.adapter.ExpeditionStateAdapter
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionStateRow
import es.misavik.presentation.view.feature.paletizador.model.itemExpedetionState

class ExpeditionStateFragment(
    var entryPoint: String = ""

) : BaseFragment<FragmentItemexpeditionstateCardBinding, ExpeditionStateViewModel>(
    ExpeditionStateViewModel::class
) {
    companion object {
        /**
         * The entryPoint passed here becomes the toolbar title at start and again whenever a
         * lookup fails.
         */
        fun newInstance(entryPoint: String): ExpeditionStateFragment =
            ExpeditionStateFragment(entryPoint)
    }

    override fun init() {
        setEvents()

        setToolBar(entryPoint)
        super.init()
    }

    override fun getLayoutId(): Int = R.layout.fragment_itemexpeditionstate_card

    override fun observeViewModel() {
        // Every result ends the loading state. On error the card is hidden and the title is reset
        // to entryPoint, so rows from an earlier scan do not stay visible.
        viewModel.itemexpedition.observe(viewLifecycleOwner) { info ->
            binding.splashProgress.visibility = View.GONE

            if (info.isError) {
                binding.itemcardLayout.visibility = View.GONE
                binding.mainToolbar.toolbarTitle.text = entryPoint
                ma.messageWithSound(
                    getString(R.string.noDataLabelScanned), true, false,
                    getString(
                        R.string.noResults
                    )
                )
            } else {
                setItemExpeditionState(info)
            }
        }
    }

    private fun getExpedtionState(ExpeditionFk: String) {
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.expedition_getStateJSON(ExpeditionFk, getData(USER), getData(PASSWORD))
    }


    private fun setEvents() {
        binding.editItemFk.requestFocus()
        // IME_NULL covers a plain Enter key. For any accepted action the text is sent only when
        // non-empty, the field is cleared anyway, and returning true consumes the event.
        binding.editItemFk.setOnEditorActionListener { _, id, _ ->
            if (id == EditorInfo.IME_NULL ||
                id == EditorInfo.IME_ACTION_SEARCH ||
                id == EditorInfo.IME_ACTION_NEXT ||
                id == EditorInfo.IME_ACTION_DONE
            ) {
                if (binding.editItemFk.text.toString().length > 0) {
                    getExpedtionState(binding.editItemFk.text.toString())
                    itemScan = binding.editItemFk.text.toString()
                }
                binding.editItemFk.setText("")
                ma.hideKeyboard(binding.editItemFk)
                true
            } else {
                false
            }
        }
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }


    private fun setToolBar(Title: String) {
        binding.mainToolbar.toolbarTitle.text = Title
    }

    private var listItemsRow: ArrayList<ItemExpeditionStateRow> = arrayListOf()
    private var adapter: ExpeditionStateAdapter? = null

    private fun setItemExpeditionState(itemInfo: itemExpedetionState) {

        setToolBar(getString(R.string.expedition) + itemScan)
        binding.itemcardLayout.visibility = View.VISIBLE

        // A fresh list and adapter on every result keep rows from earlier scans out. A value of
        // "12.0" is shown as "12", and a null value stays null.
        listItemsRow = arrayListOf()

        for (item in itemInfo.list) {
            // Strip a trailing ".0" from the displayed value
            listItemsRow.add(ItemExpeditionStateRow(item.key,item.value?.removeSuffix(".0"),false))

        }

        adapter = ExpeditionStateAdapter(listItemsRow)
        binding.itemexpeditionstateRecyclerview.adapter = adapter
        binding.itemexpeditionstateRecyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

    }

    /**
     * Assigned after the request is started, and read for the title once the observer gets a
     * successful result.
     */
    private var itemScan: String = ""

}
