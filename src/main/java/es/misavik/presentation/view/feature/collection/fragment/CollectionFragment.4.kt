package es.misavik.presentation.view.feature.collection.fragment

import android.media.MediaPlayer
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.FragmentCollectionBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.addViewObserver
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.feature.collection.adapter.SaleAdapter
import es.misavik.presentation.view.feature.sacador.model.PlacementVO
import es.misavik.presentation.view.feature.sacador.model.SaleVO
import java.util.Locale

class CollectionFragment : BaseFragment<FragmentCollectionBinding, CollectionViewModel>() {
    private var saleAdapter: SaleAdapter? = null
    private lateinit var customDialog: CustomDialog
    private lateinit var customDialogList: CustomDialogList
    private var lm: LinearLayoutManager? = null
    private var state = 0
    private var goBack2: Boolean = false
    private var storedPosition: Int = 0
    private var storedBackPosition: Int = 0
    private var goBack: Boolean = false
    private var itemShelvingTracking_mark: String? = null
    private var ticketScanTxt: String? = null
    private var originalItemScan: String? = null
    private var isMarking: Boolean = false
    private var ticketToParking: String? = null
    private var positionUnmarked: Int = 0
    private var storedShelvingPosition: Int = 0
    private var mperror: MediaPlayer? = null
    private var mpok: MediaPlayer? = null
    private var tickets: ArrayList<String> = ArrayList()
    private var sales: List<SaleVO> = listOf()
    private var type: String = ""

