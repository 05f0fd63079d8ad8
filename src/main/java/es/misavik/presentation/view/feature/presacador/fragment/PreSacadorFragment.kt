/*
 * Runs a pre-picking screen for one ticket at a time. A scanned ticket number loads its sale lines
 * through the view model, and a scanned cart or shelving code finds the first unfinished line
 * holding it and asks for placement proposals. The take dialog then checks the item against that
 * line and adds the taken amount to its picked count. A separate quantity dialog sends fault,
 * trash, reject, split or increase requests, and their observers change the local line only after
 * the server answers. Each request first stores its line position and quantity in fields, and the
 * matching observer reads those fields, so a request must always set them before it is sent.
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
import android.widget.Toast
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
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyListVO
import es.misavik.presentation.view.feature.sacador.model.SaleVO
import java.util.Locale

/**
 * The view model class is passed to BaseFragment; getLayoutId, init and observeViewModel override
 * its hooks and supply this screen's layout, setup and observers.
 */
class PreSacadorFragment : BaseFragment<FragmentPreSacadorBinding, PreSacadorViewModel>(PreSacadorViewModel::class) {

    /**
     * Plays the success sound after a matched scan, a completed take or a parked sale; created in
     * onCreate and released in onDestroy.
     */
    var mpok: MediaPlayer? = null

    /**
     * Plays the error sound when a scanned cart or item does not match; it has the same lifecycle
     * as mpok.
     */
    var mperror: MediaPlayer? = null
    internal var customDialog: CustomDialog? = null
    internal var customDialogList: CustomDialogList? = null
    private var customDialogInput: CustomDialogInput? = null
    private var customDialogInputParking: CustomDialogInput? = null
    private var customDialogThreeButtons: CustomDialogThreeButtons? = null
    /**
     * Last ticket sent to searchTicket; it becomes the toolbar title and is what a swipe refresh
     * reloads.
     */
    private var ticket = ""
    /**
     * Empty until the first non-empty ticket load, so a cart scanned before it is not found.
     */
    private var sales: MutableList<PreSacadorItemVO> = ArrayList()
    /**
     * Rebuilt on each non-empty ticket load around the current sales list.
     */
    private var saleAdapter: PreSacadorAdapter? = null
    private var placementSupplyAdapter: BarcodeAdapter? = null
    internal var pasillerosItemClickListener: OnPasillerosItemClickListener? = null
    /**
     * Index of the matched cart inside the line's carros, set by showShelving and read when the
     * taken amount is applied.
     */
    private var storedShelvingPosition = 0
    /**
     * Index of the line being picked; set by showShelving and setListPosition, read by
     * checkItemScan and onQuantityOfShelvingSelected, and used to restore the scroll after a
     * reload.
     */
    private var storedPosition = 0
    /**
     * First visible row, updated on every scroll; after a reload it is used only when
     * storedPosition is 0.
     */
    private var storedBackPosition = 0
    private var lm: LinearLayoutManager? = null
    /**
     * Line and typed amount of the last split request, read by responseSaleMoveSuccesful once the
     * move answer arrives.
     */
    private var positionCollectionSplit = 0
    /**
     * Line and new amount of the last increase request, read by incresaseSuccesful when the answer
     * arrives.
     */
    private var positionIncreaseQuantity = 0
    /**
     * Line, action type ("TRUE", "FALSE" or "reject") and typed amount of the last fault, trash or
     * reject request, read by missingTrashSuccesful.
     */
    private var positionCollectionMissing = 0
    private var typeCollectionMissing = ""
    private var quantityCollectionMissing = ""
    private var quantityIncrease = ""
    private var quantityCollectionSplit = ""
    /**
     * Placement row chosen in the take dialog, kept while a scanned code is resolved to an item id
     * so the responseCode observer can finish the take with it.
     */
    private var itemShelvingFkStored: String? = ""
    /**
     * Proposal codes shown as rows in the take dialog; replaced with a new list each time
     * printShelvingResult runs.
     */
    private var listPlacementSupply = ArrayList<BarcodeVO>()
    /**
     * Raw text of the last scan that started with a digit, kept apart from ticket.
     */
    private var ticketFk = ""

    private var originalScanned = ""

    /**
     * Text typed or scanned into the take dialog's item field at its editor action; it is sent
     * along with every sale tracking update.
     */
    private var originalItemScan = ""

    fun changevariables() {
        TODO("Refactor llevar variables i deixar soles una com positionToChange i quantityToChange")

    }

