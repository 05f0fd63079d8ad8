/*
 * Links an expedition pallet to a CMR by scanning two codes into a two-field dialog and sending
 * the pair to the view model. Each field accepts either a QR JSON code, parsed by itemScan, or a
 * plain numeric id. The first field's parsed result is kept in dataScanned so the second field's
 * handler can tell which id is the pallet and which is the CMR. Submitting dismisses the dialog
 * and shows the progress bar, and the responsescan observer then reports the outcome and reopens a
 * cleared dialog.
 */
package es.misavik.presentation.view.feature.paletizador.fragment

import android.view.View
import android.view.inputmethod.EditorInfo
import es.misavik.R
import es.misavik.databinding.FragmentExpeditionscanSorterBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.itemScanned
import es.misavik.presentation.view.component.CustomDialogInputTwoValues

class CmrExpeditionPalletFragment (var title: String = "") : BaseFragment<FragmentExpeditionscanSorterBinding, CmrExpeditionPalletViewModel>(CmrExpeditionPalletViewModel::class) {

    /**
     * Created in init before anything else uses it; every scan round reuses this one dialog.
     */
    private lateinit var customDialogList: CustomDialogInputTwoValues

    /**
     * Set on each editor action of the first field that has text; null when that text was not an
     * accepted QR code.
     */
    private var dataScanned: itemScanned? = null
    private var dataScannedTwo: itemScanned? = null

    private var itemScaned:String? = ""

    companion object {
        fun newInstance(title: String): CmrExpeditionPalletFragment {
            return CmrExpeditionPalletFragment(title)
        }
    }

    override fun init() {

        customDialogList = CustomDialogInputTwoValues(requireContext())

        ma.hideBottomNavigation(View.GONE)
        binding.splashProgress.visibility =  View.GONE

        setEvents()
        setToolBar()

        // Opens the first round; later rounds are opened by the responsescan observer.
        showExpeditionPalletScan()
        super.init()
    }

    private fun setToolBar(){
        binding.mainToolbar.toolbarTitle.text = title
    }

    /**
     * The first id is sent as the expedition pallet and the second as the CMR. The dialog stays
     * closed until a response arrives.
     */
    private fun cmrExpeditionPallet_add(vExpeditionPallet:Int?, vCmrId:Int?){
        customDialogList.dismiss()
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.cmrExpeditionPallet_add(getData(USER), getData(PASSWORD),
            vExpeditionPallet!! , vCmrId!!)

    }

    private fun setEvents() {

        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

    }

    override fun observeViewModel() {
        viewModel.run {
            binding.splashProgress.visibility = View.GONE
            // Both outcomes hide the progress bar and reopen an empty dialog, so scanning
            // continues until the end button is used.
            responsescan.observe(viewLifecycleOwner) {
                if (it.isError) {
                    binding.splashProgress.visibility = View.GONE
                    ma.messageWithSound(getString(R.string.cmrError) + it.errorMessage, true, true, isToasted = true)
                    showExpeditionPalletScan()
                } else {
                    binding.splashProgress.visibility = View.GONE

                    ma.messageWithSound(getString(R.string.operationSuccess), false, true)

                    showExpeditionPalletScan()
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_expeditionscan_sorter
    }

    private fun showExpeditionPalletScan(){

        // Clears both fields and resets both labels, so a round never starts with values left from
        // the previous one.
        customDialogList.setHint(true)
        customDialogList.setValue("")
        customDialogList.setValueTwo("")
        customDialogList.setInfoTex(getString(R.string.codeQrORPallet))
        customDialogList.setInfoTextTwo(getString(R.string.codeQrOrCMR))
        customDialogList.setTitle(getString(R.string.scanValues))
        customDialogList.setHint(false)

        // The end button closes the dialog and clicks the toolbar back button, which leaves the
        // screen through onBackPressed.
        customDialogList.setOkButton(getString(R.string.end)) {
            ma.hideKeyboard(customDialogList.editText)
            customDialogList.dismiss()
            binding.mainToolbar.backButton.performClick()
        }
            ?.setValue("")?.show()
        customDialogList.setFocusText()

        ma.hideKeyboard(customDialogList.editText)

        // A recognised QR code is replaced by its bare id, and the second label then asks for the
        // opposite type. A cmr code asks for a pallet label, and an expeditionPallet code asks for
        // a CMR label. Plain text is left as typed.
        customDialogList.editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_NULL, EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE -> {

                    if (customDialogList.value.isNotEmpty()) {
                        dataScanned = itemScan(customDialogList.value)
                        if (dataScanned != null) {
                            customDialogList.setValue(dataScanned?.id.toString())
                            customDialogList.setHint(true)
                            if (dataScanned?.table == "cmr")
                                customDialogList.setInfoTextTwo(getString(R.string.scanLabelPallet))
                            else {
                                customDialogList.setInfoTextTwo(getString(R.string.scanLabelCMR))
                            }
                            customDialogList.setHint(false)
                        }
                    }
                    // Returning false leaves the action unconsumed, so the system's default
                    // handling still runs.
                    false
                }
                else -> false
            }
        }

        // Nothing happens until both fields hold text, and every editor action here is consumed by
        // returning true.
        customDialogList.editTextTwo.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_NULL, EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE -> {

                    if (customDialogList.valueTwo.isNotEmpty()) {
                        if (customDialogList.value.isNotEmpty()) {
                            dataScannedTwo = itemScan(customDialogList.valueTwo)
                            // Here both fields must hold plain numbers; any other text clears
                            // the second field.
                            if (dataScannedTwo == null) {
                                // Second value is not a QR code: both fields hold raw ids
                                val rawOne = customDialogList.value.toIntOrNull()
                                val rawTwo = customDialogList.valueTwo.toIntOrNull()
                                // For example, 15 then 42 sends pallet 15 with CMR 42.
                                if (rawOne != null && rawTwo != null)
                                    cmrExpeditionPallet_add(rawOne, rawTwo)
                                else
                                    customDialogList.setValueTwo("")
                            } else if (dataScanned != null) {

                                // Two codes from the same table cannot form a pallet–CMR pair, so
                                // a warning is shown and the second field is cleared.
                                if (dataScanned?.table == dataScannedTwo?.table) {
                                    ma.messageWithSound(getString(R.string.errorSameType), true, true, "Aviso", true)
                                    customDialogList.setValueTwo("")
                                }
                                else{
                                    customDialogList.setValueTwo(dataScannedTwo?.id.toString())

                                    // The CMR id goes second. A pallet QR with id 7 followed by a
                                    // cmr QR with id 3 sends (7, 3), and the reverse scan order
                                    // sends the same pair.
                                    if(dataScannedTwo?.table == "cmr")
                                        cmrExpeditionPallet_add(dataScanned?.id?: 0, dataScannedTwo?.id?:0)
                                    else{
                                        cmrExpeditionPallet_add(dataScannedTwo?.id?: 0 , dataScanned?.id?: 0  )
                                    }
                                }
                            }
                            else{
                                // Only the second field is a QR code here, so the first field's
                                // text is read as the other type: the pallet after a cmr QR,
                                // otherwise the CMR.
                                if(dataScannedTwo?.table == "cmr")
                                    cmrExpeditionPallet_add(customDialogList.value.toInt(), dataScannedTwo?.id?: 0)
                                else
                                    cmrExpeditionPallet_add(dataScannedTwo?.id?: 0, customDialogList.value.toInt())
                            }
                        }
                    }
                    true
                }
                else -> true
            }
        }

    }

}
