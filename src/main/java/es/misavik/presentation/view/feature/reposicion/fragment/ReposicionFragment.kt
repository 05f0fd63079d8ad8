/*
 * Runs a stock replenishment screen. The user loads the sector's order, scans a shelving code to
 * pick a pending line, chooses a proposal and quantity in a dialog, and confirms the item so the
 * quantity is posted and the line's saldo drops. Each request goes through ReposicionViewModel and
 * comes back through a LiveData observer, which opens the next dialog or refreshes the list. The
 * chosen line and shelving indexes are kept in fields between showShelving and the later
 * callbacks, so those callbacks act on whatever was chosen last. Success and error sounds mark
 * each scan.
 */
package es.misavik.presentation.view.feature.reposicion.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.ReposicionFragmentBinding
import es.misavik.domain.toast
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.OnSaleClickListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.common.hideKeyboard
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.feature.articulo.adapter.BarcodeAdapter
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.main.activity.MainActivity
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO
import es.misavik.presentation.view.feature.presacador.model.PreSacadorItemVO
import es.misavik.presentation.view.feature.reposicion.adapter.ReposicionAdapter
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyListVO
import es.misavik.presentation.view.feature.sacador.model.SaleVO
import java.util.Locale

/**
 * The host must be MainActivity, because of the cast in onCreate. It should also implement
 * OnPasillerosItemClickListener: createSaleList dereferences that listener with !!, so loading a
 * non-empty order throws otherwise.
 */
class ReposicionFragment : BaseFragment<ReposicionFragmentBinding, ReposicionViewModel>(ReposicionViewModel::class) {

    companion object {
        fun newInstance() = ReposicionFragment()
    }

    /**
     * Short success and error sounds, created in onCreate and released and nulled in onDestroy;
     * after that, the ?. calls on them do nothing.
     */
    var mpok: MediaPlayer? = null
    var mperror: MediaPlayer? = null
    lateinit var customDialog: CustomDialog
    lateinit var customDialogList: CustomDialogList
    private lateinit var customDialogInput: CustomDialogInput

    private var saleAdapter: ReposicionAdapter? = null
    private var lm: LinearLayoutManager? = null
    private var placementSupplyAdapter: BarcodeAdapter? = null

    /**
     * Lines of the current order. createSaleList replaces this with a new list, a close clears it,
     * and later callbacks index it with storedPosition. Its first element alone decides whether
     * the order counts as completed (saldo 0) and supplies the id and quantity used to close it.
     */
    internal var sales = ArrayList<PreSacadorItemVO>()
    private var listPlacementSupply: ArrayList<BarcodeVO> = ArrayList()

    /**
     * Line index and shelving (carro) index picked by the last showShelving.
     * onQuantityOfShelvingSelected and checkItemScan read them after network round trips, so a new
     * scan before a reply arrives retargets that reply.
     */
    private var storedPosition: Int = 0
    private var storedShelvingPosition: Int = 0
    private var storedBackPosition: Int = 0
    /**
     * Raised in onPause and cleared in onResume or after one delivery. goBack guards the proposals
     * observer and goBack2 guards the code-lookup observer.
     */
    private var goBack = false
    private var goBack2 = false
    /**
     * itemShelvingFk chosen in the proposal dialog. It is held while getIdFromCode resolves a
     * scanned code, so the responseCode observer can post the quantity against it.
     */
    private var itemShelvingFkStored = ""

    override fun getLayoutId() = R.layout.reposicion_fragment

    internal var pasillerosItemClickListener: OnPasillerosItemClickListener? = null

    /**
     * The listener is captured only when the host implements it; otherwise it stays null and the
     * toolbar icon does nothing.
     */
    override fun onAttach(context: Context) {
        if (context is OnPasillerosItemClickListener) {
            pasillerosItemClickListener = context
        }
        super.onAttach(context)
    }

    /**
     * The dialogs are built before setEvents so that the listeners registered there can use them.
     */
    override fun init() {

        customDialog = CustomDialog(requireContext())
        customDialogList = CustomDialogList(requireContext())
        customDialogInput = CustomDialogInput(requireContext())
        ma.hideBottomNavigation(View.GONE)
        binding.splashProgress.visibility = View.GONE
        binding.mainToolbar.toolbarTitle.text = getString(R.string.itemPlacementSupplyGetOrder)
        setToolBar()
        setEvents()
        super.init()
    }