    /**
     * The listener is kept only when the host implements it; createSaleList passes it with !!, so
     * a host without it fails when a ticket loads.
     */
    override fun onAttach(context: Context) {
        if (context is OnPasillerosItemClickListener) {
            pasillerosItemClickListener = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // MediaPlayer.create returns null when the player cannot be built, which is why both
        // fields are nullable and every start call uses ?.; the cast requires MainActivity as
        // host.
        mperror = MediaPlayer.create(activity as MainActivity, R.raw.error)
        mpok = MediaPlayer.create(activity as MainActivity, R.raw.ok)
        super.onCreate(savedInstanceState)
    }

    /**
     * Releasing frees the players' native resources; nulling the fields makes any later ?.start()
     * do nothing.
     */
    override fun onDestroy() {
        mperror?.release()
        mperror = null
        mpok?.release()
        mpok = null
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pre_sacador
    }

    /**
     * The dialogs are built once here and reused by every later handler, so they must exist before
     * setEvents wires the scan field.
     */
    override fun init() {
        customDialog = CustomDialog(requireContext())
        customDialogList = CustomDialogList(requireContext())
        customDialogInput = CustomDialogInput(requireContext())
        customDialogInputParking = CustomDialogInput(requireContext())
        customDialogThreeButtons = CustomDialogThreeButtons(requireContext())
        binding.splashProgress.visibility = View.GONE
        binding.mainToolbar.toolbarTitle.text = getString(R.string.getticketpre)
        setToolBar()
        setEvents()
        super.init()
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener { requireActivity().onBackPressed() }
        hideKeyboards()
        binding.scanInput.requestFocus()

        // A handled action routes on the text: any dash opens the parking screen through the host
        // listener, a leading digit loads a ticket, and anything else is looked up as a cart code.
        // For example "12345" loads ticket 12345, "A-12" opens parking and "AB12" runs findSale.
        binding.scanInput.setOnEditorActionListener { textView, id, _ ->
            when (id) {
                EditorInfo.IME_NULL, EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                    if (binding.scanInput.text.toString().isNotEmpty()) {
                        if (binding.scanInput.text!!.contains("-")) {
                            pasillerosItemClickListener?.onPasillerosItemClickListener(
                                PasillerosItemVO(
                                    title = getString(R.string.Parking)
                                ), ""
                            )
                        } else {
                            if (binding.scanInput.text!!.first().isDigit()) {
                                ticketFk = binding.scanInput.text.toString()
                                searchTicket(binding.scanInput.text.toString())
                            } else {
                                findSale(binding.scanInput.text.toString())
                            }
                        }
                    }
                    // The field is cleared after every handled action, so each hardware scan
                    // starts from empty input.
                    binding.scanInput.setText("")
                    hideKeyboards()
                    true
                }
                else -> true
            }
        }

        hideKeyboards()

        // The refresh spinner is stopped at once and the splash progress shows the reload instead,
        // until the salesList observer hides it.
        binding.collectionSwipe.setOnRefreshListener {
            binding.splashProgress.visibility = View.VISIBLE
            searchTicket(ticket)
            binding.collectionSwipe.isRefreshing = false
        }
    }

    override fun observeViewModel() {
        // Each non-empty answer replaces the line list; an empty answer keeps the old list and
        // shows a message in createSaleList.
        viewModel.salesList.observe(viewLifecycleOwner, { sales ->
            binding.splashProgress.visibility = View.GONE
            createSaleList(sales)
        })
        // Answer to showShelving's placement request; it opens the take dialog unless goBack is
        // set, and goBack is cleared after every delivery.
        viewModel.placementSuppleyList.observe(viewLifecycleOwner, { placementSupplyListVO ->
            binding.splashProgress.visibility = View.GONE
            if (!goBack) printShelvingResult(placementSupplyListVO)
            goBack = false
        })

        // Only failed message sends are reported; a successful send is silent.
        viewModel.responseSalixMessage.observe(viewLifecycleOwner, { resp ->
            if (resp.isError) ma.messageWithSound(
                getString(R.string.rocketKO) + resp.errorMessage,
                resp.isError,
                false
            )
        })
        // Local line changes for an increase happen only after the server confirms it.
        viewModel.responseIncQuantity.observe(viewLifecycleOwner, { responseIncQuantity ->
            if (responseIncQuantity.isError) ma.messageWithSound(
                responseIncQuantity.errorMessage,
                true,
                true
            ) else incresaseSuccesful()
        })
        // On success the ok sound plays and a toast confirms the sale was parked.
        viewModel.responseParkingAdd.observe(viewLifecycleOwner, { resp2 ->
            binding.splashProgress.visibility = View.GONE
            if (resp2.isError) ma.messageWithSound(
                resp2.errorMessage,
                true,
                false
            ) else {
                mpok?.start()
                getString(R.string.saleParked).toast(requireContext())
            }
        })
        // The result is always shown, error or not, and the line list is then emptied, so a cart
        // scan after a tracking update finds nothing until a ticket is loaded again.
        viewModel.responseSaleTrackingUpdate.observe(viewLifecycleOwner, { responseSaleTrackingUpdate ->
            ma.messageWithSound(
                responseSaleTrackingUpdate.errorMessage,
                responseSaleTrackingUpdate.isError,
                true
            )
            sales.clear()
        })
        // Answer to split; the local saldo changes only on success.
        viewModel.responseSaleMove.observe(viewLifecycleOwner, { responseSaleMove ->
            if (responseSaleMove.isError) ma.messageWithSound(
                responseSaleMove.errorMessage,
                true,
                true
            ) else responseSaleMoveSuccesful()
        })
        // Answer to TrashMissingReject; the local saldo changes and a message is sent only on
        // success.
        viewModel.responseMissingTrash.observe(viewLifecycleOwner, { responseMissingTrash ->
            if (responseMissingTrash.isError) ma.messageWithSound(
                responseMissingTrash.errorMessage,
                true,
                true
            ) else missingTrashSuccesful()
        })
        // Answer to getIdFromCode, sent when a scanned item code was not the line's item id.
        // goBack2 makes it ignore deliveries that arrive while paused.
        viewModel.responseCode.observe(viewLifecycleOwner, { responseCode ->
            binding.splashProgress.visibility = View.GONE
            if (!goBack2) {
                if (responseCode.isError) {
                    customDialog!!.setTitle(getString(R.string.error))
                        .setDescription(responseCode.errorMessage)
                        .setKoButton(getString(R.string.close)) { customDialog!!.dismiss() }.show()
                } else {
                    // The resolved id is compared with the item of the line at storedPosition; a
                    // match finishes the take with the placement row saved in
                    // itemShelvingFkStored.
                    if (checkItemScan(responseCode.response)) {
                        scanRequest()
                        customDialogList!!.dismiss()
                        mpok?.start()
                        onQuantityOfShelvingSelected(itemShelvingFkStored!!)
                    } else {
                        customDialogList!!.setValueTwo("")
                        showErrorMessage(getString(R.string.lineNotExists))
                        mperror?.start()
                    }
                }
            }
            // Reset after each delivery, so only the first delivery after a pause is skipped.
            goBack2 = false
        })
    }

