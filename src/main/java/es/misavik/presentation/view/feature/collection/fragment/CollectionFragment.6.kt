package es.misavik.presentation.view.feature.collection.fragment

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.FragmentCollectionBinding
import es.misavik.domain.toast
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.DataMessageSalix
import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.feature.articulo.adapter.BarcodeAdapter
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.collection.ItemVO
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.sacador.model.SaleVO

class CollectionFragment : BaseFragment<FragmentCollectionBinding, CollectionViewModel>() {

/*<STEPPER>*/
    private lateinit var customDialogInput: CustomDialogInput
    lateinit var customDialogList: CustomDialogList
    private lateinit var placementSupplyAdapter: BarcodeAdapter
    private lateinit var listPlacementSupply: ArrayList<BarcodeVO>
    private var ticketSelected: String = ""
    private var dataMessageSalix: DataMessageSalix? = null
    lateinit var customDialog: CustomDialog

    private var itemShelvingTracking_mark: String? = null

    private fun onQuantityOfShelvingSelected(itemShelvingFk: String, quantity: String) {
        try {
            // The visible text has the form "(n)". This takes the digits between the brackets and
            // writes back the remainder, so "(12)" with 5 picked becomes "(7)". A quantity of "0"
            // means the amount typed in customDialogList is used instead. A missing ")" or a
            // non-numeric value throws, the catch swallows it, and visible stays unchanged.
            val n =
                sales[storedPosition].placements[storedShelvingPosition].visible.substring(
                    1,
                    (sales[storedPosition].placements[storedShelvingPosition].visible.indexOf(")"))
                )
            if (quantity == "0")
                sales[storedPosition].placements[storedShelvingPosition].visible =
                    "(" + (n.toInt() - (customDialogList.value.toInt())) + ")"
            else
                sales[storedPosition].placements[storedShelvingPosition].visible =
                    "(" + (n.toInt() - (quantity.toInt())) + ")"
        } catch (e: Exception) {
        }

        // pickedQuantity is kept as a string, so it is parsed, increased by the same amount and
        // written back. For example, "3" plus 5 gives "8". If parsing fails, the value is left as
        // it was and the code still goes on to mark the line.
        try {
            if (quantity == "0")
                sales[storedPosition].pickedQuantity =
                    (sales[storedPosition].pickedQuantity.toInt() + (customDialogList.value.toInt())).toString()
            else
                sales[storedPosition].pickedQuantity =
                    (sales[storedPosition].pickedQuantity.toInt() + (quantity.toInt())).toString()
        } catch (e: Exception) {
        }

        itemShelvingTracking_mark = itemShelvingFk
        // The comparison is between strings, so both sides must be written the same way to count
        // as equal. A value like "05" would not match 5.
        if (sales[storedPosition].pickedQuantity != sales[storedPosition].quantity.toString()) {
            sales[storedPosition].prepared = "1"
            markLine(storedPosition, "OK")
        } else
            markLine(storedPosition, type)
    }

    /**
     * These indices select the sale and its placement that onQuantityOfShelvingSelected updates.
     * They must point at valid entries before it runs, or the list access throws outside the try
     * blocks.
     */
    private var storedShelvingPosition: Int = 0
    private var storedPosition: Int = 0

