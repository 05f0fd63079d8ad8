package es.misavik.presentation.view.feature.collection.fragment

import android.view.View
import android.view.inputmethod.EditorInfo
import es.misavik.R
import es.misavik.databinding.FragmentCollectionBinding
import es.misavik.domain.toast
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.component.CustomDialogThreeButtons
import es.misavik.presentation.view.feature.collection.adapter.SaleAdapter
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.sacador.model.SaleVO

class CollectionFragment : BaseFragment<FragmentCollectionBinding, CollectionViewModel>() {

    private lateinit var customDialogInput: CustomDialogInput
    private lateinit var customDialogThreeButtons: CustomDialogThreeButtons
    private var typeCollectionMissing = "true"
    private var quantityCollectionMissing: Int = 0
    private var quantityIncrease: Int = 0
    private var quantityCollectionSplit: Int = 0
    private var positionCollectionMissing: Int = 0
    private var positionIncreaseQuantity: Int = 0
    private var positionCollectionSplit: Int = 0
    private var saleAdapter: SaleAdapter? = null
    private var collection = CollectionVO()
    private var type: String = ""
    private var sales: List<SaleVO> = listOf()
    private var tickets = ArrayList<String>()

    private fun showQuantityDialog(
        position: Int
    ) {
        customDialogThreeButtons
            .setDescription(getString(R.string.txtnuevacantidad))
            .setValue("")
        customDialogThreeButtons
            .setOkButton(getString(R.string.titleFaults)) {
                checkAndCall(position, customDialogThreeButtons.value, getString(R.string.titleFaults))

            }
            .setOkButtonTwo(getString(R.string.BasuraRechazar)) {
                checkAndCall(position, customDialogThreeButtons.value, getString(R.string.BasuraRechazar))
            }
        customDialogThreeButtons
            .setOkButtonThree(getString(R.string.Reject)) {
                checkAndCall(position, customDialogThreeButtons.value, getString(R.string.Reject))
            }
            .setOkButtonFour(getString(R.string.Split)) {
                checkAndCall(position, customDialogThreeButtons.value, getString(R.string.Split))
            }
            .setOkButtonAdd(getString(R.string.Agregar)) {
                checkAndCall(position, customDialogThreeButtons.value, getString(R.string.Agregar))
            }
            .setKoButton(getString(R.string.cancel)) {
                scanRequest()
                customDialogThreeButtons.dismiss()
            }
            .show()
    }
    /**
     * Blank or whitespace-only input shows a toast and returns early, so the dialog stays open and
     * no scan is requested.
     */
    private fun checkAndCall(position: Int, value: String, action: String) {
        val input = value.trim()

        if (input.isEmpty()) {
            getString(R.string.Indicanuevacantidad).toast(requireContext())
            return
        }
        // The chosen action is matched by its button label, so the five labels must stay distinct
        // or the first matching branch wins.
        when (action) {
            getString(R.string.Agregar) -> {
                increaseQuantity(position, value.toInt())
            }
            getString(R.string.BasuraRechazar) -> {
                // "TRUE", "FALSE" and "reject" are matched case-sensitively in
                // missingTrashSuccesful, so these codes must stay in sync.
                TrashMissingReject(position, value.toInt(), "TRUE")
            }

            getString(R.string.titleFaults) -> {
                TrashMissingReject(position, value.toInt(), "FALSE")
            }

            getString(R.string.Reject) -> {
                TrashMissingReject(position, value.toInt(), "reject")
            }

            getString(R.string.Split) -> {
                split(position, value.toInt())
            }
        }
        scanRequest()
        customDialogThreeButtons.dismiss()
    }

    /**
     * The position and quantity are stored before the request so the result handling can tell
     * which row it refers to.
     */
    private fun split(position: Int, quantity: Int) {
        quantityCollectionSplit = quantity
        positionCollectionSplit = position
        // The amount sent is the row's quantity minus the entered one, e.g. 10 - 4 sends "6". A
        // null or non-numeric quantity leaves it at 0.
        var quantitySplit = 0
        try {
            quantitySplit = sales[position].quantity!!.toInt() - quantity
        } catch (e: Exception) {
        }
        viewModel.transferSalesSalix(
            getData(getTOKEN()),
            sales[position].ticketFk,
            sales[position].saleFk,
            quantitySplit.toString()
        )
    }

    /**
     * The fields are set first because missingTrashSuccesful reads them after the call returns.
     * Only one such request can be tracked at a time.
     */
    private fun TrashMissingReject(
        position: Int, quantity: Int,
        typeCollectionTrashMissingReject: String
    ) {
        typeCollectionMissing = typeCollectionTrashMissingReject
        positionCollectionMissing = position
        quantityCollectionMissing = quantity
        // For example, a quantity of 10 with 3 entered sends "7" as the difference and "3" as the
        // quantity. A null or non-numeric quantity sends "0".
        var quantityDiference = 0
        try {
            quantityDiference = sales[position].quantity!!.toInt() - quantity
        } catch (e: Exception) {
        }
        viewModel.collectionMissingTrash(
            getData(getUSER()),
            getData(getPASSWORD()),
            sales[position].saleFk,
            quantityDiference.toString(),
            typeCollectionTrashMissingReject, getData(getWAREHOUSEFK()),
            quantity.toString()
        )
    }