    /**
     * Runs after a confirmed split. The line's saldo becomes the typed amount that stays on it,
     * and non-numeric text gives 0. For example a saldo of 10 with 4 typed moved 6 and leaves
     * saldo at 4.
     */
    private fun responseSaleMoveSuccesful(){
        try {
            sales[positionCollectionSplit].saldo = quantityCollectionSplit.toInt()
        } catch (e: Exception) {
            sales[positionCollectionSplit].saldo = 0
        }

        // A remaining amount of exactly "0" also marks the line, which sends tracking and updates
        // the counter.
        if (quantityCollectionSplit == "0") markLine(positionCollectionSplit)
        saleAdapter!!.notifyDataSetChanged()
        // Builds a Markdown-style link whose text is the line id, pointing at that ticket's
        // summary page.
        val ticketUrl =
            "[" + sales[positionCollectionSplit].id + "](" + "https://erp.example/#!/ticket/" + sales[positionCollectionSplit].id + "/summary)"
        val message1 = getString(R.string.splitSent) + sales[positionCollectionSplit].itemFk + " getString(R.string.fromTicket) " + ticketUrl
        sendSalixMessageNew(message1, sales[positionCollectionSplit].salesPersonFk)
    }

    /**
     * Runs after a confirmed increase. The line's saldo takes the new amount, and the message
     * reports quantity as the original amount beside the typed new one.
     */
    private fun incresaseSuccesful(){
        try {
            sales[positionIncreaseQuantity].saldo= quantityIncrease.toInt()
        } catch (e: Exception) {
            sales[positionIncreaseQuantity].saldo= 0
        }

        saleAdapter?.notifyDataSetChanged()
        val ticketUrl =
            "[" + sales[positionIncreaseQuantity].id + "](" + "https://erp.example/#!/ticket/" + sales[positionIncreaseQuantity].id + "/summary)"
        val message = ("Se ha modificado desde previa la cantidad original "
                + sales[positionIncreaseQuantity].quantity
                + " del artículo " + sales[positionIncreaseQuantity].itemFk + " a nueva cantidad: "
                + quantityIncrease + " del ticket " + ticketUrl)
        sendSalixMessageNew(message, sales[positionIncreaseQuantity].salesPersonFk)
    }

    /**
     * Runs after a confirmed fault, trash or reject. The removed amount is taken from the old
     * saldo before saldo is overwritten, so this order must stay. For example a saldo of 10 with 7
     * typed gives missing 3 and a new saldo of 7.
     */
    private fun missingTrashSuccesful() {
        // Stays 0 when the typed amount is not a number.
        var missing = 0
        try {
            missing = sales[positionCollectionMissing].saldo - quantityCollectionMissing.toInt()
        } catch (e: Exception) {
        }
        try {
            sales[positionCollectionMissing].saldo = quantityCollectionMissing.toInt()
        } catch (e: Exception) {
            sales[positionCollectionMissing].saldo = 0
        }

        if (quantityCollectionMissing == "0") markLine(positionCollectionMissing)
        saleAdapter!!.notifyDataSetChanged()
        val ticketUrl =
            "[" + sales[positionCollectionMissing].id + "](" + "https://erp.example/#!/ticket/" + sales[positionCollectionMissing].id + "/summary)"
        var message = ""

        // The type chosen in checkAndCall picks the message text; for "reject" the original amount
        // is rebuilt as missing plus the new amount, so 3 + 7 reports 10.
        when (typeCollectionMissing) {
            "TRUE" -> {
                message = "Se ha enviado desde previa a Basura " + missing + getString(R.string.fromItem) + sales[positionCollectionMissing].itemFk + "  ticket " + ticketUrl
            }
            "FALSE" -> {
                message = "Se ha enviado desde previa a Faltas la cantidad de " + missing + getString(R.string.fromItem) + sales[positionCollectionMissing].itemFk + "  ticket " + ticketUrl
            }
            "reject" -> {
                val originalQuantity = missing + quantityCollectionMissing.toInt()
                message = ("Se ha modificado desde previa la cantidad de  "
                        + originalQuantity
                        + " del artículo " + sales[positionCollectionMissing].itemFk + " a nueva cantidad: "
                        + quantityCollectionMissing + " del ticket " + ticketUrl)
            }
        }
        sendSalixMessageNew(message, sales[positionCollectionMissing].salesPersonFk)
    }

    /**
     * Sends the text to the given worker id, which every caller takes from the line's
     * salesPersonFk, using the stored TOKEN.
     */
    private fun sendSalixMessageNew(message: String, workerId: String) {
        viewModel.sendChekingPresence(getData(TOKEN), workerId, message)
    }

    /**
     * The ticket is recorded before the request, so the title and a later swipe refresh use it;
     * the answer arrives in the salesList observer.
     */
    private fun searchTicket(ticketFk: String) {
        ticket = ticketFk
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.ticketToPrePrepare(getData(USER), getData(PASSWORD), ticketFk, getData(SECTORFK))
    }

