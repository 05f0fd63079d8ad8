/*
 * Runs a scan-entry dialog in which each submitted code goes through the view model to the server.
 * Each answer on responsescan either plays an error message or adds the code to the dialog's list
 * and updates the running total. listExpeditionScan is the one list shared with the adapter, and
 * pendingScans pairs each answer with the code sent for it. init creates the dialog and the
 * adapter before any scan can be submitted, and the adapter must exist before the first successful
 * answer arrives.
 */
package es.misavik.presentation.view.feature.paletizador.fragment

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentExpeditionscanSorterBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.GeneralAdapter
import es.misavik.presentation.common.GeneralItem
import es.misavik.presentation.common.OnGeneralItemRowClickListener
import es.misavik.presentation.view.component.CustomDialogList

/**
 * The title passed in is shown only as the toolbar text.
 */
class ExpeditionScanSorterFragment(var title: String = "") : BaseFragment<FragmentExpeditionscanSorterBinding, ExpeditionScanSorterViewModel>(
    ExpeditionScanSorterViewModel::class
) {
    companion object {
        fun newInstance(title: String): ExpeditionScanSorterFragment {
            return ExpeditionScanSorterFragment( title = title)
        }
    }
    override fun getLayoutId(): Int = R.layout.fragment_expeditionscan_sorter

    private lateinit var customDialogList: CustomDialogList
    private var expeditionScanAdapter: GeneralAdapter? = null
    /**
     * The adapter holds this same instance, so an add here followed by notifyItemInserted is
     * enough to show the new row.
     */
    private var listExpeditionScan =ArrayList<GeneralItem>()
    /**
     * Holds the code of the answer being handled, taken from pendingScans rather than from the
     * dialog field, which is cleared right after sending.
     */
    private var itemScaned =""
    private val pendingScans: ArrayList<String> = ArrayList()
    /**
     * The dialog is built before showExpeditionScan uses it, and the back-button listener is set
     * before the dialog's End button can trigger it.
     */
    override fun init() {
        customDialogList = CustomDialogList(requireContext())

        ma.hideBottomNavigation(View.GONE)
        binding.splashProgress.visibility = View.GONE

        setEvents()
        setToolBar()
        showExpeditionScan()
        super.init()
    }
    private fun setToolBar(){
        binding.mainToolbar.toolbarTitle.text = title
    }
    private fun expeditionscan(itemScaned : String) {
        binding.splashProgress.visibility = View.VISIBLE
        // Codes wait here in sending order; each response takes the oldest one, because a
        // successful response carries no body to take it from.
        pendingScans.add(itemScaned)
        viewModel.expedition_scan(getData(USER),getData(PASSWORD),itemScaned)
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener { requireActivity().onBackPressed() }
    }
    override fun observeViewModel() {
        viewModel.run {
            // This hides the spinner when the observers are set up; expeditionscan shows it again
            // for each request.
            binding.splashProgress.visibility = View.GONE
            responsescan.observe(viewLifecycleOwner) {response ->
                if (pendingScans.isNotEmpty()) itemScaned = pendingScans.removeAt(0)
                if (response.isError) {
                    ma.messageWithSound(response.errorMessage, true, false)
                }else {
                    listExpeditionScan.add(GeneralItem(this@ExpeditionScanSorterFragment.itemScaned,this@ExpeditionScanSorterFragment.itemScaned))
                    // For example, the third accepted code makes the description the total label
                    // followed by 3.
                    customDialogList.setDescription(getString(R.string.total) + listExpeditionScan.size)
                    // The new code is always the last item, so its index is size minus one.
                    expeditionScanAdapter!!.notifyItemInserted(listExpeditionScan.size-1)
                    customDialogList.setValue("")
                    val string = getString(R.string.added)
                    ma.messageWithSound(string,false,true)
                }
            }

        }
    }
    private fun showExpeditionScan(){

        customDialogList.setTitle(getString(R.string.expeditionNoSorter))
            .setOkButton(getString(R.string.end)) {
                ma.hideKeyboard(customDialogList.getEditText() as View)
                customDialogList.dismiss()
                // This clicks the toolbar back button, whose listener calls onBackPressed, so End
                // leaves the screen.
                binding.mainToolbar.backButton.performClick()
            }
            .setValue("")
            .show()

        customDialogList.getEditText().requestFocus()
        ma.hideKeyboard(customDialogList.getEditText() as View)
        customDialogList.getEditText().setOnEditorActionListener { v, actionId, eventT ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT|| actionId == EditorInfo.IME_ACTION_DONE) {
                // Blank input sends nothing, but the field is still cleared and the keyboard
                // hidden.
                if(customDialogList.getValue().length>0) expeditionscan(customDialogList.getValue())
                customDialogList.setValue("")
                ma.hideKeyboard(customDialogList.getEditText() as View)
                return@setOnEditorActionListener true
            }else  return@setOnEditorActionListener false
        }

        // Row clicks are given an empty handler, so tapping a scanned code does nothing.
        expeditionScanAdapter = GeneralAdapter(listExpeditionScan, object: OnGeneralItemRowClickListener {
            override fun OnGeneralItemRowClickListener(item: GeneralItem) {
            }
        })
        customDialogList.getRecyclerView().adapter = expeditionScanAdapter
        customDialogList.getRecyclerView().layoutManager= LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)

    }



}
