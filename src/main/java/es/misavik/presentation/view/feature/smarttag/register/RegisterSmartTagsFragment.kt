/*
 * Drives a scanning flow inside a list dialog: the first scanned code names a wagon, and the next
 * three codes are registered against it as high, middle and low labels. Each submit in the
 * dialog's text field sends the uppercased value to bindShelving_add. The first value is only
 * added to listSmartTags locally, while later values go to the view model's smartTagRegister
 * together with the wagon code. The result observed in observeViewModel appends the pending value
 * kept in itemScaned and reopens the dialog. Once four entries exist, a confirmation dialog either
 * clears the list to start another wagon or leaves the screen.
 */
package es.misavik.presentation.view.feature.smarttag.register

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentSacadorAssociatesmarttagBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnSmartTagRowClickListener
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.feature.smarttag.adapter.SmartTagAdapter
import es.misavik.presentation.view.feature.smarttag.model.SmartTag
import es.misavik.presentation.view.feature.smarttag.sacador.fragment.SmartTagsViewModel
import java.util.Locale

/**
 * entryPoint is shown as the toolbar title.
 */
class RegisterSmartTagsFragment(var entryPoint: String = "") :
    BaseFragment<FragmentSacadorAssociatesmarttagBinding, SmartTagsViewModel>(
        SmartTagsViewModel::class
    ) {

    lateinit var customDialog: CustomDialog
    private var goBack = false
    lateinit var customDialogList: CustomDialogList
    private var smartAdapter: SmartTagAdapter? = null
    /**
     * Shared by the adapter and the step logic; its size selects the prompt and label text, with
     * index 0 holding the wagon and indices 1 to 3 the labels.
     */
    val listSmartTags = ArrayList<SmartTag>()
    /**
     * Last value passed to bindShelving_add, kept so that add_item can append it once the view
     * model reports success.
     */
    private var itemScaned = ""
    override fun getLayoutId(): Int =
        R.layout.fragment_sacador_associatesmarttag

    companion object {
        fun  newInstance(entryPoint: String) =
            RegisterSmartTagsFragment(entryPoint)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Swallows the system back press while this screen is shown
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        }
        // Registered with the fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }


    /**
     * Both dialogs are lateinit and must be created here before showScanSmartTags uses them.
     */
    override fun init() {
        customDialog = CustomDialog(requireContext())
        customDialogList = CustomDialogList(requireContext())
        goBack = false
        ma!!.hideBottomNavigation(View.GONE)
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
        binding.mainToolbar.toolbarTitle.text = entryPoint
        binding.splashProgress.visibility = View.GONE
    }

    /**
     * Example: with an empty list, scanning "W1" adds the wagon row for W1 at once and moves the
     * prompt to the high-label step; with one entry, scanning "T2" calls smartTagRegister("T2",
     * "W1", "1") and waits for the result.
     */
    private fun bindShelving_add(shelvingOrSmarttag: String) {
        itemScaned = shelvingOrSmarttag
        if (listSmartTags.size > 0) {
            binding.splashProgress.visibility = View.VISIBLE
            // The first entry is always the wagon, so its code is what every later label is
            // registered against.
            val  code = listSmartTags.first().code!!
            viewModel.smartTagRegister(shelvingOrSmarttag, code, listSmartTags.size.toString())
            customDialogList.dismiss()
        }

        // Checked after the first block, which never adds, so a single scan runs only one of the
        // two branches.
        if (listSmartTags.isEmpty()) {
            val name: String = getTextScaned(listSmartTags.size +1) + itemScaned
            customDialogList.setTitle(getTextToPosition(listSmartTags.size+1))
            listSmartTags.add(
                SmartTag(
                    itemScaned,
                    name
                )
            )
            smartAdapter!!.notifyDataSetChanged()
            customDialogList!!.value = ""
        }
    }
    private fun add_item(){
        // Labels use the position after the new entry: a list of size 1 gives position 2, the high
        // label, and the title moves to position 2, the middle-label prompt.
        val name: String = getTextScaned(listSmartTags.size +1) + itemScaned
        customDialogList.setTitle(getTextToPosition(listSmartTags.size+1))
        listSmartTags.add(
            SmartTag(
                itemScaned,
                name
            )
        )
        smartAdapter!!.notifyDataSetChanged()
        customDialogList!!.value = ""
    }


    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            customDialogList.dismiss()
            requireActivity().onBackPressed()
        }
    }


    override fun observeViewModel() {
        binding.splashProgress.visibility = View.GONE
        // On error the pending value is dropped and the same step is prompted again; on success it
        // is appended and the next step is prompted.
        viewModel.registerSmarttagNode.observe(viewLifecycleOwner) { register ->
            if (register.isError == true) {
                showScanSmartTags()
                binding.splashProgress.visibility = View.GONE
                ma!!.messageWithSound(register.errorMessage, true, false)
            } else {
                add_item()
                // More than three entries means the wagon plus its three labels are complete.
                if(listSmartTags.size > 3){
                    customDialog
                        .setTitle(getString(R.string.info))
                        .setDescription(getString(R.string.registerOneWagoon))
                        .setOkButton(getString(R.string.accept)){
                            // Clearing returns the size to 0, so showScanSmartTags prompts for a
                            // new wagon.
                            listSmartTags.clear()
                            customDialog.dismiss()
                            showScanSmartTags()
                        }
                        .setKoButton(getString(R.string.exit)){
                            customDialog.dismiss()
                            customDialogList.dismiss()
                            requireActivity().onBackPressed()
                        }
                        .show()
                }else{
                    showScanSmartTags()
                }
                ma!!.messageWithSound(register.message, false, false)
            }
        }
    }

    /**
     * Maps the count of entries already scanned to the prompt for the next scan; 4 means the wagon
     * is complete, and any other value gives an empty title.
     */
    private fun getTextToPosition(position: Int): String{
        return when(position){
            0 ->  {getString(R.string.scanUpToDown)}
            1 ->  {getString(R.string.scanHighLabel)}
            2 ->  {getString(R.string.scanMedLabel)}
            3 ->  {getString(R.string.scanLowLabel)}
            4 ->  {getString(R.string.scannedWagon)}
            else ->  ""
        }
    }
    /**
     * Maps a 1-based entry position to the prefix of its row text, from wagon down to low label.
     */
    private fun getTextScaned(position: Int): String{
        return when(position){
           1 -> {getString(R.string.scannedWagon)}
           2 -> {getString(R.string.highLabel)}
           3 -> {getString(R.string.midLabel)}
           4 -> {getString(R.string.lowLabel)}
            else ->  ""
        }
    }
    /**
     * Runs again after every registration result and every restart; each call resets the title,
     * clears the input, replaces the editor listener and builds a new adapter over the same
     * listSmartTags.
     */
    fun showScanSmartTags(){
        customDialogList
            .setTitle(getTextToPosition(listSmartTags.size))
            .setOkButton(getString(R.string.end)) {
                ma!!.hideKeyboard(customDialogList.editText)
                if (listSmartTags.size > 0) {
                    customDialogList.dismiss()
                    requireActivity().onBackPressed()
                } else {
                    customDialogList.dismiss()
                    requireActivity().onBackPressed()
                }
            }.apply {
                value = ""
            }
            .show()
        customDialogList.editText.requestFocus()
        ma?.hideKeyboard(customDialogList.editText)
        // Any of the four listed IME actions counts as a submit and is consumed by returning true;
        // other actions fall through to default handling.
        customDialogList!!.editText.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT
            ) {
                if (customDialogList!!.value.isNotEmpty()) {
                    // Blocks a fifth scan when the wagon is already full, offering the same choice
                    // as after the last registration.
                    if(listSmartTags.size > 3){
                        customDialog
                            .setTitle(getString(R.string.info))
                            .setDescription(getString(R.string.registerOneWagoon))
                            .setOkButton(getString(R.string.accept)){
                                listSmartTags.clear()
                                customDialog.dismiss()
                                showScanSmartTags()
                            }
                            .setKoButton(getString(R.string.exit)){
                                customDialog.dismiss()
                                customDialogList.dismiss()
                                requireActivity().onBackPressed()
                            }
                            .show()
                    }else{
                            // Locale.ROOT keeps uppercasing independent of the device language, so
                            // for example a lowercase i is not turned into a dotted capital under
                            // Turkish rules.
                            val shelvingOrSmarttag = customDialogList!!.value.uppercase(Locale.ROOT)
                            bindShelving_add(shelvingOrSmarttag)
                    }
                }
                // Cleared whether or not the value was used, so an empty submit only resets the
                // field.
                customDialogList!!.value = ""
                ma!!.hideKeyboard(customDialogList!!.editText)
                true
            } else {
                false
            }
        }
        smartAdapter = SmartTagAdapter(listSmartTags, object : OnSmartTagRowClickListener {
            override fun OnSmartTagRowClickListener(item: SmartTag) {}
        }, false)
        customDialogList!!.recyclerView.adapter = smartAdapter
        customDialogList!!.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

    }
}
