package es.misavik.presentation.view.feature.collection.fragment

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import es.misavik.R
import es.misavik.databinding.FragmentCollectionBinding
import es.misavik.domain.toast
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.sacador.model.SaleVO

class CollectionFragment(
    var collection: CollectionVO,
    var type: String
) : BaseFragment<FragmentCollectionBinding, CollectionViewModel>() {

    private lateinit var customDialogInput: CustomDialogInput
    private var sales: List<SaleVO> = listOf()

    private var isMarking = false
    private var goBack = false

    /**
     * Counts the lines already done for the current type and shows them as "done/total" in the
     * toolbar subtitle. An unknown type counts nothing.
     */
    private fun setTotalLines() {

        sales.let {
            var totalMarked = 0

            it.forEach { sale ->
                when (type) {
                    "PREPARED" -> {
                        // Any of the three flags marks a line done. A line with zero quantity also
                        // counts, since there is nothing to pick. For CHECKER, isControlled "1" or
                        // "2" both count.
                        when {
                            sale.isPrepared == "1" || sale.isControlled == "1" || sale.isPreviousPrepared == "1" -> totalMarked += 1
                            sale.quantity == 0 -> totalMarked += 1
                            else -> {
                                // nothing
                            }
                        }
                    }
                    "CHECKER" -> if (sale.isControlled == "1" || sale.isControlled == "2") totalMarked += 1
                    "PRECHECKER" -> if (sale.isPreControlled == "1") totalMarked += 1
                }
            }

            binding.mainToolbar.toolbarTitle?.let {
                binding.mainToolbar.toolbarTitle.text = collection.collectionFk ?: ""
            }

            binding.mainToolbar.toolbarSubtitle?.let {
                binding.mainToolbar.toolbarSubtitle.text = "$totalMarked/${sales.size}"
            }

            // An empty sales list also satisfies this (0 == 0), so the completion toast and state
            // change run straight away.
            if (totalMarked == sales.size) {
                toast(string = getString(R.string.Coleccióncompleta), context = context, Toast.LENGTH_SHORT)
                // goBack suppresses the shelves prompt for one completion only. It is reset right
                // after, so the next completion prompts again.
                if (!goBack) ticketCollection_setUsedShelves()
                goBack = false
                changeTicketState()
            }
        }
    }

    /**
     *
     * ticketCollection_setUsedShelves()
     */

    private fun ticketCollection_setUsedShelves() {
        // The shelves prompt appears only for CHECKER, only while isMarking is set, and only
        // outside the two sectors named in resources.
        if (type == "CHECKER") {
            if (isMarking) {
                if (getData(SECTORDESCRIP).uppercase() != getString(R.string.sectorALGEMESI) &&
                    getData(SECTORDESCRIP).uppercase() != getString(R.string.sectorALGEMESINEW)
                ) {
                    customDialogInput.setTitle(getString(R.string.shlevesNumber))
                        .setDescription(getString(R.string.shlevesNumberTicket))
                        .setOkButton(getString(R.string.accept)) {
                            // Empty input sends nothing, but the dialog is still cleared and
                            // dismissed.
                            if (customDialogInput.getValue()?.isNotEmpty() == true) {
                                binding.splashProgress.visibility = View.VISIBLE
                                viewModel.ticketCollection_setUsedShelves(
                                    getData(USER),
                                    getData(PASSWORD),
                                    collection.collectionFk,
                                    customDialogInput.getValue()
                                )
                                hideKeyboards()
                            }
                            customDialogInput.setValue("")
                            customDialogInput.dismiss()
                            showKeyboards()
                        }.setKoButton(getString(R.string.cancel)) {
                            customDialogInput.dismiss()
                            showKeyboards()
                        }.setValue("").show()

                    // These calls run after show(), so they act on the dialog already on screen.
                    customDialogInput.setInputText()
                    customDialogInput.setFocusText()
                    showKeyboards()
                    // The Enter or Done key submits the same way as the OK button. It also calls
                    // scanRequest() and leaves the keyboard hidden instead of reopening it.
                    customDialogInput.editText.setOnEditorActionListener { _, actionId, _ ->
                        when (actionId) {
                            EditorInfo.IME_ACTION_UNSPECIFIED,
                            EditorInfo.IME_ACTION_SEARCH,
                            EditorInfo.IME_ACTION_DONE -> {
                                if (customDialogInput.getValue()?.isNotEmpty() == true) {
                                    binding.splashProgress.visibility = View.VISIBLE
                                    viewModel.ticketCollection_setUsedShelves(
                                        getData(USER),
                                        getData(PASSWORD),
                                        collection.collectionFk,
                                        customDialogInput.getValue()
                                    )
                                    hideKeyboards()
                                }
                                customDialogInput.setValue("")
                                scanRequest()
                                customDialogInput.dismiss()
                                hideKeyboards()
                                // Returning true consumes the editor action. Any other action
                                // returns false and gets the default handling.
                                true
                            }
                            else -> false
                        }
                    }
                }
            }
        }
    }

    private fun item_updatePackingShelve(itemFk: String) {
        // Clearing isMarking here stops a later completion from opening the shelves prompt.
        isMarking = false
        customDialogInput.setTitle(getString(R.string.packetNumberShelves))
            .setDescription(getString(R.string.packetIndicate))
            .setOkButton(getString(R.string.accept)) {
                if (customDialogInput.getValue()?.isNotEmpty() == true) {
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.item_updatePackingShelve(
                        getData(USER),
                        getData(PASSWORD),
                        itemFk,
                        customDialogInput.getValue()
                    )
                    hideKeyboards()
                }
                customDialogInput.setValue("")
                customDialogInput.dismiss()
                showKeyboards()
            }.setKoButton(getString(R.string.cancel)) {
                customDialogInput.dismiss()
                showKeyboards()
            }.setValue("").show()

        customDialogInput.setInputText()
        customDialogInput.currentFocus
        customDialogInput.setFocusText()
        showKeyboards()
        customDialogInput.editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_DONE -> {
                    // An empty value skips the request, and the input is still reset and the
                    // dialog closed.
                    if (customDialogInput.getValue()?.isNotEmpty() == true) {
                        binding.splashProgress.visibility = View.VISIBLE
                        viewModel.item_updatePackingShelve(
                            getData(USER),
                            getData(PASSWORD),
                            itemFk,
                            customDialogInput.getValue()
                        )
                    }
                    customDialogInput.setValue("")
                    scanRequest()
                    customDialogInput.dismiss()
                    hideKeyboards()
                    true
                }
                else -> false
            }
        }
    }
}
