/*
 * Runs the picking and checking screen for one collection. The lines of its tickets are marked as
 * prepared, checked or pre-checked according to `type`, which is PREPARED, CHECKER or PRECHECKER.
 * A code typed or scanned into `scanInput` goes to `findSale`, which matches it against sale
 * groups, shelvings, item ids or barcodes. A match either toggles the line through `markLine` or
 * opens the shelving supply dialog; a code with a dash is treated as a parking. Server calls go
 * through the view model, and their answers arrive in the LiveData streams registered in
 * `observeViewModel`, many of which reload the tickets through `collectionTicketGet` and rebuild
 * the list in `createCollectionList`. Indexes and quantities are saved into fields before a
 * request so that its success handler can apply them to `sales`; the `goBack` flags let observers
 * drop results that are replayed after a pause.
 */
package es.misavik.presentation.view.feature.collection.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.misavik.R
import es.misavik.databinding.FragmentCollectionBinding
import es.misavik.domain.toast
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.DataMessageSalix
import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.common.OnMistakeClickListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.OnQuantityClickListener
import es.misavik.presentation.common.OnSaleClickListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.common.addViewObserver
import es.misavik.presentation.common.hideKeyboard
import es.misavik.presentation.common.onPackingClickListener
import es.misavik.presentation.common.showKeyboard
import es.misavik.presentation.common.showKeyboardIn
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.component.CustomDialogThreeButtons
import es.misavik.presentation.view.feature.articulo.adapter.BarcodeAdapter
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.collection.ItemVO
import es.misavik.presentation.view.feature.collection.adapter.SaleAdapter
import es.misavik.presentation.view.feature.main.activity.MainActivity
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.sacador.model.MistakeTypeVO
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyListVO
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyVO
import es.misavik.presentation.view.feature.sacador.model.PlacementVO
import es.misavik.presentation.view.feature.sacador.model.SaleVO

import java.util.Locale

/**
 * Picking screen for one collection: loads its tickets and reacts to each view-model result,
 * mostly by hiding the progress splash and showing a sound message.
 *
 * When the system recreates this fragment it uses the no-argument constructor that Kotlin
 * generates from these defaults. The collection is then empty and the type is PREPARED.
 */
