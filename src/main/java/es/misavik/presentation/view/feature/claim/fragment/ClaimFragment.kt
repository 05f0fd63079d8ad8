/*
 * Runs a two-scan workflow in which the operator scans a claim code and then a shelving code into
 * a list dialog, and the pair is sent to the view model to link them. Scans collect in listClaims,
 * which backs both the dialog's adapter and the request. Each responseadd result clears the list
 * and reopens the input dialog, showing either an error or a confirmation with sound.
 */
package es.misavik.presentation.view.feature.claim.fragment

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentGeneralBlackBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.GeneralAdapter
import es.misavik.presentation.common.GeneralItem
import es.misavik.presentation.common.OnGeneralItemRowClickListener
import es.misavik.presentation.common.hideKeyboard
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogList

class ClaimFragment (var entryPoint: String = "") : BaseFragment<FragmentGeneralBlackBinding, ClaimViewModel>(ClaimViewModel::class) {

    private lateinit var customDialog: CustomDialog
    private lateinit var customDialogList: CustomDialogList
    private var claimAdapter: GeneralAdapter? = null
    /**
     * Index 0 holds the claim scan and index 1 the shelving scan. The list is shared with
     * claimAdapter, so every change is followed by notifyDataSetChanged.
     */
    private var listClaims = arrayListOf<GeneralItem>()
    private var goBack = false

    override fun init() {
        customDialog = CustomDialog(requireContext())
        customDialogList = CustomDialogList(requireContext())
        goBack = false
        ma.hideBottomNavigation(View.GONE)
        binding.splashProgress.visibility = View.GONE

        setEvents()
        setToolBar()
        // Must run before showInputClaim, because scans call add_item, which dereferences
        // claimAdapter with !!.
        setAdapter()
        showInputClaim()
        super.init()
    }

    override fun onPause() {
        goBack = true
        super.onPause()
    }

    private fun setToolBar(){
        binding.mainToolbar.toolbarTitle.text = entryPoint
    }

    private fun setAdapter() {
        claimAdapter = GeneralAdapter(listClaims, object : OnGeneralItemRowClickListener {
            override fun OnGeneralItemRowClickListener(item: GeneralItem) {
            }
        })
        customDialogList.recyclerView.adapter = claimAdapter
        customDialogList.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    private fun itemShelving_addByClaim(shelving: String) {
        binding.splashProgress.visibility = View.VISIBLE
        // The claim comes from the first scan and the shelving from the value just typed. The list
        // is left intact so the response handler can still read both codes.
        viewModel.itemShelving_addByClaim(
            getData(USER),
            getData(PASSWORD),
            listClaims.first().code,
            shelving
        )
        customDialogList.dismiss()
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            customDialogList.dismiss()
            requireActivity().onBackPressed()
        }
    }

    override fun observeViewModel() {

        viewModel.run {
            // This runs once, when the observer is registered, not on each response.
            binding.splashProgress.visibility = View.GONE
            responseadd.observe(viewLifecycleOwner) { it ->
                if (it.isError) {
                    customDialogList.dismiss()
                    listClaims.clear()
                    claimAdapter!!.notifyDataSetChanged()
                    showInputClaim()
                    ma.messageWithSound(it.errorMessage, true, false)
                } else {
                    customDialogList.dismiss()
                    // listClaims[1] exists because the request is only sent once a second item has
                    // been added. It is read here before the list is cleared.
                    ma.messageWithSound(getString(R.string.claimLabel) + listClaims.first().code + getString(R.string.keepPlate) + listClaims[1].code, false, true)
                    listClaims.clear()
                    claimAdapter!!.notifyDataSetChanged()
                    showInputClaim()
                }
                binding.splashProgress.visibility = View.GONE
            }
        }
    }

    /**
     * The position is the count the list will have after this scan. Position 1 asks for the
     * shelving, and any other position reports that the data is complete.
     */
    private fun getTextToPosition(position: Int) : String {
        var text = getString(R.string.dataCompllete)
        if (position == 1)
            text = getString(R.string.scanShelving)
        return text
    }

    /**
     * Position 1 gives the claim label and 2 the shelving label. Any other position gives an empty
     * prefix.
     */
    private fun getTextScaned(position: Int) : String {
        var text = ""
        when (position) {
            1 -> text = getString(R.string.claimLabel)
            2 -> text = getString(R.string.shelving)
        }
        return text
    }

    private fun add_item(itemScaned: String) {
        // The size is read before adding. With an empty list, scanning 123 gets position 1, the
        // claim label plus 123, and the shelving prompt as the title.
        val text = getTextScaned(listClaims.size + 1) + itemScaned
        customDialogList.setTitle(getTextToPosition(listClaims.size + 1))

        listClaims.add(GeneralItem(itemScaned, text))

        claimAdapter!!.notifyDataSetChanged()
    }

    private fun showInputClaim() {
        customDialogList.setTitle(getString(R.string.insertClaimCode))
            .setOkButton(getString(R.string.end)) {
                ma.hideKeyboard(customDialogList.editText)
                customDialogList.dismiss()
                requireActivity().onBackPressed()
            }
            .setValue("")
            .show()

        customDialogList.editText.requestFocus()
        ma.hideKeyboard(customDialogList.editText)

        // First scan is the claim, second one the shelving; then the request is sent
        customDialogList.editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId)
            {
                // IME_NULL covers an Enter key from a hardware keyboard or scanner. Every listed
                // action counts as submitting one scan.
                EditorInfo.IME_NULL,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE -> {

                    // Empty submissions are ignored but still clear the field. A second non-empty
                    // scan adds the shelving line and triggers the request.
                    if (customDialogList.getValue().isNotEmpty()) {
                        add_item(customDialogList.getValue())
                        if (listClaims.size > 1)
                            itemShelving_addByClaim(customDialogList.getValue().uppercase())
                    }
                    customDialogList.setValue("")
                    ma.hideKeyboard(customDialogList.editText)
                    // Returning true consumes the action, so the default editor handling does not
                    // run.
                    true
                }
                else -> false
            }
        }

        hideKeyboard()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_general_black
    }

    companion object {
        fun newInstance(entryPoint: String) = ClaimFragment(entryPoint)
    }

}
