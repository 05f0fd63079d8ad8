package es.misavik.presentation.view.feature.collection.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentCollectionBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.feature.articulo.adapter.BarcodeAdapter
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.sacador.model.MistakeTypeVO

class CollectionFragment(
    private var collection: CollectionVO? = null,
    private var type: String? = null
) : BaseFragment<FragmentCollectionBinding, CollectionViewModel>() {

    override fun getLayoutId() = R.layout.fragment_collection
    private var placementSupplyAdapter: BarcodeAdapter? = null
    private var listPlacementSupply = ArrayList<BarcodeVO>()
    lateinit var customDialog: CustomDialog
    lateinit var customDialogList: CustomDialogList

    companion object {
        fun newInstance(collection: CollectionVO, type: String) =
            CollectionFragment(collection, type)
    }


    /**
     * True only when Integer.parseInt accepts the text: an optional sign and digits within Int
     * range. Empty text, spaces, decimals and "2147483648" all give false.
     */
    fun isNumber(num: String) = try {
        Integer.parseInt(num)
        true
    } catch (e: Exception) {
        false
    }


    private fun showBottomNavigation(visibilitiy: Int) {}


    private fun showErrorMessage(description: String) {
        customDialog
            .setTitle(getString(R.string.errorMarkLine))
            .setDescription(description)
            .setKoButton(
                getString(R.string.close)
            ) {
                customDialog.dismiss()
            }
            .show()
    }


    private fun showMistakeList(data: List<MistakeTypeVO>) {
        // The causes have arrived, so the loading indicator goes away before the dialog opens.
        binding.splashProgress.visibility = View.GONE
        // A new list on each call, so a repeated call never shows causes from an earlier one.
        listPlacementSupply = arrayListOf()
        for (mistake in data) {
            listPlacementSupply.add(BarcodeVO(mistake.description))
        }

        // Dialog with options
        customDialogList
            .setTitle(getString(R.string.errorCause))
            .setKoButton(
                getString(R.string.cancel)
            ) {
                // Cancelling scans again and hides the keyboard before closing the dialog.
                scanRequest()
                hideKeyboards()
                customDialogList.dismiss()
            }
            .hideDialog()
            .show()

        // The adapter is set after show(), so rows appear once it is attached below.
        placementSupplyAdapter = BarcodeAdapter(
            listPlacementSupply,
            object : OnBarcodeRowClickListener {
                // Choosing a cause only closes the dialog.
                override fun onBarcodeRowClickListener(item: BarcodeVO) {
                    customDialogList.dismiss()
                }
            },
            false
        )

        with(customDialogList.recyclerView) {
            adapter = placementSupplyAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

    }


}
