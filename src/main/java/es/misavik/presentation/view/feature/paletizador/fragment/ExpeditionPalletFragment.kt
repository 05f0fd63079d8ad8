/*
 * Shows the pallets loaded for one truck's expedition and opens a dialog that collects expedition
 * barcodes for a pallet. The truck item comes from the constructor or the saved-state bundle. init
 * builds the toolbar title from it and asks the view model for the pallet list, passing the stored
 * user and password. Results return as LiveData events handled in observeViewModel: the pallet
 * list feeds printExpeditionList, the scan list feeds showScanExpeditions, and error responses go
 * to the main activity. Two MediaPlayer sounds are created in onCreate and released in onDestroy;
 * the scan dialog plays the error sound when it rejects input.
 */
package es.misavik.presentation.view.feature.paletizador.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentExpeditionPalletBinding
import es.misavik.domain.notNull
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.common.OnComprobarPalletViewClickListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.OnPalletClickListener
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.feature.articulo.adapter.BarcodeAdapter
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.inventario.adapter.ToolBarAdapter
import es.misavik.presentation.view.feature.main.activity.MainActivity
import es.misavik.presentation.view.feature.paletizador.adapter.ExpeditionPalletAdapter
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckVO
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletListVO
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletVO
import es.misavik.presentation.view.feature.paletizador.model.ItemScanList
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The truck item is a constructor property so newInstance can pass it directly; it is also written
 * to the instance-state bundle so it can be restored in onCreate.
 */
