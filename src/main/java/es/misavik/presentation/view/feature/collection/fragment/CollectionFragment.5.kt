package es.misavik.presentation.view.feature.collection.fragment

import android.media.MediaPlayer
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import es.misavik.R
import es.misavik.databinding.FragmentCollectionBinding
import es.misavik.domain.toast
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.feature.articulo.adapter.BarcodeAdapter
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyListVO
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyVO
import es.misavik.presentation.view.feature.sacador.model.SaleVO

class CollectionFragment : BaseFragment<FragmentCollectionBinding, CollectionViewModel>() {

    private lateinit var customDialogList: CustomDialogList
    private var mpok: MediaPlayer? = null
    private lateinit var placementSupplyAdapter: BarcodeAdapter
    /**
     * This is the index into sales of the sale being picked. Both checkItemScan and the quantity
     * review read it.
     */
    private var storedPosition: Int = 0

    // Datos de la colección
    private lateinit var collection: CollectionVO
    private lateinit var type: String
    private lateinit var sales: List<SaleVO>

    // Lista de propuestas mostradas en el diálogo
    private lateinit var listPlacementSupply: ArrayList<BarcodeVO>

    private var itemShelvingFkStored: String? = null
    private var originalItemScan: String? = null
    /**
     * Each call replaces mpok with a newly created player for R.raw.cp.
     */
    fun getMpok(): MediaPlayer? { mpok = MediaPlayer.create(requireActivity(), R.raw.cp)
        return mpok
    }

