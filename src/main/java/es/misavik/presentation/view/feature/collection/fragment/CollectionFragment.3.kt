package es.misavik.presentation.view.feature.collection.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentCollectionBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnMistakeClickListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.OnQuantityClickListener
import es.misavik.presentation.common.OnSaleClickListener
import es.misavik.presentation.common.onPackingClickListener
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.feature.collection.adapter.SaleAdapter
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.sacador.model.SaleVO

class CollectionFragment : BaseFragment<FragmentCollectionBinding, CollectionViewModel>() {

    private var state = 0
    private var storedPosition = 0
    private var storedBackPosition = 0
    private var goBack = false
    private var goMistakeBack = false
    private var sales: List<SaleVO> = listOf()
    private var tickets: ArrayList<String> = ArrayList()
    private var collection: CollectionVO = CollectionVO()
    private var quantityCollectionSplit = 0
    private var positionCollectionSplit = 0
    private lateinit var customDialog: CustomDialog
    private var mistakeSale: SaleVO? = null
    private var pasillerosItemClickListener: OnPasillerosItemClickListener? = null

    //VARIABLES TYPE
    private var type: String = ""
    private lateinit var ticketScanTxt: String
    private var saleAdapter: SaleAdapter? = null
    private var lm: LinearLayoutManager? = null
    private var positionUnmarked = 0

    /**
     * The split quantity replaces the line's quantity. When it reaches 0, the line is marked with
     * the current type before the list refreshes.
     */
    private fun responseSaleMoveSuccesful() {
        sales[positionCollectionSplit].quantity = quantityCollectionSplit
        if (quantityCollectionSplit == 0) {
            markLine(positionCollectionSplit, type)
        }
        saleAdapter!!.notifyDataSetChanged()
        val ticket =
            "[" + sales[positionCollectionSplit].ticketFk + "](https://erp.example/#!/ticket/" +
                    sales[positionCollectionSplit].ticketFk + "/summary)"
        sendSalixMessageNew(
            getString(R.string.splitSent) + sales[positionCollectionSplit].itemFk + getString(R.string.fromTicket) + ticket,
            sales[positionCollectionSplit].salePersonFk
        )
    }

    /**
     * ACTION_DIAL only pre-fills the dialer and places no call. Any failure to start it, such as
     * no dialer app, is ignored.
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
     * This returns the salePersonFk of the first filtered line with that ticket, or an empty
     * string when none matches.
     */
    private fun getSalePerson(ticketFk: String): String {
        for (sale in sales) {
            if (sale.ticketFk == ticketFk) {
                return sale.salePersonFk
            }
        }
        return ""
    }

    private fun sendSalixMessage(item: String, ticketFk: String, quantity: String, salePerson: String) {
        // ticketFk 123 becomes a Markdown link labelled 123 that points at that ticket's summary
        // page.
        val ticket = "[" + ticketFk + "](https://erp.example/#!/ticket/$ticketFk/summary)"
        val message = (getString(R.string.itemAdded)
                + item + getString(R.string.with) + quantity
                + getString(R.string.unityTicket) + ticket)
        viewModel.sendChekingPresence(getData(TOKEN), salePerson, message)
    }

