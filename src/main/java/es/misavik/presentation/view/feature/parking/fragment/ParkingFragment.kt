/*
 * Collects scanned barcodes into a list. When a scan looks like a parking location, it sends one
 * parking request per collected barcode to that location through the view model. Scans that do not
 * look like a location are appended to the list and shown through ParkingAdapter, and tapping a
 * row removes it. The response observer counts down numParking, which is set to the list size
 * before the requests go out. Once it reaches zero, the observer plays the OK sound and starts a
 * fresh empty list. The sound players are created in onCreate and released in onDestroy.
 */
package es.misavik.presentation.view.feature.parking.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import es.misavik.R
import es.misavik.databinding.FragmentParkingBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.common.hideKeyboard
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.main.activity.MainActivity
import es.misavik.presentation.view.feature.parking.adapter.ParkingAdapter

/**
 * menuOrigin is compared with the main string resource in init to decide whether to hide the back
 * button.
 */
class ParkingFragment constructor(var menuOrigin :String = ""): BaseFragment<FragmentParkingBinding, ParkingViewModel>
(ParkingViewModel::class) {
    private var adapter: ParkingAdapter? = null
    var mperror : MediaPlayer?= null
    var mpok : MediaPlayer?= null
       /**
        * Counts parking responses still outstanding. Only successful responses decrement it, and
        * the list is reset only when it drops to zero or below, so after any error response the
        * list stays in place.
        */
       private var numParking = 0

    /**
     * The adapter holds this same instance, so every add or remove here must be followed by
     * notifyDataSetChanged.
     */
    private var scanerList: MutableList<BarcodeVO> = mutableListOf()

    companion object {
        fun newInstance(menuOrigin: String)
        : ParkingFragment = ParkingFragment(menuOrigin)
    }

    override fun getLayoutId(): Int = R.layout.fragment_parking
    override fun observeViewModel() {
        with(viewModel) {
            response.observe(viewLifecycleOwner) {
                if (it.isError) {
                    ma.messageWithSound(it.errorMessage,true,true)
                } else {
                    ma.messageWithSound(getString(R.string.Aparcado),false,false,isToasted = true)
                    numParking--
                    if (numParking <= 0){
                      mpok?.start()
                      // Example: three collected barcodes give numParking 3, and three successes
                      // bring it to 0, which plays the sound and rebuilds an empty list and
                      // adapter for the next batch.
                      setList()
                    }
                }
            }
            isLoading.observe(viewLifecycleOwner){
                if (it){
                    binding.splashProgress.visibility = VISIBLE
                }
                else {
                    binding.splashProgress.visibility = GONE
                }
            }
            // Takes a raw visibility constant, unlike isLoading, which maps true or false to
            // VISIBLE or GONE.
            isLoadingProgress.observe(viewLifecycleOwner){
                binding.splashProgress.visibility = it
            }
        }
    }

    override fun init() {
        setEvents()
        binding.mainToolbar.toolbarTitle.setText(getString(R.string.Parking))

        if (menuOrigin == getString(R.string.main)){
            hideBackButton(binding.mainToolbar)
        }

        binding.splashProgress.visibility = GONE

        setList()

        super.init()
    }
    private fun setEvents(){
        binding.scanInput.requestFocus()
        binding.scanInput.setOnEditorActionListener{ _, actionId , _ ->
            when (actionId) {
                // IME_NULL covers Enter key events from a hardware keyboard or scanner. Search and
                // done cover soft keyboard actions.
                EditorInfo.IME_NULL,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_DONE -> {
                    binding.scanInput.text?.let { t ->
                        if(t.isNotEmpty())
                            checkScan(t.toString())
                    }
                    // The field is cleared on every handled action, even when empty, so each scan
                    // starts on a blank input.
                    binding.scanInput.setText("")
                    hideKeyboard(requireActivity())
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

    }

    private fun setList(){
        // A new list and a new adapter built around it replace the old ones, so scanerList and the
        // adapter always share one instance.
        scanerList = mutableListOf()
        adapter = ParkingAdapter(scanerList,
            object : OnBarcodeRowClickListener{
                override fun onBarcodeRowClickListener(item: BarcodeVO) {
                    // Removes the first entry equal to the tapped item.
                    scanerList.removeAt(scanerList.indexOf(item))
                    adapter?.notifyDataSetChanged()
                }
            }
        )
        val linearLayout = LinearLayoutManager(requireContext(),
            LinearLayoutManager.VERTICAL,false)
        with(binding.fragmentParkingScanList){
            this.adapter = this@ParkingFragment.adapter
            layoutManager = linearLayout
        }
    }

    @Throws(NumberFormatException::class)
    fun isLetter(text: String): Boolean {
        val myPattern = getString(R.string.regExp)
        // matches requires the whole text to fit the pattern from the regExp string resource, not
        // just a substring.
        return text.matches(myPattern.toRegex())
    }

    private fun checkScan(txtScan: String) {
        // A scan counts as a location when its trimmed length is four and its last character
        // matches the pattern, or when it contains a hyphen anywhere. Since && binds tighter than
        // ||, a hyphen alone is enough. Example: "A12B" checks "B" against the pattern, while
        // "12-3" qualifies by its hyphen.
        if (txtScan.trim().length == 4 && isLetter(txtScan.substring(txtScan.length - 1))
            || txtScan.contains("-")) {

            // Set before sending so each response can count down from the number of requests. With
            // an empty list it is 0 and no request is sent.
            numParking = scanerList.size

            scanerList.forEach {
                // Each barcode is sent separately with the getData(USER) and getData(PASSWORD)
                // values, using the scanned location as the last argument.
                viewModel.parking(
                    getData(USER),
                    getData(PASSWORD),
                    it.code!!,
                    txtScan
                )
            }
        }else{
            // Anything not taken as a location is kept as a barcode to park, and duplicates are
            // allowed.
            scanerList.add(BarcodeVO(txtScan))
            adapter?.notifyDataSetChanged()
        }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Players are created before super.onCreate. The cast means this fragment must be hosted
        // by MainActivity.
        mperror = MediaPlayer.create(activity as MainActivity,  R.raw.error)

        mpok = MediaPlayer.create(activity as MainActivity,  R.raw.ok)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Releasing and nulling both players frees them, and the null-safe start call in the
        // observer then does nothing.
        mperror?.release()
        mperror = null
        mpok?.release()
        mpok = null
        super.onDestroy()
    }
}