    private fun printShelvingResult(placementSupplyListVO : PlacementSupplyListVO){

        var shelving = ""
        var itemFk = ""
        var longName = ""
        var total = "0"
        var itemShelvingFk = "0"

        // Only the first proposal whose stock isn't "0" fills the title and defaults. If there is
        // none, total and itemShelvingFk stay "0" and shelving, itemFk and longName stay empty.
        if(placementSupplyListVO.list.isNotEmpty()) {
            var firstItem: PlacementSupplyVO? = null
            for (it in placementSupplyListVO.list) {
                if (it.stock != "0") {
                    if (firstItem == null) {
                        firstItem = it // Asigna el primer artículo válido a firstItem
                        shelving = firstItem.shelving
                        itemFk = firstItem.itemFk
                        longName = firstItem.longName
                        total = firstItem.total
                        itemShelvingFk = firstItem.itemShelvingFk
                    }
                }
            }
        }

        // This is rebuilt on every call and holds only proposals with stock other than "0", in the
        // order they arrive. It is the list the adapter shows.
        listPlacementSupply = arrayListOf()
        placementSupplyListVO.list.forEach {

            if(it.stock != "0"){
                val barcodeItem = BarcodeVO(it.proposal)
                listPlacementSupply.add(barcodeItem)
            }

        }

        try {

            // Any exception while building or showing the dialog is swallowed, so the dialog may
            // simply not appear.
            customDialogList.setTitle("$shelving($itemFk) $total de $longName")
                .setOkButton(getString(R.string.take)) {

                    // Comprueba cantidades unicamente si hay un código de barras en el segundo dialogo
                    if(customDialogList.valueTwo.isNotEmpty()){
                        // The quantity is capped by total only when both are numeric. A
                        // non-numeric total leaves the quantity unlimited here.
                        if (isNumber(customDialogList.value) && isNumber(total)) {
                            if (customDialogList.value.toInt() > total.toInt()) {
                                toast(getString(R.string.quantityHigh), requireContext() )
                                return@setOkButton
                            }
                        }


                        if (isNumber(customDialogList.value)) {

                            originalItemScan = customDialogList.valueTwo

                            // A scan matching the sale's itemFk or one of its barcodes is accepted
                            // locally. Any other code is resolved through getIdFromCodeSalix, with
                            // the chosen itemShelvingFk kept in itemShelvingFkStored.
                            if(checkItemScan(customDialogList.valueTwo)){
                                onQuantityOfShelvingSelected(itemShelvingFk)
                                // getMpok builds a new MediaPlayer on each call before playing.
                                getMpok()?.start()

                                // Refresca los tickets si aún falta cantidad por sacar
                                ReviewQuantityForRefreshingAndSorting(customDialogList.value.toInt(), sales[storedPosition].quantity!!, sales[storedPosition].pickedQuantity.toInt())

                                customDialogList.dismiss()
                            } else {
                                itemShelvingFkStored = itemShelvingFk
                                binding.splashProgress.visibility = View.VISIBLE
                                viewModel.getIdFromCodeSalix(getData(TOKEN), customDialogList.valueTwo)
                                customDialogList.dismiss()
                            }

                            scanRequest()
                            hideKeyboards()
                        } else {
                            toast(getString(R.string.quantityError), requireContext())
                        }
                    }else {
                        toast(getString(R.string.scanItemValidate), requireContext() )
                    }
                }.setKoButton(getString(R.string.close)) {
                    scanRequest()
                    hideKeyboards()
                    customDialogList.dismiss()
                }
                .setHintValue(getString(R.string.quantitySelect))
                .setValue(total)
                .setHintValueTwo(getString(R.string.scanItem))
                .setValueTwo("")
                .show()

        } catch (_: Exception){}

        try {
            // This is posted so focus moves after the dialog is laid out. Focus goes to the scan
            // field while the soft keyboard stays hidden.
            customDialogList.editTextTwo.post {
                customDialogList.editTextTwo.requestFocusFromTouch()
                if (activity != null) {
                    val lManager =
                        requireActivity().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                    // The flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
                    lManager.hideSoftInputFromWindow(customDialogList.editTextTwo.windowToken, 2)
                }
            }
        }catch (_: Exception){}

        try {
            customDialogList.editTextTwo.setOnEditorActionListener { _, actionId, _ ->
                return@setOnEditorActionListener when(actionId) {
                    EditorInfo.IME_ACTION_DONE,
                    EditorInfo.IME_ACTION_SEARCH,
                    EditorInfo.IME_ACTION_UNSPECIFIED,
                    EditorInfo.IME_ACTION_NEXT ->{
                        // Comprueba cantidades unicamente si hay un código de barras en el segundo dialogo
                        if(customDialogList.valueTwo.isNotEmpty()){
                            try {
                                // Unlike the OK button, total is not checked with isNumber here.
                                // If total isn't numeric, toInt throws, the catch below swallows
                                // it, and only scanRequest and hideKeyboards run.
                                if (isNumber(customDialogList.value) && customDialogList.value.toInt() > total.toInt()) {
                                    toast(getString(R.string.quantityHigh), requireContext() )
                                } else if (isNumber(customDialogList.value)) {

                                    originalItemScan = customDialogList.valueTwo
                                    if(checkItemScan(customDialogList.valueTwo)){
                                        onQuantityOfShelvingSelected(itemShelvingFk)
                                        // This plays only if getMpok has already created a player;
                                        // mpok is null until then.
                                        mpok?.start()


                                        // Refresca los tickets si aún falta cantidad por sacar
                                        ReviewQuantityForRefreshingAndSorting(customDialogList.value.toInt(), sales[storedPosition].quantity!!, sales[storedPosition].pickedQuantity.toInt())

                                        customDialogList.dismiss()
                                    } else {
                                        itemShelvingFkStored = itemShelvingFk
                                        binding.splashProgress.visibility = View.VISIBLE
                                        viewModel.getIdFromCodeSalix(getData(TOKEN), customDialogList.valueTwo)
                                        customDialogList.dismiss()
                                        scanRequest()
                                    }

                                } else {
                                    toast(getString(R.string.quantityError), requireContext() )
                                }
                            } catch (e: Exception) {}
                        }else {
                            toast(getString(R.string.scanItemValidate), requireContext() )
                        }

                        // This runs for every handled action, even after an error toast, and the
                        // action is reported as consumed.
                        scanRequest()
                        hideKeyboards()
                        true
                    } else -> false
                }
            }
        } catch (_: Exception){}

        placementSupplyAdapter = BarcodeAdapter(
            listPlacementSupply,
            object : OnBarcodeRowClickListener {
                override fun onBarcodeRowClickListener(item: BarcodeVO) {
                    // Selecciona en el diálogo la propuesta pulsada
                    placementSupplyListVO.list.forEach {
                        // total and itemShelvingFk are local vars captured by the OK and editor
                        // lambdas. Reassigning them here changes what those handlers check and
                        // send.
                        if (it.proposal == item.code) {
                            total = it.total
                            itemShelvingFk = it.itemShelvingFk
                            customDialogList.setTitle("${it.shelving}(${it.itemFk}) $total de ${it.longName}")
                            customDialogList.setValue(total)
                        }
                    }
                }
            }, false
        )

        customDialogList.recyclerView.adapter = placementSupplyAdapter
        customDialogList.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

    }

    /**
     * Funcion que se encarga de validar si debe o no refrescar los tickets
     *
     * @param quantityPicking cantidad colocada actualmente
     * @param quantityTotal cantidad total que se debe colocar
     * @param quantityPicked cantidad total colocada
     */
    private fun ReviewQuantityForRefreshingAndSorting(
        quantityPicking: Int,
        quantityTotal: Int,
        quantityPicked: Int
    ) {
        // The tickets are reloaded only while the sale's picked quantity, read before this take,
        // is below its total quantity. For example, picked 3 of 10 reloads, but picked 10 of 10
        // does not.
        if(quantityPicked < quantityTotal){
            viewModel.collectionTicketGet(
                getData(USER),
                getData(PASSWORD),
                collection.collectionFk,
                getData(SECTORFK),
                type
            )
        }
    }

    private fun checkItemScan(
        valueTwo: String
    ): Boolean {

        // storedPosition must index into sales. Out of range, no local match is possible and the
        // scan goes to the server lookup.
        if(storedPosition >= 0 && sales.size > storedPosition){
            if (sales[storedPosition].itemFk == valueTwo) {
                return true
            }

            // Busca el valor entre los códigos de barras de la venta
            sales[storedPosition].barcodes.forEach {
                // return inside forEach exits checkItemScan itself, because forEach is inline.
                if(it == valueTwo) return true
            }
        }

        return false
    }
}