    private fun createCollectionList() {
        // Rebuilding the list always resets state to 0.
        state = 0
        binding.mainToolbar.toolbarTitle.text = collection.collectionFk
        binding.splashProgress.visibility = View.GONE
        // ****** VARIABLES **** ///
        var salesTypeList: ArrayList<SaleVO> = arrayListOf()
        tickets = arrayListOf()
        var observations = ""
        for (selling in collection.tickets) {
            for (sale in selling.sales) {
                // PREPARED keeps only lines with a nonzero quantity, CHECKER keeps every line, and
                // PRECHECKER keeps only lines with a non-empty saleGroupFk. Any other type leaves
                // the list empty.
                if (((getType() == "PREPARED" && sale.quantity != 0) || getType() == "CHECKER") || (getType() == "PRECHECKER" && sale.saleGroupFk != "")) {
                    salesTypeList.add(sale)
                    // Each ticket is listed once
                    val ticketHasSale = tickets.firstOrNull { item -> item == sale.ticketFk }
                    if (ticketHasSale.isNullOrEmpty()) {
                        tickets.add(sale.ticketFk)
                    }
                }
            }
            // Every ticket adds a leading space, even when its observations are empty.
            observations += " " + selling.observations
        }
        // ****** PASAMOS EL ARRAY DE OBJETOS **** ///
        sales = salesTypeList.sortedWith(compareBy { it.pickingOrder })
        if (type == "CHECKER") {
            // This re-sorts the unsorted list, so CHECKER order ignores pickingOrder. Because
            // sortedWith is stable, lines within one ticket keep their order from the collection.
            sales = salesTypeList.sortedWith(compareBy { it.ticketFk })
        }
        //                           ****** ADAPTER - RECYCLERVIEW        ****** ///
        saleAdapter = SaleAdapter(
            sales,
            pasillerosItemClickListener!!,
            object : OnQuantityClickListener {
                override fun onQuantityClick(sale: SaleVO) {
                    // The loop variable shadows the field, but the index still matches positions
                    // in the adapter's list. The dialog opens for every line with the same saleFk.
                    for ((index, sales) in sales.withIndex()) {
                        if (sales.saleFk == sale.saleFk && getType() != "PRECHECKER")
                            showQuantityDialog(index)
                    }
                }
            },
            object : OnSaleClickListener {
                override fun onSaleClick(sale: SaleVO) {
                    for ((index, sales) in sales.withIndex()) {
                        if (sales.saleFk == sale.saleFk) {
                            if (getType() == "CHECKER" || getType() == "PRECHECKER") {
                                markLine(index, getType())
                            } else if (getType() == "PREPARED") {
                                // A null, empty or "0" isPrepared counts as not prepared and asks
                                // for a scan. Any other value unmarks the line.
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
                override fun onMistakeClickListener(sale: SaleVO) {
                    if (getType() != "PRECHECKER") {
                        binding.splashProgress.visibility = View.VISIBLE
                        mistakeSale = sale
                        goMistakeBack = false
                        // The flag is cleared so that the coming mistakeList result is shown once.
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
        // CHECKER always restores storedBackPosition and adds the scroll listener. Other types
        // prefer storedPosition, and 0 means nothing was stored.
        if (type == "CHECKER") {
            setListPosition(storedBackPosition, true)
            setScrollListener(lm!!)
        } else if (storedPosition != 0) {
            setListPosition(storedPosition, true)
        } else if (storedBackPosition != 0) {
            setListPosition(storedBackPosition, true)
        }
        // For PREPARED this overrides any restored position with the first line whose isPrepared
        // is "0". A null or empty isPrepared is not matched here.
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
        with(viewModel) {
            mistakeList.observe(viewLifecycleOwner) {
                binding.splashProgress.visibility = View.GONE
                if (!goMistakeBack) {
                    showMistakeList(it.list)
                }
                // This is set after the first delivery, so a redelivered or repeated value does
                // not reopen the list. Only a new mistake request, which resets the flag, shows it
                // again.
                goMistakeBack = true
            }

            responseParkingCheck.observe(viewLifecycleOwner) { res ->
                binding.splashProgress.visibility = View.GONE
                if (res.isError) {
                    ma.messageWithSound(res.errorMessage, res.isError, false)
                } else {
                    // A response of "false" means nothing is pending. Any other text is appended
                    // to the warning, and accepting removes the parking for the first listed
                    // ticket.
                    if (res.response != "false") {
                        customDialog
                            .setTitle(getString(R.string.warning))
                            .setDescription(getString(R.string.pendingReview) + res.response)
                            .setOkButton(getString(R.string.accept)) {
                                // Parking always uses the first ticket of the collection, so
                                // tickets must not be empty here.
                                viewModel.parkingDel(
                                    getData(USER), getData(PASSWORD), (tickets[0]),
                                    ticketScanTxt
                                )
                            }
                            .setKoButton(
                                getString(R.string.review)
                            ) {
                                ma.setCollectionFragment(
                                    type,
                                    collection.collectionFk,
                                )
                            }
                        customDialog.show()
                    }
                }
            }

            responseParking.observe(viewLifecycleOwner) { res ->
                binding.splashProgress.visibility = View.GONE
                if (res.isError) {
                    ma.messageWithSound(res.errorMessage, res.isError, false)
                } else {
                    // With nothing pending, parking runs at once. Otherwise the same call waits
                    // for confirmation, and review reopens this collection.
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
                                ma.setCollectionFragment(
                                    type,
                                    collection.collectionFk,
                                )
                            }
                        customDialog.show()
                    }
                }
            }

            responseUpdateSaleChecker.observe(viewLifecycleOwner) { res ->
                if (res.isError) {
                    binding.splashProgress.visibility = View.GONE
                    // While goBack is set, errors stay silent. A success reloads the collection
                    // and clears the flag.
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

            responseSaleTrackingSet.observe(viewLifecycleOwner) { res ->
                if (res.isError) {
                    if (!goBack) {
                        ma.messageWithSound(res.errorMessage, res.isError, false)
                    }
                } else {
                    // The tracking delete runs only after the set succeeds, and it reads
                    // positionUnmarked at that moment. The index must still point at the same line
                    // in sales.
                    viewModel.saleTrackingDel(
                        getData(USER), getData(PASSWORD),
                        sales[positionUnmarked].saleFk
                    )
                    goBack = false
                }
            }

            responseSaleTrackingDel.observe(viewLifecycleOwner) { res ->
                binding.splashProgress.visibility = View.GONE
                if (res.isError) {
                    if (!goBack) {
                        // After a failed delete the collection is reloaded to resync with the
                        // server. The progress bar is shown again after being hidden above.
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

            responseSaleChecked.observe(viewLifecycleOwner) { res ->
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

            responseSaleUnChecked.observe(viewLifecycleOwner) { res ->
                if (res.isError) {
                    if (!goBack) {
                        ma.messageWithSound(res.errorMessage, res.isError, true)
                    }
                } else {
                    goBack = false
                }
            }

            responseCheckingPresence.observe(viewLifecycleOwner) { res ->
                if (res.isError) {
                    if (!goBack) {
                        ma.messageWithSound(getString(R.string.rocketKO) + res.errorMessage, res.isError, false)
                    } else {
                        goBack = false
                    }
                }
            }
        }
    }
}
