/*
 * Screen that reads a scanned or typed code, sends it with the stored user and password through
 * QrFragmentViewModel, and shows the server's answer. init hides the progress, creates the dialog,
 * sets the title from entryPoint and wires the input. The editor action starts the call and keeps
 * the code in itemscaned. observeViewModel hides the progress again and shows either an error
 * message or a dialog whose OK button leaves the screen.
 */
package es.misavik.presentation.view.feature.qr

import android.view.View
import android.view.inputmethod.EditorInfo
import es.misavik.R
import es.misavik.databinding.FragmentQrBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.view.component.CustomDialog

class QrFragment (var entryPoint:String = "") : BaseFragment<FragmentQrBinding, QrFragmentViewModel>(QrFragmentViewModel::class) {

    private var goBack:Boolean = false
    lateinit var customDialog: CustomDialog
    companion object {
        fun newInstance(entryPoint: String) :QrFragment = QrFragment(entryPoint)
    }

    override fun getLayoutId(): Int = R.layout.fragment_qr
    private var itemscaned:String = ""

    override fun init() {
        binding!!.splashProgress.visibility = View.GONE
        // customDialog is lateinit, so it must be created here before a successful response
        // reaches the observer.
        customDialog =  CustomDialog(requireContext())
        setToolbar()
        setEvents()
        super.init()
    }

    private fun setToolbar() {
        binding!!.mainToolbar.toolbarTitle.text = entryPoint;
    }

    override fun onPause() {
        goBack = true
        super.onPause()
    }

    private fun setEvents() {
        binding!!.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding!!.scanInput.requestFocus()
        binding!!.scanInput.setOnEditorActionListener { _, action, _ ->
            when (action) {
                // IME_NULL is the action id sent for a plain Enter key, so hardware Enter presses
                // trigger the lookup as well as the soft keyboard's search and done keys.
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_NULL, EditorInfo.IME_ACTION_DONE -> {
                    goBack = false
                    if (!binding!!.scanInput.text.isNullOrEmpty()) {
                        binding!!.splashProgress.visibility = View.VISIBLE
                        viewModel.qr_getCall(
                            getData(USER),
                            getData(PASSWORD),
                            binding!!.scanInput.text.toString()
                        )
                        // The code is saved because the input is cleared just below, and both
                        // observer branches append it to their message.
                        itemscaned = binding!!.scanInput.text.toString()
                    }
                }
            }
            // The input is cleared and the keyboard hidden for every action id, including
            // unmatched ones and empty input. Returning true consumes the action.
            binding!!.scanInput.setText("")
            ma.hideKeyboard(binding!!.scanInput)
            true
        }

    }

    override fun observeViewModel() {
        viewModel.qrresponse.observe(viewLifecycleOwner){ observer ->
            binding!!.splashProgress.visibility = View.GONE

            val title = getString(R.string.info)
            if (observer.isError){
                // On error, the shown text is the error message followed by the scanned code.
                ma.messageWithSound("${observer.errorMessage} ${itemscaned}",true,false)
            }else{
                customDialog.setTitle(title)
                    .setDescription("""${getString(R.string.operation)}${itemscaned}.${getString(R.string.answer)}${observer.response}""")
                    .setOkButton(getString(R.string.accept)
                    ) {
                        customDialog.dismiss()
                        // After dismissing, clicking the toolbar back button runs the activity's
                        // back handling and leaves the screen.
                        binding!!.mainToolbar.backButton.performClick()
                    }.show()
            }
        }
    }

}
