/*
 * Drives a pre-picking screen for one collection: it loads the collection's sale lines, shows them
 * sorted by picking order, and lets the user scan wagons and items to pick quantities, unmark
 * lines, and change quantities through faults, trash, reject, split or add actions. Each user
 * action stores the affected line index and typed quantity in fields and then calls a view-model
 * method. The LiveData observers registered in observeViewModel later read those fields to update
 * the shared sales list, refresh the adapter, recount finished lines and send a notice to the
 * line's salesperson. The dialogs are created in init before any event can use them. The sales
 * list exists only after the first non-empty salesList delivery. The goBack flags, raised in
 * onPause, keep replayed results from acting twice.
 */
package es.misavik.presentation.view.feature.presacador.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.FragmentPreSacadorBinding
import es.misavik.domain.toast
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.OnQuantityClickListener
import es.misavik.presentation.common.OnSaleClickListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.common.addViewObserver
import es.misavik.presentation.common.hideKeyboard
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.component.CustomDialogThreeButtons
import es.misavik.presentation.view.feature.articulo.adapter.BarcodeAdapter
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.main.activity.MainActivity
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO
import es.misavik.presentation.view.feature.presacador.adapter.PreSacadorAdapter
import es.misavik.presentation.view.feature.presacador.model.PreSacadorItemVO
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyListVO
import es.misavik.presentation.view.feature.sacador.model.SaleVO
import java.util.ArrayList
import java.util.Locale

/**
 * The collection and type come from the constructor or newInstance, and onCreate overwrites them
 * from the saved bundle when the fragment is recreated.
 */