class ExpeditionPalletFragment(
    var itemExpeditionTruckVO: ItemExpeditionTruckVO? = null
) :
    BaseFragment<FragmentExpeditionPalletBinding, ExpeditionPalletViewModel>(ExpeditionPalletViewModel::class) {


    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the truck item and onCreate reads it
         * back.
         */
        private const val KEY_TRUCK = "itemExpeditionTruckVO"

        fun newInstance(item: ItemExpeditionTruckVO) = ExpeditionPalletFragment(item)
    }

    /**
     * Taken from the host context in onAttach; each stays null if the context does not implement
     * its interface, and printExpeditionList requires both to be set.
     */
    private var onPalletClickListener: OnPalletClickListener? = null
    private var onComprobarPalletViewClickListener: OnComprobarPalletViewClickListener? = null

    private var adapter: ExpeditionPalletAdapter? = null
    /**
     * Adapter for the barcode list inside the scan dialog; showScanExpeditions creates it after
     * the dialog is shown and before any editor action can use it.
     */
    private var expeditionAdapter: BarcodeAdapter? = null

    /**
     * Backing list for expeditionAdapter; it is rebuilt from the scan list each time the dialog
     * opens, and new scans go in at index 0 so the latest is listed first.
     */
    private var listExpeditions: ArrayList<BarcodeVO> = arrayListOf()

    /**
     * Error and success sounds; they are null after onDestroy, which is why every start call uses
     * a safe call.
     */
    var mperror: MediaPlayer? = null
    var mpok: MediaPlayer? = null

    lateinit var customDialog: CustomDialog
    private lateinit var customDialogList: CustomDialogList

    override fun getLayoutId(): Int = R.layout.fragment_expedition_pallet

    override fun onAttach(context: Context) {
        if (context is OnPalletClickListener)
            onPalletClickListener = context
        if (context is OnComprobarPalletViewClickListener)
            onComprobarPalletViewClickListener = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mperror = MediaPlayer.create(activity as MainActivity, R.raw.error)
        mpok = MediaPlayer.create(activity as MainActivity, R.raw.ok)
        // A bundle without the key leaves the constructor value unchanged.
        savedInstanceState?.getSerializable(KEY_TRUCK)?.let { itemExpeditionTruckVO = it as ItemExpeditionTruckVO }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(KEY_TRUCK, itemExpeditionTruckVO)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Release frees the player's native resources, and setting the field to null keeps later
        // safe calls from starting a released player.
        mperror?.release()
        mperror = null
        mpok?.release()
        mpok = null
        super.onDestroy()
    }

    override fun init() {
        // Both dialogs need a context, so they are built here rather than at construction.
        customDialog = CustomDialog(requireContext())
        customDialogList = CustomDialogList(requireContext())

        // The progress indicator stays visible until printExpeditionList or showScanExpeditions
        // hides it.
        binding.splashProgress.visibility = View.VISIBLE
        ma.hideBottomNavigation(View.GONE)
        // The title is the formatted ETD followed by Destino, or by description when Destino is
        // null or blank; the scan dialog later reuses this text in its own title.
        binding.mainToolbar.toolbarTitle.text = "${getCURDATE(itemExpeditionTruckVO!!.ETD)} ${
            if (!itemExpeditionTruckVO!!.Destino.isNullOrBlank()) itemExpeditionTruckVO!!.Destino else itemExpeditionTruckVO!!.description
        }"
        setToolBar()
        setEvents()
        // The result arrives through loadExpeditionPalletList and is drawn by printExpeditionList.
        viewModel.expeditionPallet_List(
            getData(USER), getData(PASSWORD), itemExpeditionTruckVO!!.truckFk
        )
        super.init()
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setToolBar() {
        val toolButtons: ArrayList<Drawable> = arrayListOf()
        // Kept as local values because the toolbar callback matches the selected drawable against
        // these two instances in the when below.
        val bsync = resources.getDrawable(R.drawable.ic_autorenew_black_24dp, resources.newTheme())
        val bexp = resources.getDrawable(R.drawable.ic_add_black_24dp, resources.newTheme())
        toolButtons.add(bsync)
        toolButtons.add(bexp)
        binding.mainToolbar.toolbarIcons.adapter =
            ToolBarAdapter(toolButtons, object : OnOptionsSelectedListener {
                override fun onOptionsItemSelected(item: Drawable) {
                    when (item) {
                        bsync -> {
                            binding.splashProgress.visibility = View.VISIBLE
                            viewModel.expeditionPallet_List(
                                getData(USER),
                                getData(PASSWORD),
                                itemExpeditionTruckVO!!.truckFk
                            )
                        }
                        bexp -> {
                            expeditionScanAdd()
                        }
                    }
                }
            })
        binding.mainToolbar.toolbarIcons.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Parses cDate with the dateCompleteFormat string resource pattern and reformats it with
     * timeFormat; the Calendar round trip keeps the same instant, and text that does not match the
     * input pattern makes parse throw.
     */
    private fun getCURDATE(cDate: String): String {
        val rightNow = Calendar.getInstance()
        val inputFormat =
            SimpleDateFormat(getString(R.string.dateCompleteFormat))
        val outputFormat =
            SimpleDateFormat(getString(R.string.timeFormat))
        val date = inputFormat.parse(cDate)!!
        rightNow.time = date
        return outputFormat.format(rightNow.time)
    }

    override fun observeViewModel() {
        // Only non-null content taken from contentIfNotHandled reaches printExpeditionList.
        viewModel.loadExpeditionPalletList.observe(viewLifecycleOwner, Observer { event ->
            event.contentIfNotHandled.notNull {
                printExpeditionList(it)
            }
        })
        viewModel.loadScanList.observe(viewLifecycleOwner, Observer { event ->
            event.contentIfNotHandled.notNull {
                showScanExpeditions(it)
            }
        })

        // Only errors are acted on here; successful generic responses are ignored.
        viewModel.response.observe(viewLifecycleOwner, Observer { vo ->
            if (vo.isError) ma.messageWithSound(vo.errorMessage, true, false)
        })
        viewModel.responseCheckexpeditionScanPut.observe(viewLifecycleOwner, Observer { vo ->
            if (vo.isError) ma.messageWithSound(vo.errorMessage, true, false)
            else {
                // A response of "1" plays the error sound; "0" and any other value do nothing
                // audible.
                when (vo.response) {
                    "0" -> {

                    }
                    "1" -> {
                        mperror?.start()
                    }
                }
            }

        })
    }


    /**
     * Each call builds a new adapter and layout manager from the received list instead of updating
     * the existing adapter.
     */
    fun printExpeditionList(it: ItemPalletListVO) {
        binding.splashProgress.visibility = View.GONE
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        adapter = ExpeditionPalletAdapter(
            it.list,
            onPalletClickListener!!,
            onComprobarPalletViewClickListener!!,
            itemExpeditionTruckVO!!
        )
        binding.expeditionPalletRecyclerview.adapter = adapter
        binding.expeditionPalletRecyclerview.layoutManager = layoutManager
    }

    /**
     * Sends the literal "0" along with the truck key; the reply comes back through loadScanList
     * and opens the scan dialog.
     */
    fun expeditionScanAdd() {
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.expeditionScanAdd(
            getData(USER), getData(PASSWORD),
            "0", itemExpeditionTruckVO!!.truckFk
        )
    }

    fun showScanExpeditions(it: ItemScanList) {
        binding.splashProgress.visibility = View.GONE

        // Entries whose expeditionFk is "0" are skipped: for example, fks "0" and "123" give one
        // row, and a list holding only "0" opens the dialog empty.
        listExpeditions = arrayListOf()
        for (iExpedition in it.list) {
            if (iExpedition.expeditionFk != "0") {
                listExpeditions.add(BarcodeVO(iExpedition.expeditionFk))
            }
        }
        // The title is the expeditionP string, then the toolbar title, then a closing parenthesis.
        customDialogList.setTitle(getString(R.string.expeditionP) + "${binding.mainToolbar.toolbarTitle.text})")
            .setOkButton(getString(R.string.test)) {
                ma.hideKeyboard(customDialogList.editText)
                // With at least one barcode listed, OK opens the check view for the pallet of the
                // first scan-list entry; otherwise an info dialog explains the error. The list
                // dialog closes in both cases.
                if (listExpeditions.size > 0) {
                    onComprobarPalletViewClickListener!!.onComprobarPalletViewClickListener(
                        itemExpeditionTruckVO!!, ItemPalletVO(it.list[0].palletFk)
                    )
                } else {
                    customDialog.setTitle(getString(R.string.info))
                        .setDescription(getString(R.string.expeditionsError))
                        .setOkButton(getString(R.string.accept)) { customDialog.dismiss() }
                        .show()
                }
                customDialogList.dismiss()
            }.setKoButton(getString(R.string.close)) {
                ma.hideKeyboard(customDialogList.editText)
                // Close reloads the pallet list, shows progress until it arrives, and discards the
                // collected barcodes.
                binding.splashProgress.visibility = View.VISIBLE
                viewModel.expeditionPallet_List(
                    getData(USER), getData(PASSWORD),
                    itemExpeditionTruckVO!!.truckFk
                )
                listExpeditions = arrayListOf()
                customDialogList.dismiss()
            }.setValue("")
            .show()

        // The input takes focus so scanned text lands in it, while the soft keyboard stays hidden.
        customDialogList.editText.requestFocus()
        ma.hideKeyboard(customDialogList.editText)
        customDialogList.editText.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // These four action ids count as submitting the typed value; any other action
                // returns false so it is handled elsewhere.
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_UNSPECIFIED -> {
                    if (!customDialogList.value.isNullOrEmpty()) {
                        try {
                            // Values shorter than 7 characters are rejected with the error sound:
                            // "123456" fails, while "1234567" is listed first, the total is
                            // updated, and both the put and the route check are sent for the first
                            // entry's pallet.
                            if (customDialogList.value.length >= 7) {
                                listExpeditions.add(0, BarcodeVO(customDialogList.value))
                                customDialogList.setDescription("${getString(R.string.total)}${listExpeditions.size}")
                                viewModel.expeditionScanPut(
                                    getData(USER), getData(PASSWORD), it.list[0].palletFk, customDialogList.value
                                )
                                viewModel.checkRouteExpeditionScanPut(
                                    getData(USER), getData(PASSWORD),
                                    it.list[0].palletFk, customDialogList.value
                                )
                            } else {
                                mperror?.start()
                            }
                        } catch (e: Exception) {
                            mperror?.start()
                        }
                        // The dialog list refreshes after every non-empty submission, accepted or
                        // rejected.
                        expeditionAdapter!!.notifyDataSetChanged()
                    }
                    // The input is cleared after every handled action, so the next scan starts
                    // empty.
                    customDialogList.setValue("")
                    ma.hideKeyboard(customDialogList.editText)
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        // The adapter wraps the same listExpeditions instance the editor listener adds to, so new
        // rows appear after notifyDataSetChanged; clicking a row does nothing.
        expeditionAdapter = BarcodeAdapter(
            listExpeditions,
            object : OnBarcodeRowClickListener {
                override fun onBarcodeRowClickListener(item: BarcodeVO) {
                }
            },
            false
        )
        customDialogList.recyclerView.adapter = expeditionAdapter
        customDialogList.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }
}