    private fun setScrollListener(layoutManager: LinearLayoutManager) {
        // Clearing first keeps repeated calls from stacking listeners.
        binding.fragmentSacadorCollections.clearOnScrollListeners()
        binding.fragmentSacadorCollections.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                // Keeps the first visible row so the list can be restored to where the user
                // scrolled.
                storedBackPosition = layoutManager.findFirstVisibleItemPosition()
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun printObservations(txtObservations: String) {
        // Whitespace-only observations open no dialog.
        if (txtObservations.trim().isNotEmpty()) {
            customDialog.setTitle(getString(R.string.observations))
                .setDescription(txtObservations)
                .setOkButton(getString(R.string.accept)) {
                    customDialog.hide()
                    customDialog.dismiss()
                }.show()
        }
    }

    /**
     * Matches a scan against the loaded sales by mode. A miss containing "-" is treated as a
     * parking code for the current ticket; any other miss plays the error sound in PREPARED mode
     * and loads a new collection in the checker modes.
     */
    private fun findSale(txtscan: String) {
        var find: Boolean
        var stop: Boolean
        goBack = false
        goBack = false
        goBack2 = false
        if (type == "PREPARED") {
            find = false
            stop = false
            var position = 0

            for (s in sales) {
                // A scan equal to the line's sale group registers the whole group instead of one
                // shelving.
                if (s.saleGroupFk != txtscan) {
                    // Lines already prepared or previously prepared are never offered for picking
                    // again.
                    if (s.isPrepared != "1" && s.isPreviousPrepared != "1") {
                        if (s.placements != null) {
                            for ((posPlacement, v) in s.placements.withIndex()) {
                                if (v.shelving != null && v.visible != null) {
                                    // Shelving codes are compared ignoring case.
                                    if (txtscan.uppercase() == v.shelving.uppercase(Locale.ROOT)) {
                                        // A placement showing "(0)" is skipped, so the search goes
                                        // on to later placements and lines with the same shelving.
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
                            // The inner break only leaves the placement loop; this flag also ends
                            // the sales loop.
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
                // Counts every line visited, so position stays equal to the index into sales that
                // showShelving reads.
                position += 1
            }
            if (!find) {
                if (txtscan.contains("-")) {
                    // Only the first ticket is parked here; the overload taking a position parks
                    // every ticket.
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
                // Only lines not yet controlled can be matched, so a line is never marked twice by
                // scanning.
                if (s.isControlled == "0") {
                    if (txtscan == s.itemFk) {
                        mpok?.start()
                        find = true
                        markLine(position, type)
                        break
                    } else {
                        // A line matches on its item id or any of its barcodes.
                        for (itemBarcode in s.barcodes) {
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
                        // Kept in fields so they are still available after the unchecked-ticket
                        // request returns.
                        ticketToParking = tickets[0]
                        ticketScanTxt = txtscan
                        viewModel.collection_getUncheckedTicket(
                            getData(USER),
                            getData(PASSWORD),
                            tickets[0]
                        )
                    }
                } else {
                    binding.splashProgress.visibility = View.VISIBLE
                    // A new collection starts at the top with no line marked.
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
     * Checks a single given line instead of searching all sales.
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
     * Toggles the line's flag for the current mode between "1" and "0". The mode read here is the
     * field, while newType is what is reported to tracking.
     */
    private fun markLine(position: Int, newType: String) {
        state = 0
        if (type == "PREPARED") {
            sales[position].isPrepared = if (sales[position].isPrepared == "1") "0" else "1"
            if (sales[position].isPrepared == "1") {
                // Marking a line prepared sets its picked quantity to the full quantity.
                sales[position].setPickedQuantity(sales[position].quantity.toString())
            }
        } else if (type == "CHECKER") {
            sales[position].isControlled = if (sales[position].isControlled == "1") "0" else "1"
        }

        if (type == "PRECHECKER") {
            sales[position].isPreControlled =
                if (sales[position].isPreControlled == "1") "0" else "1"
        }

        // PREPARED reports through saleTracking_mark, which shows the progress overlay. The other
        // modes refresh the list and scroll to the line at once.
        if (type == "PREPARED") {
            saleTracking_mark(position, newType)
        } else {
            saleAdapter!!.notifyDataSetChanged()
            saleTrackingReplace(position, newType)
            setListPosition(position, false)
        }

        isMarking = true

        setTotalLines()
    }

    /**
     * PREPARED, and CHECKER in either Algemesi sector, always scroll to the line. Other cases
     * scroll only when isFromBack is true. lm must be set before any scroll runs.
     */
    private fun setListPosition(position: Int, isFromBack: Boolean) {
        storedPosition = position
        storedBackPosition = position

        var isAlgemesi = false

        if (type == "PREPARED") {

        } else {
            if (type == "CHECKER") {

                // The stored sector description is upper-cased before being compared with the
                // resource strings.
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

    private fun saleTrackingReplace(position: Int, type: String) {
        val saleFk: String = sales[position].saleFk

        // The flag sent follows the mode's own column; an unknown mode sends "1".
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
     * Only prepared lines can be unmarked, and only after confirmation. The type parameter is
     * unused; the PRECHECKER check reads the field.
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
                    // Unmarking also clears the picked quantity.
                    sales[position].setPickedQuantity("0")
                    saleAdapter!!.notifyDataSetChanged()

                    setListPosition(position, false)

                    if (this.type != "PRECHECKER") {
                        binding.splashProgress.visibility = View.VISIBLE
                        viewModel.itemShelving_updateFromSale(
                            getData(USER),
                            getData(PASSWORD),
                            sales[position].saleFk
                        )

                        // Remembers the line whose shelving update is pending.
                        positionUnmarked = position
                    }

                    setTotalLines()
                    // Both buttons re-request a scan so scanning resumes after the dialog.
                    scanRequest()
                    customDialog.dismiss()
                }.setKoButton(getString(R.string.cancel)) {
                    scanRequest()
                    customDialog.dismiss()
                }.show()
        }
    }

    /**
     * Requests supply aiming for placement n of the line at position, for the quantity still to
     * pick.
     */
    private fun showShelving(position: Int, n: Int) {
        storedShelvingPosition = n
        storedPosition = position
        binding.splashProgress.visibility = View.VISIBLE
        var quantity = "0"
        try {
            // Remaining = quantity − picked, e.g. 10 − 4 = "6". A null quantity or a non-numeric
            // picked value leaves "0".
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

}
