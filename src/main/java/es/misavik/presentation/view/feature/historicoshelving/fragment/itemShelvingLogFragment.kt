/*
 * Shows the shelving log for a scanned code. A submitted scan shows a progress indicator and asks
 * the ViewModel for the log, using stored credentials. The ViewModel's one-shot event then hides
 * the progress, builds a new adapter and retitles the toolbar with the scanned text. Row taps go
 * to the activity captured in onAttach, which is kept only when the activity implements
 * OnPasillerosItemClickListener. An empty result, or a first row flagged as an error, opens a
 * dialog.
 */
package es.misavik.presentation.view.feature.historicoshelving.fragment

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentItemshelvinglogBinding
import es.misavik.domain.notNull
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.feature.historicoshelving.adapter.ItemShelvingLogAdapter

class itemShelvingLogFragment(var entryPoint:String = "") : BaseFragment<FragmentItemshelvinglogBinding, itemShelvingLogViewModel>(
    viewModelClass = itemShelvingLogViewModel::class
) {
    companion object {
        fun newInstance(entryPoint: String) = itemShelvingLogFragment(entryPoint)
    }

    var adapter: ItemShelvingLogAdapter? = null
    lateinit var customDialog: CustomDialog
    var pasillerosItemClickListener: OnPasillerosItemClickListener? = null
    /**
     * Holds the last non-empty scan so the toolbar title can include it when results arrive.
     */
    var itemScan=""
    /**
     * customDialog is lateinit, so it is created before events are wired or any result is shown.
     */
    override fun init() {
        customDialog = CustomDialog(requireContext())

        setEvents()
        setToolBar(getString(R.string.itemShelvingLog))
        super.init()
    }

    override fun onAttach(context: Context) {
        if (context is OnPasillerosItemClickListener) {
            pasillerosItemClickListener = context
        }
        super.onAttach(context)
    }

    override fun getLayoutId(): Int = R.layout.fragment_itemshelvinglog
    fun setToolBar(title:String){
        binding.mainToolbar.toolbarTitle.setText(title)
    }

    private fun setEvents() {
        binding.scanInput.requestFocus()
        // IME_NULL, DONE, SEARCH and NEXT all submit, covering scanners and keyboards that send
        // different actions; returning true consumes the action.
        binding.scanInput.setOnEditorActionListener { _, i, _ ->
            if ((i == EditorInfo.IME_NULL) || (i == EditorInfo.IME_ACTION_DONE) || (i == EditorInfo.IME_ACTION_SEARCH) || (i == EditorInfo.IME_ACTION_NEXT)) {
                // Empty input sends no request; the field is still cleared and the keyboard
                // hidden.
                if(binding.scanInput.text.toString().isNotEmpty()){
                    itemShelvingLog_get(binding.scanInput.text.toString())
                    itemScan=binding.scanInput.text.toString()
                }
                binding.scanInput.setText("")
                ma.hideKeyboard(binding.scanInput)
                true
            } else {
                false
            }
        }
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun itemShelvingLog_get(vShelvingFK:String) {
        binding.splashProgress.visibility=View.VISIBLE
        // Credentials are read from stored data under the USER and PASSWORD keys.
        viewModel.itemShelvingLog_get(getData(USER), getData(PASSWORD), vShelvingFK = vShelvingFK)
    }

    override fun observeViewModel() {

        viewModel.loadItemShelvingLogList.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled().notNull {
                binding.splashProgress.visibility=View.GONE

                // Each result replaces the previous adapter and list outright.
                adapter =ItemShelvingLogAdapter(items = it.list, onPasillerosItemClickListener = pasillerosItemClickListener!!)
                binding.itemshelvinglogRecyclerview.adapter=adapter
                binding.itemshelvinglogRecyclerview.layoutManager=
                    LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)

                setToolBar(getString(R.string.itemShelvingLog)+":"+itemScan)
                // Example: scanning "A1" sets the title to the itemShelvingLog text plus ":A1". If
                // no rows come back, the no-results dialog opens; if the first row has isError,
                // that row's errorMessage is shown instead.
                if (it.list.isEmpty()) {
                    customDialog.setTitle(getString(R.string.noResults))
                        .setDescription(getString(R.string.noDataLabelScanned))
                        .setOkButton(getString(R.string.close)) { customDialog.dismiss() }
                        .show()
                } else if (it.list[0].isError) {
                    customDialog.setTitle(getString(R.string.error))
                        .setDescription(it.list[0].errorMessage)
                        .setOkButton(getString(R.string.close)) { customDialog.dismiss() }.show()
                }
            }
        }
    }
}
