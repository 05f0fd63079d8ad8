/*
 * Lets the operator record a packing mistake against a scanned expedition. Submitting the scan
 * field asks the view model for the mistake types. When that list arrives, it is shown in a
 * dialog. Picking a row sends the add request with the expedition and the chosen code, and the
 * outcome comes back as a message. The field expeditionScan carries the scanned code from the
 * input step to the dialog title and to the add request. The progress spinner is shown when each
 * request starts and hidden when its answer arrives.
 */
package es.misavik.presentation.view.feature.workermistake.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.misavik.R
import es.misavik.databinding.FragmentGeneralBlackBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.GeneralAdapter
import es.misavik.presentation.common.GeneralItem
import es.misavik.presentation.common.OnCollectionSelectedListener
import es.misavik.presentation.common.OnGeneralItemRowClickListener
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.feature.inventario.fragment.InventaryViewModel
import es.misavik.presentation.view.feature.workermistake.model.MistakeWorkerType

/**
 * The constructor argument is copied into the public menuOrigin field, and newInstance simply
 * forwards it.
 */
class PackingMistakeFragment(menuOrigin: String = "") : BaseFragment<FragmentGeneralBlackBinding, InventaryViewModel>(InventaryViewModel::class) {

    companion object {
        fun newInstance(menuOrigin: String) = PackingMistakeFragment(menuOrigin)
    }

    /**
     * Assigned only when the hosting context implements the interface, otherwise it stays null.
     */
    private var onCollectionSelectedListener: OnCollectionSelectedListener? = null

    /**
     * Created in init, so showMistakeList must not run before init or reading this lateinit field
     * throws UninitializedPropertyAccessException.
     */
    lateinit var customDialogList: CustomDialogList

    private var listMistakesAdapter: GeneralAdapter? = null

    var menuOrigin: String = menuOrigin

    private var type = ""

    var expeditionScan = ""

    private var listMistakes: ArrayList<GeneralItem> = arrayListOf()

    private var goBack = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnCollectionSelectedListener) {
            onCollectionSelectedListener = context
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_general_black

    /**
     * Views are configured and the dialog is created before setEvents, so the editor listener and
     * later observers find everything in place before the base init runs.
     */
    override fun init() {
        binding.scanInput.visibility = View.VISIBLE
        binding.scanInput.hint = getString(R.string.scanLabelExpedition)
        binding.mainToolbar.toolbarTitle.text = getString(R.string.titlePackingMistake)
        binding.splashProgress.visibility = View.GONE

        customDialogList = CustomDialogList(requireContext())

        setEvents()

        super.init()
    }

    override fun onPause() {
        goBack = true
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        type = "SHOWTICKET"

        super.onCreate(savedInstanceState)
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.scanInput.requestFocus()
        // An empty field sends no request, but the field is still cleared and the keyboard hidden.
        // Returning true consumes the listed actions, and any other action falls through as false.
        binding.scanInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // ID=5 NEXT, ID=6 DONE, ID=3 SEARCH
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_UNSPECIFIED -> {
                    goBack = false
                    if (!binding.scanInput.text.isNullOrEmpty()) {
                        binding.splashProgress.visibility = View.VISIBLE
                        // Kept before the request so that the list and add responses use this
                        // code. A second scan before the answer arrives replaces it.
                        expeditionScan = binding.scanInput.text.toString()

                        viewModel.expeditionMistakeType_get(getData(USER), getData(PASSWORD))
                    }
                    binding.scanInput.setText("")
                    ma.hideKeyboard(binding.scanInput)

                    true
                }
                else -> false
            }
        }
    }

    override fun observeViewModel() {
        // Every emission rebuilds the rows and shows the dialog again.
        viewModel.mistakeWorkerList.observe(viewLifecycleOwner) { mistakesList ->
            binding.splashProgress.visibility = View.GONE
            showMistakeList(mistakesList.list)
        }

        viewModel.responseAddMistake.observe(viewLifecycleOwner) { result ->
            binding.splashProgress.visibility = View.GONE
            // The text depends on the result. An error with code 403 shows the permission message,
            // any other error shows the server's errorMessage, and a success shows the
            // errorCauseRegistered string. isError is also passed on as a flag.
            ma.messageWithSound(
                when {
                    result.isError -> {
                        if(result.codeError == 403) {
                           getString(R.string.userNotPermission)
                        } else {
                            result.errorMessage
                        }
                    } else -> getString(R.string.errorCauseRegistered)
                }, result.isError, true, getString(R.string.error), true
            )
        }
    }


    private fun showMistakeList(list: List<MistakeWorkerType>) {
        binding.splashProgress.visibility = View.GONE

        //Resetea array de items
        listMistakes = arrayListOf()
        list.forEach {
            listMistakes.add(GeneralItem(it.code, it.description))
        }
        // The dialog is shown first, and its recycler view gets the adapter and layout manager
        // only afterwards in this same method.
        customDialogList
            .setTitle("${getString(R.string.errorCause)}$expeditionScan")
            .setKoButton(getString(R.string.cancel), customDialogList::dismiss)
            .hideDialog()
            .show()

        listMistakesAdapter = GeneralAdapter(
            listMistakes,
            object : OnGeneralItemRowClickListener {
                override fun OnGeneralItemRowClickListener(item: GeneralItem) {
                    // Types are matched to the tapped row by description, not by code. Each type
                    // whose description equals the row text triggers one add request with the
                    // row's code and one dismiss.
                    list.forEach {
                        if(it.description == item.text) {
                            binding.splashProgress.visibility = View.VISIBLE
                            Log.d("MISAVIK::","el code es ${item.code}${it.description}")
                            viewModel.expeditionMistake_add(getData(USER), getData(PASSWORD),expeditionScan,item.code.toString())
                            customDialogList.dismiss()
                        }
                    }
                }
            }
        )
        customDialogList.recyclerView.adapter = listMistakesAdapter
        customDialogList.recyclerView.layoutManager =
            LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
    }


}
