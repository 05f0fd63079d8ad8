/*
 * Screen where the user enters a collection code and asks ShowTicketViewModel for its ticket,
 * always with type PRECHECKER. An editor action on scanInput starts the request with values read
 * through getData, shows the spinner and clears the field. observeViewModel hides the spinner,
 * then either reports the error message or hands the collection to the host activity through
 * OnCollectionSelectedListener. The goBack flag is set in onPause and cleared on each editor
 * action and after each successful result, so a success delivered after a pause does not navigate.
 */
package es.misavik.presentation.view.feature.precontrol

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import es.misavik.R
import es.misavik.databinding.FragmentGeneralBlackBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnCollectionSelectedListener
import es.misavik.presentation.view.feature.sacador.model.CollectionVO

class PreControladorFragment :
    BaseFragment<FragmentGeneralBlackBinding, ShowTicketViewModel>(ShowTicketViewModel::class) {
    /**
     * True from onPause until the next editor action or successful result; while it is true, a
     * successful result is consumed without navigating.
     */
    private var goBack = false
    private var onCollectionSelectedListener: OnCollectionSelectedListener? = null

    override fun getLayoutId(): Int = R.layout.fragment_general_black
    private var type: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is kept only when the host implements OnCollectionSelectedListener;
        // otherwise navigateToCollectionList does nothing.
        if (context is OnCollectionSelectedListener) {
            onCollectionSelectedListener = context
        }
    }

    override fun init() {
        // The spinner starts hidden, is shown when a request starts and is hidden again when any
        // result arrives.
        binding.splashProgress.visibility = View.GONE
        binding.mainToolbar.toolbarTitle.text = getString(R.string.titlePreControl)
        setEvents()
        super.init()
    }

    override fun onPause() {
        goBack = true
        super.onPause()
    }

    companion object {
        fun newInstance(): PreControladorFragment {
            return PreControladorFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        type = "PRECHECKER"
        super.onCreate(savedInstanceState)
    }

    private fun setEvents() {
        binding.scanInput.visibility = View.VISIBLE
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.scanInput.requestFocus()
        binding.scanInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // These four actions cover done, next, search and keys that report no specific
                // action. Returning true consumes them, and any other action falls through with
                // false.
                EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_SEARCH -> {
                    goBack = false
                    if (binding.scanInput.text?.isEmpty() == false) {
                        binding.splashProgress.visibility = View.VISIBLE

                        viewModel.collectionTicketGet(
                            usuario = getData(USER),
                            password = getData(PASSWORD),
                            collectionFk = binding.scanInput.text.toString(),
                            sectorFk = getData(SECTORFK),
                            type = type
                        )
                    }
                    // The field is cleared even when it was empty, so an empty entry sends no
                    // request and only resets the input.
                    binding.scanInput.setText("")
                    ma.hideKeyboard(binding.scanInput)
                    true
                }

                else -> false
            }
        }
    }

    override fun observeViewModel() {
        viewModel.collectionTicketList.observe(viewLifecycleOwner) { collectionVO ->
            binding.splashProgress.visibility = View.GONE
            if (collectionVO.isError) {
                ma.messageWithSound(collectionVO.errorMessage, true, false)
            } else {
                // Errors are reported whatever goBack holds; a success navigates only if no pause
                // came between the scan and the result.
                if (!goBack) {
                    navigateToCollectionList(collectionVO)
                }
                goBack = false
            }
        }


    }



    private fun navigateToCollectionList(collection: CollectionVO) {
        onCollectionSelectedListener?.onCollectionSelected(collection, type)
    }

}
