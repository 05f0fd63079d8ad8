/*
 * Collects scanned smart tag or shelving codes in a list dialog, sends each one to the view model
 * to be associated, and lets the user undo the last association or finish. A typed code is
 * uppercased and queued in pendingScans before the add request goes out. Each add response takes
 * the oldest queued code and, on success, appends it to listSmartTags, which the dialog's adapter
 * shows. Undo sends a delete for the last entry and drops it once the remove response reports no
 * error. Finishing with at least one entry posts a fragment result under "requestKey" and opens
 * the pickers screen.
 */
package es.misavik.presentation.view.feature.smarttag.sacador.fragment

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentSacadorAssociatesmarttagBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnSmartTagRowClickListener
import es.misavik.presentation.common.hideKeyboard
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.component.CustomDialogThreeButtons
import es.misavik.presentation.view.feature.smarttag.adapter.SmartTagAdapter
import es.misavik.presentation.view.feature.smarttag.model.SmartTag
import java.util.Locale

class AssociateSmartTagsFragment(var entryPoint: String = "") :
    BaseFragment<FragmentSacadorAssociatesmarttagBinding, SmartTagsViewModel>(SmartTagsViewModel::class) {

    companion object {
        fun newInstance(entryPoint: String): AssociateSmartTagsFragment {
            return AssociateSmartTagsFragment(entryPoint)
        }
    }

    private lateinit var customDialog: CustomDialog
    private lateinit var customDialogInput: CustomDialogInput
    private lateinit var customDialogList: CustomDialogList
    private lateinit var customDialogThreeButtons: CustomDialogThreeButtons

    private var goBack = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_sacador_associatesmarttag
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val backPressDispatcher = requireActivity().onBackPressedDispatcher
        // This callback is enabled and does nothing, so the dispatcher's default back handling
        // does not run. Registering it with this fragment as the lifecycle owner ties it to the
        // fragment's lifecycle.
        val backPessHandler: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // nothing to do here
            }
        }
        backPressDispatcher.addCallback(this, backPessHandler)
    }

    override fun init() {
        // The dialogs need a context, so they are built here rather than at declaration; all four
        // lateinit fields are set before showScanSmartTags uses customDialogList.
        customDialog = CustomDialog(requireContext())
        customDialogList = CustomDialogList(requireContext())
        customDialogInput = CustomDialogInput(requireContext())
        customDialogThreeButtons = CustomDialogThreeButtons(requireContext())

        goBack = false
        ma.hideBottomNavigation(View.GONE)
        binding.splashProgress.visibility = View.GONE
        setEvents()
        setToolBar()
        showScanSmartTags()
        super.init()
    }

    override fun onPause() {
        goBack = true
        super.onPause()
    }

    private fun setToolBar() {
        binding.mainToolbar.toolbarTitle.text = getString(R.string.smarttagAssociate)
    }

    private var smartAdapter: SmartTagAdapter? = null
    /**
     * This list backs smartAdapter directly, so every add or remove must be followed by a notify
     * call for the dialog to redraw.
     */
    private val listSmartTags: ArrayList<SmartTag> = ArrayList()
    private var itemScaned: String = ""
    /**
     * This is a first-in, first-out queue of codes whose add responses have not arrived yet.
     */
    private val pendingScans: ArrayList<String> = ArrayList()

    //Llamada al api
    private fun bindShelving_add(shelvingOrSmarttag: String) {
        binding.splashProgress.visibility = View.VISIBLE
        // Codes wait here in sending order; each add response takes the oldest one.
        pendingScans.add(shelvingOrSmarttag)
        viewModel.workerShelving_add(
            getData(USER),
            getData(PASSWORD), shelvingOrSmarttag
        )
    }

    //Llamada al api
    private fun bindShelving_remove() {
        // This sends the code of the newest entry, and responseremove later removes that same last
        // element. The undo button only calls it after checking that the list is not empty, since
        // last() throws on an empty list.
        viewModel.workerShelving_delete(getData(USER),
            getData(PASSWORD), listSmartTags.last().code.toString())
    }

    private fun scanRequest() {
        binding.scanInput.requestFocus()
        hideKeyboards()
    }

    private fun hideKeyboards() {
        // Any exception from hiding the keyboard is swallowed, so a missing window or focus never
        // interrupts scanning.
        try {
            hideKeyboard(requireActivity())
        } catch (e: Exception) {
        }
    }

    private fun setEvents() {
        // botón Back
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun observeViewModel() {
        viewModel.run {
            binding.splashProgress.visibility = View.GONE
            responseadd.observe(viewLifecycleOwner) {
                // Pairing assumes responses come back in request order. For example, if "A" and
                // then "B" are sent before any reply, the first response takes "A" and the second
                // takes "B". With an empty queue, itemScaned keeps its previous value.
                if (pendingScans.isNotEmpty()) itemScaned = pendingScans.removeAt(0)
                if (it.isError) {
                    ma.messageWithSound(
                        getString(R.string.shelvingSure) + (it.errorMessage),
                        true, false
                    )
                } else {
                    ma.messageWithSound(getString(R.string.insertedLabel), false, false)
                    // The row text is the "scanned" label followed directly by the code, while the
                    // SmartTag keeps the bare code for later delete calls.
                    val item = getTextScaned(0) + itemScaned
                    customDialogList.setTitle(getTextToPosition(0))
                    listSmartTags.add(
                        SmartTag(
                            itemScaned,
                            item
                        )
                    )
                    // The double-bang assumes showScanSmartTags has already created the adapter
                    // before any response is delivered.
                    smartAdapter!!.notifyDataSetChanged()
                    customDialogList.setValue("")
                }
                binding.splashProgress.visibility = View.GONE
            }
            responseremove.observe((viewLifecycleOwner)) {
                if (it.isError) {
                    ma.messageWithSound(it.errorMessage, true, false)
                } else {
                    // This drops the last element, which matches the code bindShelving_remove
                    // sent.
                    listSmartTags.removeAt(listSmartTags.size - 1)
                    smartAdapter!!.notifyDataSetChanged()
                    customDialogList.setValue("")
                    ma.messageWithSound(getString(R.string.deletedLabel), false, false)
                }
                binding.splashProgress.visibility = View.GONE
            }
        }
    }

    /**
     * Any position outside 0 to 4 gives an empty string; only 0 is used here.
     */
    private fun getTextToPosition(position:Int):String{
        var text = ""
        when(position){
            0 -> text = getString(R.string.scanSmarttagOrShelving)
            1 -> text = getString(R.string.scanHighLabel)
            2 -> text = getString(R.string.scanMedLabel)
            3 -> text = getString(R.string.scanLowLabel)
            4 -> text = getString(R.string.scannedWagon)
        }
        return text
    }

    /**
     * The mapping differs from getTextToPosition; this file only calls it with 0, which gives the
     * "scanned" prefix.
     */
    private fun getTextScaned(position:Int):String {
        var text = ""
        when(position){
            0 -> text = getString(R.string.scanned)
            1 -> text = getString(R.string.wagoon)
            2 -> text = getString(R.string.scanHighLabel)
            3 -> text = getString(R.string.scanMedLabel)
            4 -> text = getString(R.string.scanLowLabel)
        }
        return text
    }

    private fun showScanSmartTags() {
        customDialogList.setTitle(getString(R.string.scanSmarttagOrShelving))
            .setOkButton(getString(R.string.end)) {
                ma.hideKeyboard(customDialogList.editText)
                // With at least one association, finishing reports completion to the listener and
                // moves on to the pickers. With none, it just leaves the screen.
                if(listSmartTags.size > 0){
                    customDialogList.dismiss()
                        setFragmentResult(
                            "requestKey",
                            bundleOf("tagMode" to getString(R.string.complete))
                        )
                        ma.openFragmentPickers(true)
                }else{
                    customDialogList.dismiss()
                    requireActivity().onBackPressed()
                }
            }
            .setKoButton(getString(R.string.undone)) {
                ma.hideKeyboard(customDialogList.editText)
                // Undo on an empty list has nothing to delete, so it closes the dialog and goes
                // back instead.
                if (listSmartTags.isNotEmpty()) {
                    bindShelving_remove()
                } else {
                    customDialogList.dismiss()
                    requireActivity().onBackPressed()
                }
            }
            .setValue("")
            .show()

        customDialogList.editText.requestFocus()
        ma.hideKeyboard(customDialogList.editText)

        // IME_NULL covers an Enter key from a hardware keyboard or scanner. The other three cover
        // soft keyboard actions, so each of these submits the current text.
        customDialogList.editText.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_NULL -> {
                    // Empty input sends nothing, but the field is still cleared and the event is
                    // consumed below.
                    if(customDialogList.value.isNullOrEmpty()){

                    }else{
                        // Locale.ROOT keeps uppercasing the same on every device locale; under a
                        // Turkish locale, for example, "i" would otherwise become a dotted
                        // capital.
                        val itemScan = customDialogList.value.toUpperCase(Locale.ROOT)
                        bindShelving_add(itemScan)
                    }
                    customDialogList.setValue("")
                    ma.hideKeyboard(customDialogList.editText)
                    // Returning true consumes the action, so the field keeps focus for the next
                    // scan.
                    true
                }

                else ->
                    false
            }
        }

        // The row click listener has an empty body, so tapping a row has no effect.
        smartAdapter =
            SmartTagAdapter(listSmartTags, object : OnSmartTagRowClickListener {
                override fun OnSmartTagRowClickListener(item: SmartTag) {
                }
            }, false)
        customDialogList.recyclerView.adapter = smartAdapter

        // A vertical, non-reversed layout shows the oldest association first and the newest at the
        // bottom.
        customDialogList.recyclerView.layoutManager =
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL, false
            )
    }
}
