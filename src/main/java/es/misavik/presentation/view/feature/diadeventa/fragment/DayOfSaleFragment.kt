/*
 * Lets a user scan a code, asks the view model for the sale dates tied to it, and lists them
 * vertically, with a dialog when none come back. A toolbar icon opens a list dialog where a second
 * code is entered to park the item scanned last; the view model's response then gives either an
 * error message with sound or a confirmation dialog. The two flows share itemScan, so parking
 * always uses the most recent non-empty scan. Each request sends credentials read through
 * getData(USER) and getData(PASSWORD).
 */
package es.misavik.presentation.view.feature.diadeventa.fragment

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentItemdayofsaleCardBinding
import es.misavik.domain.notNull
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.feature.diadeventa.adapter.DayOfSaleAdapter

class DayOfSaleFragment(
    var entryPoint: String = ""
) : BaseFragment<FragmentItemdayofsaleCardBinding, DayOfSaleViewModel>(DayOfSaleViewModel::class) {

    var adapter: DayOfSaleAdapter? = null

    lateinit var customDialog: CustomDialog
    private lateinit var customDialogList: CustomDialogList

    /**
     * Set only after a non-empty scan is submitted, so parking before any scan sends an empty
     * string.
     */
    private var itemScan = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_itemdayofsale_card
    }

    override fun init() {
        // Both dialogs are lateinit, so they must be built here before the observers or
        // showParking touch them.
        customDialog = CustomDialog(requireContext())
        customDialogList = CustomDialogList(requireContext())
        setEvents()
        setToolBar(entryPoint)
        super.init()
    }

    private fun setToolBar(title: String) {
        binding.mainToolbar.toolbarTitle.text = title
        val list = arrayListOf<ImageView>()

        val iconParking = ImageView(context)
        iconParking.setImageResource(R.drawable.ic_local_parking_black_24dp)
        // tooltipText exists only from API 26, so older devices get the icon without a tooltip.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            iconParking.tooltipText = getTooltip(R.drawable.ic_local_parking_black_24dp)
        list.add(iconParking)

        binding.mainToolbar.toolbarIcons.adapter = ToolBarAdapterTooltip(list, object : OnOptionsSelectedListener {
            override fun onOptionsItemSelected(item: Drawable) {
                // The tapped drawable is matched against the icon's own drawable; with a single
                // icon in the list, any other drawable does nothing.
                if (item == iconParking.drawable) {
                    showParking()
                }
            }
        })
        binding.mainToolbar.toolbarIcons.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    private fun setEvents() {
        binding.scanInput.requestFocus()
        binding.scanInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // IME_NULL is the action id sent for an Enter key, so hardware keyboards and
                // scanners trigger the same path as the soft keyboard actions; returning true
                // consumes the event.
                EditorInfo.IME_NULL,
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_NEXT -> {
                    // Blank input sends no request, but the field is still cleared and the
                    // keyboard hidden.
                    if (binding.scanInput.text.toString().isNotEmpty()) {
                        getItemsSaleDate(binding.scanInput.text.toString())
                        itemScan = binding.scanInput.text.toString()
                    }
                    // Clearing the field readies it for the next scan; the text was already read
                    // above.
                    binding.scanInput.setText("")
                    ma.hideKeyboard(binding.scanInput)
                    true
                }
                else -> false
            }
        }

        binding.mainToolbar.backButton.setOnClickListener{
            requireActivity().onBackPressed()
        }
    }

    private fun getItemsSaleDate(vShelvingFK: String) {
        // The spinner is hidden again in the observers, either when a date list arrives or when
        // the response reports an error.
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.itemShelving_getSaleDate(
            getData(USER),
            getData(PASSWORD),
            vShelvingFK
        )
    }

    override fun observeViewModel() {
        viewModel.loadItemShelvingSaleDateList.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled().notNull { dates ->
                binding.splashProgress.visibility = View.GONE
                // A new adapter is built for every result, replacing the previous list entirely.
                adapter = DayOfSaleAdapter(dates.list)
                binding.itemexpeditionstateRecyclerview.adapter = adapter
                binding.itemexpeditionstateRecyclerview.layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                // An empty list shows the no-results dialog; otherwise, an error is signalled
                // through the first item, whose message is played with sound.
                if (dates.list.isEmpty()) {
                    customDialog.setTitle(getString(R.string.noResults))
                        .setDescription(getString(R.string.wagoonNoSaleToday))
                        .setOkButton(getString(R.string.close)) {
                            customDialog.dismiss()
                        }.show()
                }
                else if (dates.list[0].isError) {
                    ma.messageWithSound(dates.list[0].errorMessage, dates.list[0].isError, false)
                }
            }
        })

        // This response follows a parking call: errors hide the spinner and show the message, and
        // anything else shows the parking confirmation.
        viewModel.response.observe(viewLifecycleOwner, {vo ->
            if (vo.isError) {
                binding.splashProgress.visibility = View.GONE
                ma.messageWithSound(vo.errorMessage, true, false)
            }
            else {
                customDialog.setTitle(getString(R.string.info))
                    .setDescription(getString(R.string.parkingOk))
                    .setOkButton(getString(R.string.close)) {
                        customDialog.dismiss()
                    }.show()
            }
        })
    }

    fun showParking() {
        // The value is reset to empty each time the dialog opens, so a previous parking code never
        // carries over.
        customDialogList.setTitle(getString(R.string.showParking))
            .setOkButton(getString(R.string.close)) {
                ma.hideKeyboard(customDialogList.editText)
                customDialogList.dismiss()
            }
            .setValue("")
            .show()
        customDialogList.editText.requestFocus()
        // Focus stays on the field while the soft keyboard is hidden, so input is expected from a
        // scanner.
        ma.hideKeyboard(customDialogList.editText)

        // The listener is set again each time the dialog opens, replacing the previous one.
        customDialogList.editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_NULL,
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_NEXT -> {
                    // A non-empty code calls parking, which also dismisses the dialog; the value
                    // is cleared either way.
                    if (customDialogList.getValue().isNotEmpty()) {
                        parking(customDialogList.getValue())
                    }
                    customDialogList.setValue("")
                    ma.hideKeyboard(customDialogList.editText)
                    true
                }
                else -> false
            }
        }
    }

    fun parking(parking: String) {
        viewModel.parking(
            getData(USER),
            getData(PASSWORD),
            itemScan,
            parking
        )
        // The dialog closes right after the request is sent, without waiting for the response
        // observed above.
        customDialogList.dismiss()
    }

    companion object {
        /**
         * The entry point passed here becomes the toolbar title in init.
         */
        fun newInstance(entryPoint: String): DayOfSaleFragment = DayOfSaleFragment(entryPoint)
    }
}