    /**
     * Builds the visible list from a ticket answer. The lines are copied into a new list, and each
     * line with carts takes the pickingOrder of its first cart. The list is then sorted by
     * pickingOrder, so rows appear in picking order.
     */
    private fun createSaleList(salesList: List<PreSacadorItemVO>) {
        binding.splashProgress.visibility = View.GONE
        if (salesList.isNotEmpty()) {
            binding.mainToolbar.toolbarTitle.text = ticket
            sales = ArrayList<PreSacadorItemVO>()
            for (sale in salesList) sales.add(sale)
            for (i in sales.indices) {
                val sale = sales[i]
                // A line with a null or empty carros list keeps the pickingOrder it arrived with.
                if (sale.carros != null && sale.carros!!.isNotEmpty()) sale.pickingOrder = sale.carros!![0].pickingOrder
            }
            // sortWith on a MutableList is stable, so lines with the same pickingOrder keep their
            // order from the answer.
            sales.sortWith(compareBy<PreSacadorItemVO> { it.pickingOrder })
            lm = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            saleAdapter = PreSacadorAdapter(sales,
                pasillerosItemClickListener!!,
                object : OnQuantityClickListener {
                    // Matches the tapped row to a line by idMovimiento == saleFk and opens the
                    // quantity dialog for each match.
                    override fun onQuantityClick(sale: SaleVO) {
                        sales.forEachIndexed { index2: Int, collectionsItemVO: PreSacadorItemVO ->
                            if (collectionsItemVO.idMovimiento == sale.saleFk) {
                                showQuantityDialog(index2)
                            }
                        }
                    }
                },
                object : OnSaleClickListener {
                    // Tapping an unfinished line (quantity != picked) asks for its cart scan;
                    // tapping a finished line offers to unmark it.
                    override fun onSaleClick(sale: SaleVO) {
                        sales.forEachIndexed { index, collectionsItemVO ->
                            if (collectionsItemVO.idMovimiento == sale.saleFk) {
                                if (collectionsItemVO.quantity != collectionsItemVO.picked)
                                    showScanner(index, collectionsItemVO)
                                else {
                                    unMarkLine(index)
                                }
                            }
                        }
                    }
                })
            binding.fragmentSacadorCollections.adapter = saleAdapter
            binding.fragmentSacadorCollections.layoutManager = lm
            setTotalLines()
            // After a reload it returns to the last picked line if one is stored, else to the last
            // scroll position; with both at 0 it stays at the top.
            if (storedPosition != 0) setListPosition(storedPosition) else if (storedBackPosition != 0) setListPosition(
                storedBackPosition
            )
            setScrollListener(lm!!)
        } else {
            ma.messageWithSound(
                "No hemos podido obtener movimientos para el ticket escaneado",
                true,
                false,
                "Pre Sacador"
            )
        }
    }