class CollectionFragment(
    var collection: CollectionVO = CollectionVO(),
    var type: String = "PREPARED"
) : BaseFragment<FragmentCollectionBinding, CollectionViewModel>(CollectionViewModel::class) {

    /**
     * Only forwards both values to the constructor and puts nothing in the fragment arguments, so
     * the collection and type live only as long as this instance.
     */
    companion object {
        fun newInstance(collection: CollectionVO, type: String): CollectionFragment {
            return CollectionFragment(collection, type)
        }
    }

    override fun getLayoutId() = R.layout.fragment_collection

    /**
     * One list dialog reused for the shelving supply proposals, the add-item form, the
     * previous-ticket scan and the mistake list. Each use resets its title, buttons, editor
     * listeners and adapter. `saleTracking_mark` and `onQuantityOfShelvingSelected` read its first
     * value field as the quantity taken.
     */
    lateinit var customDialogList: CustomDialogList
    private lateinit var customDialogInput: CustomDialogInput
    lateinit var customDialog: CustomDialog
    private lateinit var customDialogThreeButtons: CustomDialogThreeButtons
    private lateinit var dataMessageSalix: DataMessageSalix
    /**
     * Layout manager of the sales list, created in `createCollectionList`. `setListPosition`
     * dereferences it with `!!`, so the list must be built before it scrolls.
     */
    private var lm: LinearLayoutManager? = null
    /**
     * Index into `sales[storedPosition].placements` of the shelving chosen in `showShelving`;
     * `onQuantityOfShelvingSelected` lowers that placement's visible count.
     */
    private var storedShelvingPosition: Int = 0
    /**
     * Row to return to after a reload. In CHECKER mode the scroll listener keeps it equal to the
     * first visible row, and `setListPosition` also overwrites it.
     */
    private var storedBackPosition: Int = 0
    /**
     * Index into sales of the line being checked; used to add its itemFk when an unknown code is
     * reported.
     *
     * This is the index into sales of the sale being picked. Both checkItemScan and the quantity
     * review read it.
     */
    private var storedPosition: Int = 0

    /**
     * Lines currently shown, filtered and sorted by `createCollectionList`. The adapter gets this
     * same list, so changing a SaleVO and calling `notifyDataSetChanged` redraws it. All the saved
     * position fields index into it, so they hold only until the next reload replaces it.
     */
    private var sales : List<SaleVO> = emptyList()
    private var saleAdapter : SaleAdapter? = null
    /**
     * Rows for `customDialogList`. `printShelvingResult` refills it with proposals, `addItem` with
     * ticket ids and `showMistakeList` with mistake descriptions.
     */
    private var listPlacementSupply: ArrayList<BarcodeVO> = ArrayList<BarcodeVO>()
    private var placementPicked: PlacementVO? = null
    private var lastPlacementPicked: PlacementVO? = null
    /**
     * Read by both parking-confirmation observers. It is assigned only in the CHECKER/PRECHECKER
     * branch of `findSale`, just before the unchecked-ticket request.
     */
    private lateinit var ticketScanTxt: String
    /**
     * Ticket chosen in `addItem`; while it is empty, the add request is refused with a toast.
     */
    private var ticketSelected: String = ""
    private var ticketToParking: String? = null

    private var state = 0

    /**
     * Both players are created in `onCreate` and released and nulled in `onDestroy`. Every play
     * call uses `?.`, so a sound after release is skipped rather than failing.
     */
    var mperror: MediaPlayer? = null
    private var mpok: MediaPlayer? = null

    /**
     * `quantityIncrease` and `positionIncreaseQuantity` are saved by `increaseQuantity` before its
     * request; `incresaseSuccesful` applies them when `responseIncQuantity` succeeds.
     */
    private var quantityIncrease: Int = 0
    private var positionIncreaseQuantity: Int = 0

    private var positionReject: Int = 0

    /**
     * `TrashMissingReject` saves the missing/trash/reject context and `missingTrashSuccesful`
     * reads it. `split` saves the split pair, which `responseSaleMoveSuccesful` reads.
     */
    private var positionCollectionMissing : Int = 0
    private var quantityCollectionMissing: Int = 0
    private var quantityCollectionSplit: Int = 0
    private var positionCollectionSplit : Int = 0
    private var quantityReject = ""
    private var typeCollectionMissing = ""
    private var recylerViewState: Parcelable? = null

    /**
     * Makes `getCollection_2` alternate between two requests. A scan or a swipe refresh resets it
     * to false, so the next toolbar tap starts with `collection_get` again.
     */
    private var buttonPushedGetCollection = false

    private var mIsListening = false

    private var placementSupplyAdapter : BarcodeAdapter? = null
    /**
     * `itemShelvingFk` of the proposal in use when the scanned code did not match the line
     * locally. `responseCode` applies it once the server has resolved the code.
     */
    private var itemShelvingFkStored = ""

    /**
     * Distinct `ticketFk` values of the shown lines, in first-seen order. `tickets[0]` is the
     * ticket sent with parking requests, and `changeTicketState` updates each entry.
     */
    private var tickets = ArrayList<String>()

    private var itemShelvingSaleSupplyAddCall : Int = -1
    private var saleTrackingCall : Int = -1
    /**
     * Set after a line is marked. It is cleared by a swipe refresh, by a scan read as a collection
     * id, and by the packing dialog. `ticketCollection_setUsedShelves` asks for shelves only while
     * it is true, so a list that is already complete on load does not prompt.
     */
    private var isMarking : Boolean = false
    /**
     * Line whose mistake icon was tapped; it is stored just before the mistake-type request is
     * sent.
     */
    var mistakeSale: SaleVO? = null
    /**
     * Index of the line confirmed in `unMarkLine`; the item-shelving update observer uses it to
     * delete that sale's tracking. It stays -1 until the first unmark.
     */
    private var positionUnmarked: Int = -1
    /**
     * Set by `onPause` and cleared by `findSale` and by several observers. While it is true, most
     * observers skip their message or follow-up call. A successful mistake registration also sets
     * it.
     */
    private var goBack : Boolean = false
    /**
     * Guards only `responseCode`; `onResume` and each scan clear it.
     */
    private var goBack2 : Boolean = false
    /**
     * Guards the mistake-list and extension answers. A mistake tap sets it to false and either
     * answer sets it back to true, so only the first answer after the tap opens its dialog or
     * dialer.
     */
    private var goMistakeBack : Boolean = false
    /**
     * Code entered in the second field of the supply dialog; both tracking calls send it.
     */
    private var originalItemScan : String = ""
    /**
     * Worker of the first sale of the first ticket. `showUser` receives it, and the no-extension
     * message shows it.
     */
    private var workerFkFromTicket : String = ""

    /**
     * `itemShelvingFk` of the proposal taken, forwarded by `saleTracking_mark`.
     */
    private var itemShelvingTracking_mark: String = ""
    /**
     * Holds `collection.collectionFk` after each `getCollection_2`; the second tap reloads tickets
     * for that id.
     */
    private var lastScanned: String = ""

    /**
     * Set in `onAttach` when the host implements the interface. `createCollectionList` passes it
     * with `!!`, so the list cannot be built on a host that does not implement it.
     */
    var pasillerosItemClickListener: OnPasillerosItemClickListener? = null

    override fun onAttach(context: Context) {
        if (context is OnPasillerosItemClickListener) {
            pasillerosItemClickListener = context
        }
        super.onAttach(context)
    }

    /**
     * Sounds are created before `super.onCreate`. Tickets are requested only when the collection
     * arrived without any, for example after recreation with the empty default. A collection
     * passed with tickets is drawn in `init` instead. In CHECKER mode the ticket worker is read
     * from the first sale.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mperror = MediaPlayer.create(activity as MainActivity, R.raw.error)
        mpok = MediaPlayer.create(activity as MainActivity, R.raw.ok)
        if (type == "CHECKER"){
            val sale = collection.tickets[0].sales[0]
            workerFkFromTicket = sale.workerFk
        }
        if (collection.tickets.isEmpty()){
            viewModel.collectionTicketGet(
                getData(USER),
                getData(PASSWORD),
                collection.collectionFk,
                getData(SECTORFK),
                type
            )
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // A replay on a new view arrives before this and is skipped; a scan after it is answered.
        goBack2 = false
        scanRequest()
    }

    /**
     * Nulling the players after release turns any later `?.start()` into a no-op.
     */
    override fun onDestroy() {
        mperror?.release()
        mperror = null
        mpok?.release()
        mpok = null
        super.onDestroy()
    }

    /**
     * Dialogs must exist before `setEvents` and before `createCollectionList`, because both use
     * them. When no tickets are present yet, the list waits for the `collectionTicketList` answer.
     */
    override fun init() {
        customDialogList = CustomDialogList(requireContext())
        customDialogInput = CustomDialogInput(requireContext())
        customDialog = CustomDialog(requireContext())
        customDialogThreeButtons = CustomDialogThreeButtons(requireContext())
        ma.hideBottomNavigation(View.GONE)
        binding.splashProgress.visibility = View.VISIBLE
        setEvents()
        setToolBar()
        if (collection.tickets.isNotEmpty()){
            createCollectionList()
        }
        super.init()
    }

    /**
     * All three flags are raised so that the observers of the next view skip results that were
     * already shown. `goBack` stays raised until a scan or an observer clears it.
     */
    @SuppressLint("SetTextI18n", "RestrictedApi")
    override fun onPause() {
        super.onPause()
        goBack = true
        goBack2 = true
        goMistakeBack = true
    }

    /**
     * Icons, in order: print, the collection icon in CHECKER, add, user, and in PRECHECKER the
     * parking icon with print removed. This gives three icons in PREPARED, four in CHECKER and
     * three in PRECHECKER.
     */
    private fun setToolBar() {
        binding.mainToolbar.toolbarSubtitle.visibility = View.VISIBLE
        binding.mainToolbar.toolbarIcons.visibility = View.VISIBLE
        binding.mainToolbar.backButton.visibility = View.VISIBLE
        if (!collection.collectionFk.isNullOrEmpty()){
            binding.mainToolbar.toolbarTitle.text = collection.collectionFk
        }
        val images = ArrayList<ImageView>()
        val ivPrint = ImageView(context)
        ivPrint.setImageResource(R.drawable.ic_print_black_24dp)
        val ivAdd = ImageView(context)
        ivAdd.setImageResource(R.drawable.ic_playlist_add_black_24dp)
        val ivShow = ImageView(context)
        ivShow.setImageResource(R.drawable.ic_collection)
        val ivUser = ImageView(context)
        ivUser.setImageResource(R.drawable.ic_worker)
        val ivCall = ImageView(context)
        ivCall.setImageResource(R.drawable.phone_call)
        val ivMove = ImageView(context)
        ivMove.setImageResource(R.drawable.ic_local_parking_black_24dp)

        // `tooltipText` exists from Android O; older devices show the icons without tooltips, and
        // the user icon never gets one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ivPrint.tooltipText = getTooltip(R.drawable.ic_print_black_24dp)
            ivAdd.tooltipText = getTooltip(R.drawable.ic_playlist_add_black_24dp)
            ivShow.tooltipText = getTooltip(R.drawable.ic_collection)
            ivCall.tooltipText = getTooltip(R.drawable.phone_call)
            ivMove.tooltipText = getTooltip(R.drawable.ic_local_parking_black_24dp)
        }
        images.add(ivPrint)
        if (type == "CHECKER"){
            images.add(ivShow)
            binding.previaButton.visibility = View.VISIBLE
            binding.previaButton.setOnClickListener {
                showPrevia()
            }
        }
        images.add(ivAdd)
        images.add(ivUser)
        if (type == "PRECHECKER"){
            images.add(ivMove)
            images.remove(ivPrint)
        }
        // The listener receives the drawable of the tapped icon and compares it with the drawables
        // of `ivAdd` and `ivUser`; taps on any other icon fall through the `when` without action.
        binding.mainToolbar.toolbarIcons.adapter = ToolBarAdapterTooltip(images,
            object : OnOptionsSelectedListener {
                override fun onOptionsItemSelected(item: Drawable) {
                    when (item) {
                        ivAdd.drawable -> getCollection_2()
                        ivUser.drawable -> showUser()
                    }
                }
            }
        )
        binding.mainToolbar.toolbarIcons.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }
    /**
     * Dialog for scanning a previous-ticket code. Every line whose `saleGroupFk` equals the value
     * is passed to `markLine`. Because `markLine` toggles, a second scan of the same code unmarks
     * those lines. The End button closes the dialog and leaves the screen through `onBackPressed`.
     */
    private fun showPrevia() {
        customDialogList.setTitle(getString(R.string.scanPreviousTicket))
            .setOkButton(getString(R.string.end)) {
                ma.hideKeyboard(customDialogList.editText)
                customDialogList.dismiss()
                requireActivity().onBackPressed()
            }
            .setValue("")
            .show()
        customDialogList.editText.requestFocus()
        ma.hideKeyboard(customDialogList.editText)
        customDialogList.editText.setOnEditorActionListener { p0, n, p2 ->
            if (n == EditorInfo.IME_ACTION_UNSPECIFIED
                || n == EditorInfo.IME_ACTION_SEARCH
                || n == EditorInfo.IME_ACTION_NEXT
                || n == EditorInfo.IME_ACTION_DONE
            ) {
                if (customDialogList.getValue().isNotEmpty()) {
                    ma.hideKeyboard(customDialogList.editText)
                    val value = customDialogList.getValue()
                    sales.forEachIndexed { indexSales, i ->
                        if (i.saleGroupFk.isNullOrEmpty() != true){
                            if (i.saleGroupFk == value){
                                markLine (indexSales, type)
                            }
                        }
                    }
                    customDialogList.dismiss()
                }
                customDialogList.setValue("")
                ma.hideKeyboard(customDialogList.editText)
                true
            } else {
                false
            }
        }
        hideKeyboard()
    }
    @SuppressLint("NotifyDataSetChanged")
    internal fun getCollection_2() {
        binding.splashProgress.visibility = View.VISIBLE
        if (!buttonPushedGetCollection) {
            viewModel.collection_get(
                getData(USER),
                getData(PASSWORD),
                collection.collectionFk,
                getData(SECTORFK),
                type
            )
            buttonPushedGetCollection = true
        } else {
            viewModel.collectionTicketGet(
                getData(USER),
                getData(PASSWORD),
                lastScanned,
                getData(SECTORFK),
                type
            )
            buttonPushedGetCollection = false
        }
        lastScanned = collection.collectionFk
    }
    /**
     * Focusing `scanInput` and hiding the soft keyboard lets the next scan land in the scan field.
     */
    internal fun scanRequest() {
        binding.scanInput.requestFocus()
        hideKeyboards()
    }

    @SuppressLint("SetTextI18n")
    internal fun showUser() {
        ma.onPasillerosItemClickListener(
            PasillerosItemVO(
                0, 0,
                getString(R.string.titleUserControlVehicle),
                0, ""
            ), workerFkFromTicket
        )
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        hideKeyboards()
        binding.scanInput.requestFocus()
        // Non-empty text is first rewritten by `textScanned_filterDouble`, and the rewritten text
        // goes to `findSale`. The field is cleared afterwards, and the listener returns true for
        // every action, so every editor action is consumed.
        binding.scanInput.setOnEditorActionListener { p0, n, p2 ->
            if (n == EditorInfo.IME_ACTION_UNSPECIFIED
                || n == EditorInfo.IME_ACTION_SEARCH
                || n == EditorInfo.IME_ACTION_NEXT
                || n == EditorInfo.IME_ACTION_DONE
            ) {
                if (binding.scanInput.text.toString().isNotEmpty()){
                    binding.scanInput.setText(
                        textScanned_filterDouble(binding.scanInput.text.toString()))
                    findSale(binding.scanInput.text.toString())
                    buttonPushedGetCollection = false
                }
                binding.scanInput.setText("")
                hideKeyboards()
                true
            } else {
                true
            }
        }
        hideKeyboards()

        // Clearing `isMarking` keeps the reload from asking for used shelves; the swipe spinner
        // stops at once and the splash shows until the tickets arrive.
        binding.collectionSwipe.setOnRefreshListener {
                    isMarking = false
                    binding.collectionSwipe.isRefreshing = false
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.collectionTicketGet(
                        getData(USER),
                        getData(PASSWORD),
                        collection.collectionFk,
                        getData(SECTORFK),
                        type
                    )
                    buttonPushedGetCollection = false
                    binding.collectionSwipe.isRefreshing = false
        }
    }


    private fun hideKeyboards() {
        // `requireActivity` throws once the fragment is detached; the catch turns that into no
        // keyboard change. The same holds in the next two helpers.
        try {
            requireActivity().hideKeyboard()
        } catch (ex: java.lang.Exception) {

        }
    }

    private fun showKeyboards() {
        try {
            requireActivity().showKeyboard()
        } catch (ex: java.lang.Exception) {

        }
    }

    private fun showKeyboardsIN() {
        try {
            requireActivity().showKeyboardIn()
        } catch (ex: java.lang.Exception) {

        }
    }

    /**
     * Runs after a split or move succeeds. The line keeps the quantity the user typed, it is
     * marked when that quantity is 0, and the sale person gets a message. For example, a line of
     * 10 with 4 typed sends 6 in the request and then shows 4.
     */
    private fun responseSaleMoveSuccesful() {
        sales[positionCollectionSplit].quantity = quantityCollectionSplit
        if (quantityCollectionSplit == 0) {
            markLine(positionCollectionSplit, type)
        }
        saleAdapter!!.notifyDataSetChanged()
        // Wraps the ticket id in bracket-and-parenthesis link syntax, so the message text shows
        // the ticket number.
        val ticket =
            "[" + sales[positionCollectionSplit].ticketFk + "](https://erp.example/#!/ticket/" +
                    sales[positionCollectionSplit].ticketFk + "/summary)"
        sendSalixMessageNew(
            getString(R.string.splitSent) + sales[positionCollectionSplit].itemFk + getString(R.string.fromTicket) + ticket,
            sales[positionCollectionSplit].salePersonFk
        )
    }

    /**
     * `ACTION_DIAL` only opens the dialer with the extension filled in. A failure, such as no
     * activity to handle the intent, is ignored.
     */
    private fun callPicker(extensionNumber: String) {
        try {
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:$extensionNumber")
            startActivity(callIntent)
        } catch (_: Exception) {
        }
    }

    /**
     * Returns the sale person of the first shown line of that ticket, or an empty string when none
     * of its lines are shown.
     */
    private fun getSalePerson(ticketFk: String): String {
        for (sale in sales) {
            if (sale.ticketFk == ticketFk) {
                return sale.salePersonFk
            }
        }
        return ""
    }

    /**
     * Builds the item-added message from the resources and sends it with the token through
     * `sendChekingPresence`; `responseNew` calls it after `addItem` succeeds.
     */
    private fun sendSalixMessage(item: String, ticketFk: String, quantity: String, salePerson: String) {
        val ticket = "[" + ticketFk + "](https://erp.example/#!/ticket/$ticketFk/summary)"
        val message = (getString(R.string.itemAdded)
                + item + getString(R.string.with) + quantity
                + getString(R.string.unityTicket) + ticket)
        viewModel.sendChekingPresence(getData(TOKEN), salePerson, message)
    }

    /**
     * Rebuilds the screen from `collection`. It keeps the lines valid for `type`, records each
     * ticket once, joins the observations of every ticket, sorts the list, attaches an adapter
     * whose callbacks find lines by `saleFk`, updates the counter, restores the scroll position
     * and shows the observations dialog.
     */
    private fun createCollectionList() {
        state = 0
        binding.mainToolbar.toolbarTitle.text = collection.collectionFk
        binding.splashProgress.visibility = View.GONE
        // ****** VARIABLES **** ///
        var salesTypeList: ArrayList<SaleVO> = arrayListOf()
        tickets = arrayListOf()
        var observations = ""
        for (selling in collection.tickets) {
            for (sale in selling.sales) {
                // PREPARED keeps lines with a non-zero quantity, CHECKER keeps every line, and
                // PRECHECKER keeps lines whose `saleGroupFk` is not the empty string. A ticket
                // whose lines are all dropped never enters `tickets`.
                if (((type == "PREPARED" && sale.quantity != 0) || type == "CHECKER") || (type == "PRECHECKER" && sale.saleGroupFk != "")) {
                    salesTypeList.add(sale)
                    // Each ticket is listed once
                    val ticketHasSale = tickets.firstOrNull { item -> item == sale.ticketFk }
                    if (ticketHasSale.isNullOrEmpty()) {
                        tickets.add(sale.ticketFk)
                    }
                }
            }
            // Observations are appended for every ticket, whether or not its lines were kept; the
            // trim check in `printObservations` skips the dialog when all are blank.
            observations += " " + selling.observations
        }
        // ****** PASAMOS EL ARRAY DE OBJETOS **** ///
        sales = salesTypeList.sortedWith(compareBy { it.pickingOrder })
        // CHECKER sorts the unsorted list by `ticketFk`, discarding the `pickingOrder` sort.
        // Because `sortedWith` is stable, lines inside one ticket keep their order of arrival.
        if (type == "CHECKER") {
            sales = salesTypeList.sortedWith(compareBy { it.ticketFk })
        }
        //                           ****** ADAPTER - RECYCLERVIEW        ****** ///
        saleAdapter = SaleAdapter(
            sales,
            pasillerosItemClickListener!!,
            object : OnQuantityClickListener {
                // Inside the loop, `sales` names the element, but the right-hand
                // `sales.withIndex()` is evaluated first and still walks the field. PRECHECKER
                // never opens the quantity dialog.
                override fun onQuantityClick(sale: SaleVO) {
                    for ((index, sales) in sales.withIndex()) {
                        if (sales.saleFk == sale.saleFk && type != "PRECHECKER")
                            showQuantityDialog(index)
                    }
                }
            },
            object : OnSaleClickListener {
                // CHECKER and PRECHECKER toggle the tapped line. In PREPARED, an unprepared line
                // (0, empty or null) asks for a wagon scan, and a prepared one asks whether to
                // unmark it.
                override fun onSaleClick(sale: SaleVO) {
                    for ((index, sales) in sales.withIndex()) {
                        if (sales.saleFk == sale.saleFk) {
                            if (type == "CHECKER" || type == "PRECHECKER") {
                                markLine(index, type)
                            } else if (type == "PREPARED") {
                                if (sale.isPrepared == "0" || sale.isPrepared.isNullOrEmpty()) {
                                    showScanner(index, sale)
                                } else {
                                    unMarkLine(index, "OK")
                                }
                            }
                        }
                    }
                }
            },
            object : OnMistakeClickListener {
                // Clearing `goMistakeBack` lets the answer to this request open the mistake list;
                // PRECHECKER ignores the tap.
                override fun onMistakeClickListener(sale: SaleVO) {
                    if (type != "PRECHECKER") {
                        binding.splashProgress.visibility = View.VISIBLE
                        mistakeSale = sale
                        goMistakeBack = false
                        viewModel.mistakeType(getData(USER), getData(PASSWORD))
                    }
                }
            },
            object : onPackingClickListener {
                override fun onPackingClick(sale: SaleVO) {
                    item_updatePackingShelve(sale.itemFk)
                }
            }
        )
        lm = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.fragmentSacadorCollections.adapter = saleAdapter
        binding.fragmentSacadorCollections.layoutManager = lm
        // **** CONTROL HOLD IF IS CHECKER **** ///
        setTotalLines()
        // CHECKER returns to the remembered scroll row and keeps tracking scrolls. Other types
        // return to the last picked line, or else to the remembered row.
        if (type == "CHECKER") {
            setListPosition(storedBackPosition, true)
            setScrollListener(lm!!)
        } else if (storedPosition != 0) {
            setListPosition(storedPosition, true)
        } else if (storedBackPosition != 0) {
            setListPosition(storedBackPosition, true)
        }
        // PREPARED then jumps to the first line still marked 0, which overrides both stored
        // positions through `setListPosition`.
        if (type == "PREPARED") {
            for ((index, sales) in sales.withIndex()) {
                if (sales.isPrepared == "0") {
                    setListPosition(index, true)
                    break
                }
            }
        }
        printObservations(observations)
    }

    /********************************     CALL BACK REQUEST VIEW MODEL        ************************************/

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel() {
        viewModel.apply {
            // Runs once, when the observers are registered, not on each result.
            binding.splashProgress.visibility = View.GONE

            // A non-error answer with tickets replaces `collection` and rebuilds the list. With no
            // tickets, only the counter becomes 0/0 and the current list stays on screen. Errors
            // open a dialog.
            collectionTicketList.observe(viewLifecycleOwner) { responseItemVO ->
                if (!responseItemVO.isError) {
                    if (responseItemVO.tickets.isNotEmpty()) {
                        collection = responseItemVO
                        createCollectionList()
                        workerFkFromTicket = responseItemVO.tickets[0].sales[0].workerFk
                    } else {
                        binding.mainToolbar.toolbarSubtitle.text = "0/0"
                    }
                } else {
                    customDialog
                        .setTitle(getString(R.string.error))
                        .setDescription(responseItemVO.errorMessage)
                        .setOkButton(getString(R.string.accept)) {
                            customDialog.dismiss()
                        }
                        .show()
                }
            }

            responseUsedShelves.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                // Shows the saved-shelves text on success, or the server error, unless a pause has
                // raised `goBack`.
                if (!goBack) ma.messageWithSound(
                    if (it.isError) it.errorMessage else getString(R.string.savedShelves),
                    it.isError, true
                )
            }

            responseParking.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                if (!goBack) {
                    binding.splashProgress.visibility = View.GONE
                    ma.messageWithSound(
                        if (it.isError) it.errorMessage else getString(R.string.Aparcado),
                        it.isError,
                        true
                    )
                }
            }

            responsePrint.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                // Printing success is silent here; only an error produces a message.
                if (!goBack && it.isError) ma.messageWithSound(
                    it.errorMessage,
                    it.isError,
                    true
                )
            }

            // A successful split also applies the new quantity to the line through
            // `responseSaleMoveSuccesful`.
            responseSplit.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                if (!goBack) {
                    if (it.isError) {
                        ma.messageWithSound(it.errorMessage, it.isError, true)
                    } else {
                        ma.messageWithSound(getString(R.string.splitOk), it.isError, true)
                        responseSaleMoveSuccesful()
                    }
                }
            }

            // Reported whatever the state of `goBack`. A successful packing update reloads the
            // tickets so that the new packing is shown.
            responseItem_updatePackingShelve.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                ma.messageWithSound(
                    if (it.isError) it.errorMessage else getString(R.string.packingSave),
                    it.isError,
                    !it.isError
                )
                if (!it.isError) {
                    viewModel.collectionTicketGet(
                        getData(USER),
                        getData(PASSWORD),
                        collection.collectionFk,
                        getData(SECTORFK),
                        type
                    )
                }
            }

            // A successful previous-collection answer reloads the tickets so that the newly
            // collected lines appear.
            responseSaleGroup.observe(viewLifecycleOwner) {
                if (it.isError) {
                    ma.messageWithSound(it.errorMessage, true, true)
                } else {
                    ma.messageWithSound(getString(R.string.previousCollected), false, true)
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.collectionTicketGet(
                        getData(USER),
                        getData(PASSWORD),
                        collection.collectionFk,
                        getData(SECTORFK),
                        type
                    )
                }
            }

            // Opens the supply dialog for the shelving chosen in `showShelving`. Clearing `goBack`
            // afterwards means a replay after a pause is dropped once, and the next real answer is
            // shown.
            placementSuppleyList.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                if (!goBack) printShelvingResult(it)
                goBack = false
            }

            item.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                // Shows the availability dialog, with the same drop-once handling of `goBack`.
                if (!goBack) toastDisponibility(it)
                goBack = false
            }

            // Answer to `collectionAddItem`. On success it uses the `dataMessageSalix` saved in
            // `addItem` to notify the sale person, and then reloads.
            responseNew.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                if (it.isError) {
                    customDialog
                        .setTitle(getString(R.string.disponibility))
                        .setDescription(getString(R.string.errorCollectionNew) + it.errorMessage)
                        .setKoButton(getString(R.string.close)) {
                            customDialog.dismiss()
                        }
                        .show()
                } else {
                    binding.splashProgress.visibility = View.VISIBLE
                    if (!goBack) {
                        sendSalixMessage(
                            dataMessageSalix.item, dataMessageSalix.ticket,
                            dataMessageSalix.quantity, dataMessageSalix.personSale
                        )
                        viewModel.collectionTicketGet(
                            getData(USER),
                            getData(PASSWORD),
                            collection.collectionFk,
                            getData(SECTORFK),
                            type
                        )
                    }
                }
                goBack = false
            }

            // Answer to `getIdFromCodeSalix` for a code that did not match the line locally. If
            // the resolved id belongs to the line at `storedPosition`, the quantity is taken as a
            // pick on `itemShelvingFkStored`. Otherwise an error is shown.
            responseCode.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                if (!goBack2) {
                    if (it.isError) {
                        customDialog
                            .setTitle(getString(R.string.error))
                            .setDescription(it.errorMessage)
                            .setKoButton(getString(R.string.close)) {
                                customDialog.dismiss()
                            }
                            .show()
                    } else {
                        if (checkItemScan(it.response)) {
                            scanRequest()
                            customDialogList.dismiss()
                            mpok?.start()
                            onQuantityOfShelvingSelected(itemShelvingFkStored)
                        } else {
                            var valueToSend = customDialogList.getValueTwo()
                            customDialogList.setValueTwo("")
                            var messageError = ""
                            // An empty answer means the code is unknown. The debug entry joins the
                            // code, the line's item and the user with dashes; for example ABC, 123
                            // and 45 give ABC-123-45. A non-empty answer means the code belongs to
                            // another item.
                            if (it.response.isEmpty()) {
                                valueToSend += "-" + sales[storedPosition].itemFk + "-" + getData(USERFK)
                                messageError = getString(R.string.codeNotExist)
                                showErrorMessage(messageError)
                                viewModel.debug_add(
                                    getData(USER),
                                    getData(PASSWORD),
                                    "buy_deletedFromApp",
                                    valueToSend
                                )
                            } else {
                                messageError = getString(R.string.lineNotExist)
                                showErrorMessage(messageError)
                            }
                            mperror?.start()
                        }
                    }
                }
                goBack2 = false
            }

            responseMissingTrash.observe(viewLifecycleOwner) {
                if (!goBack) {
                    if (it.isError) {
                        ma.messageWithSound(it.errorMessage, true, true)
                    } else {
                        // Applies the saved missing, trash or reject change only when no pause has
                        // intervened.
                        missingTrashSuccesful()
                    }
                }
            }

            responseIncQuantity.observe(viewLifecycleOwner) {
                if (it.isError) {
                    ma.messageWithSound(it.errorMessage, true, true)
                } else {
                    // A raised `goBack` swallows this success once and is then cleared.
                    if (!goBack) {
                        incresaseSuccesful()
                    } else {
                        goBack = false
                    }
                }
            }

            responseSaleMistakeAdd.observe(viewLifecycleOwner) {
                if (!goBack) {
                    if (it.isError) ma.messageWithSound(
                        it.errorMessage,
                        true,
                        true
                    ) else {
                        // A successful mistake registration raises `goBack`, so the next observer
                        // that checks the flag skips its message.
                        ma.messageWithSound(
                            getString(R.string.errorRegistered),
                            false,
                            false
                        )
                        goBack = true
                    }
                }
            }

            responseSaleMove.observe(viewLifecycleOwner) {
                if (it.isError) {
                    ma.messageWithSound(it.errorMessage, true, true)
                } else {
                    if (!goBack) {
                        // Same local update as a successful split, guarded by `goBack`.
                        responseSaleMoveSuccesful()
                    }
                    goBack = false
                }
            }

            // Acts only while `goMistakeBack` is false. An error shows the no-extension text with
            // the ticket worker; success opens the dialer. Either way the flag is raised again.
            responseGetExtensionFromUserId.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                if (it.isError) {
                    if (!goMistakeBack) {
                        ma.messageWithSound(
                            getString(R.string.noSIP) + it.errorMessage + getString(R.string.user) +
                                    workerFkFromTicket, true, true
                        )
                    }
                } else {
                    if (!goMistakeBack) {
                        callPicker(it.response)
                    }
                }
                goMistakeBack = true
            }

            // Shows an information dialog for both outcomes, with the error text or the success
            // text.
            responsecheckfully.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                customDialog
                    .setTitle(getString(R.string.information))
                    .setCancelButton(getString(R.string.close))
                    .setDescription(if (it.isError) it.errorMessage else getString(R.string.successfullyupdated))
                    .show()
            }

            // These splash-only observers share streams with the second set registered below.
            // LiveData runs both observers for each value.
            responseDel.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
            }

            responseItemShelvingUpdate.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
            }

            responseSaleReplace.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
            }

            responseSaleTracking_mark.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
            }

            responseItemShelvingSaleSupplyAdd.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
            }

            responseSalixMessage.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
            }
        }
        with(viewModel) {
            mistakeList.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                // When the DEVELOPER setting equals FALSE, the type with id 2 is removed before
                // the list is shown.
                it.list = it.list.filterWhen(getData(DEVELOPER).equals("FALSE"), 2)
                if (!goMistakeBack) {
                    showMistakeList(it.list)
                }
                goMistakeBack = true
            }

            responseParkingCheck.observe(viewLifecycleOwner) { res ->
                binding.splashProgress.visibility = View.GONE
                if (res.isError) {
                    ma.messageWithSound(res.errorMessage, res.isError, false)
                } else {
                    // A response of "false" means nothing is pending. Any other text is appended
                    // to the warning, and accepting parks on the scanned parking the first listed
                    // ticket.
                    if (res.response != "false") {
                        customDialog
                            .setTitle(getString(R.string.warning))
                            .setDescription(getString(R.string.pendingReview) + res.response)
                            .setOkButton(getString(R.string.accept)) {
                                viewModel.parking(
                                    getData(USER), getData(PASSWORD), (tickets[0]),
                                    ticketScanTxt
                                )
                            }
                            .setKoButton(
                                getString(R.string.review)
                            ) {
                                // The review button hands this collection and type back to
                                // `ma.onCollectionSelected`.
                                ma.onCollectionSelected(
                                    collection,
                                    type
                                )
                            }
                        customDialog.show()
                    }
                }
            }

            // Answer to the unchecked-ticket check from `findSale`. A response of false parks the
            // first ticket on the scanned parking at once. Other text is appended to a warning,
            // where accept parks and review hands the collection back.
            responseCollectionUnchecked.observe(viewLifecycleOwner) { res ->
                binding.splashProgress.visibility = View.GONE
                if (res.isError) {
                    ma.messageWithSound(res.errorMessage, res.isError, false)
                } else {
                    if (res.response == "false") {
                        viewModel.parking(getData(USER), getData(PASSWORD), (tickets[0]), ticketScanTxt)
                    } else {
                        customDialog
                            .setTitle(getString(R.string.warning))
                            .setDescription(getString(R.string.pendingReviewParking) + res.response)
                            .setOkButton(getString(R.string.accept)) {
                                viewModel.parking(
                                    getData(USER), getData(PASSWORD), (tickets[0]),
                                    ticketScanTxt
                                )
                            }
                            .setKoButton(
                                getString(R.string.review)
                            ) {
                                ma.onCollectionSelected(
                                    collection,
                                    type
                                )
                            }
                        customDialog.show()
                    }
                }
            }

            // A successful checker update reloads the tickets; an error is reported unless a pause
            // has intervened.
            responseUpdateSaleChecker.observe(viewLifecycleOwner) { res ->
                if (res.isError) {
                    binding.splashProgress.visibility = View.GONE
                    if (!goBack) {
                        ma.messageWithSound(res.errorMessage, res.isError, false)
                    }
                } else {
                    viewModel.collectionTicketGet(
                        getData(USER), getData(PASSWORD), collection.collectionFk,
                        getData(SECTORFK), type
                    )
                    goBack = false
                }
            }

            // Second step of unmarking. After the item-shelving update succeeds, the tracking of
            // the sale saved in `positionUnmarked` is deleted, and the answer comes through
            // `responseDel`.
            responseItemShelvingUpdate.observe(viewLifecycleOwner) { res ->
                if (res.isError) {
                    if (!goBack) {
                        ma.messageWithSound(res.errorMessage, res.isError, false)
                    }
                } else {
                    viewModel.saleTrackingDel(
                        getData(USER), getData(PASSWORD),
                        sales[positionUnmarked].saleFk
                    )
                    goBack = false
                }
            }

            // A failed delete reloads the tickets so that the list matches the server again;
            // success only redraws the local change made in `unMarkLine`.
            responseDel.observe(viewLifecycleOwner) { res ->
                binding.splashProgress.visibility = View.GONE
                if (res.isError) {
                    if (!goBack) {
                        ma.messageWithSound(res.errorMessage, res.isError, true)
                        binding.splashProgress.visibility = View.VISIBLE
                        viewModel.collectionTicketGet(
                            getData(USER), getData(PASSWORD), collection.collectionFk,
                            getData(SECTORFK), type
                        )
                    }
                } else {
                    // ****** REFRESCAMOS LA LISTA ***** ///
                    saleAdapter!!.notifyDataSetChanged()
                    goBack = false
                }
            }

            // Answer to `saleTracking_mark`. Success redraws and returns to the line; an error
            // reloads, which replaces the locally toggled state with the server's.
            responseSaleTracking_mark.observe(viewLifecycleOwner) { res ->
                binding.splashProgress.visibility = View.GONE
                if (res.isError) {
                    if (!goBack) {
                        ma.messageWithSound(res.errorMessage, res.isError, true)
                        binding.splashProgress.visibility = View.VISIBLE
                        viewModel.collectionTicketGet(
                            getData(USER), getData(PASSWORD), collection.collectionFk,
                            getData(SECTORFK), type
                        )
                    }
                } else {
                    // ****** REFRESCAMOS LA LISTA ***** ///
                    saleAdapter!!.notifyDataSetChanged()
                    setListPosition(storedPosition, false)
                    goBack = false
                }
            }

            responseSaleReplace.observe(viewLifecycleOwner) { res ->
                if (res.isError) {
                    if (!goBack) {
                        ma.messageWithSound(res.errorMessage, res.isError, true)
                    }
                } else {
                    goBack = false
                }
            }

            responseSalixMessage.observe(viewLifecycleOwner) { res ->
                if (res.isError) {
                    if (!goBack) {
                        // A failed message is reported with the `rocketKO` prefix. A raised
                        // `goBack` swallows one failure and is then cleared; success is silent.
                        ma.messageWithSound(getString(R.string.rocketKO) + res.errorMessage, res.isError, false)
                    } else {
                        goBack = false
                    }
                }
            }
        }
    }

    /**
     * Clearing first stops rebuilds from stacking listeners. Every scroll stores the first visible
     * row, which `createCollectionList` restores after a reload.
     */
    private fun setScrollListener(layoutManager: LinearLayoutManager) {
        binding.fragmentSacadorCollections.clearOnScrollListeners()
        binding.fragmentSacadorCollections.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                storedBackPosition = layoutManager.findFirstVisibleItemPosition()
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun printObservations(txtObservations: String) {
        if (txtObservations.trim().isNotEmpty()) {
            customDialog.setTitle(getString(R.string.observations))
                .setDescription(txtObservations)
                .setOkButton(getString(R.string.accept)) {
                    customDialog.dismiss()
                }.show()
        }
    }

    /**
     * Reacts to a code from `scanInput`. In PREPARED it looks for a sale group or a shelving. In
     * CHECKER/PRECHECKER it looks for an item id or barcode. A dash means a parking; any other
     * unmatched code in those two modes loads the collection with that id.
     */
    private fun findSale(txtscan: String) {
        var find: Boolean
        var stop: Boolean
        // Clearing the flags means answers to this scan are shown even when a pause happened
        // earlier.
        goBack = false
        goBack = false
        goBack2 = false
        if (type == "PREPARED") {
            find = false
            stop = false
            var position = 0

            for (s in sales) {
                // The group test runs before the prepared test, so a matching `saleGroupFk` starts
                // `saleTracking_add` even on a line already prepared.
                if (s.saleGroupFk != txtscan) {
                    if (s.isPrepared != "1" && s.isPreviousPrepared != "1") {
                        if (s.placements != null) {
                            for ((posPlacement, v) in s.placements.withIndex()) {
                                if (v.shelving != null && v.visible != null) {
                                    // Shelving names are compared case-insensitively, and a
                                    // placement whose visible count is (0) is passed over. For
                                    // example, a scan of r1 against placement R1 showing (3) opens
                                    // the supply dialog for that line and placement.
                                    if (txtscan.uppercase() == v.shelving.uppercase(Locale.ROOT)) {
                                        if (v.visible != "(0)") {
                                            mpok?.start()
                                            find = true
                                            showShelving(position, posPlacement)
                                            stop = true
                                            break
                                        }
                                    }
                                }
                            }
                            if (stop) {
                                break
                            }
                        }
                    }
                } else {
                    viewModel.saleTracking_add(
                        getData(USER),
                        getData(PASSWORD),
                        txtscan
                    )
                    mpok?.start()
                    find = true
                    break
                }
                // `position` grows only when no break happens, so it always equals the index of
                // `s`.
                position += 1
            }
            if (!find) {
                // An unmatched code with a dash parks the first ticket directly, skipping the
                // check used in checker modes. With no tickets, nothing is sent.
                if (txtscan.contains("-")) {
                    if (tickets.size > 0) {
                        viewModel.parking(
                            getData(USER),
                            getData(PASSWORD),
                            tickets[0],
                            txtscan
                        )
                    }
                } else {
                    mperror?.start()
                }
            }
        } else if (type == "CHECKER" || type == "PRECHECKER") {
            var position = 0
            find = false
            stop = false
            for (s in sales) {
                // Only lines not yet controlled (pre-controlled in PRECHECKER) can be matched, so a
                // line is never marked twice by scanning.
                if ((if (type == "PRECHECKER") s.isPreControlled else s.isControlled) == "0") {
                    if (txtscan == s.itemFk) {
                        mpok?.start()
                        find = true
                        markLine(position, type)
                        break
                    } else {
                        // The barcode loop runs to the end of the line's barcodes, and each
                        // barcode equal to the scan calls `markLine`.
                        for (itemBarcode in s.Barcodes) {
                            if (txtscan == itemBarcode) {
                                mpok?.start()
                                find = true
                                markLine(position, type)
                                stop = true
                            }
                        }
                        if (stop) {
                            break
                        }
                    }
                }
                position += 1
            }

            if (!find) {
                if (txtscan.contains("-")) {
                    if (tickets.size > 0) {
                        ticketToParking = tickets[0]
                        ticketScanTxt = txtscan
                        // Parking in checker modes first asks for unchecked tickets;
                        // `responseCollectionUnchecked` then parks or warns.
                        viewModel.collection_getUncheckedTicket(
                            getData(USER),
                            getData(PASSWORD),
                            tickets[0]
                        )
                    }
                } else {
                    // Any other unmatched code is read as a collection id. For example, 12345
                    // resets both stored positions and `isMarking`, then loads that collection's
                    // tickets.
                    binding.splashProgress.visibility = View.VISIBLE
                    storedBackPosition = 0
                    storedPosition = 0
                    isMarking = false
                    viewModel.collectionTicketGet(
                        getData(USER),
                        getData(PASSWORD),
                        txtscan,
                        getData(SECTORFK),
                        type
                    )


                    if (type == "CHECKER") {
                    }
                }
            }
        }

    }

    /**
     * Wagon scan for one tapped line, called from `showScanner`. Only that line's placements are
     * compared, and the visible count is not checked. An unmatched code with a dash sends a
     * parking request for each ticket, not only the first.
     */
    private fun findSale(txtscan: String, position: Int) {
        var find: Boolean
        if (type == "PREPARED") {
            find = false
            if (sales[position].isPrepared != "1" && sales[position].isPreviousPrepared != "1") {
                for ((posPlacement, v) in sales[position].placements.withIndex()) {
                    if (txtscan.uppercase() == v.shelving.uppercase(Locale.ROOT)) {
                        mpok?.start()
                        find = true
                        showShelving(position, posPlacement)
                        break
                    }
                }
            }
            if (!find) {
                if (txtscan.contains("-")) {
                    for (ticket in tickets) {
                        viewModel.parking(getData(USER), getData(PASSWORD), ticket, txtscan)
                    }
                } else {
                    mperror?.start()
                }
            }
        }
    }


    /**
     * Toggles the flag that belongs to the fragment's type. Marking a PREPARED line also sets its
     * picked quantity to the full quantity. PREPARED waits for the tracking answer before
     * redrawing; other types redraw and scroll at once. `newType` selects the state and value
     * sent; for example, OK sends state OK with value 1.
     */
    private fun markLine(position: Int, newType: String) {
        state = 0
        if (type == "PREPARED") {
            sales[position].isPrepared = if (sales[position].isPrepared == "1") "0" else "1"
            if (sales[position].isPrepared == "1") {
                sales[position].pickedQuantity = sales[position].quantity.toString()
            }
        } else if (type == "CHECKER") {
            sales[position].isControlled = if (sales[position].isControlled == "1") "0" else "1"
        }

        if (type == "PRECHECKER") {
            sales[position].isPreControlled =
                if (sales[position].isPreControlled == "1") "0" else "1"
        }

        if (type == "PREPARED") {
            saleTracking_mark(position, newType)
        } else {
            saleAdapter!!.notifyDataSetChanged()
            saleTrackingReplace(position, newType)
            setListPosition(position, false)
        }

        isMarking = true

        // The counter is recounted after every toggle, unmarks included, so the completion steps
        // run again each time the list becomes full.
        setTotalLines()
    }

    /**
     * Stores the position in both stored fields, then scrolls to it with zero offset once
     * `addViewObserver` runs the block. PREPARED always scrolls. CHECKER in a sector whose
     * upper-cased description equals `sectorALGEMESI` or `sectorALGEMESINEW` always scrolls. Any
     * other case scrolls only when `isFromBack` is true.
     */
    private fun setListPosition(position: Int, isFromBack: Boolean) {
        storedPosition = position
        storedBackPosition = position

        var isAlgemesi = false

        if (type == "PREPARED") {

        } else {
            if (type == "CHECKER") {

                // The stored description is upper-cased but the resource text is not, so a match
                // needs the resource to be written in upper case.
                if (getData(SECTORDESCRIP).uppercase() == getString(R.string.sectorALGEMESI)) {
                    isAlgemesi = true
                }
                if (!isAlgemesi) {
                    if (getData(SECTORDESCRIP).uppercase() == getString(R.string.sectorALGEMESINEW)) {
                        isAlgemesi = true
                    }
                }
            }
            if (!isAlgemesi) {
                if (isFromBack) {
                    if (binding.fragmentSacadorCollections != null) {
                        binding.fragmentSacadorCollections.addViewObserver {
                            lm!!.scrollToPositionWithOffset(position, 0)
                        }
                    }
                }
                return
            }
        }
        if (binding.fragmentSacadorCollections != null) {
            binding.fragmentSacadorCollections.addViewObserver {
                lm!!.scrollToPositionWithOffset(position, 0)
            }

        }
    }

    /**
     * The `type` parameter hides the field. CHECKER is sent as CHECKED, PRECHECKER as
     * PREVIOUS_CONTROL, and any other value as given. The flag sent is the one `markLine` just
     * toggled, and an unknown type sends 1.
     */
    private fun saleTrackingReplace(position: Int, type: String) {
        val saleFk: String = sales[position].saleFk

        val controlled: String = when (type) {
            "PRECHECKER" -> sales[position].isPreControlled
            "CHECKER" -> sales[position].isControlled
            "PREPARED" -> sales[position].isPrepared
            else -> "1"
        }
        val pickedQuantity: String = sales[position].pickedQuantity
        viewModel.saleTrackingReplace(
            getData(USER),
            getData(PASSWORD),
            saleFk,
            pickedQuantity,
            if (type == "CHECKER") "CHECKED" else if (type == "PRECHECKER") "PREVIOUS_CONTROL" else type,
            controlled,
            originalItemScan
        )
    }

    /**
     * Like `saleTrackingReplace`, it also sends the proposal's itemShelving and the quantity in
     * `customDialogList`. The splash stays up until `responseSaleTracking_mark`.
     */
    private fun saleTracking_mark(position: Int, type: String) {
        binding.splashProgress.visibility = View.VISIBLE
        val saleFk: String = sales[position].saleFk

        val controlled: String = when (type) {
            "PRECHECKER" -> sales[position].isPreControlled
            "CHECKER" -> sales[position].isControlled
            "PREPARED" -> sales[position].isPrepared
            else -> "1"
        }
        val pickedQuantity: String = sales[position].pickedQuantity
        viewModel.saleTracking_mark(
            getData(USER),
            getData(PASSWORD),
            saleFk,
            pickedQuantity,
            if (type == "CHECKER") "CHECKED" else if (type == "PRECHECKER") "PREVIOUS_CONTROL" else type,
            controlled,
            originalItemScan,
            itemShelvingTracking_mark,
            customDialogList.value
        )
    }

    /**
     * Does nothing unless the line is prepared. On confirm, the line is reset locally and a
     * three-step chain starts: `itemShelving_updateFromSale`, then `saleTrackingDel` for
     * `positionUnmarked`, then `responseDel`. The `type` argument is not read; `this.type` is used
     * instead.
     */
    private fun unMarkLine(position: Int, type: String) {
        state = 0
        if (sales[position].isPrepared == "1") {
            customDialog.setTitle(getString(R.string.unmarkLine))
                .setDescription(
                    getString(R.string.goUnmark)
                            + sales[position].itemFk + getString(R.string.sure)
                ).setOkButton(getString(R.string.unmark)) {
                    sales[position].isPrepared = "0"
                    sales[position].pickedQuantity = "0"
                    saleAdapter!!.notifyDataSetChanged()

                    setListPosition(position, false)

                    if (this.type != "PRECHECKER") {
                        binding.splashProgress.visibility = View.VISIBLE
                        viewModel.itemShelving_updateFromSale(
                            getData(USER),
                            getData(PASSWORD),
                            sales[position].saleFk
                        )

                        positionUnmarked = position
                    }

                    setTotalLines()
                    scanRequest()
                    customDialog.dismiss()
                }.setKoButton(getString(R.string.cancel)) {
                    scanRequest()
                    customDialog.dismiss()
                }.show()
        }
    }

    /**
     * Saves both indexes, then requests supply proposals for the still-missing amount. For
     * example, quantity 10 with picked 4 gives 6. If picked is not a number, 0 is sent. The answer
     * reaches `printShelvingResult` through `placementSuppleyList`.
     */
    private fun showShelving(position: Int, n: Int) {
        storedShelvingPosition = n
        storedPosition = position
        binding.splashProgress.visibility = View.VISIBLE
        var quantity = "0"
        try {
            quantity = (sales[position].quantity!! - sales[position].pickedQuantity.toInt()).toString()
        } catch (e: Exception) {
        }

        viewModel.itemPlacementSupplyAiming(
            getData(USER),
            getData(PASSWORD),
            sales[position].placements[n].shelving,
            quantity,
            sales[position].itemFk
        )
    }

    /**
     * Releases the current ok player and replaces it with the cp clip. From then on, every
     * `mpok?.start()` plays that clip. `MediaPlayer.create` returns null on failure, so the result
     * can be null.
     */
    fun getMpok(): MediaPlayer? { mpok?.release()
        mpok = MediaPlayer.create(requireActivity(), R.raw.cp)
        return mpok
    }

    /**
     * Opens the supply dialog. The first proposal with stock other than 0 sets the title, the
     * suggested quantity and the `itemShelvingFk`, and all such proposals become selectable rows.
     * With none, the title is built from empty values and the total is 0. Accepting needs an item
     * code and a numeric quantity that does not exceed the total.
     */
    private fun printShelvingResult(placementSupplyListVO : PlacementSupplyListVO){

        var shelving = ""
        var itemFk = ""
        var longName = ""
        var total = "0"
        var itemShelvingFk = "0"

        if(placementSupplyListVO.list.isNotEmpty()) {
            var firstItem: PlacementSupplyVO? = null
            // The loop continues after the first match, but the null check keeps the first valid
            // proposal.
            for (it in placementSupplyListVO.list) {
                if (it.stock != "0") {
                    if (firstItem == null) {
                        firstItem = it // Asigna el primer artículo válido a firstItem
                        shelving = firstItem.shelving
                        itemFk = firstItem.itemFk
                        longName = firstItem.longName
                        total = firstItem.total
                        itemShelvingFk = firstItem.itemShelvingFk
                    }
                }
            }
        }

        listPlacementSupply = arrayListOf()
        placementSupplyListVO.list.forEach {

            if(it.stock != "0"){
                val barcodeItem = BarcodeVO(it.proposal)
                listPlacementSupply.add(barcodeItem)
            }

        }

        try {

            customDialogList.setTitle("$shelving($itemFk) $total de $longName")
                .setOkButton(getString(R.string.take)) {

                    // Comprueba cantidades unicamente si hay un código de barras en el segundo dialogo
                    if(customDialogList.valueTwo.isNotEmpty()){
                        // The upper bound applies only when both texts are numbers. For example,
                        // total 8 with 10 typed shows `quantityHigh` and keeps the dialog open.
                        if (isNumber(customDialogList.value) && isNumber(total)) {
                            if (customDialogList.value.toInt() > total.toInt()) {
                                getString(R.string.quantityHigh).toast(requireContext() )
                                return@setOkButton
                            }
                        }


                        if (isNumber(customDialogList.value)) {

                            originalItemScan = customDialogList.valueTwo

                            // A code equal to the line's item or one of its barcodes is applied
                            // locally at once. Any other code is sent to the server, and
                            // `responseCode` finishes the pick.
                            if(checkItemScan(customDialogList.valueTwo)){
                                onQuantityOfShelvingSelected(itemShelvingFk)
                                getMpok()?.start()

                                // Refresca los tickets si aún falta cantidad por sacar
                                ReviewQuantityForRefreshingAndSorting(customDialogList.value.toInt(), sales[storedPosition].quantity!!, sales[storedPosition].pickedQuantity.toInt())

                                customDialogList.dismiss()
                            } else {
                                itemShelvingFkStored = itemShelvingFk
                                binding.splashProgress.visibility = View.VISIBLE
                                viewModel.getIdFromCodeSalix(getData(TOKEN), customDialogList.valueTwo)
                                customDialogList.dismiss()
                            }

                            scanRequest()
                            hideKeyboards()
                        } else {
                            getString(R.string.quantityError).toast(requireContext())
                        }
                    }else {
                        getString(R.string.scanItemValidate).toast(requireContext() )
                    }
                }.setKoButton(getString(R.string.close)) {
                    scanRequest()
                    hideKeyboards()
                    customDialogList.dismiss()
                }
                .setHintValue(getString(R.string.quantitySelect))
                .setValue(total)
                .setHintValueTwo(getString(R.string.scanItem))
                .setValueTwo("")
                .show()

        } catch (_: Exception){}

        try {
            // Posting runs after the dialog has laid out. Focus moves to the code field, and the
            // keyboard is hidden with flag 2, which is `InputMethodManager.HIDE_NOT_ALWAYS`.
            customDialogList.editTextTwo.post {
                customDialogList.editTextTwo.requestFocusFromTouch()
                if (activity != null) {
                    val lManager =
                        requireActivity().getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
                    lManager.hideSoftInputFromWindow(customDialogList.editTextTwo.windowToken, 2)
                }
            }
        }catch (_: Exception){}

        try {
            // Keyboard version of the OK button. Here the total is parsed without a number check,
            // and a parse failure is caught and ignored. It plays the current ok player instead of
            // `getMpok`.
            customDialogList.editTextTwo.setOnEditorActionListener { _, actionId, _ ->
                return@setOnEditorActionListener when(actionId) {
                    EditorInfo.IME_ACTION_DONE,
                    EditorInfo.IME_ACTION_SEARCH,
                    EditorInfo.IME_ACTION_UNSPECIFIED,
                    EditorInfo.IME_ACTION_NEXT ->{
                        // Comprueba cantidades unicamente si hay un código de barras en el segundo dialogo
                        if(customDialogList.valueTwo.isNotEmpty()){
                            try {
                                if (isNumber(customDialogList.value) && customDialogList.value.toInt() > total.toInt()) {
                                    getString(R.string.quantityHigh).toast(requireContext() )
                                } else if (isNumber(customDialogList.value)) {

                                    originalItemScan = customDialogList.valueTwo
                                    if(checkItemScan(customDialogList.valueTwo)){
                                        onQuantityOfShelvingSelected(itemShelvingFk)
                                        mpok?.start()


                                        // Refresca los tickets si aún falta cantidad por sacar
                                        ReviewQuantityForRefreshingAndSorting(customDialogList.value.toInt(), sales[storedPosition].quantity!!, sales[storedPosition].pickedQuantity.toInt())

                                        customDialogList.dismiss()
                                    } else {
                                        itemShelvingFkStored = itemShelvingFk
                                        binding.splashProgress.visibility = View.VISIBLE
                                        viewModel.getIdFromCodeSalix(getData(TOKEN), customDialogList.valueTwo)
                                        customDialogList.dismiss()
                                        scanRequest()
                                    }

                                } else {
                                    getString(R.string.quantityError).toast(requireContext() )
                                }
                            } catch (e: Exception) {}
                        }else {
                            getString(R.string.scanItemValidate).toast(requireContext() )
                        }

                        scanRequest()
                        hideKeyboards()
                        true
                    } else -> false
                }
            }
        } catch (_: Exception){}

        // Tapping a row finds the proposal by its text and overwrites the local `total` and
        // `itemShelvingFk`. Kotlin lambdas capture locals by reference, so both buttons then use
        // the tapped proposal. If two proposals share the same text, the last one wins.
        placementSupplyAdapter = BarcodeAdapter(
            listPlacementSupply,
            object : OnBarcodeRowClickListener {
                override fun onBarcodeRowClickListener(item: BarcodeVO) {
                    // Selecciona en el diálogo la propuesta pulsada
                    placementSupplyListVO.list.forEach {
                        if (it.proposal == item.code) {
                            total = it.total
                            itemShelvingFk = it.itemShelvingFk
                            customDialogList.setTitle("${it.shelving}(${it.itemFk}) $total de ${it.longName}")
                            customDialogList.setValue(total)
                        }
                    }
                }
            }, false
        )

        customDialogList.recyclerView.adapter = placementSupplyAdapter
        customDialogList.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

    }

    /**
     * Funcion que se encarga de validar si debe o no refrescar los tickets
     *
     * @param quantityPicking cantidad colocada actualmente
     * @param quantityTotal cantidad total que se debe colocar
     * @param quantityPicked cantidad total colocada
     */
    private fun ReviewQuantityForRefreshingAndSorting(
        quantityPicking: Int,
        quantityTotal: Int,
        quantityPicked: Int
    ) {
        // The first parameter does not affect the result. For example, 10 to pick with 10 picked
        // gives no reload.
        if(quantityPicked < quantityTotal){
            viewModel.collectionTicketGet(
                getData(USER),
                getData(PASSWORD),
                collection.collectionFk,
                getData(SECTORFK),
                type
            )
        }
    }

    /**
     * Exact, case-sensitive match of the code against the line at `storedPosition`: its `itemFk`
     * first, then each barcode. An index outside `sales` gives false.
     */
    private fun checkItemScan(
        valueTwo: String
    ): Boolean {

        if(storedPosition >= 0 && sales.size > storedPosition){
            if (sales[storedPosition].itemFk == valueTwo) {
                return true
            }

            // Busca el valor entre los códigos de barras de la venta
            sales[storedPosition].Barcodes.forEach {
                if(it == valueTwo) return true
            }
        }

        return false
    }

/*<STEPPER>*/
    private fun onQuantityOfShelvingSelected(itemShelvingFk: String, quantity: String = "0") {
        try {
            val n =
                sales[storedPosition].placements[storedShelvingPosition].visible.substring(
                    1,
                    (sales[storedPosition].placements[storedShelvingPosition].visible.indexOf(")"))
                )
            if (quantity == "0")
                sales[storedPosition].placements[storedShelvingPosition].visible =
                    "(" + (n.toInt() - (customDialogList.value.toInt())) + ")"
            else
                sales[storedPosition].placements[storedShelvingPosition].visible =
                    "(" + (n.toInt() - (quantity.toInt())) + ")"
        } catch (e: Exception) {
        }

        try {
            if (quantity == "0")
                sales[storedPosition].pickedQuantity =
                    (sales[storedPosition].pickedQuantity.toInt() + (customDialogList.value.toInt())).toString()
            else
                sales[storedPosition].pickedQuantity =
                    (sales[storedPosition].pickedQuantity.toInt() + (quantity.toInt())).toString()
        } catch (e: Exception) {
        }

        itemShelvingTracking_mark = itemShelvingFk
        // A partial pick sets `isPrepared` to 1 so that `markLine`'s toggle leaves it at 0, and
        // sends the tracking as OK. A full pick toggles with the fragment's type. For example, 7
        // of 10 stays open, and 10 of 10 becomes prepared.
        if (sales[storedPosition].pickedQuantity != sales[storedPosition].quantity.toString()) {
            sales[storedPosition].isPrepared = "1"
            markLine(storedPosition, "OK")
        } else
            markLine(storedPosition, type)
    }

    fun print() {
        // Sends the sticker print only when a printer and a sector are set, and shows a toast with
        // the printer name; otherwise an error message is shown.
        if (ma.havePrinter() && ma.haveSector()) {
            viewModel.collectionStickerPrint(
                usuario = getData(USER),
                password = getData(PASSWORD),
                collectionFk = collection.collectionFk,
                sectorFk = getData(SECTORFK)
            )
            "${getString(R.string.Imprimiendo)}${getData(PRINTERNAME)}".toast(requireContext())
        } else
            ma.messageWithSound(
                getString(R.string.printerFault),
                true,
                true,
                getString(R.string.printError),
                false
            )
    }
    /**
     * Add-item dialog. Rows list the ticket ids, and a single ticket is chosen automatically. Item
     * and quantity are both required. The request data is saved in `dataMessageSalix` so that
     * `responseNew` can notify the ticket's sale person.
     */
    fun addItem() {
        listPlacementSupply = arrayListOf()
        for (ticket in collection.tickets) {
            listPlacementSupply.add(
                BarcodeVO(
                    code = ticket.ticketFk,
                )
            )
        }
        // Con un solo ticket se selecciona directamente
        if (listPlacementSupply.size == 1) {
            ticketSelected = listPlacementSupply[0].code!!
        }

        customDialogList.setTitle("${getString(R.string.Agregarartículoparaticket)} $ticketSelected")
            .setOkButton(getString(R.string.Agregar)) {
                if (ticketSelected.isEmpty())
                    getString(R.string.Seleccionaunticketdelaista).toast(
                        requireContext()
                    )
                else if (!customDialogList.value.isNullOrEmpty() && !customDialogList.valueTwo.isNullOrEmpty()) {
                    binding.splashProgress.visibility = View.VISIBLE
                    dataMessageSalix =
                        DataMessageSalix(
                            ticket = ticketSelected,
                            item = customDialogList.value,
                            quantity = customDialogList.valueTwo,
                            personSale = getSalePerson(ticketSelected)
                        )
                    viewModel.collectionAddItem(
                        usuario = getData(USER),
                        password = getData(PASSWORD),
                        itemFk = customDialogList.value,
                        quantityFk = customDialogList.valueTwo,
                        ticketFk = ticketSelected,
                        warehouseFk = getData(WAREHOUSEFK)
                    )
                    scanRequest()
                    customDialogList.dismiss()
                } else
                    getString(R.string.Todosloscampossonobligatorios).toast(
                        requireContext()
                    )
            }
            .setKoButton(getString(R.string.close)) {
                scanRequest()
                customDialogList.dismiss()
            }
            .setHintValue(getString(R.string.Artículo))
            .setValue("")
            .setHintValueTwo(getString(R.string.Cantidad))
            .setValueTwo("")
            .show()
        customDialogList.editText.requestFocus()
        hideKeyboards()
        // In the item field, the keyboard action moves focus to the quantity field once an item is
        // entered; the quantity field submits.
        customDialogList.editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_NULL,
                EditorInfo.IME_ACTION_DONE -> {
                    if (!customDialogList.value.isNullOrEmpty())
                        customDialogList.editTextTwo.requestFocus()
                    hideKeyboards()
                    true
                }

                else ->
                    // Return true if you have consumed the action, else false.
                    false // Not consumed
            }
        }
        customDialogList.editTextTwo.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_NULL,
                EditorInfo.IME_ACTION_DONE -> {
                    if (!customDialogList.valueTwo.isNullOrEmpty()) {
                        if (ticketSelected.isEmpty())
                            getString(R.string.Seleccionaunticketdelaista).toast(
                                requireContext()
                            )
                        else if (!customDialogList.value.isNullOrEmpty()) {
                            if (!customDialogList.valueTwo.isNullOrEmpty()) {
                                binding.splashProgress.visibility = View.VISIBLE
                                dataMessageSalix =
                                    DataMessageSalix(
                                        ticket = ticketSelected,
                                        item = customDialogList.value,
                                        quantity = customDialogList.valueTwo,
                                        personSale = getSalePerson(ticketSelected)
                                    )
                                viewModel.collectionAddItem(
                                    usuario = getData(USER),
                                    password = getData(PASSWORD),
                                    itemFk = customDialogList.value,
                                    quantityFk = customDialogList.valueTwo,
                                    ticketFk = ticketSelected,
                                    warehouseFk = getData(WAREHOUSEFK)
                                )
                                scanRequest()
                                customDialogList.dismiss()
                            } else
                                getString(R.string.Todosloscampossonobligatorios).toast(
                                    requireContext()
                                )
                        } else
                            getString(R.string.Todosloscampossonobligatorios).toast(
                                requireContext()
                            )

                    }
                    hideKeyboards()
                    true
                }

                else ->
                    // Return true if you have consumed the action, else false.
                    false // Not consumed
            }
        }
        // Adapter placement supply
        placementSupplyAdapter =
            BarcodeAdapter(
                listPlacementSupply,
                object : OnBarcodeRowClickListener {
                    // Tapping a row selects that ticket and puts its id in the dialog title.
                    override fun onBarcodeRowClickListener(item: BarcodeVO) {
                        customDialogInput.setTitle(
                            "${getString(R.string.ArtículoparaTicket)} ${item.code!!}"
                        )
                        ticketSelected = item.code!!
                        customDialogList.setTitle(
                            "${getString(R.string.Agregarartículoparaticket)} $ticketSelected"
                        )
                    }
                },
                false
            )
        customDialogList.recyclerView.adapter = placementSupplyAdapter
        customDialogList.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun toastDisponibility(item: ItemVO) {
        // An empty availability is stored on the item as 0 before it is shown.
        if (item.available.isNullOrEmpty()) item.available = "0"
        customDialog
            .setTitle(getString(R.string.itemPoints) + item.id)
            .setDescription(getString(R.string.available) + ":" + item.available)
            .setOkButton(getString(R.string.accept)) {
                scanRequest()
                customDialog.dismiss()
            }
            .show()
    }

