/*
 * Collects scanned article barcodes into an on-screen list and, when a parking code is scanned,
 * asks the view model to park every listed article at that code. Scans arrive through the scan
 * field's editor action and go to checkScan, which either appends to scanerList, shown by
 * ParkingAdapter, or sends one parking request per listed item. The view model reports each
 * request on response. numParking is set before the requests go out, counts down on each success,
 * and the list is rebuilt empty once it reaches zero. The two sounds are created in onCreate and
 * released in onDestroy.
 */
package es.misavik.presentation.view.feature.parking.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentParkingBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.common.hideKeyboard
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.main.activity.MainActivity
import es.misavik.presentation.view.feature.parking.adapter.ParkingAdapter

class ParkingSaleFragment : BaseFragment<FragmentParkingBinding, ParkingSaleViewModel>(ParkingSaleViewModel::class) {

    companion object {
        fun newInstance(vo: Any?) = ParkingSaleFragment()
    }

    private var adapter: ParkingAdapter? = null
    /**
     * Backing list of the adapter. setList replaces it with a new instance, so the list and the
     * adapter are always recreated together.
     */
    private var scanerList = ArrayList<BarcodeVO>()
    private var customDialog: CustomDialog? = null
    var mpok: MediaPlayer? = null
    var mperror: MediaPlayer? = null
    /**
     * Parking responses still expected for the current parking scan. Only successful responses
     * decrement it.
     */
    private var numParking = 0

    override fun init() {

        setEvents()

        binding.mainToolbar.toolbarTitle.text = getString(R.string.Parking)

        binding.splashProgress.visibility = View.GONE

        setList()

        customDialog = CustomDialog(requireContext())

        super.init()
    }


    private fun setEvents() {

        binding.scanInput.requestFocus()

        // DONE, UNSPECIFIED and SEARCH all count as the end of a scan. Returning true consumes the
        // event.
        binding.scanInput.setOnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!binding.scanInput.text.isNullOrEmpty())
                    checkScan(binding.scanInput.text.toString())
                // The field is cleared even for empty input, so the next scan starts from an empty
                // field.
                binding.scanInput.setText("")
                requireActivity().hideKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun observeViewModel() {

        with(viewModel)
        {

            response.observe(viewLifecycleOwner) {
                if (it.isError) {
                    // Errors do not decrement numParking. After any failure the counter stays
                    // above zero, so the scanned list is kept.
                    mperror?.start()
                    ma.messageWithSound(it.errorMessage, isError = true, isPlayed = false)
                } else {
                    ma.messageWithSound(it.errorMessage, isError = false, isPlayed = false, isToasted = true)
                    // the list is cleared once every scanned item has been parked
                    if (--numParking <= 0) {
                        mpok?.start()
                        setList()
                    }
                }
            }

            isLoading.observe(viewLifecycleOwner) { showProgress ->
                if (showProgress)
                    binding.splashProgress.visibility = View.VISIBLE
                else
                    binding.splashProgress.visibility = View.GONE
            }
            // Both loading streams drive the same progress view. parking uses this one with
            // View.VISIBLE and View.GONE.
            isLoadingProgress.observe(viewLifecycleOwner) { visibility ->
                binding.splashProgress.visibility = visibility
            }
        }
    }

    private fun setList() {

        // A new list is created instead of clearing the old one, so the adapter built below must
        // get this same instance.
        scanerList = ArrayList()

        adapter = ParkingAdapter(scanerList, object : OnBarcodeRowClickListener {
            override fun onBarcodeRowClickListener(item: BarcodeVO) {
                // indexOf finds the first equal element, so a click removes only that one entry.
                scanerList.removeAt(scanerList.indexOf(item))
                adapter?.notifyDataSetChanged()
            }
        })
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        with(binding)
        {
            fragmentParkingScanList.adapter = adapter
            fragmentParkingScanList.layoutManager = linearLayoutManager
        }
    }

    /**
     * Because && binds before ||, a dash alone marks a parking code. The length test uses the
     * trimmed text, but the letter test uses the untrimmed last character.
     */
    private fun checkScan(txtScan: String) {

        // a parking code has four characters ending in a letter, or contains a dash
        if (txtScan.trim().length == 4 && isLetter( txtScan.substring(txtScan.length-1)) || txtScan.contains("-")) {
            // Example: with three barcodes listed, scanning 12-A sets numParking to 3 and sends
            // three requests, each with code 12-A. The list is cleared after the third success.
            // With an empty list nothing is sent, and the code is discarded.
            numParking = scanerList.size
            scanerList.forEach {
                viewModel.parking(getData(USER), getData(PASSWORD), it.code!!,txtScan)
            }
        }else{
            // Anything not matching the parking pattern is taken as an article barcode. Repeated
            // scans are appended again.
            scanerList.add(BarcodeVO(txtScan))
            adapter?.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_parking

    override fun onCreate(savedInstanceState: Bundle?) {
        // The casts need the host activity to be MainActivity. MediaPlayer.create can return null,
        // hence the nullable fields and safe calls.
        mperror = MediaPlayer.create(activity as MainActivity, R.raw.error)
        mpok = MediaPlayer.create(activity as MainActivity, R.raw.ok)
        super.onCreate(savedInstanceState)

       }

    override fun onDestroy() {
        mperror?.release()
        mpok?.release()
        mperror = null
        mpok = null
        super.onDestroy()
    }

    /**
     * Matches only ASCII letters and spaces, so a single space also counts as a letter.
     */
    @Throws(NumberFormatException::class)
    fun isLetter(text: String): Boolean = text.matches("[a-zA-Z ]+".toRegex())
}
