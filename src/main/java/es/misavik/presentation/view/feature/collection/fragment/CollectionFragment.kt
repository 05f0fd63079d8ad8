package es.misavik.presentation.view.feature.collection.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import es.misavik.R
import es.misavik.databinding.FragmentCollectionBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.DataMessageSalix
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.common.hideKeyboard
import es.misavik.presentation.common.showKeyboard
import es.misavik.presentation.common.showKeyboardIn
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.component.CustomDialogThreeButtons
import es.misavik.presentation.view.feature.articulo.adapter.BarcodeAdapter
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.collection.adapter.SaleAdapter
import es.misavik.presentation.view.feature.main.activity.MainActivity
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.sacador.model.PlacementVO
import es.misavik.presentation.view.feature.sacador.model.SaleVO

/**
 * When the system recreates this fragment it uses the no-argument constructor that Kotlin
 * generates from these defaults. The collection is then empty and the type is PREPARED.
 */
class CollectionFragment(
    var collection: CollectionVO = CollectionVO(),
    var type: String = "PREPARED"
) : BaseFragment<FragmentCollectionBinding, CollectionViewModel>(CollectionViewModel::class) {

    companion object {
        fun newInstance(collection: CollectionVO, type: String): CollectionFragment {
            return CollectionFragment(collection, type)
        }
    }

    lateinit var customDialogList: CustomDialogList
    private lateinit var customDialogInput: CustomDialogInput
    lateinit var customDialog: CustomDialog
    private lateinit var customDialogThreeButtons: CustomDialogThreeButtons
    private var dataMessageSalix: DataMessageSalix? = null
    private var lm: LinearLayoutManager? = null
    private var storedShelvingPosition: Int = 0
    private var storedBackPosition: Int = 0
    private var storedPosition: Int = 0

    private var sales : List<SaleVO> = emptyList()
    private var saleAdapter : SaleAdapter? = null
    private var listPlacementSupply: ArrayList<BarcodeVO> = ArrayList<BarcodeVO>()
    private var placementPicked: PlacementVO? = null
    private var lastPlacementPicked: PlacementVO? = null
    private var ticketScanTxt: String? = null
    private var ticketSelected: String = ""
    private var ticketToParking: String? = null

    private var state = 0

    var mperror: MediaPlayer? = null
    var mpok: MediaPlayer? = null

    private var quantityIncrease: Int = 0
    private var positionIncreaseQuantity: Int = 0

    private var positionReject: Int = 0

    private var positionCollectionMissing : Int = 0
    private var quantityCollectionMissing: Int = 0
    private var quantityCollectionSplit: Int = 0
    private var positionCollectionSplit : Int = 0
    private var quantityReject = ""
    private var typeCollectionMissing = ""
    private var recylerViewState: Parcelable? = null

    private var buttonPushedGetCollection = false

    private var mIsListening = false

    private var placementSupplyAdapter : BarcodeAdapter? = null
    private var itemShelvingFkStored = ""

    private var tickets = ArrayList<String>()

    private var itemShelvingSaleSupplyAddCall : Int = -1
    private var saleTrackingCall : Int = -1
    private var isMarking : Boolean = false
    var mistakeSale: SaleVO? = null
    private var positionUnmarked: Int = -1
    private var goBack : Boolean = false
    private var goBack2 : Boolean = false
    private var goMistakeBack : Boolean = false
    private var originalItemScan : String = ""
    private var workerFkFromTicket : String = ""

    private var itemShelvingTracking_mark: String = ""
    private var lastScanned: String = ""

    var pasillerosItemClickListener: OnPasillerosItemClickListener? = null

    /**
     * The listener is set only when the host implements OnPasillerosItemClickListener; otherwise
     * it stays null.
     */
    override fun onAttach(context: Context) {
        if (context is OnPasillerosItemClickListener) {
            pasillerosItemClickListener = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The host activity must be a MainActivity, or these casts throw. Either player can be
        // null if MediaPlayer.create fails.
        mperror = MediaPlayer.create(activity as MainActivity, R.raw.error)
        mpok = MediaPlayer.create(activity as MainActivity, R.raw.ok)
        // In CHECKER mode the worker comes from the first sale of the first ticket. The collection
        // must therefore arrive with at least one ticket holding at least one sale, or this
        // indexing throws before the empty check below.
        if (type == "CHECKER"){
            val sale = collection.tickets[0].sales[0]
            workerFkFromTicket = sale.workerFk
        }
        // With no tickets passed in, they are requested here. init() builds the list only when
        // tickets are already present.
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
        scanRequest()
    }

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

    @SuppressLint("SetTextI18n", "RestrictedApi")
    override fun onPause() {
        super.onPause()
        // These flags are set on every pause, whatever the current screen state.
        goBack = true
        goBack2 = true
        goMistakeBack = true
    }

    private fun setToolBar() {
        binding.mainToolbar.toolbarSubtitle.visibility = View.VISIBLE
        binding.mainToolbar.toolbarIcons.visibility = View.VISIBLE
        binding.mainToolbar.backButton.visibility = View.VISIBLE
        // The title is left unchanged when there is no collectionFk.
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

        // View.tooltipText exists only from API 26 (Android O). Older devices show the icons
        // without tooltips.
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
        // PRECHECKER swaps the print icon for the move icon. The final order is add, user, move.
        if (type == "PRECHECKER"){
            images.add(ivMove)
            images.remove(ivPrint)
        }
        binding.mainToolbar.toolbarIcons.adapter = ToolBarAdapterTooltip(images,
            object : OnOptionsSelectedListener {
                override fun onOptionsItemSelected(item: Drawable) {
                    // An icon is matched by the Drawable instance its ImageView holds. Only the
                    // add and user icons lead to an action here.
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
                    // Every sale whose saleGroupFk equals the scanned value is marked, so one scan
                    // can mark several lines. Sales with a null or empty group are never matched.
                    sales.forEachIndexed { indexSales, i ->
                        if (i.saleGroupFk.isNullOrEmpty() != true){
                            if (i.saleGroupFk == value){
                                markLine (indexSales, type)
                            }
                        }
                    }
                    // The dialog closes only after a non-empty value. Empty input just clears the
                    // field and leaves the dialog open.
                    customDialogList.dismiss()
                }
                customDialogList.setValue("")
                ma.hideKeyboard(customDialogList.editText)
                true
            } else {
                // Other editor actions are not consumed here and fall through to default handling.
                false
            }
        }
        hideKeyboard()
    }
    @SuppressLint("NotifyDataSetChanged")
    internal fun getCollection_2() {
        binding.splashProgress.visibility = View.VISIBLE
        // Presses alternate. The first calls collection_get; the next calls collectionTicketGet
        // with lastScanned. A scan or a swipe refresh resets the flag, so the next press starts
        // with collection_get again.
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
        // This is set after the request, so the ticket fetch in the else branch uses the
        // collectionFk stored by the previous press. On a first press lastScanned is still empty.
        lastScanned = collection.collectionFk
    }
    internal fun scanRequest() {
        binding.scanInput.requestFocus()
        hideKeyboards()
    }

    @SuppressLint("SetTextI18n")
    internal fun showUser() {
        // workerFkFromTicket is filled only in CHECKER mode. For other types this passes an empty
        // string.
        ma.onPasillerosItemClickListener(
            PasillerosItemVO(
                0, 0,
                getString(R.string.titleUserControlVehicle),
                0, null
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
        binding.scanInput.setOnEditorActionListener { p0, n, p2 ->
            if (n == EditorInfo.IME_ACTION_UNSPECIFIED
                || n == EditorInfo.IME_ACTION_SEARCH
                || n == EditorInfo.IME_ACTION_NEXT
                || n == EditorInfo.IME_ACTION_DONE
            ) {
                if (binding.scanInput.text.toString().isNotEmpty()){
                    // The filtered text is written back before findSale reads it, so findSale sees
                    // the filtered value, not the raw scan.
                    binding.scanInput.setText(
                        textScanned_filterDouble(binding.scanInput.text.toString()))
                    findSale(binding.scanInput.text.toString())
                    buttonPushedGetCollection = false
                }
                // The field is cleared on every accepted action, even an empty one, so the next
                // scan starts from a blank input.
                binding.scanInput.setText("")
                hideKeyboards()
                true
            } else {
                // Every other editor action is consumed as well, so the scan field never passes
                // one on.
                true
            }
        }
        hideKeyboards()

        binding.collectionSwipe.setOnRefreshListener {
                    // A refresh reloads tickets for the current collectionFk and clears the
                    // marking state first.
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
        // requireActivity() throws IllegalStateException once the fragment is detached. These
        // helpers swallow that and any other exception, so the keyboard call simply does nothing.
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

}