    /**
     * Keeps storedBackPosition in step with scrolling so a reload can return to the same rows.
     */
    private fun setScrollListener(layoutManager: LinearLayoutManager) {
        binding.fragmentSacadorCollections.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                storedBackPosition = layoutManager.findFirstVisibleItemPosition()
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Counts lines whose saldo equals picked and shows "done/total" in the subtitle; for example 3
     * done of 5 shows "3/5". When the counts are equal a completed toast is shown, which includes
     * the empty case "0/0".
     */
    private fun setTotalLines() {
        var counter = 0
        for (sale in sales) if (sale.saldo == sale.picked) counter++
        binding.mainToolbar.toolbarTitle.text = ticket
        binding.mainToolbar.toolbarSubtitle.text = counter.toString() + "" + '/' + (sales.size).toString()
        if (counter == sales.size) getString(R.string.ticketCompleted).toast(requireContext(), Toast.LENGTH_SHORT)
    }

    /**
     * Also stores the index as storedPosition, so the next reload scrolls back to this line; the
     * scroll itself is handed to addViewObserver for the list.
     */
    private fun setListPosition(position: Int) {
        storedPosition = position
        addViewObserver(binding.fragmentSacadorCollections) { lm!!.scrollToPositionWithOffset(position, 0) }
    }

    /**
     * Searches every unfinished line (quantity != picked) and its carts in list order for a
     * shelving code equal to the scan, ignoring case with Locale.ROOT. The first match stops the
     * search, so "ab12" matches a cart "AB12" on the earliest such line; no match plays the error
     * sound.
     */
    private fun findSale(txtscan: String) {
        var `val` = 0
        var notfound = true
        while (`val` < sales.size && notfound) {
            if (sales[`val`].quantity != sales[`val`].picked) {
                var i = 0
                while (i < (sales[`val`].carros)!!.size && notfound) {
                    if (txtscan.uppercase(Locale.ROOT) == (sales[`val`].carros)!![i].shelving.uppercase(Locale.ROOT)) {
                        mpok?.start()
                        showShelving(`val`, i)
                        notfound = false
                    }
                    i++
                }
            }
            `val`++
        }
        if (notfound) {
            mperror?.start()
            ("getString(R.string.itemScanetNotFound)" + txtscan).toast(requireContext())
        }
    }

    /**
     * Same cart match as the other findSale, but only on the line chosen in showScanner; a line
     * that is already finished is treated as not found.
     */
    private fun findSale(txtscan: String, position: Int) {
        var notfound = true
        if (sales[position].quantity != sales[position].picked) {
            var i = 0
            while (i < (sales[position].carros)!!.size && notfound) {
                if (txtscan.uppercase(Locale.ROOT) == (sales[position].carros)!![i].shelving.uppercase(
                        Locale.ROOT
                    )) {
                    mpok?.start()
                    showShelving(position, i)
                    notfound = false
                }
                i++
            }
        }
        if (notfound) {
            mperror?.start()
            ("getString(R.string.itemScanetNotFound)" + txtscan).toast(requireContext())
        }
    }

    /**
     * Refreshes the rows, scrolls to and stores the line, sends its tracking state and updates the
     * done counter, in that order.
     */
    private fun markLine(position: Int) {
        saleAdapter!!.notifyDataSetChanged()
        setListPosition(position)
        saleTrackingReplace(position)
        setTotalLines()
    }

    /**
     * Sends the line's picked count with ok "1" when picked equals quantity and "0" otherwise,
     * plus the fixed label "PRESACADOR" and the last item scan; for example 3 picked of 5 sends
     * "0".
     */
    private fun saleTrackingReplace(position: Int) {
        var ok = "0"
        ok = if(sales[position].picked == sales[position].quantity){
            "1"
        } else {
            "0"
        }
        viewModel.saleTrackingReplace(getData(USER),
            getData(PASSWORD),
            sales[position].idMovimiento,
            sales[position].picked.toString(),
            "PRESACADOR",
            ok,
            originalItemScan)
        viewModel.saleTrackingReplace(getData(USER),
            getData(PASSWORD),
            sales[position].idMovimiento,
            sales[position].picked.toString(),
            "PRESACADOR",
            ok,
            originalItemScan)
    }


    /**
     * Acts only on a fully picked line and asks first. Confirming sets picked to 0, deletes its
     * tracking on the server and recounts; either button returns focus to the scan field.
     */
    private fun unMarkLine(position: Int) {
        if (sales[position].quantity == sales[position].picked) {
            customDialog!!.setTitle("Desmarcar linea")
                .setDescription("Vas a desmarcar la linea: " + sales[position].itemFk + " ¿Estás seguro?")
                .setOkButton("Desmarcar") {
                    sales[position].picked = 0
                    saleAdapter!!.notifyDataSetChanged()
                    setListPosition(position)
                    viewModel.saleTrackingDel(getData(USER),
                        getData(PASSWORD),
                        sales[position].idMovimiento)
                    setTotalLines()
                    scanRequest()
                    customDialog!!.dismiss()
                }
                .setKoButton(getString(R.string.cancel)) { scanRequest(); customDialog!!.dismiss() }
                .show()
        }
    }

    /**
     * Stores the line and cart indexes that the take dialog uses later, then asks for placement
     * proposals for that shelving and item. The amount still wanted is saldo minus picked, so a
     * saldo of 8 with 3 picked asks for "5"; the answer reaches printShelvingResult through the
     * placement observer.
     */
    private fun showShelving(position: Int, shelvingPosition: Int) {
        storedShelvingPosition = shelvingPosition
        storedPosition = position
        binding.splashProgress.visibility = View.VISIBLE
        val moreStock: String
        moreStock = try {
            (sales[position].saldo - sales[position].picked).toString()
        } catch (e: Exception) {
            "0"
        }
        viewModel.itemPlacementSupplyAiming(getData(USER),
            getData(PASSWORD),
            sales[position].carros!![shelvingPosition].shelving,
            moreStock, sales[position].itemFk)
    }

    /**
     * Opens the take dialog from the placement answer. The first proposal fills the title, the
     * default amount and the placement row id, and an empty answer leaves blanks, "0" and "0".
     * Every proposal becomes a code row, and tapping one copies it into the item field.
     */
    private fun printShelvingResult(placementSupplyListVO: PlacementSupplyListVO) {
        var shelving = ""
        var item = ""
        var description = ""
        var quantity = "0"
        var itemShelvingFk = "0"
        if (placementSupplyListVO.list.isNotEmpty()) {
            shelving = placementSupplyListVO.list[0].shelving
            item = placementSupplyListVO.list[0].itemFk
            description = placementSupplyListVO.list[0].longName
            quantity = placementSupplyListVO.list[0].total
            itemShelvingFk = placementSupplyListVO.list[0].itemShelvingFk
        }
        listPlacementSupply = ArrayList<BarcodeVO>()
        for (placementSupplyVO in placementSupplyListVO.list) listPlacementSupply.add(
            BarcodeVO(
                placementSupplyVO.proposal
            )
        )
        val finalQuantity = quantity
        val finalItemShelvingFk = itemShelvingFk
        customDialogList!!.setTitle("$shelving($item) $quantity del $description")
            .setOkButton(getString(R.string.take)) {
                // An item scan equal to the line's item id finishes the take at once; any other
                // code is sent to getIdFromCode, and the responseCode observer decides once it is
                // resolved.
                if (customDialogList!!.getValueTwo().isNotEmpty()) {
                    if (checkItemScan(customDialogList!!.getValueTwo())) {
                        onQuantityOfShelvingSelected(finalItemShelvingFk)
                        mpok?.start()
                        customDialogList!!.dismiss()
                    } else {
                        itemShelvingFkStored = finalItemShelvingFk
                        binding.splashProgress.visibility = View.VISIBLE
                        viewModel.getIdFromCode(getData(USER),
                            getData(PASSWORD),
                            customDialogList!!.getValueTwo())
                        customDialogList!!.dismiss()
                    }
                    scanRequest()
                    hideKeyboards()
                } else {
                    "getString(R.string.scanItemValidate) validar".toast(requireContext())
                }
            }
            .setKoButton(getString(R.string.close)) {
                scanRequest()
                hideKeyboards()
                customDialogList!!.dismiss()
            }.setHintValue("getString(R.string.quantitySelect))").setValue(finalQuantity)
        customDialogList!!.setHintValueTwo(getString(R.string.scanItem)).setValueTwo("").show()
        // Posted so it runs after the dialog is shown; it puts focus in the item field for the
        // scanner while keeping the soft keyboard hidden.
        customDialogList!!.getEditTextTwo().post {
            customDialogList!!.getEditTextTwo().requestFocusFromTouch()
            val lManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            lManager!!.hideSoftInputFromWindow(
                customDialogList!!.getEditTextTwo().windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
        // Does what the take button does, and also records the typed code as originalItemScan for
        // the tracking update; other action ids return false and are left to the system.
        customDialogList!!.getEditTextTwo().setOnEditorActionListener { textView, id, _ ->
            when (id) {
                EditorInfo.IME_NULL, EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {

                    originalItemScan = customDialogList!!.getValueTwo()
                    if (customDialogList!!.getValueTwo().isNotEmpty()) {
                        if (checkItemScan(customDialogList!!.getValueTwo())) {
                            onQuantityOfShelvingSelected(finalItemShelvingFk)
                            mpok?.start()
                            customDialogList!!.dismiss()
                        } else {
                            itemShelvingFkStored = finalItemShelvingFk
                            binding.splashProgress.visibility = View.VISIBLE
                            viewModel.getIdFromCode(getData(USER),
                                getData(PASSWORD),
                                customDialogList!!.getValueTwo())
                            customDialogList!!.dismiss()
                        }
                    } else {
                        "getString(R.string.scanItemValidate) validar".toast(requireContext())
                    }
                    scanRequest()
                    hideKeyboards()
                    true
                }
                else -> false
            }
        }
        // Each row tap fills the item field with that proposal's code; the code must not be null.
        placementSupplyAdapter = BarcodeAdapter(listPlacementSupply, object : OnBarcodeRowClickListener {
            override fun onBarcodeRowClickListener(item: BarcodeVO) {
                customDialogList!!.setValueTwo(item.code!!)
            }
        }, false)
        customDialogList!!.recyclerView.adapter = placementSupplyAdapter
        customDialogList!!.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    /**
     * An exact, case-sensitive comparison with the item id of the line at storedPosition; a
     * barcode that is not the item id returns false and is resolved on the server.
     */
    private fun checkItemScan(valueToCheck: String): Boolean {
        return (sales!![storedPosition].itemFk == valueToCheck)
    }

    /**
     * Uses storedPosition and storedShelvingPosition, which showShelving set. The dialog's first
     * value is the amount taken. The two try blocks fail independently. A non-numeric amount
     * skips the server call and leaves picked, but markLine still runs and sends tracking. A
     * non-numeric stock skips only the local stock update.
     */
    private fun onQuantityOfShelvingSelected(itemShelvingFk: String) {
        try {
            val stockTotal = sales!![storedPosition].carros!![storedShelvingPosition].stockTotal
            val quantity = customDialogList!!.getValue().toInt()
            viewModel.itemShelvingSaleSupplyAdd(getData(USER),
                getData(PASSWORD),
                itemShelvingFk,
                sales!![storedPosition].idMovimiento,
                customDialogList!!.getValue())
            // The cart's stock drops by the amount taken, for example "20" minus 5 gives "15";
            // this runs only after the request has been sent.
            sales!![storedPosition].carros!![storedShelvingPosition].stockTotal =
                (stockTotal.toInt() - quantity).toString()
        } catch (e: Exception) {
        }
        try {
            sales!![storedPosition].picked = sales!![storedPosition].picked + customDialogList!!.getValue()
                .toInt()
        } catch (e: Exception) {
        }
        // Runs even when both updates above failed, so tracking is still sent with the unchanged
        // picked count.
        markLine(storedPosition)
    }

    /**
     * Asks for the cart of the tapped line; the scan is matched only against that line's carts.
     * Accept and the editor action both clear the field, return focus and close the dialog.
     */
    private fun showScanner(index: Int, sale: PreSacadorItemVO) {
        customDialogInput!!.setTitle("" + sale.itemFk)
            .setDescription("Escanea el carro para el item seleccionado")
            .setOkButton(getString(R.string.accept)) {
                if (customDialogInput!!.getValue().isNotEmpty()) {
                    findSale(customDialogInput!!.getValue(), index)
                }
                customDialogInput!!.setValue("")
                scanRequest()
                customDialogInput!!.dismiss()
                hideKeyboards()
            }
            .setKoButton(getString(R.string.cancel)) { customDialogInput!!.dismiss() }.setValue("").show()
        customDialogInput!!.editText.requestFocus()

        // Here only IME_NULL, SEARCH and DONE are handled; other action ids return false.
        customDialogInput!!.editText.setOnEditorActionListener { textView, id, keyEvent ->
            when (id) {
                EditorInfo.IME_NULL, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                    if (customDialogInput!!.getValue().isNotEmpty()) {
                        findSale(customDialogInput!!.getValue(), index)
                    }
                    customDialogInput!!.setValue("")
                    scanRequest()
                    customDialogInput!!.dismiss()
                    hideKeyboards()
                    true
                }

                else -> false
            }
        }
    }


    /**
     * Shows the subtitle used for the "done/total" counter and fills the toolbar icon list.
     */
    private fun setToolBar() {
        binding.mainToolbar.toolbarSubtitle.visibility = View.VISIBLE

        val listIcons: ArrayList<ImageView> = ArrayList()

        val parking = ImageView(context)
        parking.setImageResource(R.drawable.ic_local_parking_black_24dp)


        val reload = ImageView(context)
        reload.setImageResource(R.drawable.previous_delete)

        // tooltipText exists only from API 26, so tooltips are set only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            parking.tooltipText = getTooltip(R.drawable.ic_local_parking_black_24dp)
            reload.tooltipText = getTooltip(R.drawable.previous_delete)

        }
        listIcons.add(parking)

        binding.mainToolbar.toolbarIcons.adapter =
            ToolBarAdapterTooltip(listIcons, object : OnOptionsSelectedListener {
                override fun onOptionsItemSelected(item: Drawable) {
                    // The chosen icon is recognized by comparing drawable references, and the
                    // parking icon opens the parking screen through the host listener.
                    if (item == parking.drawable) {
                        pasillerosItemClickListener?.onPasillerosItemClickListener(
                            PasillerosItemVO(title = getString(R.string.Parking)), ""
                        )
                    }
                }
            })
        binding.mainToolbar.toolbarIcons.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Puts focus back on the main scan field, so the next hardware scan goes there, and keeps the
     * keyboard hidden.
     */
    internal fun scanRequest() {
        binding.scanInput.requestFocus()
        hideKeyboards()
    }

    /**
     * When true, the next placement answer is consumed without opening the take dialog.
     */
    private var goBack = false

    /**
     * Read and reset by the responseCode observer.
     */
    private var goBack2 = false

    private fun hideKeyboards() {
        val view = requireActivity()
        hideKeyboard(view)

    }

    /**
     * Marks that a responseCode delivery before the next resume, such as the replay on a new view,
     * does not come from a new scan.
     */
    override fun onPause() {
        goBack2 = true
        super.onPause()
    }

    /**
     * Cleared before super so that code scans made after the resume are handled again.
     */
    override fun onResume() {
        goBack2 = false
        super.onResume()
    }

    /**
     * Shows the given text under the mark-line error title with only a close button.
     */
    private fun showErrorMessage(text: String) {
        customDialog!!.setTitle(getString(R.string.errorMarkLine))
            .setDescription(text)
            .setKoButton(getString(R.string.close)) { customDialog!!.dismiss() }
            .show()
    }

    /**
     * Offers five actions on one typed amount; each button passes its own label to checkAndCall,
     * which picks the request. Cancel only closes and returns focus.
     */
    private fun showQuantityDialog(position: Int) {
        customDialogThreeButtons!!.setDescription((getString(R.string.txtnuevacantidad)))
            .setValue("")
            .setOkButton(getString(R.string.titleFaults)) {
                checkAndCall(
                    position,
                    customDialogThreeButtons!!.getValue(),
                    getString(R.string.titleFaults)
                )
            }
            .setOkButtonTwo(getString(R.string.BasuraRechazar)
            ) {
                checkAndCall(
                    position,
                    customDialogThreeButtons!!.getValue(),
                    getString(R.string.BasuraRechazar)
                )
            }
            .setOkButtonThree(getString(R.string.Reject)) {
                checkAndCall(
                    position,
                    customDialogThreeButtons!!.getValue(),
                    getString(R.string.Reject)
                )
            }
            .setOkButtonFour(getString(R.string.Split)) {
                checkAndCall(
                    position,
                    customDialogThreeButtons!!.getValue(),
                    getString(R.string.Split)
                )
            }
            .setOkButtonAdd(getString(R.string.Agregar)) {
                checkAndCall(
                    position,
                    customDialogThreeButtons!!.getValue(),
                    getString(R.string.Agregar)
                )
            }
            .setKoButton((getString(R.string.cancel))) {
                scanRequest()
                customDialogThreeButtons!!.dismiss()
            }.show()
    }

    /**
     * A value that is blank after trimming control and space characters shows a hint and keeps the
     * dialog open. Otherwise the action is found by comparing it with the localized button labels,
     * the matching request is sent, and the dialog closes.
     */
    private fun checkAndCall(position: Int, value: String, action: String) {
        if (value.trim { it <= ' ' }.isEmpty()) {
            getString(R.string.Indicanuevacantidad).toast(requireContext())
        } else {
            if (action == getString(R.string.Agregar)) {
                increaseQuantity(position, value)
            } else if (action == getString(R.string.BasuraRechazar)) {
                // The trash button sends type "TRUE", the faults button "FALSE" and the reject
                // button "reject"; missingTrashSuccesful uses the type only to pick its message.
                TrashMissingReject(position, value, "TRUE");
            } else if (action ==getString(R.string.titleFaults)) {
                TrashMissingReject(position, value, "FALSE");
            } else if (action == getString(R.string.Reject)) {
                TrashMissingReject(position, value, "reject");
            } else if (action == getString(R.string.Split)) {
                split(position, value)
            }
            scanRequest()
            customDialogThreeButtons!!.dismiss()
        }
    }

    /**
     * Stores the type, line and typed amount for missingTrashSuccesful, then sends the amount to
     * remove, saldo minus the typed amount. For example a saldo of 10 with 6 typed sends "4", and
     * non-numeric text sends "0" while still passing the raw text.
     */
    private fun TrashMissingReject(position: Int, quantity: String, typeCollectionTrashMissingReject: String){
        typeCollectionMissing = typeCollectionTrashMissingReject
        positionCollectionMissing = position
        quantityCollectionMissing = quantity
        var missing = 0
        try {
            missing = sales[position].saldo - quantity.toInt()
        } catch (e: Exception) {
        }
        viewModel.collectionMissingTrash(getData(USER),
            getData(PASSWORD),
            sales[position].idMovimiento,
            missing.toString(),
            "FALSE",
            getData(WAREHOUSEFK),
            quantity)
    }

    private fun showQuantityDialogOld(position: Int) {
        customDialogThreeButtons!!.setDescription((getString(R.string.txtnuevacantidad)))
            .setValue("")
            .setOkButton(getString(R.string.titleFaults)) {
                if (customDialogThreeButtons!!.getValue().trim { it <= ' ' }.isEmpty())
                    getString(R.string.Indicanuevacantidad).toast(requireContext())
                else {
                    trash(position, customDialogThreeButtons!!.getValue())
                    scanRequest()
                    customDialogThreeButtons!!.dismiss()
                }
            }
            .setOkButtonTwo(getString(R.string.BasuraRechazar)) {
                if (customDialogThreeButtons!!.getValue().trim { it <= ' ' }.isEmpty())
                    getString(R.string.Indicanuevacantidad).toast(requireContext())
                else {
                    missing(position, customDialogThreeButtons!!.getValue())
                    scanRequest()
                    customDialogThreeButtons!!.dismiss()
                }
            }
            .setOkButtonThree(getString(R.string.Reject)) {
                if (customDialogThreeButtons!!.getValue().trim { it <= ' ' }.isEmpty())
                    getString(R.string.Indicanuevacantidad).toast(requireContext())
                else {
                    reject(position, customDialogThreeButtons!!.getValue())
                    scanRequest()
                    customDialogThreeButtons!!.dismiss()
                }
            }
            .setOkButtonFour("Split") {
                if (customDialogThreeButtons!!.getValue().trim { it <= ' ' }.isEmpty())
                    getString(R.string.Indicanuevacantidad).toast(requireContext())
                else {
                    split(position, customDialogThreeButtons!!.getValue())
                    scanRequest()
                    customDialogThreeButtons!!.dismiss()
                }
            }
            .setOkButtonAdd(getString(R.string.Agregar)) {
                if (customDialogThreeButtons!!.getValue().trim { it <= ' ' }.isEmpty())
                    getString(R.string.Indicanuevacantidad).toast(requireContext())
                else {
                    increaseQuantity(position, customDialogThreeButtons!!.getValue())
                    scanRequest()
                    customDialogThreeButtons!!.dismiss()
                }
            }
            .setKoButton((getString(R.string.cancel))) {
                scanRequest()
                customDialogThreeButtons!!.dismiss()
            }.show()
    }

    /**
     * Stores the line and the amount to keep for responseSaleMoveSuccesful, then asks to move
     * saldo minus that amount off the line, also sending the line's full quantity. For example a
     * saldo of 10 keeping 4 moves "6".
     */
    private fun split(position: Int, quantity: String) {
        positionCollectionSplit = position
        quantityCollectionSplit = quantity
        var missing = 0
        try {
            missing = sales[position].saldo - quantity.toInt()
        } catch (e: Exception) {
        }
        viewModel.saleMove(getData(USER),
            getData(PASSWORD),
            sales[position].idMovimiento,
            missing.toString(),
            sales[position].quantity.toString())
    }

    private fun trash(position: Int, quantity: String) {
        var missing = 0
        try {
            missing = sales[position].saldo - quantity.toInt()
        } catch (e: Exception) {
        }
        viewModel.collectionMissingTrash(getData(USER),
            getData(PASSWORD),
            sales[position].idMovimiento,
            missing.toString(),
            "FALSE",
            getData(WAREHOUSEFK),
            quantity)
        try {
            sales[position].saldo = quantity.toInt()
        } catch (e: Exception) {
            sales[position].saldo = 0
        }
        saleAdapter!!.notifyDataSetChanged()
        if (quantity == "0") markLine(position)
        val ticketUrl =
            "[" + sales[position].id + "](" + "https://erp.example/#!/ticket/" + sales[position].id + "/summary)"
        val message = ("Se ha enviado a Faltas la cantidad de "
                + missing + getString(R.string.fromItem) + sales[position].itemFk + "  ticket " + ticketUrl)
        viewModel.sendChekingPresence(getData(TOKEN), sales[position].salesPersonFk, message)
    }

    private fun missing(position: Int, quantity: String) {
        var missing = 0
        try {
            missing = sales[position].saldo - quantity.toInt()
        } catch (e: Exception) {
        }
        viewModel.collectionMissingTrash(getData(USER),
            getData(PASSWORD),
            sales[position].idMovimiento,
            missing.toString(),
            "TRUE",
            getData(WAREHOUSEFK),
            quantity)
        try {
            sales[position].saldo = quantity.toInt()
        } catch (e: Exception) {
            sales[position].saldo = 0
        }
        if (quantity == "0") markLine(position)
        saleAdapter!!.notifyDataSetChanged()
        val ticketUrl =
            "[" + sales[position].id + "](" + "https://erp.example/#!/ticket/" + sales[position].id + "/summary)"
        val message = ("Se ha enviado a Basura "
                + missing + getString(R.string.fromItem) + sales[position].itemFk + "  ticket " + ticketUrl)
        viewModel.sendChekingPresence(getData(TOKEN), sales[position].salesPersonFk, message)
    }

    private fun reject(position: Int, quantity: String) {
        var missing = 0
        try {
            missing = sales[position].saldo - quantity.toInt()
        } catch (e: Exception) {
        }
        viewModel.collectionMissingTrash(getData(USER),
            getData(PASSWORD),
            sales[position].idMovimiento,
            missing.toString(),
            "reject",
            getData(WAREHOUSEFK),
            quantity)
        val ticketUrl =
            "[" + ticketFk + "](" + "https://erp.example/#!/ticket/" + ticketFk + "/summary)"
        val message = ("Se ha modificado la cantidad original "
                + sales[position].saldo
                + " del artículo " + sales[position].itemFk + " a nueva cantidad: "
                + quantity + " del ticket " + ticketUrl)
        viewModel.sendChekingPresence(getData(TOKEN), sales[position].salesPersonFk, message)
        try {
            sales[position].saldo = quantity.toInt()
        } catch (e: Exception) {
            sales[position].saldo = 0
        }
        saleAdapter!!.notifyDataSetChanged()
        if (quantity == "0") markLine(position)
    }

    private fun increaseQuantityOld(position: Int, quantity: String) {
        viewModel.collectionIncreaseQuantity(getData(USER),
            getData(PASSWORD),
            sales[position].idMovimiento,
            quantity)
        try {
            val ticketUrl =
                "[" + sales[position].id + "](" + "https://erp.example/#!/ticket/" + sales[position].id + "/summary)"
            val message = ("Se ha modificado la cantidad original "
                    + sales[position].saldo
                    + " del artículo " + sales[position].itemFk + " a nueva cantidad: "
                    + quantity + " del ticket " + ticketUrl)
            viewModel.sendChekingPresence(getData(TOKEN), sales[position].salesPersonFk, message)
            try {
                sales[position].saldo = quantity.toInt()
            } catch (e: Exception) {
                sales[position].saldo = 0
            }
        } catch (e: Exception) {
        }
        saleAdapter?.notifyDataSetChanged()
    }

    /**
     * Stores the line and new amount for incresaseSuccesful and sends the raw text; nothing
     * changes locally until the answer arrives.
     */
    private fun increaseQuantity(position: Int, quantity: String) {
        positionIncreaseQuantity = position
        quantityIncrease = quantity
        viewModel.collectionIncreaseQuantity(getData(USER),
            getData(PASSWORD),
            sales[position].idMovimiento,
            quantity)
    }

    private fun print() {}

    private fun reviewSales() {
    }

    /**
     * newInstance takes no arguments, so the screen starts with no ticket and an empty line list.
     */
    companion object {
        fun newInstance(): PreSacadorFragment {
            return PreSacadorFragment()
        }
    }
}