class EndSacadorFragment(
        var collection: CollectionVO = CollectionVO(),
        var type: String = ""
) :
        BaseFragment<FragmentPreSacadorBinding, PreSacadorViewModel>(PreSacadorViewModel::class) {
    /**
     * One dialog instance is shared by the scan-error dialog, the unmark confirmation and
     * showErrorMessage, so each use sets its own title, description and buttons before show().
     */
    internal lateinit var customDialog: CustomDialog
    private lateinit var customDialogInputParking: CustomDialogInput

    private lateinit var customDialogInput: CustomDialogInput
    internal lateinit var customDialogList: CustomDialogList
    private lateinit var customDialogThreeButtons: CustomDialogThreeButtons
    /**
     * Rebuilt as a new list on every printShelvingResult, so the placement dialog only ever shows
     * the latest proposals.
     */
    private var listPlacementSupply: ArrayList<BarcodeVO> = ArrayList()
    private var pasillerosItemClickListener: OnPasillerosItemClickListener? = null
    private var placementSupplyAdapter: BarcodeAdapter? = null
    /**
     * Index into sales stored by TrashMissingReject and read by missingTrashSuccesful when the
     * response arrives; it indexes whatever list sales holds at that moment.
     */
    private var positionCollectionMissing: Int = 0
    /**
     * Index stored by split and read by responseSaleMoveSuccesful after the transfer result comes
     * back.
     */
    private var positionCollectionSplit: Int = 0
    /**
     * Index stored by increaseQuantity and read by incresaseSuccesful on success.
     */
    private var positionIncreaseQuantity: Int = 0
    private var originalScanned = ""
    /**
     * -1 means no unmark is pending; unMarkLine sets it, and the isChecked observer resets it to
     * -1 after it reloads the list.
     */
    private var positionUnmarked: Int = -1
    /**
     * The quantity is kept as the raw typed text, and each success handler parses it with toInt,
     * falling back to 0 when it is not an integer.
     */
    private var quantityCollectionMissing: String = ""
    private var quantityIncrease: String = ""
    private var quantityCollectionSplit: String = ""
    private var saleAdapter: PreSacadorAdapter? = null
    /**
     * Assigned only in createSaleList when a non-empty list arrives, so any method that reads it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var sales: MutableList<PreSacadorItemVO>
    /**
     * Updated by the scroll listener with the first visible row, and used to restore the scroll
     * position when the list is rebuilt and storedPosition is 0.
     */
    private var storedBackPosition: Int = 0
    /**
     * Index of the line last opened by showShelving or scrolled to by setListPosition;
     * checkItemScan and onQuantityOfShelvingSelected both read it.
     */
    private var storedPosition: Int = 0
    /**
     * Index into sales[storedPosition].carros of the wagon picked in showShelving;
     * onQuantityOfShelvingSelected lowers that wagon's stock.
     */
    private var storedShelvingPosition: Int = 0
    /**
     * goBack and goBack2 are raised in onPause. While they are set, the result observers skip
     * their dialogs, sounds and follow-up calls. LiveData hands its latest value to an observer
     * again when the view starts, and this stops that replay from acting twice. Most observers
     * clear goBack after one delivery. goBack2 is cleared by the responseCode observer and in
     * onResume.
     */
    private var goBack: Boolean = false
    private var goBack2: Boolean = false
    /**
     * A new layout manager is created on each createSaleList, and setListPosition dereferences it
     * with !!, so scrolling works only after a list has been built.
     */
    private var lm: LinearLayoutManager? = null
    /**
     * Both players are created in onCreate and released and set to null in onDestroy, and every
     * use goes through ?. because MediaPlayer.create returns null when it cannot prepare the
     * resource.
     */
    var mperror: MediaPlayer? = null
    var mpok: MediaPlayer? = null
    /**
     * Holds "TRUE", "FALSE" or "reject" as chosen in checkAndCall, so the response handler knows
     * which action was sent.
     */
    private var typeCollectionMissing: String = ""
    /**
     * Set by searchTicket; while it stays blank, createSaleList and setTotalLines write the
     * collection id into the toolbar title.
     */
    private var ticket: String = ""

    companion object {
        private const val KEY_COLLECTION = "collectionFk"
        private const val KEY_TYPE = "type"

        /**
         * The !! makes a null collection throw a NullPointerException here rather than later in
         * the fragment.
         */
        fun newInstance(collection: CollectionVO?, entrypoint: String): EndSacadorFragment {
            return EndSacadorFragment(collection!!, entrypoint)
        }
    }

    /**
     * Only the collection id and type are saved, so after recreation the collection holds just
     * collectionFk and the other fields keep the defaults of CollectionVO.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_COLLECTION, collection.collectionFk)
        outState.putString(KEY_TYPE, type)
        super.onSaveInstanceState(outState)
    }

    override fun getLayoutId(): Int = R.layout.fragment_pre_sacador
    /**
     * When the host does not implement the listener, the field stays null, the parking actions do
     * nothing, and createSaleList's !! on it throws once a list arrives.
     */
    override fun onAttach(context: Context) {
        if (context is OnPasillerosItemClickListener) {
            pasillerosItemClickListener = context
        }
        super.onAttach(context)
    }
    /**
     * The players are created before super.onCreate, and the cast to MainActivity fails if the
     * host is any other activity; the saved values replace the constructor values only when the
     * bundle holds them.
     */
    override fun  onCreate(savedInstanceState: Bundle?) {
        mperror = MediaPlayer.create((activity as MainActivity), R.raw.error)
        mpok = MediaPlayer.create((activity as MainActivity), R.raw.ok)
        savedInstanceState?.getString(KEY_COLLECTION)?.let { collection = CollectionVO(collectionFk = it) }
        savedInstanceState?.getString(KEY_TYPE)?.let { type = it }
        super.onCreate(savedInstanceState)
    }

    /**
     * Dialogs are built before setEvents and searchSaleCollection because the listeners and
     * observers that those calls set off show them.
     */
    override fun  init() {
        customDialog = CustomDialog(requireContext())
        customDialogList = CustomDialogList(requireContext())
        customDialogInput =
                CustomDialogInput(
                        requireContext(),
                 )
        customDialogInputParking =
                CustomDialogInput(requireContext(),)
        customDialogThreeButtons = CustomDialogThreeButtons(requireContext())
        // The progress bar is hidden here, and searchSaleCollection shows it again right away
        // while the first load runs.
        binding.splashProgress.visibility = View.GONE
        binding.mainToolbar.toolbarTitle.text = getString(R.string.getticketpre)
        setToolBar()
        setEvents()
        searchSaleCollection()
        super.init()
    }

    private fun  setEvents() {
        binding.mainToolbar.backButton.setOnClickListener { requireActivity().onBackPressed() }
        hideKeyboards()
        binding.scanInput.requestFocus()
        // Any of the four listed IME actions processes the text; any other action returns true at
        // once and leaves the field as typed.
        binding.scanInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE ->
                        if (binding.scanInput.text.toString().isNotEmpty()) {
                            // A scan containing "-" is a parking code
                            if (binding.scanInput.text!!.contains("-")) {
                                // A parking scan is passed to the host as a PasillerosItemVO with
                                // the parking title, and the scanned text itself is not passed on.
                                pasillerosItemClickListener?.onPasillerosItemClickListener(
                                        PasillerosItemVO(
                                                0,
                                                0,
                                                getString(R.string.Parking),
                                                0,
                                                ""
                                        ),
                                        ""
                                )
                            } else {
                                when {
                                    // Text that begins with a digit is treated as a ticket to add
                                    // to the collection; anything else is searched as a wagon
                                    // shelving code among the pending lines.
                                    binding.scanInput.text!!.first().isDigit() -> {
                                        ticketFk = binding.scanInput.text.toString()
                                        searchTicket(binding.scanInput.text.toString())
                                    }
                                    else -> {
                                        findSale(binding.scanInput.text.toString())
                                    }
                                }
                            }
                        }
                else -> return@setOnEditorActionListener true
            }
            // The field is cleared and the keyboard hidden only after one of the accepted actions,
            // so the next scan starts empty.
            binding.scanInput.setText("")
            hideKeyboards()
            true
        }
        hideKeyboards()
        // The swipe indicator is stopped at once; the splash progress set by searchSaleCollection
        // shows the reload instead.
        binding.collectionSwipe.setOnRefreshListener {
            searchSaleCollection()
            binding.collectionSwipe.isRefreshing = false
        }
    }
    override fun observeViewModel() {
        // Every delivery rebuilds the list, the adapter and the layout manager from scratch
        // through createSaleList.
        viewModel.salesList.observe(viewLifecycleOwner) {

                    binding.splashProgress.visibility = View.GONE
                    createSaleList(it)

        }
        // Result of itemShelving_updateFromSale after an unmark; on success it sends the tracking
        // update for positionUnmarked and recounts the finished lines.
        viewModel.responseItemShelvingUpdate.observe(viewLifecycleOwner) { responseItemShelvingUpdate ->
            if (!goBack) {
                if (responseItemShelvingUpdate.isError) {
                    ma.messageWithSound(responseItemShelvingUpdate.errorMessage, isError = responseItemShelvingUpdate.isError, isPlayed = false)
                } else {
                    saleTrackingReplace(positionUnmarked)
                    setTotalLines()
                      goBack=false
                }
            }
        }
        // Opens the placement dialog for the wagon chosen in showShelving unless goBack is set,
        // and goBack is lowered after every delivery.
        viewModel.placementSuppleyList.observe(viewLifecycleOwner) {

                    binding.splashProgress.visibility = View.GONE
                    if (!goBack) {
                        printShelvingResult(it)
                    }
                    goBack=false

        }
        // Only failures of the salesperson notice are reported, with the rocketKO text in front;
        // success shows nothing.
        viewModel.responseSalixMessage.observe(viewLifecycleOwner) { result ->
            if (!goBack) {
                if (result.isError) {
                    ma.messageWithSound(getString(R.string.rocketKO) + result.errorMessage, isError = result.isError, isPlayed = false)

                }
            }
            goBack=false
        }
        // On success the typed quantity becomes the line's saldo, the salesperson is notified, and
        // the list is reloaded.
        viewModel.responseIncQuantity.observe(viewLifecycleOwner) { resultResponse ->
            if (!goBack) {
                if (resultResponse.isError) {
                    ma.messageWithSound(resultResponse.errorMessage, isError = true, isPlayed = true)
                } else {
                    incresaseSuccesful()
                    setTotalLines()
                }
            }
            goBack=false
        }
        // This observer does not check goBack, so a replayed parking result shows its message or
        // toast again.
        viewModel.responseParkingAdd.observe(viewLifecycleOwner) {
                    binding.splashProgress.visibility = View.GONE
                    if (it.isError) {
                        ma.messageWithSound(it.errorMessage, isError = it.isError, isPlayed = false)
                    } else {
                        mpok?.start()
                        getString(R.string.saleParked).toast(requireContext())
                    }

        }
        // Shows the server message, then empties the local list; the try/catch covers the case
        // where sales has not been assigned yet.
        viewModel.responseSaleTrackingUpdate.observe(viewLifecycleOwner) {
            ma.messageWithSound(it.errorMessage, it.isError, isPlayed = true)
            try {
                sales.clear()
            } catch (e: Exception) {
            }
        }

        // Split results arrive through responseSplit; this observer handles moves the same way on
        // success and skips everything while goBack is set.
        viewModel.responseSaleMove.observe(viewLifecycleOwner) {
            binding.splashProgress.visibility = View.GONE
            when  {
                goBack ->{
                }
                it.isError -> {

                    ma.messageWithSound(it.errorMessage, isError = true, isPlayed = true)
                }
                else -> {

                    responseSaleMoveSuccesful()
                    setTotalLines()
                }
            }
        }
        // Shares the success path with sale moves and adds the splitOk message after it.
        viewModel.responseSplit.observe(viewLifecycleOwner) {
            binding.splashProgress.visibility = View.GONE
            if (!goBack) {
                if (it.isError) {
                    ma.messageWithSound(it.errorMessage, isError = true, isPlayed = true)
                } else {
                    responseSaleMoveSuccesful()
                    ma.messageWithSound(getString(R.string.splitOk), isError = false, isPlayed = true)
                    setTotalLines()
                }
                goBack=false
            }
        }
        // Acts only while the fragment is resumed and not returning, so a replay delivered during
        // the start of a new view is dropped.
        viewModel.responseMissingTrash.observe(viewLifecycleOwner) {
            if (!goBack && isResumed) {
                    if (it.isError) {
                        ma.messageWithSound(it.errorMessage, isError = true, isPlayed = true)
                    } else {
                        missingTrashSuccesful()
                        setTotalLines()
                    }
            }
        }

        // A ticket added from the scan field reloads the collection without showing the progress
        // bar, because it calls the view model directly.
        viewModel.responseSaleGroupAdd.observe(viewLifecycleOwner) {
            binding.splashProgress.visibility = View.GONE
               if (!goBack) {
                    if (it.isError) {
                        ma.messageWithSound(getString(R.string.errorTicketAdd) + it.errorMessage,
                                isError = true, isPlayed = true, isToasted = true)
                    } else {
                        viewModel.sectorCollection_getSale(getData(USER),
                                getData(PASSWORD),
                                collection.collectionFk, getData(SECTORFK))

                    }
            }
        }

        // Reached when setTotalLines finds every line done, and reports whether the collection
        // could be marked as pre-picked.
        viewModel.responseSaleAddPrevOK.observe(viewLifecycleOwner) {
            binding.splashProgress.visibility = View.GONE
            if (!goBack) {
                if (it.isError) {
                    ma.messageWithSound(getString(R.string.errorChangeState) + it.errorMessage,
                            isError = true, isPlayed = true)
                } else {
                    ma.messageWithSound(getString(R.string.previousOK),
                            isError = false, isPlayed = false)
                }
            }
            goBack=false
        }

        // Shows the server error, or the previousOK text on success, unless goBack is set.
        viewModel.response.observe(viewLifecycleOwner) {
            binding.splashProgress.visibility = View.GONE
            if (!goBack) {
                if (it.isError) {
                    ma.messageWithSound(it.errorMessage, isError = true, isPlayed = true)
                } else {
                    ma.messageWithSound(getString(R.string.previousOK),
                            isError = false, isPlayed = false)
                }
            }
            goBack=false
        }

        // Only an unmark in progress (positionUnmarked not -1) reloads the list here; a tracking
        // update sent after a normal pick leaves the list as it is.
        viewModel.responseSaleupdateIsChecked.observe(viewLifecycleOwner) {
            binding.splashProgress.visibility = View.GONE
            if (!goBack) {
                if (it.isError) {
                    ma.messageWithSound(getString(R.string.errorChangeState) + it.errorMessage,
                            isError = true, isPlayed = true)
                } else {
                    if (positionUnmarked != -1) {
                        searchSaleCollection()
                        saleAdapter!!.notifyDataSetChanged()
                        positionUnmarked = -1
                    }
                }
            }
            goBack=false
        }
        // On failure the list is reloaded, so the picked and stock values changed locally in
        // onQuantityOfShelvingSelected are replaced by the server's.
        viewModel.responseItemShelvingSaleSupplyAdd.observe(viewLifecycleOwner) { result ->
            binding.splashProgress.visibility = View.GONE
            if (!goBack) {
                if (result.isError) {
                    ma.messageWithSound(result.errorMessage, isError = true, isPlayed = true)
                    searchSaleCollection()
                }
            }
            goBack=false
        }
        // Result of getIdFromCode, sent when the scanned code did not match the item directly in
        // the placement dialog.
        viewModel.responseCode.observe(viewLifecycleOwner) { resultScanner ->
            binding.splashProgress.visibility = View.GONE
            // A delivery while paused, or a replay on a new view before onResume, is ignored, and
            // then the flag is lowered.
            if (!goBack2) {

                if (resultScanner.isError) {
                    customDialog
                            .setTitle(getString(R.string.error))
                            .setDescription(resultScanner.errorMessage)
                            .setKoButton(getString(R.string.close)){
                                customDialog.dismiss()
                            }
                            .show()

                } else {

                    // The resolved id is compared with the item of the line at storedPosition; on
                    // a match the pick uses itemShelvingFkStored, which was saved before the
                    // lookup was sent.
                    if (checkItemScan(resultScanner.response)) {
                        scanRequest()
                        customDialogList.dismiss()
                        mpok?.start()
                        onQuantityOfShelvingSelected(itemShelvingFkStored)
                    } else {
                        customDialogList.setValueTwo("")
                        showErrorMessage(getString(R.string.lineNotExist))
                        mperror?.start()

                    }
                }
            }
            goBack2=false
        }
    }

    /**
     * Example: saldo 10 and a typed "4" make split send 6, and on success saldo becomes 4; a
     * non-integer text sets saldo to 0, and only the exact text "0" marks the line as done.
     */
    private fun responseSaleMoveSuccesful() {

        try {
            sales[positionCollectionSplit].saldo = quantityCollectionSplit.toInt()
        } catch (e: Exception) {
            sales[positionCollectionSplit].saldo = 0
        }
        if (quantityCollectionSplit == ("0")) {
            markLine(positionCollectionSplit)
        }
        saleAdapter!!.notifyDataSetChanged()
        // The notice names the item and ticket of the split line and goes to that line's
        // salesperson.
        sendSalixMessageNew(getString(R.string.splitSent) + sales[positionCollectionSplit].itemFk + getString(R.string.fromTicket) + "[" + sales[positionCollectionSplit].id +
                "](https://erp.example/#!/ticket/" + sales[positionCollectionSplit].id + "/summary)"
            ,sales[positionCollectionSplit].salesPersonFk)
    }

    /**
     * saldo takes the typed quantity, and 0 when the text is not an integer; the notice reports
     * the old quantity and the new text before the list is reloaded from the server.
     */
    private fun incresaseSuccesful() {
        try {
            sales[positionIncreaseQuantity].saldo = quantityIncrease.toInt()
        } catch (e: Exception) {
            sales[positionIncreaseQuantity].saldo = 0
        }
        saleAdapter?.notifyDataSetChanged()
        sendSalixMessageNew(getString(R.string.modifiedQuantityPrevious)+ sales[positionIncreaseQuantity].quantity + getString(R.string.fromItem) +
                sales[positionIncreaseQuantity].itemFk + getString(R.string.toNewQuantity)+ quantityIncrease + getString(R.string.fromTicket)+
                "[" + sales[positionIncreaseQuantity].id + "](https://erp.example/#!/ticket/"
                + sales[positionIncreaseQuantity].id + "/summary)"
                ,sales[positionIncreaseQuantity].salesPersonFk)
        searchSaleCollection()
    }

    /**
     * msg is computed before saldo is overwritten, because it needs the old saldo. Example: saldo
     * 10 and "7" give msg 3 and then saldo 7. With a non-integer text, msg stays 0 and saldo
     * becomes 0.
     */
    private fun missingTrashSuccesful() {
        var msg = 0
        try {
            msg = sales[positionCollectionMissing].saldo - quantityCollectionMissing.toInt()
        } catch (e: Exception) {
        }
        try {
            sales[positionCollectionMissing].saldo = quantityCollectionMissing.toInt()
        } catch (e: Exception) {
            sales[positionCollectionMissing].saldo = 0
        }
        // Only the exact text "0" marks the line; "00" or " 0" set saldo to 0 but do not call
        // markLine.
        if (quantityCollectionMissing == ("0")) {
            markLine(positionCollectionMissing)
        }
        saleAdapter!!.notifyDataSetChanged()
        // typeCollectionMissing selects the message text.
        when (typeCollectionMissing) {
            "FALSE" -> {
                sendSalixMessageNew(getString(R.string.sentToTrashFaults)+ msg + getString(R.string.fromItem)+
                        sales[positionCollectionMissing].itemFk + getString(R.string.ticketSpaces)+
                        "[" + sales[positionCollectionMissing].id + "](https://erp.example/#!/ticket/"
                        + sales[positionCollectionMissing].id + "/summary)"
                        ,sales[positionCollectionMissing].salesPersonFk)
                           }
            "TRUE" -> {
                sendSalixMessageNew(getString(R.string.sentToTrashPrevious)+ msg + getString(R.string.fromItem)+
                        sales[positionCollectionMissing].itemFk + getString(R.string.ticketSpaces)+
                        "[" + sales[positionCollectionMissing].id + "](https://erp.example/#!/ticket/"
                        + sales[positionCollectionMissing].id + "/summary)"
                        ,sales[positionCollectionMissing].salesPersonFk)
                            }
            "reject" -> {
                // For reject, adding the quantity back turns msg into the previous saldo. Example:
                // saldo 10 and "7" give 3 + 7 = 10, so the notice reads from 10 to 7.
                msg += quantityCollectionMissing.toIntOrNull() ?: 0
                sendSalixMessageNew(getString(R.string.modifiedQuantityPrevious) + msg + getString(R.string.fromItem) +
                        sales[positionCollectionMissing].itemFk + getString(R.string.toNewQuantity) + quantityCollectionMissing + getString(R.string.fromTicket) +
                        "[" + sales[positionCollectionMissing].id + "](https://erp.example/#!/ticket/"
                        + sales[positionCollectionMissing].id + "/summary)"
                        ,sales[positionCollectionMissing].salesPersonFk)
            }
            else -> {
                // An unknown type still calls sendSalixMessageNew, with an empty message.
                sendSalixMessageNew("", sales[positionCollectionMissing].salesPersonFk)
            }
        }

        searchSaleCollection()
    }

    /**
     * Nothing is sent while goBack is set or when the line has no salesperson id; the token is
     * read through getData for each call.
     */
    private fun sendSalixMessageNew(s: String, workerId: String?) {
        if (!goBack) {
        if (!workerId.isNullOrEmpty()) {
            viewModel.sendChekingPresence("${getData(TOKEN)}", workerId, s)
        }
    }
    }

    /**
     * The progress bar shown here is hidden by the salesList observer when the lines arrive.
     */
    private fun searchSaleCollection() {
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.sectorCollection_getSale(getData(USER),
                getData(PASSWORD),
                collection.collectionFk, getData(SECTORFK))
    }

    private var ticketFk: String = ""
    /**
     * ticket is stored first so that later title updates keep the ticket view. The progress bar is
     * shown only for non-empty text, but the add request is sent in both cases.
     */
    private fun searchTicket(s: String) {
        ticket= s
        if (s.isNotEmpty()) {
            binding.splashProgress.visibility = View.VISIBLE
        }
        viewModel.sectorCollectionSaleGroup_add(getData(USER), getData(PASSWORD),
                s, collection.collectionFk)
    }

    /**
     * Each call copies the incoming lines into a new mutable list, rebuilds the adapter and the
     * layout manager, and restores the scroll position. An empty result only shows a message and
     * leaves any previous list in place.
     */
    private fun createSaleList(salesList: List<PreSacadorItemVO>) {
        binding.splashProgress.visibility = View.GONE
        if (salesList.isNotEmpty()) {
            if (ticket.isBlank()) {
              binding.mainToolbar.toolbarTitle.text = collection.collectionFk
            }

            sales = mutableListOf()
            salesList.forEach {
                sales.add(it)
            }
            sales.forEach { vo ->
                if (vo.carros.isNotEmpty()) {
                    // A line takes the picking order of its first wagon; lines without wagons keep
                    // the pickingOrder they arrived with.
                    vo.pickingOrder = vo.carros[0].pickingOrder
                }
            }
            // sortWith on a MutableList is stable, so lines with equal picking order keep the
            // order the server sent.
            sales.sortWith(compareBy<PreSacadorItemVO> { it.pickingOrder })
            lm = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            val pasillerosListener: OnPasillerosItemClickListener =
                    pasillerosItemClickListener!!
            val quantityClickListener = object : OnQuantityClickListener {
                override fun onQuantityClick(item: SaleVO) {
                    // Every line whose idMovimiento equals the clicked saleFk opens the quantity
                    // dialog with its own index.
                    sales.forEachIndexed { index, vo ->

                        if (vo.idMovimiento == item.saleFk) {
                            showQuantityDialog(index)
                        }
                    }
                }
            }
            val saleClickListener = object : OnSaleClickListener {
                override fun onSaleClick(item: SaleVO) {
                    sales.forEachIndexed { index, vo ->
                        if (vo.idMovimiento == item.saleFk) {
                            // A line not yet fully picked asks for a wagon scan; a fully picked
                            // line offers to unmark instead.
                            if (vo.quantity != vo.picked) {

                                showScanner(index, vo)
                            } else {
                                unMarkLine(index)
                            }
                        }
                    }
                }
            }
            saleAdapter =
                    PreSacadorAdapter(sales, pasillerosListener, quantityClickListener,
                            saleClickListener)
            binding.fragmentSacadorCollections.adapter = saleAdapter
            binding.fragmentSacadorCollections.layoutManager = lm
            setTotalLines()
            when {
                // The last opened line wins over the last scroll position; when both are 0, the
                // list stays at the top.
                storedPosition != 0 -> {
                    setListPosition(storedPosition)
                }
                storedBackPosition != 0 -> {
                    setListPosition(storedBackPosition)
                }
            }
            setScrollListener(lm!!)
        } else {
            ma.messageWithSound(getString(R.string.scanTicketsForAdd), isError = false, isPlayed = false,
                    titleWithError = getString(R.string.titlePrePicker), isToasted = true)
        }
    }

    private fun setScrollListener(lmParam: LinearLayoutManager) {
        binding.fragmentSacadorCollections.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Every scroll records the first visible row, so a later rebuild can return to it
                // when nothing was opened.
                storedBackPosition = lmParam.findFirstVisibleItemPosition()
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Counts the lines whose saldo equals picked and shows the count as the subtitle. Example: 3
     * of 5 such lines show "3/5". When the count equals the list size, a completion toast is shown
     * and the collection is reported as pre-picked.
     */
    private fun setTotalLines() {
        var i = 0
        sales.forEach {
            if (it.saldo == it.picked) {
                i++
            }
        }
        if (ticket.isBlank()) {
            binding.mainToolbar.toolbarTitle.text = collection.collectionFk
        }
        binding.mainToolbar.toolbarSubtitle.text = ("$i" + "/" + sales.size.toString())
        if (i == sales.size) {
            getString(R.string.ticketCompleted).toast(requireContext(), 0)
            saleTracking_addPrevOK()
        }
    }

    /**
     * The progress bar shown here is hidden by the responseSaleAddPrevOK observer.
     */
    private fun saleTracking_addPrevOK() {
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.saleTracking_addPrevOK(getData(USER), getData(PASSWORD),
                collection.collectionFk)
    }

    /**
     * Stores the index so the next rebuild returns to it, and scrolls only once the RecyclerView
     * reports its layout through addViewObserver.
     */
    private fun setListPosition(position: Int) {
        storedPosition = position
        addViewObserver(binding.fragmentSacadorCollections) {
            lm!!.scrollToPositionWithOffset(position, 0)
        }
    }

    // Looks for the scanned wagon among the pending lines and opens the first match
    private fun findSale(txtscan: String) {
        var found = false
        // Only lines with picked different from quantity are searched, comparing shelving codes
        // case-insensitively in the root locale; the inner break and the found check stop both
        // loops at the first match.
        for ((index, vo) in sales.withIndex()) {
            if (vo.quantity != vo.picked) {
                for ((position, carro) in vo.carros.withIndex()) {
                    if (txtscan.toUpperCase(Locale.ROOT) == carro.shelving.uppercase(Locale.ROOT)) {
                        mpok?.start()
                        showShelving(index, position)
                        found = true
                        break
                    }
                }
                if (found) {
                    break
                }
            }
        }

        if (!found) {
            mperror?.start()
            (getString(R.string.itemScanetNotFound) + txtscan).toast(requireContext())
        }
    }

    /**
     * Same matching as the other findSale, but limited to the line opened from its scanner dialog,
     * so a code that matches another line is reported as not found.
     */
    private fun findSale(txtscan: String, position: Int) {
        var found = false
        val vo = sales[position]
        if (vo.quantity != vo.picked) {
            for ((index, carro) in vo.carros.withIndex()) {
                if (txtscan.toUpperCase(Locale.ROOT) == carro.shelving.uppercase(Locale.ROOT)) {
                    mpok?.start()
                    showShelving(position, index)
                    found = true
                    break
                }
            }
        }

        if (!found) {
            mperror?.start()
            (getString(R.string.itemScanetNotFound) + txtscan).toast(requireContext())
        }
    }

    /**
     * The adapter refresh and scroll come before the tracking update and the recount, so the row
     * shows its new state while the request runs.
     */
    private fun markLine(position: Int) {
        saleAdapter!!.notifyDataSetChanged()
        setListPosition(position)
        saleTrackingReplace(position)
        setTotalLines()
    }

    /**
     * A tracking update is sent only at the two ends: "1" once the line is fully picked, and "0"
     * once picked is back at 0; partial picks send nothing.
     */
    private fun saleTrackingReplace(position: Int) {
        if (sales[position].picked == sales[position].quantity) {
            viewModel.saleTracking_updateIsChecked(getData(USER),
                    getData(PASSWORD),
                    sales[position].idMovimiento,
                    if (sales[position].picked == sales[position].quantity) "1" else "0")
        }
        if (sales[position].picked == 0) {
            viewModel.saleTracking_updateIsChecked(getData(USER),
                    getData(PASSWORD),
                    sales[position].idMovimiento,
                    if (sales[position].picked == sales[position].quantity) "1" else "0")
        }
    }

    /**
     * Only a fully picked line can be unmarked. Confirming sets picked to 0 locally and asks the
     * server to undo the shelving, and the responseItemShelvingUpdate observer then sends the "0"
     * tracking update for positionUnmarked.
     */
    private fun unMarkLine(position: Int) {
        if (sales[position].quantity == sales[position].picked) {

            customDialog
                    .setTitle(getString(R.string.unmarkLine))
                    .setDescription(getString(R.string.goUnmark) + sales[position].itemFk +getString(R.string.sure))
                    .setOkButton(getString(R.string.unmark)) {

                        sales[position].picked = 0
                        saleAdapter!!.notifyDataSetChanged()
                        setListPosition(position)
                        viewModel.itemShelving_updateFromSale(getData(USER), getData(PASSWORD), sales[position].idMovimiento)
                        positionUnmarked = position
                        scanRequest()
                        customDialog.dismiss()
                    }
                    .setKoButton(getString(R.string.cancel)) {
                        scanRequest()
                        customDialog.dismiss()
                    }
                    .show()
        }
    }

    /**
     * Both indexes are stored for the later placement dialog and pick. The amount asked for is
     * saldo minus picked: saldo 8 with 3 picked sends "5".
     */
    private fun showShelving(position: Int, shelvingPosition: Int) {
        storedShelvingPosition = shelvingPosition
        storedPosition = position
        binding.splashProgress.visibility = View.VISIBLE
        var msg = "0"
        try {
            msg = (sales[position].saldo - sales[position].picked).toString()
        } catch (e: Exception) {

        }

        viewModel.itemPlacementSupplyAiming(getData(USER),
                getData(PASSWORD),
                sales[position].carros[shelvingPosition].shelving, msg,
                sales[position].itemFk)
    }

    /**
     * The first proposal fills the dialog title and default values; when the list is empty, the
     * title uses blanks and "0" and the pick would use itemShelvingFk "0".
     */
    private fun printShelvingResult(placementSupplyListVO: PlacementSupplyListVO) {
        var shelving = ""
        var itemFk = ""
        var stockTotalRef = "0"
        var itemShelvingFkRef = "0"
        var longName = ""
        if (placementSupplyListVO.list.isNotEmpty()) {
            val placementSupplyVO = placementSupplyListVO.list[0]
            shelving = placementSupplyVO.shelving
            itemFk = placementSupplyVO.itemFk
            longName = placementSupplyVO.longName
            stockTotalRef = placementSupplyVO.total
            itemShelvingFkRef = placementSupplyVO.itemShelvingFk

        }
        listPlacementSupply = ArrayList()

        placementSupplyListVO.list.forEach {
            listPlacementSupply.add(
                    BarcodeVO(it.proposal)
            )
        }

        customDialogList
                .setTitle(shelving + "(" + itemFk + ") " + stockTotalRef + " del " + longName)
                .setOkButton(getString(R.string.take)) {

                    // A scan equal to the line's item picks at once; any other code is resolved on
                    // the server, and the responseCode observer finishes the pick with
                    // itemShelvingFkStored.
                    if (customDialogList.valueTwo.isNotEmpty()) {
                        if (checkItemScan(customDialogList.valueTwo)) {
                            onQuantityOfShelvingSelected(itemShelvingFkRef)
                            mpok?.start()
                            customDialogList.dismiss()
                        } else {
                            itemShelvingFkStored = itemShelvingFkRef
                            binding.splashProgress.visibility = View.VISIBLE
                            viewModel.getIdFromCode(
                                    getData(USER),
                                    getData(PASSWORD), customDialogList.valueTwo
                            )
                            customDialogList.dismiss()
                        }
                        scanRequest()
                        hideKeyboards()
                    } else {
                        getString(R.string.scanItemValidate).toast(requireContext())
                    }
                }
                .setKoButton(getString(R.string.close)) {
                    scanRequest()
                    hideKeyboards()
                    customDialogList.dismiss()
                }
                .setHintValue(getString(R.string.quantitySelect))
                .setValue(stockTotalRef)
                .setHintValueTwo(getString(R.string.scanItem))
                .setValueTwo("")
                .show()

        // Posting runs after the dialog is on screen, so the second field can take focus for the
        // scanner while the soft keyboard stays hidden.
        customDialogList.editTextTwo.post {
            customDialogList.editTextTwo.requestFocusFromTouch()
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(customDialogList.editTextTwo.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        customDialogList.editTextTwo.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_NEXT ||
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_UNSPECIFIED
            ) {
                // The raw text is stored before it is checked, including when it is empty.
                originalItemScan = customDialogList.valueTwo
                if (customDialogList.valueTwo.isNotEmpty()) {
                    if (checkItemScan(customDialogList.valueTwo)) {
                        onQuantityOfShelvingSelected(itemShelvingFkRef)
                        mpok?.start()
                        customDialogList.dismiss()
                    } else {
                        itemShelvingFkStored = itemShelvingFkRef
                        binding.splashProgress.visibility = View.VISIBLE
                        viewModel.getIdFromCode(
                                getData(USER),
                                getData(PASSWORD), customDialogList.valueTwo)
                        customDialogList.dismiss()
                    }
                } else {
                    getString(R.string.scanItemValidate).toast(requireContext())
                }

                scanRequest()
                hideKeyboards()
                true
            } else {
                false
            }
        }

        // Rows are for display only: the click handler does nothing and delete is turned off.
        placementSupplyAdapter =
                BarcodeAdapter(listPlacementSupply, object : OnBarcodeRowClickListener {
                    override fun onBarcodeRowClickListener(item: BarcodeVO) {
                    }
                },showDelete = false )
        customDialogList.recyclerView.adapter = placementSupplyAdapter
        customDialogList.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun onQuantityOfShelvingSelected(itemShelvingFk: String) {
        try {
            // This relies on storedPosition and storedShelvingPosition set by showShelving. With
            // stockTotal 20 and value 5, the wagon shows 15 and "(15)". A stock or value that is
            // not an integer skips the local stock update; the server call is made first.
            viewModel.itemShelvingSaleSupplyAdd(getData(USER), getData(PASSWORD),
                    itemShelvingFk, sales[storedPosition].idMovimiento
                    , customDialogList.value)
            val stockTotal =
                    sales[storedPosition].carros[storedShelvingPosition].stockTotal.toInt()

            sales[storedPosition].carros[storedShelvingPosition].stockTotal =
                    ((stockTotal - customDialogList.value.toInt()).toString())
            sales[storedPosition]
                    .carros[storedShelvingPosition].visible =
                    ("(" + (stockTotal - customDialogList.value.toInt()) + ")")

        } catch (e: Exception) {

        }
        // picked is raised in its own try, so it still changes when the stock update above fails;
        // a non-integer value leaves picked unchanged, and markLine then runs either way.
        try {
            sales[storedPosition].picked += customDialogList.value.toInt()
        } catch (e: Exception) {

        }
        markLine(storedPosition)
    }

    /**
     * Compares with the item of the line at storedPosition, so it is only meaningful after
     * showShelving has set that index.
     */
    private fun checkItemScan(valueToCheck: String): Boolean {
        return this.sales[storedPosition].itemFk == valueToCheck
    }

    /**
     * The dialog title is the item id; the scanned wagon is looked up only in this line's wagons.
     */
    private fun showScanner(index: Int, sale: PreSacadorItemVO) {
        customDialogInput
                .setTitle("" + sale.itemFk)
                .setDescription(getString(R.string.scanWagonForItem))
                .setOkButton(getString(R.string.accept)) {

                    // Empty input is ignored, but the dialog is still cleared and closed.
                    if (customDialogInput.value.isNotEmpty()) {
                        findSale(customDialogInput.value,index)
                    }
                    customDialogInput.setValue("")
                    scanRequest()
                    customDialogInput.dismiss()
                    hideKeyboards()
                }
                .setKoButton(getString(R.string.cancel)) {
                    customDialogInput.dismiss()
                }
                .setValue("")
                .show()

        customDialogInput.editText.requestFocus()
        // Unlike the main scan field, the NEXT action is not handled here and returns false.
        customDialogInput.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {

                if (customDialogInput.value.isNotEmpty()) {
                    findSale(customDialogInput.value,index)
                }
                customDialogInput.setValue("")
                scanRequest()
                customDialogInput.dismiss()
                hideKeyboards()
                true
            } else {
                false
            }
        }
    }

    private var itemShelvingFkStored = ""
    private var originalItemScan = ""
    fun changevariables() {
        TODO("Refactor llevar variables i deixar soles una com positionToChange i quantityToChange")
    }

    /**
     * Tooltips need API 26 (O) or higher, so older devices show the icons without them; only the
     * parking icon is added to the list.
     */
    private fun setToolBar() {
        binding.mainToolbar.toolbarSubtitle.visibility = View.VISIBLE
        binding.mainToolbar.toolbarTitle.text = collection.collectionFk
        val list: ArrayList<ImageView> = ArrayList<ImageView>()
        val iconParking = ImageView(context)
        val view1 = ImageView(context)
        iconParking.setImageResource(R.drawable.ic_local_parking_black_24dp)
        view1.setImageResource(R.drawable.previous_delete)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            iconParking.tooltipText = getTooltip(R.drawable.ic_local_parking_black_24dp)
            view1.tooltipText = getTooltip(R.drawable.previous_delete)
        }
        list.add(iconParking)
        binding.mainToolbar.toolbarIcons.adapter =
                ToolBarAdapterTooltip(list, object : OnOptionsSelectedListener {
                    override fun onOptionsItemSelected(item: Drawable) {
                        // goBack is lowered before any toolbar action, so results that arrive
                        // afterwards are handled again.
                        goBack = false
                        when (item) {
                            // The clicked drawable is matched by identity against the parking
                            // icon's drawable.
                            iconParking.drawable -> {

                                pasillerosItemClickListener?.onPasillerosItemClickListener(
                                        PasillerosItemVO(
                                                0,
                                                0,
                                                getString(R.string.parking),
                                                0,
                                                ""
                                        ),
                                        ""
                                )
                            }
                        }
                    }
                })
        binding.mainToolbar.toolbarIcons.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Returns focus to the scan field and hides the soft keyboard, so the next hardware scan lands
     * in the main input.
     */
    fun  scanRequest() {
        binding.scanInput.requestFocus()
        hideKeyboards()
    }

    private fun  hideKeyboards() {
        hideKeyboard(requireActivity())
    }

    /**
     * Both flags are raised before super.onPause, so any result delivered from here on skips its
     * side effects.
     */
    override fun  onPause() {
        goBack= true
        goBack2= true
        super.onPause()
    }

    /**
     * Both goBack and goBack2 are lowered here.
     */
    override fun  onResume() {
       goBack= false
       goBack2= false
        super.onResume()
    }

    /**
     * The players are released and set to null so that later ?. calls do nothing.
     */
    override fun onDestroy() {
        mperror?.release()
        mperror = null
        mpok?.release()
        mpok = null
        super.onDestroy()
    }

    private fun  showErrorMessage(errorMessage: String) {
        customDialog
                .setTitle(getString(R.string.errorMarkLine))
                .setDescription(errorMessage)
                .setKoButton(getString(R.string.close)) {
                    customDialog.dismiss()
                }
                .show()
    }

    /**
     * Each of the five action buttons passes its own label to checkAndCall, which uses the label
     * to choose the action; cancel only closes the dialog.
     */
    private fun  showQuantityDialog(position: Int) {
        customDialogThreeButtons
                .setDescription(getString(R.string.txtnuevacantidad))
                .setValue("")
                .setOkButton(getString(R.string.titleFaults)) {
                    checkAndCall(position, customDialogThreeButtons.value, getString(R.string.titleFaults))
                }
                .setOkButtonTwo(getString(R.string.BasuraRechazar)) {
                    checkAndCall(position, customDialogThreeButtons.value, getString(R.string.BasuraRechazar))
                }
                .setOkButtonThree(getString(R.string.Reject)) {
                    checkAndCall(position, customDialogThreeButtons.value, getString(R.string.Reject))
                }
                .setOkButtonFour(getString(R.string.Split)) {
                    checkAndCall(position, customDialogThreeButtons.value, getString(R.string.Split))
                }
                .setOkButtonAdd(getString(R.string.Agregar)) {
                    checkAndCall(position, customDialogThreeButtons.value, getString(R.string.Agregar))
                }

                .setKoButton(getString(R.string.cancel)) {
                    scanRequest()
                    customDialogThreeButtons.dismiss()
                }
                .show()
    }

    /**
     * Blank or whitespace-only input shows a hint and keeps the dialog open. Otherwise the label
     * is compared with the same string resources, the matching action is sent, and the dialog is
     * then closed.
     */
    private fun  checkAndCall(position: Int, value: String, selected: String){
        when (value.trim()) {
            "" -> {
                getString(R.string.Indicanuevacantidad).toast(requireContext())
            }
            else -> {
                when(selected) {
                    getString(R.string.Agregar) -> {
                        increaseQuantity(position,value)
                    }
                    getString(R.string.BasuraRechazar) -> {
                        TrashMissingReject(position, value,"TRUE")
                    }
                    getString(R.string.titleFaults) -> {
                        TrashMissingReject(position, value,"FALSE")
                    }
                    getString(R.string.Reject) -> {
                        TrashMissingReject(position,value,"reject")
                    }
                    getString(R.string.Split) -> {
                        split(position,value)
                    }
                }
                scanRequest()
                customDialogThreeButtons.dismiss()
            }
        }
    }

    /**
     * Index, quantity and type are stored because missingTrashSuccesful runs later, on the
     * response. It sends saldo - s together with s and the type. For example, saldo 10 and "7"
     * send "3" and "7".
     */
    private fun  TrashMissingReject(index: Int, s: String, typeCollectionTrashMissingReject: String) {
        this.typeCollectionMissing = typeCollectionTrashMissingReject
        this.positionCollectionMissing = index
        this.quantityCollectionMissing = s
        var msg = 0
        try {
            msg = sales[index].saldo - s.toInt()
        } catch (e: Exception) {
        }
        viewModel.collectionMissingTrash(
                getData(USER), getData(PASSWORD),
                sales[index].idMovimiento, (msg).toString(),
                typeCollectionTrashMissingReject, getData(WAREHOUSEFK), s
        )
    }

    /**
     * The amount to move is saldo minus the typed quantity. Example: saldo 10 and "4" transfer 6,
     * and the line keeps 4 on success. A non-integer text sends "0".
     */
    private fun  split(index: Int, s: String) {
        this.positionCollectionSplit = index
        this.quantityCollectionSplit = s
        var msg = 0
        try {
            msg = sales[index].saldo - s.toInt()
        } catch (e: Exception) {
        }
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.transferSalesSalix(
               token=getData(TOKEN),
                ticketFk= sales[index].id,
                 saleFk=sales[index].idMovimiento,quantity= msg.toString())

    }

    /**
     * The typed text is sent as it is as the line's new quantity, and the index and text are kept
     * for incresaseSuccesful.
     */
    private fun  increaseQuantity(index: Int, s: String) {
        this.positionIncreaseQuantity = index
        this.quantityIncrease = s
        viewModel.collectionIncreaseQuantity(
                getData(USER), getData(PASSWORD),
                sales[index].idMovimiento, s
        )
    }

    private fun  print() {}
}
