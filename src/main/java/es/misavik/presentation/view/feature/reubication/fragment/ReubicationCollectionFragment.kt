/*
 * Lists the items to relocate from one shelving and lets the user move each one to a scanned
 * destination. The user picks an item by tapping it or by scanning one of its plates. A dialog
 * then takes the destination scan, and the view model's merge call sends it. Each merge response
 * reloads the list for the same shelving through `itemShelving_return`, and `loadReubicationList`
 * either redraws it or leaves the screen once it comes back empty. `list` and `shelving` are the
 * shared state that every step reads and writes, and both are kept across recreation through the
 * saved-instance Bundle.
 */
package es.misavik.presentation.view.feature.reubication.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.FragmentReubicationCollectionBinding
import es.misavik.domain.notNull
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.OnReubicationClickListener
import es.misavik.presentation.view.component.CustomDialogInputTwoValues
import es.misavik.presentation.view.component.CustomDialogThreeButtons
import es.misavik.presentation.view.feature.reubication.adapter.ReubicatorAdapter
import es.misavik.presentation.view.feature.reubication.model.Reubication
import es.misavik.presentation.view.feature.ubicador.fragment.UbicadorViewModel

/**
 * A fragment recreated by the system gets the default empty values here, so `onCreate` has to
 * restore both properties from the Bundle.
 */
