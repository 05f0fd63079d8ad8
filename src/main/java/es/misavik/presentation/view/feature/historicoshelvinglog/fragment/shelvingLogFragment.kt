/*
 * Looks up a scanned shelving code and shows its log in a list, with dialogs for empty or error
 * results. A scan entered in the input field triggers a filtered request on the view model, and
 * the results come back through two observed LiveData events. The first event builds the list
 * adapter. The second event reuses that adapter and, when there is no error, asks the host
 * activity to open a web viewer for the first item. The last non-empty scan is kept in `itemScan`
 * so the toolbar title can show it when results arrive.
 */
package es.misavik.presentation.view.feature.historicoshelvinglog.fragment

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import es.misavik.R
import es.misavik.databinding.FragmentShelvinglogBinding
import es.misavik.domain.notNull
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.feature.historicoshelvinglog.adapter.ShelvingLogAdapter
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

class  shelvingLogFragment  (
    var entryPoint:String = ""

        ) : BaseFragment<FragmentShelvinglogBinding, shelvingLogViewModel>(
    shelvingLogViewModel::class
)
{
    companion object {
        /**
         * Creates the fragment with the given entry point passed to the constructor.
         */
        fun newInstance(entryPoint:String):shelvingLogFragment{
            return shelvingLogFragment(entryPoint)
        }
    }
    private var adapter: ShelvingLogAdapter? = null
    /**
     * Holds the last non-empty scanned text, appended to the toolbar title once results arrive.
     */
    private var itemScan:String = ""

    lateinit var customDialog: CustomDialog

    /**
     * The dialog is created here, before events are wired and observers can fire, because every
     * result branch shows `customDialog`.
     */
    public override fun init() {
        customDialog  = CustomDialog(requireContext())
        binding.linearHeader.visibility = View.GONE
        setEvents()
        setToolBar(getString(R.string.shelvingLog))
        super.init()
    }
    fun setToolBar(title: String) {
        binding.mainToolbar.toolbarTitle.text = title
    }

    private fun setEvents() {
        binding.scanInput.requestFocus()
        // Hardware scanners and soft keyboards report different action ids, so all four are
        // accepted. Returning true consumes the event, and empty input only clears the field.
        binding.scanInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if(binding.scanInput.text.toString().isNotEmpty()){
                    shelvingLog_get(binding.scanInput.text.toString())
                    itemScan = binding.scanInput.text.toString()
                }
                // The field is cleared on every accepted action so the next scan starts from an
                // empty input.
                binding.scanInput.setText("")
            ma.hideKeyboard(binding.scanInput)
               true
            } else false
        }
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

    }


    private fun shelvingLog_get(vShelvingFK: String) {
        binding.splashProgress.visibility = View.VISIBLE
        // The request carries the stored token and the JSON filter built from the scan.
        viewModel.Shelvings(getData(TOKEN), setFilter(vShelvingFK))
    }

    /**
     * Scanning ABC yields {"where": {"code": "ABC"}}, and a code with a quote keeps it escaped
     * inside the string value.
     */
    private fun setFilter(vShlevingFK: String): String {
        // The scanned code is serialized as a JSON string so quotes in it cannot alter the filter
        return  ("{\"where\": {\"code\": "+ Gson().toJson(vShlevingFK) + "}}")
    }

    override fun observeViewModel() {
        // The block runs with the event's content only when that content has not already been
        // handled, so a redelivered event does not rebuild the list or reopen dialogs.
        viewModel.loadShelvingLogList.observe(viewLifecycleOwner) { vResultList ->  vResultList.getContentIfNotHandled().notNull {
            binding.splashProgress.visibility = View.GONE
            adapter = ShelvingLogAdapter(it.list)
            binding.itemshelvinglogRecyclerview.adapter = adapter
            binding.itemshelvinglogRecyclerview.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
            setToolBar(getString(R.string.shelvingLog) + ":" + itemScan)
            // The empty check comes first so the later `list[0]` access cannot fail. An error is
            // signalled by a flag on the first item rather than by a separate result.
            when {
                it.list.isEmpty() -> {
                    customDialog
                        .setTitle(getString(R.string.noResults))
                        .setDescription(getString(R.string.noDataLabelScanned))
                        .setOkButton(
                            getString(R.string.close),
                            onButtonClicked = {
                                customDialog.dismiss()
                            }
                        )
                        .show()

                }
                it.list[0].isError -> {
                    customDialog
                        .setTitle(getString(R.string.error))
                        .setDescription(it.list[0].errorMessage)
                        .setOkButton(
                            getString(R.string.close),
                            onButtonClicked = {
                                customDialog.dismiss()
                            }
                        )
                        .show()

                }

            }
        }}
        // This branch reassigns the adapter built by the first observer instead of creating one.
        // If that observer has not run yet, `adapter` is still null.
        viewModel.loadShelvingLogSalixList.observe(viewLifecycleOwner) { vResultList ->  vResultList.getContentIfNotHandled().notNull {
            binding.splashProgress.visibility = View.GONE
            binding.itemshelvinglogRecyclerview.adapter = adapter
            binding.itemshelvinglogRecyclerview.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
            setToolBar(getString(R.string.shelvingLog) + ":" + itemScan)
            when {
                it.list.isEmpty() -> {
                    customDialog
                        .setTitle(getString(R.string.noResults))
                        .setDescription(getString(R.string.noDataLabelScanned))
                        .setOkButton(
                            getString(R.string.close),
                            onButtonClicked = {
                                customDialog.dismiss()
                            }
                        )
                        .show()

                }
                // `isError` is compared with true here, so a null flag falls through to the else
                // branch.
                it.list[0].isError == true -> {
                    // The error dialog is shown only when a message exists; a null message shows
                    // nothing.
                    it.list[0].errorMessage?.let { errorMessage ->
                        customDialog
                            .setTitle(getString(R.string.error))
                            .setDescription(errorMessage)
                            .setOkButton(
                                getString(R.string.close),
                                onButtonClicked = {
                                    customDialog.dismiss()
                                }
                            )
                            .show()
                    }

                }
                else -> {
                    // The first item's id fills both the `entryPoint` value and the shelving path
                    // of the web address. These are serialized together as a JSON map and handed
                    // to the activity's item handler with the web viewer title.
                    val itemId = it.list[0].id
                    ma.onPasillerosItemClickListener(PasillerosItemVO(
                            title = getString(R.string.titleWebViewer)),
                        Gson().toJson(mutableMapOf("entryPoint" to itemId, "web" to "https://erp.example/#!/shelving/$itemId/log"))
                    )
                }

            }
        }}
    }

    override fun getLayoutId() = R.layout.fragment_shelvinglog
}
