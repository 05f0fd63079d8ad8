/*
 * Runs a two-step scan for loading an expedition into a buffer. A dialog with a text field
 * collects barcodes: the first is taken as the expedition and the second as the buffer, and each
 * is listed in the dialog through a SmartTagAdapter backed by listTags. Once two tags are held,
 * the fragment shows a progress indicator and passes both codes, with stored credentials, to the
 * view model. The bufferloadresponse observer reports the outcome with a message and a sound, then
 * empties listTags and reopens the dialog for the next pair.
 */
package es.misavik.presentation.view.feature.buffer.fragment

import android.media.MediaPlayer
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentBufferLoadexpeditionBinding
import es.misavik.domain.toast
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnSmartTagRowClickListener
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.feature.main.activity.MainActivity
import es.misavik.presentation.view.feature.smarttag.adapter.SmartTagAdapter
import es.misavik.presentation.view.feature.smarttag.model.SmartTag

/**
 * entryPoint is shown as the toolbar title by setToolBar.
 */
class BufferLoadFragment(var entryPoint: String = ""):
    BaseFragment<FragmentBufferLoadexpeditionBinding, BufferFragmentViewModel>(BufferFragmentViewModel::class) {
    override fun getLayoutId(): Int {
        return R.layout.fragment_buffer_loadexpedition
    }
    companion object {
        fun newInstance(entryPoint: String): BufferLoadFragment {
            val fragment = BufferLoadFragment(entryPoint)
            return fragment
        }
    }

    private lateinit var customDialogList: CustomDialogList
    private var goBack : Boolean = false
    /**
     * Both players are created in init and released and nulled in onDestroyView, so every use goes
     * through a safe call.
     */
    var mperror: MediaPlayer? = null
    var mpok: MediaPlayer? = null
    private var tagsAdapter: SmartTagAdapter? = null
    /**
     * Shared with tagsAdapter, so every change here is followed by notifyDataSetChanged.
     */
    private val listTags = ArrayList<SmartTag>()


    private var itemScaned : String = ""

    override fun init() {
        customDialogList = CustomDialogList(requireContext())
        goBack = false

        ma.hideBottomNavigation(View.GONE)
        binding.splashProgress.visibility = View.GONE

        mperror = MediaPlayer.create(activity as MainActivity, R.raw.error)
        mpok = MediaPlayer.create(activity as MainActivity, R.raw.ok)

        setEvents()
        setToolBar()
        showExpeditionOrBufferScan()

        super.init()
    }

    override fun onPause() {
        goBack = true
        super.onPause()
    }

    override fun onDestroyView() {
        mperror?.release()
        mperror = null
        mpok?.release()
        mpok = null
        super.onDestroyView()
    }

    private fun setToolBar() {
        binding.mainToolbar.toolbarTitle.text = entryPoint
    }

    /**
     * position is ignored, so this always returns the buffer prompt, which is the prompt shown
     * once the expedition has been scanned.
     */
    private fun getTextToPosition(position: Int): String {
        return getString(R.string.scanBuffer)
    }

    /**
     * Maps the 1-based index of the tag being added to its label prefix: 1 gives the expedition
     * text, 2 the buffer text, and any other value an empty string.
     */
    private fun getTextScaned(position: Int): String {
        var textToShow = ""
        when (position) {
            1 -> {
                textToShow = getString(R.string.expedition)
            }

            2 -> {
                textToShow = getString(R.string.buffer)
                // the first tag in the list is the expedition, the second one is the buffer
            }
        }
        return textToShow
    }

    private fun checkLoadExpedition(barcodeScaned : String ) {

        // Example: with an empty list, size + 1 is 1, so the code gets the expedition prefix; with
        // one tag already held, 2 gives the buffer prefix.
        val item = SmartTag(barcodeScaned, getTextScaned(listTags.size + 1) + barcodeScaned)
        listTags.add(item)

        // After the first scan, the title switches from the expedition prompt to the buffer
        // prompt.
        customDialogList.setTitle(getTextToPosition(listTags.size + 1))

        tagsAdapter!!.notifyDataSetChanged()

        // On the second tag, listTags.first() holds the expedition code and barcodeScaned the
        // buffer code, in the order the request expects.
        if (listTags.size == 2) {

            // Load the expedition into the buffer through the viewModel
            binding.splashProgress.visibility = View.VISIBLE
            viewModel.expeditionLoading_add(
                getData(USER),
                getData(PASSWORD),
                listTags.first().code.toString(),
                barcodeScaned
            )
        }
        itemScaned = barcodeScaned

    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun showExpeditionOrBufferScan() {

        customDialogList.setTitle(getString(R.string.scanLabelExpedition))
            .setOkButton(getString(R.string.close)) {  //close button click listener
                // Closing clears the collected tags before leaving the screen, so a half-finished
                // pair is dropped.
                ma.hideKeyboard(customDialogList.editText)
                listTags.clear()
                customDialogList.dismiss()
                requireActivity().onBackPressed()

            }
            .setValue("")
            .show()

        // Focus goes to the field so scanner input lands there, while the keyboard stays hidden
        // and does not cover the dialog.
        customDialogList.editText.requestFocus()

        // hide keyboard by default
        ma.hideKeyboard(customDialogList.editText)

        // A hardware Enter key reports IME_NULL, which is 0 like IME_ACTION_UNSPECIFIED, so a
        // scanner that ends with Enter submits the code. Empty values are skipped, the field is
        // cleared after every submit, and returning true consumes the event.
        customDialogList.editText.setOnEditorActionListener(TextView.OnEditorActionListener { _, p1, _ ->

            if (p1 == EditorInfo.IME_ACTION_UNSPECIFIED || p1 == EditorInfo.IME_ACTION_SEARCH ||
                p1 == EditorInfo.IME_ACTION_NEXT || p1 == EditorInfo.IME_ACTION_DONE) {

                if (customDialogList.getValue().isNullOrEmpty() == false) {
                    checkLoadExpedition(customDialogList.getValue())
                }

                customDialogList.setValue("")
                ma.hideKeyboard(customDialogList.editText)

                return@OnEditorActionListener true
            }

            return@OnEditorActionListener false
        })

        // row clicks are ignored here
        tagsAdapter = SmartTagAdapter(listTags, object : OnSmartTagRowClickListener {
                override fun OnSmartTagRowClickListener(item: SmartTag) {
                }
            }, false)
        customDialogList.getRecyclerView().adapter = tagsAdapter
        customDialogList.getRecyclerView().layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
    }


    override fun observeViewModel() {
        // Clears any progress indicator left visible before the observer is attached.
        binding.splashProgress.visibility = View.GONE

        // After each answer, error or not, the tags are cleared and the scan dialog reopened.
        viewModel.bufferloadresponse.observe(viewLifecycleOwner) { buffer ->

            //check if any error
            if (buffer.isError) {
                // show error message with sound
                ma.messageWithSound(buffer.errorMessage, buffer.isError, true)
            } else {
                // Success
                if (buffer.response == getString(R.string.registerAdded)) {
                    var wellBufferDone = buffer.response
                    var soundCheckOk = true

                    if(wellBufferDone != null) {
                        ma.messageWithSound(wellBufferDone, false, soundCheckOk)
                    }
                } else {
                    mperror?.start()
                    buffer.response.toast(requireContext())
                }
            }
            // The reset runs after every response, error or not, so a new expedition and buffer
            // pair always starts from an empty list.
            listTags.clear()
            tagsAdapter!!.notifyDataSetChanged()
            showExpeditionOrBufferScan()
            binding.splashProgress.visibility = View.GONE
        }

    }

}