class ReubicationCollectionFragment(
    var list: List<Reubication> = listOf(),
    var shelving: String = ""
) : BaseFragment<FragmentReubicationCollectionBinding, UbicadorViewModel>(
    UbicadorViewModel::class) {

    /**
     * Built once in `init`; each call to `showLeaveItemDialog` reuses this instance and replaces
     * its buttons and editor listener.
     */
    private lateinit var customDialogInputTwoValues: CustomDialogInputTwoValues
    private lateinit var adapter: ReubicatorAdapter
    /**
     * Only set when the host activity implements the interface; `showList` dereferences it with
     * `!!`, so the host must implement it.
     */
    private var pasillerosItemClickListener: OnPasillerosItemClickListener? = null
    private var customDialogThreeButtons: CustomDialogThreeButtons? = null
    private lateinit var listItems: ArrayList<Reubication>

    override fun onAttach(context: Context) {
        if (context is OnPasillerosItemClickListener) {
            pasillerosItemClickListener = context
        }
        super.onAttach(context)
    }

    companion object {
        private const val KEY_LIST = "list"
        private const val KEY_SHELVING = "shelving"

        /**
         * Arguments go straight to the constructor; `KEY_LIST` and `KEY_SHELVING` are used only
         * for the saved-instance Bundle.
         */
        fun newInstance(entryPoint: List<Reubication>, shelving: String): ReubicationCollectionFragment {
            return ReubicationCollectionFragment(entryPoint, shelving)
        }
    }

    /**
     * With a null Bundle, or missing keys, the constructor values are kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast holds because `onSaveInstanceState` always stores an `ArrayList` under this
        // key.
        @Suppress("UNCHECKED_CAST")
        savedInstanceState?.getSerializable(KEY_LIST)?.let { list = it as List<Reubication> }
        savedInstanceState?.getString(KEY_SHELVING)?.let { shelving = it }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // `List` is not typed as `Serializable`, so it is copied into an `ArrayList` to fit
        // `putSerializable`.
        outState.putSerializable(KEY_LIST, ArrayList(list))
        outState.putString(KEY_SHELVING, shelving)
        super.onSaveInstanceState(outState)
    }

    override fun getLayoutId(): Int = R.layout.fragment_reubication_collection

    /**
     * The dialog must be built before `setEvents` and `showList`, since the handlers they install
     * open it.
     */
    override fun init() {
        customDialogInputTwoValues = CustomDialogInputTwoValues(requireContext())

        ma.hideBottomNavigation(View.GONE)
        binding.splashProgress.visibility = View.GONE

        // For example, shelving "ab1" gives the `wagoon` string followed by ":AB1".
        binding.mainToolbar.toolbarTitle.text = getString(R.string.wagoon)+":"+shelving.uppercase()

        setEvents()

        // `showList` recomputes `pickingOrder` and sorts again, so this first sort only orders the
        // input it receives.
        showList(list.sortedBy { it.pickingOrder })

        super.init()
    }

    /**
     * Mutates every item in place. It stamps `code` with the upper-cased shelving and wraps each
     * carro's `visible` in parentheses. It also takes `pickingOrder` from the first carro, not the
     * smallest; for carro orders [5, 2] the item gets 5, and an item with no carros gets 0.
     */
    fun showList(list: List<Reubication>) {
        this.list = list
        list.forEach { itemList ->
            itemList.code = shelving.uppercase()
            itemList.carros.forEach { item ->
                item.visible = "("+item.visible+")"
            }
            if(itemList.carros.size==0) {
                itemList.pickingOrder = 0
            }else {
                itemList.pickingOrder = itemList.carros[0].pickingOrder
            }
        }

        // `sortedBy` is stable, so items with equal `pickingOrder` keep their incoming order.
        val sortedList = list.sortedBy { it.pickingOrder }
        adapter = ReubicatorAdapter(
            sortedList,
            pasillerosItemClickListener!!,
            object : OnReubicationClickListener {
                override fun onReubicationClick(reubication: Reubication) {
                    showLeaveItemDialog(reubication)
                }
            })
        // A new adapter is attached on every reload instead of updating the existing one.
        binding.reubicatorCollectionsRecycler.adapter = adapter

        binding.reubicatorCollectionsRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener { requireActivity().onBackPressed() }
        // Pull-to-refresh reloads from the server. The swipe spinner stops at once, and
        // `splashProgress` shows the load instead.
        binding.collectionSwipe.setOnRefreshListener {
            callItemShelvingReturn()
            binding.collectionSwipe.isRefreshing = false
        }

        binding.scanInput.requestFocus()
        // Done, unspecified, search and next all submit. After any of them the field is cleared
        // and true is returned, even when the field was empty.
        binding.scanInput.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_NEXT) {

                if(!binding.scanInput.text.isNullOrEmpty()) {
                    // Plates are matched against the list last shown, reloaded after each leave.
                    if(list.isNotEmpty()) {
                        scanPlate(binding.scanInput.text.toString().uppercase())
                    }else {
                        // With no items loaded, the scanned code is taken as the shelving to load
                        shelving = binding.scanInput.text.toString().uppercase()
                        callItemShelvingReturn()
                    }
                }
                binding.scanInput.setText("")
                ma.hideKeyboard(binding.scanInput)
                handled = true
            }
            handled
        }
    }

    /**
     * Checks items in order and each item's carros in order; the first `shelvingFk` equal to the
     * plate wins, and the labelled break leaves both loops. The match is case-sensitive, which is
     * why the caller upper-cases the plate.
     */
    private fun scanPlate(plate: String) {
        var found = false
        outer@ for (itemReubication in list) {
            for (reubication in itemReubication.carros) {
                if(reubication.shelvingFk==plate) {
                    showLeaveItemDialog(itemReubication)
                    found = true
                    break@outer
                }
            }
        }
        if(!found) ma.messageWithSound(getString(R.string.itemScanetNotFound), isError = true, isToasted = true, isPlayed = true)
    }

    /**
     * The first dialog value shows the quantity and cannot be edited; the second value is the
     * scanned destination sent to the merge.
     */
    private fun showLeaveItemDialog(itemReubication: Reubication) {
        val message = getString(R.string.scanPlateToLeave)+ itemReubication.itemFk +"-" + itemReubication.longName
        customDialogInputTwoValues.setEnableValue(false)
        customDialogInputTwoValues
            .setDescription(message)
            .setValue(itemReubication.quantity)
            .setOkButton(getString(R.string.leaveItem)) {
                // An empty destination shows an error, but the dialog is still dismissed.
                if(customDialogInputTwoValues.valueTwo.isNotEmpty()) {
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.itemShelving_merge(getData(USER),getData(PASSWORD),itemReubication.id,customDialogInputTwoValues.valueTwo.uppercase())
                }else
                    ma.messageWithSound(getString(R.string.returnScan),isError = true, isToasted = true, isPlayed = true)
                customDialogInputTwoValues.setValueTwo("")
                customDialogInputTwoValues.dismiss()
            }
            .setKoButton(getString(R.string.cancel)){
                binding.splashProgress.visibility = View.GONE
                customDialogInputTwoValues.setValueTwo("")
                scanRequest()
                customDialogInputTwoValues.dismiss()
            }
            .show()

        // Replaced on every call so the keyboard action acts on the current `itemReubication`.
        // Unlike the OK button, an empty value here dismisses the dialog with no message, and the
        // next action is not accepted.
        customDialogInputTwoValues.getEditTextTwo().setOnEditorActionListener { v, actionId, event ->
            var handled = false
            if(actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(customDialogInputTwoValues.valueTwo.isNotEmpty()) {
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.itemShelving_merge(getData(USER),getData(PASSWORD),itemReubication.id,customDialogInputTwoValues.valueTwo.uppercase())
                }
                customDialogInputTwoValues.setValueTwo("")
                scanRequest()
                customDialogInputTwoValues.dismiss()
                handled = true
            }
            handled
        }
        // Focusing the second field makes the next scan land in the destination input.
        customDialogInputTwoValues.setFocusTextTwo()
    }

    private fun scanRequest() {
        binding.scanInput.requestFocus()
    }

    override fun observeViewModel() {
        // `getContentIfNotHandled` lets each result be consumed once, so a re-observed value is
        // not shown again.
        viewModel.loadReubicationList.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled().notNull { reubicationList ->
                binding.splashProgress.visibility = View.GONE
                // An empty list means nothing is left to relocate, so the screen reports success
                // and goes back.
                if(reubicationList.list.isEmpty()) {
                    ma.messageWithSound(getString(R.string.successReubication),isError = false, isPlayed = true, titleWithError = getString(R.string.info))
                    ma.onBackPressed()
                }else {
                    // An error is signalled only through the first element's `isError` flag, and
                    // then the current list stays on screen.
                    if(reubicationList.list[0].isError) {
                        ma.messageWithSound(reubicationList.list[0].errorMessage,isError = true, isPlayed = true, titleWithError = getString(R.string.info))
                    }else {
                        showList(reubicationList.list)
                    }
                }
            }
        })
        // Reacts to the merge result; on success, reloading the same shelving brings either the
        // remaining items or the empty list that closes the screen.
        viewModel.response.observe(viewLifecycleOwner, Observer { it ->
            binding.splashProgress.visibility = View.GONE
            if (it.isError) ma.messageWithSound(message = it.errorMessage, isError =  true, isPlayed = true)
            else {
                ma.messageWithSound(message = it.response, isError =  false, isToasted = false, titleWithError =  "", isPlayed =  false)
                callItemShelvingReturn()
            }
        })
    }

    /**
     * The spinner shown here is hidden by whichever observer receives the reply.
     */
    private fun callItemShelvingReturn() {
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.itemShelving_return(getData(USER),getData(PASSWORD),shelving)
    }

}