    /**
     * The sounds are created before super.onCreate, so they exist before any view or observer is
     * set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mperror = MediaPlayer.create(activity as MainActivity, R.raw.error)
        mpok = MediaPlayer.create(activity as MainActivity, R.raw.ok)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        mperror?.release()
        mperror = null
        mpok?.release()
        mpok = null
        super.onDestroy()
    }

    /**
     * Both flags are raised so that results arriving while paused, or replayed to the new view's
     * observers, are ignored until resume.
     */
    override fun onPause() {
        goBack = true
        goBack2 = true
        super.onPause()
    }

    override fun onResume() {
        // A replay on a new view arrives before this and is skipped; a result after it is shown.
        goBack = false
        goBack2 = false
        super.onResume()
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The Get button and pull-to-refresh send the same order request. The progress indicator
        // shown here is hidden by the salesList observer.
        binding.btnObtener.setOnClickListener {
            binding.splashProgress.visibility = VISIBLE
            viewModel.itemPlacementSupplyGetOrder(
                getData(USER),
                getData(PASSWORD),
                getData(SECTORFK)
            )
        }

        binding.btnCancelar.setOnClickListener {

            // Asks for confirmation before closing. The OK button closes the order with the first
            // line's id and quantity, and the reply comes through responseClose. With no lines
            // loaded, no request is sent.
            customDialog.setTitle(getString(R.string.confirm))
                .setDescription(getString(R.string.closeOdrder))
                .setKoButton(getString(R.string.close)) {
                    scanRequest()
                    customDialog.dismiss()
                }
                .setOkButton(getString(R.string.close)) {
                    binding.splashProgress.visibility = VISIBLE
                    if (sales.size > 0)
                        viewModel.itemPlacementSupplyCloseOrder(
                            getData(USER), getData(PASSWORD),
                            sales[0].id, sales[0].quantity.toString()
                        )
                    customDialog.dismiss()
                }
                .show()
        }

        hideKeyboards()
        binding.scanInput.requestFocus()
        // Handles the enter key of the main scan field. Non-empty text is matched as a shelving
        // code unless the first line has saldo 0. The field is cleared for these four actions, and
        // every action is consumed by returning true.
        binding.scanInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_NEXT -> {
                    if (!binding.scanInput.text.toString().isNullOrEmpty()) {
                        if (sales.size > 0 && sales[0].saldo == 0) {
                            getString(
                                R.string.orderCompleted
                            ).toast(requireContext())
                        } else {
                            findSale(binding.scanInput.text.toString())
                        }
                    }
                    binding.scanInput.setText("")
                    hideKeyboards()
                    true
                }
                else -> true
            }
        }
        hideKeyboards()

        binding.collectionSwipe.setOnRefreshListener {
            binding.splashProgress.visibility = VISIBLE
            viewModel.itemPlacementSupplyGetOrder(
                getData(USER),
                getData(PASSWORD),
                getData(SECTORFK)
            )
            // isRefreshing is reset at once; splashProgress shows the pending request instead.
            binding.collectionSwipe.isRefreshing = false
        }
    }

    private fun hideKeyboards() {
        requireActivity().hideKeyboard()
    }

    override fun observeViewModel() {

        // New order data: hides the progress indicator and rebuilds the list in createSaleList.
        viewModel.salesList.observe(viewLifecycleOwner, { list ->
            binding.splashProgress.visibility = View.GONE
            createSaleList(list)
        })

        // Proposals for the scanned shelving, answering showShelving.
        viewModel.placementSuppleyList.observe(viewLifecycleOwner, {
            binding.splashProgress.visibility = View.GONE
            // onPause sets goBack, so a list delivered before the next resume is skipped;
            // LiveData can hand a returning observer the last value it already showed. The flag is
            // cleared there and after each delivery so later results display.
            if (!goBack) {
                printShelvingResult(it)
            }
            goBack = false
        })

        // Answer to getIdFromCode. If the resolved response equals the stored line's itemFk, the
        // quantity is posted against itemShelvingFkStored. Otherwise the scan value is cleared and
        // an error shown. Server errors open their own dialog.
        viewModel.responseCode.observe(viewLifecycleOwner, {
            binding.splashProgress.visibility = View.GONE
            if (!goBack2) {
                if (it.isError) {
                    customDialog.setTitle(getString(R.string.error))
                        .setDescription(it.errorMessage)
                        .setKoButton(getString(R.string.close)) {
                            scanRequest()
                            customDialog.dismiss()
                        }
                        .show()
                } else if (checkItemScan(it.response)) {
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
            goBack2 = false
        })

        // A closed order empties the list and hides the close button; the scan field stays as it
        // was.
        viewModel.responseClose.observe(viewLifecycleOwner, {
            binding.splashProgress.visibility = View.GONE
            sales.clear()
            saleAdapter!!.notifyDataSetChanged()
            binding.btnCancelar.visibility = View.GONE
        })


        super.observeViewModel()
    }

    /**
     * Three cases. An empty list opens a dialog and hides scanning. A first line with saldo 0
     * shows "completed" and hides scanning. Anything else rebuilds the list and adapter. For
     * example, a first line with saldo 0 hides scanning even when later lines still have saldo.
     */
    private fun createSaleList(salesList: List<PreSacadorItemVO>) {
        binding.splashProgress.visibility = View.GONE
        if (salesList.isEmpty()) {
            customDialog.setTitle(getString(R.string.titleReplacement))
                .setDescription(getString(R.string.NotOrderReplacement))
                .setKoButton(getString(R.string.cancel)) {
                    if (sales.size > 0) {
                        sales.clear()
                        saleAdapter!!.notifyDataSetChanged()
                    }
                    customDialog.dismiss()
                }
                .show()
            binding.scanInput.visibility = View.GONE
            binding.btnCancelar.visibility = View.GONE
        } else if (salesList.size > 0 && salesList[0].saldo == 0) {
            getString(R.string.orderCompleted).toast(requireContext())
            binding.scanInput.visibility = View.GONE
            binding.btnCancelar.visibility = View.GONE
        } else {
            binding.scanInput.visibility = View.VISIBLE
            binding.btnCancelar.visibility = View.VISIBLE
            // A fresh list and adapter are built on every load, so local picked and saldo changes
            // are replaced by the server data.
            sales = ArrayList()
            for (sale in salesList) {
                sales.add(sale)
            }
            lm = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // A tap finds lines whose idMovimiento equals saleFk. A pending line (quantity !=
            // picked) asks for its shelving scan; a fully picked line offers to unmark it.
            saleAdapter = ReposicionAdapter(sales, pasillerosItemClickListener!!, object : OnSaleClickListener {
                override fun onSaleClick(sale: SaleVO) {
                    sales.forEachIndexed { i, preSacadorItemVO ->
                        if (preSacadorItemVO.idMovimiento == sale.saleFk) {
                            if (preSacadorItemVO.quantity != preSacadorItemVO.picked) {
                                showScanner(i, preSacadorItemVO)
                            } else {
                                unMarkLine(i)
                            }
                        }
                    }
                }
            })
            binding.fragmentSacadorCollections.adapter = saleAdapter
            binding.fragmentSacadorCollections.layoutManager = lm
        }
    }

    // Busca el carro escaneado en las líneas pendientes
    private fun findSale(txtscan: String) {
        var found = false
        for ((i, preSacadorItemVO) in sales.withIndex()) {
            // Only lines with quantity != picked are searched, and the first match in list order
            // wins. Scanning "ab12" matches a carro "AB12", because both sides are uppercased with
            // Locale.ROOT.
            if (preSacadorItemVO.quantity != preSacadorItemVO.picked) {
                for ((i2, carro) in preSacadorItemVO.carros.withIndex()) {
                    if (txtscan.toUpperCase(Locale.ROOT) == carro.shelving.toUpperCase(Locale.ROOT)) {
                        mpok?.start()
                        found = true
                        showShelving(i, i2)
                        break
                    }
                }
                // Also leaves the outer loop, so a scan sends at most one request.
                if (found) break
            }
        }
        // Reached when no pending line holds the scanned shelving; the scanned text is appended to
        // the message.
        if (!found) {
            mperror!!.start()
            (getString(R.string.itemScanetNotFound) + txtscan).toast(requireContext())
        }
    }


    // Busca el carro escaneado en la línea indicada
    private fun findSale(txtscan: String, position: Int) {
        var found = false
        // Same match as the other overload, but limited to one line; a line that is already fully
        // picked is reported as not found.
        val sale = sales[position]
        if (sale.quantity != sale.picked) {
            for ((i2, carro) in sale.carros.withIndex()) {
                if (txtscan.toUpperCase(Locale.ROOT) == carro.shelving.toUpperCase(Locale.ROOT)) {
                    mpok?.start()
                    found = true
                    showShelving(position, i2)
                    break
                }
            }
        }
        if (!found) {
            mperror!!.start()
            (getString(R.string.itemScanetNotFound) + txtscan).toast(requireContext())

        }
    }

    /**
     * Records which line and shelving were chosen, then asks the server for that shelving's
     * proposals.
     */
    private fun showShelving(position: Int, shelvingPosition: Int) {
        this.storedShelvingPosition = shelvingPosition
        this.storedPosition = position
        binding.splashProgress.visibility = VISIBLE
        var saldo = "0"
        try {
            // Remaining amount sent to the server: saldo minus picked. For example, saldo 10 with
            // 3 picked sends "7". If this throws, "0" is kept.
            saldo = (sales[position].saldo - sales[position].picked).toString()
        } catch (e: Exception) {
        }

        // The reply arrives through placementSuppleyList and opens the proposal dialog in
        // printShelvingResult.
        viewModel.itemPlacementSupplyAiming(
            getData(USER),
            getData(PASSWORD),
            sales[position].carros[shelvingPosition].shelving,
            saldo,
            sales[position].itemFk
        )
    }

    private fun printShelvingResult(placementSupplyListVO: PlacementSupplyListVO) {
        // These locals are vars captured by the button, key and row-click lambdas below. A row
        // click therefore changes the itemShelvingFk and total that a later Take uses. With an
        // empty list, the dialog opens with blank names, total "0" and itemShelvingFk "0".
        var itemShelvingFk = "0"
        var shelving = ""
        var itemFk = ""
        var longname = ""
        var total = "0"

        if (placementSupplyListVO.list.isNotEmpty()) {
            shelving = placementSupplyListVO.list[0].shelving
            itemFk = placementSupplyListVO.list[0].itemFk
            longname = placementSupplyListVO.list[0].longName
            total = placementSupplyListVO.list[0].total
            itemShelvingFk = placementSupplyListVO.list[0].itemShelvingFk
        }
        listPlacementSupply = ArrayList()
        for (item in placementSupplyListVO.list) {
            listPlacementSupply.add(BarcodeVO(item.proposal))
        }

        customDialogList.setTitle(shelving + "(" + itemFk + ")" + " " + total + " " + getString(R.string.de) + " " + longname)
            .setOkButton(getString(R.string.take)) {
                // The second value is the scanned item code. If it equals the line's itemFk, the
                // quantity is posted at once. Any other code goes to getIdFromCode, and the
                // responseCode observer finishes the step using itemShelvingFkStored.
                if (!customDialogList.valueTwo.isNullOrEmpty()) {
                    if (checkItemScan(customDialogList.valueTwo)) {
                        onQuantityOfShelvingSelected(itemShelvingFk)
                        mpok?.start()
                        customDialogList.dismiss()
                    } else {
                        itemShelvingFkStored = itemShelvingFk
                        binding.splashProgress.visibility = VISIBLE
                        viewModel.getIdFromCode(getData(USER), getData(PASSWORD), customDialogList.valueTwo)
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
            .setValue(total)
            .setHintValueTwo(getString(R.string.scanItem))
            .setValueTwo("")
            .show()

        // Posted so it runs after show() has attached the dialog: it focuses the item field and
        // hides the soft keyboard so that scanner input goes there.
        customDialogList.editTextTwo.post {
            customDialogList.editTextTwo.requestFocusFromTouch()
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(customDialogList.editTextTwo.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        // Same decision as the Take button, for the enter key. Here, scanRequest and hideKeyboards
        // also run when the field is empty, and any other action returns false so it is not
        // consumed.
        customDialogList.editTextTwo.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_NEXT -> {
                    if (!customDialogList.valueTwo.isNullOrEmpty()) {
                        if (checkItemScan(customDialogList.valueTwo)) {
                            onQuantityOfShelvingSelected(itemShelvingFk)
                            mpok?.start()
                            customDialogList.dismiss()
                        } else {
                            itemShelvingFkStored = itemShelvingFk
                            binding.splashProgress.visibility = VISIBLE
                            viewModel.getIdFromCode(
                                getData(USER),
                                getData(PASSWORD),
                                customDialogList.valueTwo
                            )
                            customDialogList.dismiss()
                        }
                    } else {
                        getString(R.string.scanItemValidate).toast(
                            requireContext()
                        )
                    }
                    scanRequest()
                    hideKeyboards()
                    true
                }
                else -> false
            }
        }

        // Each row shows one proposal code. Tapping a row copies that proposal's total into the
        // quantity field and switches itemShelvingFk; if several entries share a code, the last
        // one wins.
        placementSupplyAdapter = BarcodeAdapter(listPlacementSupply,
            object : OnBarcodeRowClickListener {
                override fun onBarcodeRowClickListener(item: BarcodeVO) {
                    for (placementSupply in placementSupplyListVO.list) {
                        if (placementSupply.proposal == item.code) {
                            customDialogList.setValue(placementSupply.total)
                            total = placementSupply.total
                            itemShelvingFk = placementSupply.itemShelvingFk
                        }
                    }
                }
            }, false)
        customDialogList.recyclerView.adapter = placementSupplyAdapter
        customDialogList.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    /**
     * Posts the chosen quantity and updates local figures. For example, value "4" on a line with
     * saldo 10 whose shelving has stockTotal "20" leaves saldo 6 and stockTotal "16". The saldo
     * update has its own try, so it still applies when only the stock value is non-numeric. picked
     * is not changed here.
     */
    private fun onQuantityOfShelvingSelected(itemShelvingFk: String) {

        try {
            val stockTotal = sales[storedPosition].carros[storedShelvingPosition].stockTotal
            // A non-numeric quantity throws here, before the add request, and the saldo below is
            // then kept. A non-numeric stock throws only after the request, skipping the local
            // stock update.
            val quantity = customDialogList.value.toInt()
            viewModel.itemShelvingPlacementSupplyAdd(
                getData(USER),
                getData(PASSWORD),
                itemShelvingFk,
                sales[storedPosition].id,
                customDialogList.value
            )
            sales[storedPosition].carros[storedShelvingPosition].stockTotal = (stockTotal.toInt() - quantity).toString()
        } catch (e: Exception) {
        }
        try {
            sales[storedPosition].saldo =
                sales[storedPosition].saldo - customDialogList.value.toInt()
        } catch (e: Exception) {
        }
        markLine(storedPosition)
    }

    /**
     * Builds one toolbar icon. The tooltip is set only on API 26 and later, where tooltipText
     * exists. A selection is matched by comparing the drawable instance with the icon's own, and
     * then the host listener is asked to open the parking screen.
     */
    private fun setToolBar() {
        binding.mainToolbar.toolbarSubtitle.visibility = View.VISIBLE
        val list: ArrayList<ImageView> = ArrayList()
        val pasilleros = ImageView(context)
        pasilleros.setImageResource(R.drawable.ic_local_parking_black_24dp)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pasilleros.tooltipText = getTooltip(R.drawable.ic_local_parking_black_24dp)
        }
        list.add(pasilleros)
        binding.mainToolbar.toolbarIcons.adapter = ToolBarAdapterTooltip(list, object : OnOptionsSelectedListener {
            override fun onOptionsItemSelected(drawable: Drawable) {
                when (drawable) {
                    pasilleros.drawable -> pasillerosItemClickListener?.onPasillerosItemClickListener(
                        PasillerosItemVO(
                            title = getString(R.string.Parking)
                        ),
                        ""
                    )
                }
            }
        })
        binding.mainToolbar.toolbarIcons.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }

    /**
     * Moves focus back to the main scan field with the keyboard hidden, so the next scan lands
     * there; most dialogs call this when they finish.
     */
    internal fun scanRequest() {
        binding.scanInput.requestFocus()
        hideKeyboards()
    }

    /**
     * Exact, case-sensitive comparison with the itemFk of the line chosen by the last
     * showShelving.
     */
    private fun checkItemScan(valueToCheck: String): Boolean {
        return sales[storedPosition].itemFk == valueToCheck
    }

    private fun showErrorMessage(text: String) {
        customDialog.setTitle(getString(R.string.errorMarkLine))
            .setDescription(text)
            .setKoButton(getString(R.string.close)) {
                customDialog.dismiss()
            }
            .show()
    }

    /**
     * Asks for a shelving scan for one tapped line, and findSale then searches only that line. The
     * OK button and the DONE, SEARCH and UNSPECIFIED keys behave alike; NEXT is not handled here,
     * unlike in the main field.
     */
    private fun showScanner(position: Int, preSacadorItemVO: PreSacadorItemVO) {

        customDialogInput.setTitle("" + preSacadorItemVO.itemFk)
            .setDescription(getString(R.string.scanWagonForItem))
            .setOkButton(getString(R.string.accept)) {
                if (!customDialogInput.value.isNullOrEmpty()) {
                    findSale(customDialogInput.value, position)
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
        customDialogInput.editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_SEARCH -> {
                    if (!customDialogInput.value.isNullOrEmpty()) {
                        findSale(customDialogInput.value, position)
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
     * After confirmation, resets picked to 0, which makes the line pending again so taps and scans
     * reach it. saldo is left as it is.
     */
    private fun unMarkLine(position: Int) {
        if (sales[position].quantity == sales[position].picked) {
            customDialog.setTitle(getString(R.string.unmarkLine))
                .setDescription(getString(R.string.goUnmark) + sales[position].itemFk + getString(R.string.sure))
                .setOkButton(getString(R.string.unmark)) {
                    sales[position].picked = 0
                    saleAdapter!!.notifyDataSetChanged()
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
     * Only refreshes the adapter; position is not used.
     */
    private fun markLine(position: Int) {
        saleAdapter!!.notifyDataSetChanged()
    }

}