    fun print() {
        // Printing needs both a printer and a sector to be chosen. Otherwise only an error message
        // with sound is shown.
        if (ma.havePrinter() && ma.haveSector()) {
            viewModel.collectionStickerPrint(
                token = getData(USER),
                tokenMultimedia = getData(PASSWORD),
                collectionFk = collection.collectionFk,
                sectorFk = getData(SECTORFK)
            )
            toast("${getString(R.string.Imprimiendo)}${getData(PRINTERNAME)}", requireContext())
        } else
            ma.messageWithSound(
                getString(R.string.printerFault),
                true,
                true,
                getString(R.string.printError),
                false
            )
    }
    fun addItem() {
        // The list is rebuilt on every call, with one row per ticket in the collection.
        // ticketSelected is not cleared here, so with several tickets the previous choice carries
        // over.
        listPlacementSupply = arrayListOf()
        for (ticket in collection.tickets) {
            listPlacementSupply.add(
                BarcodeVO(
                    code = ticket.ticketFk,
                )
            )
        }
        // Con un solo ticket se selecciona directamente
        if (listPlacementSupply.size == 1) {
            ticketSelected = listPlacementSupply[0].code!!
        }

        customDialogList.setTitle("${getString(R.string.Agregarartículoparaticket)} $ticketSelected")
            .setOkButton(getString(R.string.Agregar)) {
                // Without a chosen ticket nothing is sent. The user must first tap a ticket in the
                // list.
                if (ticketSelected.isEmpty())
                    toast(
                        getString(R.string.Seleccionaunticketdelaista),
                        requireContext()
                    )
                else if (!customDialogList.value.isNullOrEmpty() && !customDialogList.valueTwo.isNullOrEmpty()) {
                    binding.splashProgress.visibility = View.VISIBLE
                    dataMessageSalix =
                        DataMessageSalix(
                            itemSelected = ticketSelected,
                            itemQuantity = customDialogList.value,
                            itemConcept = customDialogList.valueTwo,
                            ticketFk = getSalePerson(ticketSelected)
                        )
                    viewModel.collectionAddItem(
                        token = getData(USER),
                        tokenMultimedia = getData(PASSWORD),
                        itemQuantity = customDialogList.value,
                        itemConceptId = customDialogList.valueTwo,
                        ticketTmp = ticketSelected,
                        warehouseFk = getData(WAREHOUSEFK)
                    )
                    scanRequest()
                    customDialogList.dismiss()
                } else
                    toast(
                        getString(R.string.Todosloscampossonobligatorios),
                        requireContext()
                    )
            }
            .setKoButton(getString(R.string.close)) {
                scanRequest()
                customDialogList.dismiss()
            }
            .setHintValue(getString(R.string.Artículo))
            .setValue("")
            .setHintValueTwo(getString(R.string.Cantidad))
            .setValueTwo("")
            .show()
        customDialogList.editText.requestFocus()
        hideKeyboards()
        // The first field's action key moves focus to the second field only when the first has
        // text. The key press is consumed in both cases.
        customDialogList.editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_NULL,
                EditorInfo.IME_ACTION_DONE -> {
                    if (!customDialogList.value.isNullOrEmpty())
                        customDialogList.editTextTwo.requestFocus()
                    hideKeyboards()
                    true
                }

                else ->
                    // Return true if you have consumed the action, else false.
                    false // Not consumed
            }
        }
        // The second field's action key runs the same checks and request as the Agregar button, so
        // the item can be added without tapping the button.
        customDialogList.editTextTwo.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_NULL,
                EditorInfo.IME_ACTION_DONE -> {
                    if (!customDialogList.valueTwo.isNullOrEmpty()) {
                        if (ticketSelected.isEmpty())
                            toast(
                                getString(R.string.Seleccionaunticketdelaista),
                                requireContext()
                            )
                        else if (!customDialogList.value.isNullOrEmpty()) {
                            if (!customDialogList.valueTwo.isNullOrEmpty()) {
                                binding.splashProgress.visibility = View.VISIBLE
                                dataMessageSalix =
                                    DataMessageSalix(
                                        itemSelected = ticketSelected,
                                        itemQuantity = customDialogList.value,
                                        itemConcept = customDialogList.valueTwo,
                                        ticketFk = getSalePerson(ticketSelected)
                                    )
                                viewModel.collectionAddItem(
                                    token = getData(USER),
                                    tokenMultimedia = getData(PASSWORD),
                                    itemQuantity = customDialogList.value,
                                    itemConceptId = customDialogList.valueTwo,
                                    ticketTmp = ticketSelected,
                                    warehouseFk = getData(WAREHOUSEFK)
                                )
                                scanRequest()
                                customDialogList.dismiss()
                            } else
                                toast(
                                    getString(R.string.Todosloscampossonobligatorios),
                                    requireContext()
                                )
                        } else
                            toast(
                                getString(R.string.Todosloscampossonobligatorios),
                                requireContext()
                            )

                    }
                    hideKeyboards()
                    true
                }

                else ->
                    // Return true if you have consumed the action, else false.
                    false // Not consumed
            }
        }
        // Adapter placement supply
        placementSupplyAdapter =
            BarcodeAdapter(
                listPlacementSupply,
                object : OnBarcodeRowClickListener {
                    // Tapping a ticket row makes it the target and refreshes the titles of both
                    // dialogs to show its code.
                    override fun onBarcodeRowClickListener(item: BarcodeVO) {
                        customDialogInput.setTitle(
                            "${getString(R.string.ArtículoparaTicket)} ${item.code!!}"
                        )
                        ticketSelected = item.code!!
                        customDialogList.setTitle(
                            "${getString(R.string.Agregarartículoparaticket)} $ticketSelected"
                        )
                    }
                },
                false
            )
        // The adapter is attached after show(), so the ticket list appears once the dialog is
        // open.
        customDialogList.recyclerView.adapter = placementSupplyAdapter
        customDialogList.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    /**
     * These must be assigned before any method here uses them. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var type: String
    private lateinit var sales: List<SaleVO>
    private lateinit var collection: CollectionVO

    private fun toastDisponibility(item: ItemVO) {
        // A null or empty availability is written back into item as "0", so the dialog always
        // shows a number.
        if (item.available.isNullOrEmpty()) item.available = "0"
        customDialog
            .setTitle(getString(R.string.itemPoints) + item.id)
            .setDescription(getString(R.string.available) + ":" + item.available)
            .setOkButton(getString(R.string.accept)) {
                scanRequest()
                customDialog.dismiss()
            }
            .show()
    }

/*</STEPPER>*/
}
