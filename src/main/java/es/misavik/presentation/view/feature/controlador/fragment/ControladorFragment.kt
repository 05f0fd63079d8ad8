/*
 * Lets a checker scan or type a ticket code. The field's editor action reads the stored user,
 * password and sector and asks the view model for that ticket's collection in the "CHECKER" role.
 * It then clears the field. When the result arrives, observeViewModel hides the progress indicator
 * and either shows an error with sound or hands the collection to the host activity. The goBack
 * flag is set in onPause and cleared on each new scan, so a result delivered again after returning
 * to this screen does not navigate a second time.
 */
package es.misavik.presentation.view.feature.controlador.fragment

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import es.misavik.R
import es.misavik.databinding.FragmentGeneralBlackBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnCollectionSelectedListener
import es.misavik.presentation.view.feature.sacador.model.CollectionVO

class ControladorFragment : BaseFragment<FragmentGeneralBlackBinding, ControladorViewModel>(
    ControladorViewModel::class
) {
    /**
     * This is set only when the host implements OnCollectionSelectedListener; otherwise
     * navigateToCollectionList does nothing.
     */
    private var onCollectionSelectedListener: OnCollectionSelectedListener? = null
    /**
     * While this is true, a successful result is not forwarded to the listener.
     */
    private var goBack = false


    companion object {
        fun newInstance(): ControladorFragment = ControladorFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnCollectionSelectedListener) {
            onCollectionSelectedListener = context
        }
    }

    override fun init() {
        binding.apply {
            splashProgress.isVisible = false
            scanInput.isVisible = true
            mainToolbar.toolbarTitle.text = getString(R.string.controlticket)
        }
        setEvents()
        ma.hideBottomNavigation(View.VISIBLE)
        super.init()
    }

    override fun onPause() {
        goBack = true
        super.onPause()
    }

    private fun setEvents() {
        // The back arrow routes through the activity's back handling rather than popping this
        // fragment directly.
        binding.mainToolbar.backButton.setOnClickListener { requireActivity().onBackPressed() }

        binding.scanInput.apply {
            requestFocus()
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    // All four actions count as submitting a scan; any other action returns false
                    // and is left to the system.
                    EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH,
                    EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                        // Cleared so that the reply to this scan is allowed to navigate.
                        goBack = false
                        if (binding.scanInput.text?.isNotEmpty() == true) {
                            binding.splashProgress.isVisible = true
                            // The field is overwritten with the filtered text before it is read
                            // below, so the request sends the filtered code.
                            binding.scanInput.setText(textScanned_filterDouble(binding.scanInput.text!!.toString()))
                            val user = getData(USER)
                            val password = getData(PASSWORD)
                            val sector = getData(SECTORFK)
                            viewModel.collectionTicketGet(
                                user,
                                password,
                                binding.scanInput.text.toString(),
                                sector,
                                "CHECKER"
                            )
                        }
                        // The field is cleared on every submit, empty or not; the request has
                        // already read its text by this point.
                        binding.scanInput.setText("")
                        ma.hideKeyboard(binding.scanInput)
                        // Returning true consumes the action, so the keyboard does not treat it
                        // further.
                        true
                    }

                    else -> false
                }
            }
        }

    }

    override fun getLayoutId() = R.layout.fragment_general_black

    override fun observeViewModel() {

        viewModel.collectionTicketList.observe(viewLifecycleOwner) {
            binding.splashProgress.isVisible = false
            // On error, goBack is left as it was, and only the message is shown.
            if (it.isError) {
                ma.messageWithSound(it.errorMessage, true, false)
            } else {
                if (!goBack)
                    navigateToCollectionList(it)
                // goBack is reset after every successful result, whether or not navigation
                // happened.
                goBack = false
            }
        }
    }

    private fun navigateToCollectionList(collection: CollectionVO) {
        onCollectionSelectedListener?.onCollectionSelected(
            collection,
            "CHECKER"
        )
    }


}
