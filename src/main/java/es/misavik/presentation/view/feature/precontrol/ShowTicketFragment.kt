/*
 * Lets the user scan or type a ticket code and asks ShowTicketViewModel for its collection, using
 * credentials and a sector id read from shared preferences. A successful result is passed to the
 * host activity through OnCollectionSelectedListener. The preferences are loaded in onCreate, init
 * then wires the scan field, and the observer in observeViewModel hides the progress indicator and
 * either shows an error dialog or navigates. The goBack flag is set in onPause and cleared on each
 * new scan, so a result that LiveData delivers again after the user comes back does not navigate a
 * second time.
 */
package es.misavik.presentation.view.feature.precontrol

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import es.misavik.R
import es.misavik.databinding.FragmentControladorBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnCollectionSelectedListener
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.feature.main.activity.MainActivity
import es.misavik.presentation.view.feature.sacador.model.CollectionVO

class ShowTicketFragment : BaseFragment<FragmentControladorBinding, ShowTicketViewModel>(ShowTicketViewModel::class) {
    private var user: String = ""
    private var password: String = ""
    private var sectorFk: String = ""
    private var warehouseFk: String = ""
    private lateinit var customDialog: CustomDialog
    private var goBack = false
    private var onCollectionSelectedListener: OnCollectionSelectedListener? = null
    private var type : String = ""

    companion object {
        fun newInstance() = ShowTicketFragment()
    }
    /**
     * The listener is kept only when the host implements it; otherwise navigateToCollectionList
     * does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnCollectionSelectedListener) {
            onCollectionSelectedListener = context
        }
    }
    override fun init() {
        binding.splashProgress.visibility = View.GONE
        // The observer's error branch reads this lateinit dialog, so it must exist before any
        // result arrives.
        customDialog = CustomDialog(requireContext())
        binding.mainToolbar.toolbarTitle.text = getString(R.string.verticket)
        setEvents()
        super.init()
    }

    override fun onPause() {
        goBack = true
        super.onPause()
    }
    /**
     * Missing preferences fall back to empty credentials and to 37 and 1 for the two ids, which
     * are stored as ints but kept as strings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences = requireActivity().getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE)
        user = sharedPreferences.getString(USER,"").toString()
        password = sharedPreferences.getString(PASSWORD,"").toString()
        sectorFk = sharedPreferences.getInt(SECTORFK,37).toString()
        warehouseFk = sharedPreferences.getInt(WAREHOUSEFK,1).toString()
        type = "SHOWTICKET"
        super.onCreate(savedInstanceState)
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.scanInput.requestFocus()
        // Returning true consumes the action. Empty input sends no request but still clears the
        // field and hides the keyboard.
        binding.scanInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_UNSPECIFIED -> {
                    // Clearing the flag lets the answer to this scan navigate.
                    goBack = false
                    if (binding.scanInput.text?.isNotEmpty() == true) {
                        binding.splashProgress.visibility = View.VISIBLE
                        viewModel.collectionTicketGet(user, password, binding.scanInput.text.toString(), sectorFk, type)
                    }
                    binding.scanInput.setText("")
                    (activity as MainActivity).hideKeyboard(binding.scanInput)
                    true
                }
                else -> false
            }
        }
    }
    override fun observeViewModel() {
        viewModel.collectionTicketList.observe(viewLifecycleOwner) { ticketState ->
            binding.splashProgress.visibility = View.GONE
            if (ticketState.isError) {
                customDialog.setTitle("Error").setDescription(ticketState.errorMessage)
                    .setOkButton("Aceptar") {
                        customDialog.dismiss()
                    }.show()
            } else {
                // Example: the user scans, the screen navigates and onPause sets goBack. When the
                // user comes back, the redelivered state is skipped once and the flag is reset, so
                // the next scan navigates again.
                if (!goBack) {
                    navigateToCollectionList(ticketState)
                }
                goBack = false
            }
        }
    }


    private fun navigateToCollectionList(collection: CollectionVO) {
        onCollectionSelectedListener?.onCollectionSelected(collection, "SHOWTICKET")

    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_controlador
    }

}
