/*
 * Runs a scan loop for pallets. An input dialog is shown repeatedly, and each submitted code is
 * sent to one of two view-model requests chosen by action. With "receive", the pallet is marked
 * STORED and the dialog reopens after every reply, so scanning continues until the user ends it.
 * With "get", the pallet is looked up, and a successful reply is handed on together with the
 * scanned code instead of reopening the dialog. The progress indicator's visibility is shared
 * state. When the dialog is dismissed, the fragment navigates back only if that indicator is
 * hidden.
 */
package es.misavik.presentation.view.feature.paletizador.fragment

import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import es.misavik.R
import es.misavik.databinding.FragmentGeneralBlackBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.itemScanned
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletVO

import org.json.JSONObject

/**
 * An action other than "receive" or "get", including the empty default, still shows the dialog,
 * but a submitted code then triggers no request.
 */
class PalletScanFragment(title: String = "", action: String = "") :
    BaseFragment<FragmentGeneralBlackBinding, PalletScanViewModel>(PalletScanViewModel::class) {

    override fun getLayoutId(): Int {
        return R.layout.fragment_general_black
    }

    private lateinit var customDialogList: CustomDialogInput
    private var isShowed: Boolean = false
    var title: String
    var action: String
    /**
     * Holds the last submitted code, which is used in the success messages and in the ItemPalletVO
     * built after a "get".
     */
    private var itemScaned = ""

    init {
        this.title = title
        this.action = action
    }

    companion object {
        fun newInstance(title: String, action: String) =
            PalletScanFragment(title, action)
    }

    /**
     * The dialog must be created first, because setEvents and showPalletScan use this lateinit
     * field and would throw UninitializedPropertyAccessException otherwise.
     */
    override fun init() {
        customDialogList = CustomDialogInput(requireContext())
        ma.hideBottomNavigation(View.GONE)
        binding.splashProgress.visibility = View.GONE
        setEvents()
        setToolBar()
        showPalletScan()
        super.init()
    }


    private fun setToolBar() {
        binding.mainToolbar.toolbarTitle.text = title
    }

    private fun expeditionState_addByPallet(vPalletId: String) {
        customDialogList.dismiss()
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.expeditionState_addByPallet(
            getData(USER),
            getData(PASSWORD), vPalletId, "STORED"
        )
    }

    /**
     * The progress indicator is made visible before the dismiss, so the dismiss listener sees
     * VISIBLE and does not leave the screen.
     */
    private fun expeditionPallet_get(vPalletId: String) {
        binding.splashProgress.visibility = View.VISIBLE
        customDialogList.dismiss()
        // Falls back to the raw scanned value when it is not a JSON pallet label
        var valueScaned = vPalletId
        // A plain code such as "12345" makes the JSONObject constructor throw JSONException, which
        // is caught below, so that code is sent unchanged.
        try {
            val palletId = itemScanned(JSONObject(vPalletId))
            Log.d("MISAVIK::", "el valor es " + palletId.id.toString())
            valueScaned = palletId.id.toString()
        } catch (ex: Exception) {
            Log.d("MISAVIK::", "ex " + ex.message)
        }
        // This replaces the raw text stored by the editor listener with the extracted id, so later
        // messages and the ItemPalletVO show the id.
        itemScaned = valueScaned
        viewModel.expeditionPallet_get(
            getData(USER),
            getData(PASSWORD), valueScaned
        )
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Dismissing the dialog is the way out: with no request pending, as after the end button,
        // the fragment navigates back, while a running request keeps the screen open.
        customDialogList.setOnDismissListener {
            if (binding.splashProgress.visibility != View.VISIBLE)
                requireActivity().onBackPressed()
        }
    }

    override fun observeViewModel() {
        binding.splashProgress.visibility = View.GONE

        // These results answer expeditionState_addByPallet, and both outcomes reopen the dialog,
        // which keeps the scan loop going.
        viewModel.responseScan.observe(viewLifecycleOwner, { vo ->
            binding.splashProgress.visibility = View.GONE
            if (vo.isError) {
                ma.messageWithSound(
                    message = vo.errorMessage,
                    isError = true,
                    isToasted = false,
                    isPlayed = true
                )
                showPalletScan()
            } else {
                binding.splashProgress.visibility = View.GONE
                ma.messageWithSound(
                    message = getString(R.string.palletScanned) + itemScaned,
                    isError = false,
                    isPlayed = false
                )
                showPalletScan()
            }
        })
        // These results answer expeditionPallet_get. An error reopens the dialog for another try,
        // while a success passes the reply and the scanned code to
        // ma.onComprobarPalletFromPalletScan and leaves the dialog closed.
        viewModel.responsePalletGet.observe(viewLifecycleOwner, { vo ->
            binding.splashProgress.visibility = View.GONE

            if (vo.isError) {
                ma.messageWithSound(
                    message = vo.errorMessage,
                    isError = true,
                    isToasted = false,
                    isPlayed = true
                )
                showPalletScan()
            } else {
                binding.splashProgress.visibility = View.GONE
                ma.messageWithSound(
                    message = getString(R.string.palletScanned) + itemScaned,
                    isError = false,
                    isPlayed = false
                )
                ma.onComprobarPalletFromPalletScan(
                    vo, ItemPalletVO(
                        Pallet = itemScaned
                    )
                )
            }
        })
    }

    private fun showPalletScan() {
        if (action.equals("receive"))
            customDialogList.setTitle(getString(R.string.palletScan))
        else if (action.equals("get"))
            customDialogList.setTitle(getString(R.string.palletScanAdd))

        // The end button only dismisses the dialog; because the progress indicator is hidden at
        // that point, the dismiss listener navigates back.
        customDialogList.setOkButton(getString(R.string.end)) {
            ma.hideKeyboard(customDialogList.getEditText())
            customDialogList.dismiss()

        }
            .setValue("")
            .show()
        customDialogList.setFocusText()
        ma.hideKeyboard(customDialogList.getEditText())
        // The listener is replaced on every call to showPalletScan, so only one handler is active
        // at a time.
        customDialogList.getEditText()
            .setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                ) {
                    // Empty input is consumed by returning true but ignored, so the dialog stays
                    // open and nothing is sent.
                    if (customDialogList.getValue().isNotEmpty()) {
                        itemScaned = customDialogList.getValue()
                        ma.hideKeyboard(customDialogList.getEditText())
                        if (action.equals("receive"))
                            expeditionState_addByPallet(customDialogList.getValue())
                        else if (action.equals("get"))
                            expeditionPallet_get(customDialogList.getValue())
                        // The field is cleared after the request is dispatched, so the next time
                        // the dialog is shown it starts empty.
                        customDialogList.setValue("")
                    }
                    return@OnEditorActionListener true
                }
                return@OnEditorActionListener false
            })
    }

}