    private fun missingTrashSuccesful() {
        // The row takes the entered quantity. A value of 0 means nothing is left to pick, so the
        // line is marked.
        sales[positionCollectionMissing].quantity = quantityCollectionMissing
        saleAdapter!!.notifyDataSetChanged()
        if (quantityCollectionMissing == 0) {
            markLine(positionCollectionMissing,type)
        }
        try {
            sales[positionCollectionMissing].originalQuantity!!.toInt()
        } catch (e: Exception) {
        }
        saleAdapter!!.notifyDataSetChanged()
        val ticketreference = sales[positionCollectionMissing].ticketFk
        var body = ""
        when (typeCollectionMissing) {
            "TRUE" ->{
                   body = "$ticketreference - "+
                        getString(R.string.fromItem) + sales[positionCollectionMissing].itemFk
            }
            "FALSE" ->{
                body = "$ticketreference - "+
                        getString(R.string.fromItem) + sales[positionCollectionMissing].itemFk
            }
            "reject" ->{
                    body = "$ticketreference - "+
                        sales[positionCollectionMissing].originalQuantity
                            .toString() + " - " +
                        sales[positionCollectionMissing].itemFk + " - " +
                        sales[positionCollectionMissing].quantity.toString()
            }
        }
        // The progress bar is shown before the collection is reloaded from the server.
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.collectionTicketGet(
            getData(getUSER()),
            getData(getPASSWORD()), collection.collectionFk, getData(getSECTORFK()), type
        )
    }

    private fun incresaseSuccesful() {
        try {
            sales[positionIncreaseQuantity].quantity = quantityIncrease
        } catch (e: Exception) {

        }
        saleAdapter?.notifyDataSetChanged()
        val ticketreference = sales[positionIncreaseQuantity].ticketFk
        // The message uses originalQuantity before it is overwritten below, so it shows the old
        // value next to the new one.
        val message = "$ticketreference " + sales[positionIncreaseQuantity].originalQuantity.toString() + " - " +
                sales[positionIncreaseQuantity].itemFk + " - " +
                sales[positionIncreaseQuantity].quantity.toString()
        sales[positionIncreaseQuantity].originalQuantity = quantityIncrease
    }

    /**
     * Each ticket is set to the state for the current type: CHECKER becomes CHECKED, PREPARED
     * stays PREPARED, and PRECHECKER becomes PREVIOUS_CONTROLLED. Any other type sends nothing.
     */
    private fun changeTicketState() {
        when(type){
            "CHECKER" -> {
                for (aux in tickets.iterator()){
                    viewModel.ticket_setState(
                        getData(getUSER()),
                        getData(getPASSWORD()),
                        aux,
                        "CHECKED"
                    )
                }
            }
            "PREPARED" -> {
                for (aux in tickets.iterator()){
                    viewModel.ticket_setState(
                        getData(getUSER()),
                        getData(getPASSWORD()),
                        aux
                        ,
                        "PREPARED"
                    )
                }
            }
            "PRECHECKER" -> {
                for (aux in tickets.iterator()){
                    viewModel.ticket_setState(
                        getData(getUSER()),
                        getData(getPASSWORD()),
                        aux,
                        "PREVIOUS_CONTROLLED"
                    )
                }
            }
        }
    }

    private fun sendSalixMessageNew(message: String, workerId: String) {
        viewModel.sendChekingPresence(getData(getTOKEN()), workerId, message)
    }

    /**
     * The position and quantity are kept for incresaseSuccesful, which applies them once the call
     * succeeds.
     */
    private fun increaseQuantity(position: Int, quantity: Int) {
        positionIncreaseQuantity = position
        quantityIncrease = quantity
        viewModel.collectionIncreaseQuantitySalix(
            getData(getTOKEN()), sales[position].saleFk,
            quantity.toString()
        )
    }

    private fun showScanner(index: Int, sale: SaleVO) {

        customDialogInput
            .setTitle("" + sale.itemFk)
            .setDescription(getString(R.string.scanWagonForItem))
            .setOkButton(getString(R.string.accept)) {
                // An empty scan skips the lookup but still closes the dialog and requests the next
                // scan.
                if (customDialogInput.value.isNotEmpty()) {
                    findSale(customDialogInput.value, index)
                }
                // The value is cleared before dismissing so the next time the dialog opens it
                // starts empty.
                customDialogInput.value = ""
                scanRequest()
                customDialogInput.dismiss()
                hideKeyboards()
            }
            .setKoButton(getString(R.string.cancel)) {
                // Unlike accept, cancel does not request another scan.
                customDialogInput.dismiss()
            }
            .setValue("")
            .show()
        customDialogInput.editText.requestFocus()
        // Enter with no specific action, search and done all behave like the accept button.
        // Returning true consumes the key event.
        customDialogInput.editText.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_UNSPECIFIED
                || action == EditorInfo.IME_ACTION_SEARCH
                || action == EditorInfo.IME_ACTION_DONE
            ) {
                if (customDialogInput.value.isNotEmpty()) {
                    findSale(customDialogInput.value, index)
                }
                customDialogInput.value = ""
                scanRequest()
                customDialogInput.dismiss()
                hideKeyboards()
                true
            } else {
                false
            }
        }
    }


}
