/*
 * Screen that takes a scanned or typed ticket code, asks ShowTicketViewModel for the matching
 * collection, and passes a successful result to the host activity through
 * OnCollectionSelectedListener. An editor action on scanInput shows the progress bar and calls
 * collectionTicketGet with the stored user, password, sector and the "SHOWTICKET" type. The
 * observer then hides the progress bar and either plays the error message or navigates. onPause
 * sets goBack, and both a new submission and a successful result clear it. This keeps a result
 * that reaches the observer after the fragment was paused from navigating a second time.
 * menuOrigin is kept in the saved state bundle, and when it equals the main string the back button
 * is hidden.
 */
package es.misavik.presentation.view.feature.showticket

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import es.misavik.R
import es.misavik.databinding.FragmentGeneralBlackBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnCollectionSelectedListener
import es.misavik.presentation.view.feature.precontrol.ShowTicketViewModel
import es.misavik.presentation.view.feature.sacador.model.CollectionVO

class ShowTicketFragment constructor(
    var menuOrigin:String
): BaseFragment<FragmentGeneralBlackBinding, ShowTicketViewModel>(
    ShowTicketViewModel::class
) {
    private var goBack = false
    /**
     * Set only when the host context implements the interface; otherwise navigateToCollectionList
     * does nothing.
     */
    private var onCollectionSelectedListener: OnCollectionSelectedListener? = null

    private var type: String = ""

    /**
     * Framework recreation uses this no-argument constructor, so menuOrigin starts empty and is
     * restored in onCreate from the saved bundle.
     */
    constructor() : this("")

    companion object {
        private const val KEY_MENU_ORIGIN = "menuOrigin"

        fun newInstance(menuOrigin: String) = ShowTicketFragment(menuOrigin)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_MENU_ORIGIN, menuOrigin)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnCollectionSelectedListener) {
            onCollectionSelectedListener = context
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_general_black
    }

    override fun init() {
        binding.scanInput.visibility= View.VISIBLE
        binding.mainToolbar.toolbarTitle.text = getString(R.string.verticket)
        binding.splashProgress.visibility = View.GONE

        // Compares against the localized R.string.main text, so the caller must pass that same
        // resource string for the back button to be hidden.
        if (menuOrigin == getString(R.string.main)) {
            hideBackButton(binding.mainToolbar)
        }

        setEvents()

        super.init()
    }

    override fun onPause() {
        goBack = true
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        type = "SHOWTICKET"
        // Restored before super.onCreate, so init and the toolbar check later see the original
        // value rather than the empty default.
        savedInstanceState?.getString(KEY_MENU_ORIGIN)?.let { menuOrigin = it }
        super.onCreate(savedInstanceState)
    }

    private fun setEvents(){
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.scanInput.requestFocus()
        // Any of these four action IDs submits the code; returning true consumes the event, and
        // false leaves it to default handling.
        binding.scanInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_DONE) {

                goBack = false
                // Empty input sends no request, but the field is still cleared and the keyboard
                // hidden.
                if (!binding.scanInput.text.isNullOrEmpty()) {
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.collectionTicketGet(
                        getData(USER),
                        getData(PASSWORD),
                        binding.scanInput.text.toString(),
                        getData(SECTORFK),
                        type)
                }

                binding.scanInput.setText("")
                ma.hideKeyboard(binding.scanInput)
                true
            } else {
                false
            }
        }
    }

    override fun observeViewModel() {
        viewModel.collectionTicketList.observe(this.viewLifecycleOwner, { collectionVO ->

            binding.splashProgress.visibility = View.GONE
            // On error the user gets the message and stays on this screen, and goBack is left
            // unchanged.
            if (collectionVO.isError){
                ma.messageWithSound(collectionVO.errorMessage, true, false)
            }else {
                // goBack is true here when the fragment was paused since the last submission, so
                // that result is ignored once and the flag is reset.
                if(!goBack) {
                    navigateToCollectionList(collectionVO)
                }
                goBack = false
            }
        })
    }

    private fun navigateToCollectionList(collection:CollectionVO){
        onCollectionSelectedListener?.onCollectionSelected(collection, "SHOWTICKET")
    }
}