/*</STEPPER>*/

    private fun setTotalLines() {

        sales.let {
            var totalMarked = 0

            it.forEach { sale ->
                when (type) {
                    "PREPARED" -> {
                        when {
                            sale.isPrepared == "1" || sale.isControlled == "1" || sale.isPreviousPrepared == "1" -> totalMarked += 1
                            sale.quantity == 0 -> totalMarked += 1
                            else -> {
                                // nothing
                            }
                        }
                    }
                    "CHECKER" -> if (sale.isControlled == "1" || sale.isControlled == "2") totalMarked += 1
                    "PRECHECKER" -> if (sale.isPreControlled == "1") totalMarked += 1
                }
            }

            binding.mainToolbar.toolbarTitle?.let {
                binding.mainToolbar.toolbarTitle.text = collection.collectionFk ?: ""
            }

            binding.mainToolbar.toolbarSubtitle?.let {
                binding.mainToolbar.toolbarSubtitle.text = "$totalMarked/${sales.size}"
            }

            // When every line counts (for example 5/5), a toast appears, used shelves are asked
            // for unless `goBack` is raised, and each ticket's state is updated. An empty list is
            // 0/0 and takes this path.
            if (totalMarked == sales.size) {
                getString(R.string.Coleccióncompleta).toast(requireContext(), Toast.LENGTH_SHORT)
                if (!goBack) ticketCollection_setUsedShelves()
                goBack = false
                changeTicketState()
            }
        }
    }

    /**
     *
     * ticketCollection_setUsedShelves()
     */

    private fun ticketCollection_setUsedShelves() {
        // Asks for the shelf count only in CHECKER mode, after a line was marked on this screen,
        // and in sectors other than the two `sectorALGEMESI` ones. An empty value closes the
        // dialog without a request.
        if (type == "CHECKER") {
            if (isMarking) {
                if (getData(SECTORDESCRIP).uppercase() != getString(R.string.sectorALGEMESI) &&
                    getData(SECTORDESCRIP).uppercase() != getString(R.string.sectorALGEMESINEW)
                ) {
                    customDialogInput.setTitle(getString(R.string.shlevesNumber))
                        .setDescription(getString(R.string.shlevesNumberTicket))
                        .setOkButton(getString(R.string.accept)) {
                            if (customDialogInput.getValue()?.isNotEmpty() == true) {
                                binding.splashProgress.visibility = View.VISIBLE
                                viewModel.ticketCollection_setUsedShelves(
                                    getData(USER),
                                    getData(PASSWORD),
                                    collection.collectionFk,
                                    customDialogInput.getValue()
                                )
                                hideKeyboards()
                            }
                            customDialogInput.setValue("")
                            customDialogInput.dismiss()
                            showKeyboards()
                        }.setKoButton(getString(R.string.cancel)) {
                            customDialogInput.dismiss()
                            showKeyboards()
                        }.setValue("").show()

                    customDialogInput.setInputText()
                    customDialogInput.setFocusText()
                    showKeyboards()
                    customDialogInput.editText.setOnEditorActionListener { _, actionId, _ ->
                        when (actionId) {
                            EditorInfo.IME_ACTION_UNSPECIFIED,
                            EditorInfo.IME_ACTION_SEARCH,
                            EditorInfo.IME_ACTION_DONE -> {
                                if (customDialogInput.getValue()?.isNotEmpty() == true) {
                                    binding.splashProgress.visibility = View.VISIBLE
                                    viewModel.ticketCollection_setUsedShelves(
                                        getData(USER),
                                        getData(PASSWORD),
                                        collection.collectionFk,
                                        customDialogInput.getValue()
                                    )
                                    hideKeyboards()
                                }
                                customDialogInput.setValue("")
                                scanRequest()
                                customDialogInput.dismiss()
                                hideKeyboards()
                                true
                            }
                            else -> false
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing `isMarking` keeps the reload that follows a packing update from asking for used
     * shelves. An empty value sends nothing.
     */
    private fun item_updatePackingShelve(itemFk: String) {
        isMarking = false
        customDialogInput.setTitle(getString(R.string.packetNumberShelves))
            .setDescription(getString(R.string.packetIndicate))
            .setOkButton(getString(R.string.accept)) {
                if (customDialogInput.getValue()?.isNotEmpty() == true) {
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.item_updatePackingShelve(
                        getData(USER),
                        getData(PASSWORD),
                        itemFk,
                        customDialogInput.getValue()
                    )
                    hideKeyboards()
                }
                customDialogInput.setValue("")
                customDialogInput.dismiss()
                showKeyboards()
            }.setKoButton(getString(R.string.cancel)) {
                customDialogInput.dismiss()
                showKeyboards()
            }.setValue("").show()

        customDialogInput.setInputText()
        customDialogInput.currentFocus
        customDialogInput.setFocusText()
        showKeyboards()
        customDialogInput.editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_DONE -> {
                    if (customDialogInput.getValue()?.isNotEmpty() == true) {
                        binding.splashProgress.visibility = View.VISIBLE
                        viewModel.item_updatePackingShelve(
                            getData(USER),
                            getData(PASSWORD),
                            itemFk,
                            customDialogInput.getValue()
                        )
                    }
                    customDialogInput.setValue("")
                    scanRequest()
                    customDialogInput.dismiss()
                    hideKeyboards()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * One quantity field with five actions. Faults, trash, reject and split change the line's
     * quantity, and add raises it. Each button passes its own label to `checkAndCall`.
     */
    private fun showQuantityDialog(
        position: Int
    ) {
        customDialogThreeButtons
            .setDescription(getString(R.string.txtnuevacantidad))
            .setValue("")
        customDialogThreeButtons
            .setOkButton(getString(R.string.titleFaults)) {
                checkAndCall(position, customDialogThreeButtons.value, getString(R.string.titleFaults))

            }
            .setOkButtonTwo(getString(R.string.BasuraRechazar)) {
                checkAndCall(position, customDialogThreeButtons.value, getString(R.string.BasuraRechazar))
            }
        customDialogThreeButtons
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
     * Trims the input. Empty or non-integer text shows a toast and keeps the dialog open. The
     * action is chosen by comparing the label with the resource texts, so faults becomes FALSE,
     * trash becomes TRUE and reject becomes reject. For example, input " 5 " becomes 5.
     */
    private fun checkAndCall(position: Int, value: String, action: String) {
        val input = value.trim()

        if (input.isEmpty()) {
            getString(R.string.Indicanuevacantidad).toast(requireContext())
            return
        }
        val quantity = input.toIntOrNull()
        if (quantity == null) {
            getString(R.string.quantityError).toast(requireContext())
            return
        }
        when (action) {
            getString(R.string.Agregar) -> {
                increaseQuantity(position, quantity)
            }
            getString(R.string.BasuraRechazar) -> {
                TrashMissingReject(position, quantity, "TRUE")
            }

            getString(R.string.titleFaults) -> {
                TrashMissingReject(position, quantity, "FALSE")
            }

            getString(R.string.Reject) -> {
                TrashMissingReject(position, quantity, "reject")
            }

            getString(R.string.Split) -> {
                split(position, quantity)
            }
        }
        scanRequest()
        customDialogThreeButtons.dismiss()
    }

    /**
     * Sends the current quantity minus the typed one. For example, 10 and 4 send 6. If the
     * quantity is null, 0 is sent.
     */
    private fun split(position: Int, quantity: Int) {
        quantityCollectionSplit = quantity
        positionCollectionSplit = position
        var quantitySplit = 0
        try {
            quantitySplit = sales[position].quantity!!.toInt() - quantity
        } catch (e: Exception) {
        }
        viewModel.transferSalesSalix(
            getData(TOKEN),
            sales[position].ticketFk,
            sales[position].saleFk,
            quantitySplit.toString()
        )
    }

    /**
     * Sends both the difference and the new quantity. For example, 10 reduced to 7 sends 3 and 7.
     * The label tells the server which kind of change it is.
     */
    private fun TrashMissingReject(
        position: Int, quantity: Int,
        typeCollectionTrashMissingReject: String
    ) {
        typeCollectionMissing = typeCollectionTrashMissingReject
        positionCollectionMissing = position
        quantityCollectionMissing = quantity
        var quantityDiference = 0
        try {
            quantityDiference = sales[position].quantity!!.toInt() - quantity
        } catch (e: Exception) {
        }
        viewModel.collectionMissingTrash(
            getData(USER),
            getData(PASSWORD),
            sales[position].saleFk,
            quantityDiference.toString(),
            typeCollectionTrashMissingReject, getData(WAREHOUSEFK),
            quantity.toString()
        )
    }

    /**
     * Applies the saved change locally and marks the line when it reaches 0. It then notifies the
     * sale person and reloads. For reject, the body reads ticket - original - item - new, for
     * example 100 - 10 - 555 - 7; the other two kinds send the ticket and the item.
     */
    private fun missingTrashSuccesful() {
        sales[positionCollectionMissing].quantity = quantityCollectionMissing
        saleAdapter!!.notifyDataSetChanged()
        if (quantityCollectionMissing == 0) {
            markLine(positionCollectionMissing,type)
        }
        try {
            sales[positionCollectionMissing].originalQuantity!!.toInt()
        } catch (e: Exception) {
        }
        saleAdapter!!.notifyDataSetChanged()
        val ticketreference = sales[positionCollectionMissing].ticketFk
        var body = ""
        when (typeCollectionMissing) {
            "TRUE" ->{
                   body = "$ticketreference - "+
                        getString(R.string.fromItem) + sales[positionCollectionMissing].itemFk
            }
            "FALSE" ->{
                body = "$ticketreference - "+
                        getString(R.string.fromItem) + sales[positionCollectionMissing].itemFk
            }
            "reject" ->{
                    body = "$ticketreference - "+
                        sales[positionCollectionMissing].originalQuantity
                            .toString() + " - " +
                        sales[positionCollectionMissing].itemFk + " - " +
                        sales[positionCollectionMissing].quantity.toString()
            }
        }
        sendSalixMessageNew(body, sales[positionCollectionMissing].salePersonFk)
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.collectionTicketGet(
            getData(USER),
            getData(PASSWORD), collection.collectionFk, getData(SECTORFK), type
        )
    }

    /**
     * Shows the new quantity and notifies the sale person, for example 100 10 - 555 - 12. Only
     * then is `originalQuantity` moved to the new value, so the next message starts from it.
     */
    private fun incresaseSuccesful() {
        try {
            sales[positionIncreaseQuantity].quantity = quantityIncrease
        } catch (e: Exception) {

        }
        saleAdapter?.notifyDataSetChanged()
        val ticketreference = sales[positionIncreaseQuantity].ticketFk
        val message = "$ticketreference " + sales[positionIncreaseQuantity].originalQuantity.toString() + " - " +
                sales[positionIncreaseQuantity].itemFk + " - " +
                sales[positionIncreaseQuantity].quantity.toString()
        sendSalixMessageNew(message, sales[positionIncreaseQuantity].salePersonFk)
        sales[positionIncreaseQuantity].originalQuantity = quantityIncrease
    }

    /**
     * Sends one state change per distinct ticket: CHECKED, PREPARED or PREVIOUS_CONTROLLED
     * according to the type.
     */
    private fun changeTicketState() {
        when(type){
            "CHECKER" -> {
                for (aux in tickets.iterator()){
                    viewModel.ticket_setState(
                        getData(USER),
                        getData(PASSWORD),
                        aux,
                        "CHECKED"
                    )
                }
            }
            "PREPARED" -> {
                for (aux in tickets.iterator()){
                    viewModel.ticket_setState(
                        getData(USER),
                        getData(PASSWORD),
                        aux
                        ,
                        "PREPARED"
                    )
                }
            }
            "PRECHECKER" -> {
                for (aux in tickets.iterator()){
                    viewModel.ticket_setState(
                        getData(USER),
                        getData(PASSWORD),
                        aux,
                        "PREVIOUS_CONTROLLED"
                    )
                }
            }
        }
    }

    private fun sendSalixMessageNew(message: String, workerId: String) {
        viewModel.sendChekingPresence(getData(TOKEN), workerId, message)
    }

    /**
     * The position and quantity are saved before the request because `incresaseSuccesful` reads
     * them when the answer arrives.
     */
    private fun increaseQuantity(position: Int, quantity: Int) {
        positionIncreaseQuantity = position
        quantityIncrease = quantity
        viewModel.collectionIncreaseQuantitySalix(
            getData(TOKEN), sales[position].saleFk,
            quantity.toString()
        )
    }

    /**
     * Wagon scan for a tapped unprepared line. A non-empty value goes to the two-argument
     * `findSale` for that line only; cancel just closes the dialog.
     */
    private fun showScanner(index: Int, sale: SaleVO) {

        customDialogInput
            .setTitle("" + sale.itemFk)
            .setDescription(getString(R.string.scanWagonForItem))
            .setOkButton(getString(R.string.accept)) {
                if (customDialogInput.value.isNotEmpty()) {
                    findSale(customDialogInput.value, index)
                }
                customDialogInput.value = ""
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
        customDialogInput.editText.setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_UNSPECIFIED
                || action == EditorInfo.IME_ACTION_SEARCH
                || action == EditorInfo.IME_ACTION_DONE
            ) {
                if (customDialogInput.value.isNotEmpty()) {
                    findSale(customDialogInput.value, index)
                }
                customDialogInput.value = ""
                scanRequest()
                customDialogInput.dismiss()
                hideKeyboards()
                true
            } else {
                false
            }
        }
    }

    /**
     * True when `Integer.parseInt` accepts the text. For example, -3 and +5 pass, while an empty
     * string and 2147483648 (overflow) fail.
     */
    fun isNumber(num: String) = try {
        Integer.parseInt(num)
        true
    } catch (e: Exception) {
        false
    }


    private fun showBottomNavigation(visibilitiy: Int) {}


    private fun showErrorMessage(description: String) {
        customDialog
            .setTitle(getString(R.string.errorMarkLine))
            .setDescription(description)
            .setKoButton(
                getString(R.string.close)
            ) {
                customDialog.dismiss()
            }
            .show()
    }


    // Mistake type [id] is shown only when the condition does not hold.
    private fun List<MistakeTypeVO>.filterWhen(condition: Boolean, id: Int) =
        if (condition) filter { it.id != id.toString() } else this

    /**
     * Rows hold the mistake descriptions in the order of `data`. `MistakeTypeClickListener`
     * receives the same list and this fragment; cancel closes the dialog and refocuses the scan
     * field.
     */
    private fun showMistakeList(data: List<MistakeTypeVO>) {
        binding.splashProgress.visibility = View.GONE
        listPlacementSupply = arrayListOf()
        for (mistake in data) {
            listPlacementSupply.add(BarcodeVO(mistake.description))
        }

        // Dialog with options
        customDialogList
            .setTitle(getString(R.string.errorCause))
            .setKoButton(
                getString(R.string.cancel)
            ) {
                scanRequest()
                hideKeyboards()
                customDialogList.dismiss()
            }
            .hideDialog()
            .show()

        placementSupplyAdapter = BarcodeAdapter(
            listPlacementSupply,
            MistakeTypeClickListener(data, this),
            false
        )

        with(customDialogList.recyclerView) {
            adapter = placementSupplyAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

    }

}
