/*
 * Shows the sales lines of one collection's tickets in a list, with the collection id as the
 * toolbar title and a subtitle counting controlled lines. Data comes from the view model:
 * onCreate, a scan, a swipe or the reload icon asks for a collection's tickets, and the
 * collectionTicketList observer replaces collection and calls createCollectionList. That method
 * rebuilds the adapter, updates the counters and shows any ticket observations in a dialog. Only
 * the collection id and type survive recreation, so the tickets are fetched again.
 */
package es.misavik.presentation.view.feature.collection.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentCollectionBinding
import es.misavik.domain.toast
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnMistakeClickListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.OnQuantityClickListener
import es.misavik.presentation.common.OnSaleClickListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.common.hideKeyboard
import es.misavik.presentation.common.onPackingClickListener
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.feature.collection.adapter.SaleAdapter
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.sacador.model.SaleVO

/**
 * Both constructor values have defaults, so the framework can recreate the fragment with no
 * arguments. In that case collection starts empty and type is "" until onCreate restores them from
 * the saved bundle.
 */
class CollectionShowTicketFragment(

    var collection: CollectionVO = CollectionVO(),
    var type: String = "",

) : BaseFragment<FragmentCollectionBinding, CollectionViewModel>(
    CollectionViewModel::class
) {
    companion object {
        private const val KEY_COLLECTION = "collectionFk"
        private const val KEY_TYPE = "type"

        /**
         * Passes the values straight to the constructor rather than through fragment arguments,
         * which is why onSaveInstanceState has to store them.
         */
        fun newInstance(
            collection: CollectionVO,
            type: String,
        ): CollectionShowTicketFragment =
            CollectionShowTicketFragment(
                collection = collection,
                type = type,
            )
    }

    /**
     * Flips on each press of the reload icon, so loadCollection alternates between its two view
     * model requests.
     */
    private var buttonPushedGetCollection = false
    private lateinit var customDialog: CustomDialog

    private var lm: LinearLayoutManager? = null
    private var pasillerosItemClickListener: OnPasillerosItemClickListener? = null
    private var saleAdapter: SaleAdapter? = null
    private var sales: List<SaleVO> = emptyList()

    private var tickets: ArrayList<String> = arrayListOf()

    /**
     * Holds the collection id taken at the previous reload press; the next press uses it as the id
     * of the ticket request.
     */
    private var lastScanned = ""

    /**
     * Keeps the host as the item listener only if it implements the interface. Otherwise the field
     * stays null and the !! in createCollectionList throws.
     */
    override fun onAttach(context: Context) {
        if (context is OnPasillerosItemClickListener)
            pasillerosItemClickListener = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Rebuilt from saved state, the collection comes back without tickets and is fetched again.
        savedInstanceState?.getString(KEY_COLLECTION)?.let { collection = CollectionVO(collectionFk = it) }
        savedInstanceState?.getString(KEY_TYPE)?.let { type = it }
        // True on a fresh start with no tickets passed in, and always after restoration. The list
        // is requested here and drawn by the observer; tickets passed to the constructor skip the
        // request and are drawn in init instead.
        if (collection.tickets.isEmpty())
            viewModel.collectionTicketGet(
                getData( USER ),
                getData( PASSWORD ),
                collection.collectionFk,
                getData(SECTORFK),
                type
            )
        super.onCreate(savedInstanceState)
    }

    /**
     * Saves only the id and type, under the keys that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_COLLECTION, collection.collectionFk)
        outState.putString(KEY_TYPE, type)
        super.onSaveInstanceState(outState)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_collection
    }

    override fun init() {
        customDialog = CustomDialog(requireContext())
        binding.splashProgress.visibility = View.VISIBLE
        setEvents()
        setToolBarIcon()
        binding.mainToolbar.toolbarSubtitle.visibility = View.VISIBLE
        // Covers the case where onCreate made no request because tickets were already supplied.
        if (collection.tickets.isNotEmpty()) createCollectionList()
        super.init()
    }
    private fun setToolBarIcon() {
        binding.mainToolbar.toolbarSubtitle.visibility = View.VISIBLE

        val imagesList = arrayListOf<ImageView>()

        val printIcon = ImageView(context)
        val reloadIcon = ImageView(context)
        reloadIcon.setImageResource(R.drawable.ic_collection)
        printIcon.setImageResource(R.drawable.ic_print_black_24dp)

        // tooltipText exists only from API 26 on. Below that the print icon has no tooltip, and
        // the reload icon never gets one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            printIcon.tooltipText = getTooltip(R.drawable.ic_print_black_24dp)

        imagesList.add(printIcon)
        imagesList.add(reloadIcon)

        binding.mainToolbar.toolbarIcons.adapter =
            ToolBarAdapterTooltip(imagesList, object : OnOptionsSelectedListener {
                // The adapter hands back the clicked drawable, which is matched against the
                // drawable held by each icon. Any other drawable does nothing.
                override fun onOptionsItemSelected(item: Drawable) {
                    if (item == printIcon.drawable)
                        print()
                    else if (item == reloadIcon.drawable)
                        loadCollection()
                }
            })
        binding.mainToolbar.toolbarIcons.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Example: the first press calls collection_get for the current id, sets the flag and stores
     * that id in lastScanned. The second press requests tickets for the stored id and clears the
     * flag. Progress is shown on both paths.
     */
    private fun loadCollection() {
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

    private fun print() {
        // Prints a sticker for the current collection only when havePrinter() and haveSector()
        // both return true; the toast appends the stored printer name. Otherwise an error message
        // with sound is shown and nothing is sent.
        if (ma.havePrinter() && ma.haveSector()) {
            viewModel.collectionStickerPrint(
                getData(USER),
                getData(PASSWORD),
                collection.collectionFk,
                getData(SECTORFK)
            )
            (getString(R.string.Imprimiendo) + getData(PRINTERNAME)).toast(requireContext())
        } else { ma.messageWithSound(
            getString(R.string.printerFault),
            true,
            true,
            getString(R.string.error),
            false
        )
        }
    }

    private fun setEvents() {

        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Treats the scanned or typed text as a collection id for a new ticket request. Empty
        // input sends nothing, but the field is still cleared and the keyboard hidden.
        binding.scanInput.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_NULL, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                    if(binding.scanInput.text.toString().isNotEmpty()){
                        binding.splashProgress.visibility = View.VISIBLE
                        viewModel.collectionTicketGet(
                            getData(USER),
                            getData(PASSWORD),
                            binding.scanInput.text.toString(),
                            getData(SECTORFK),
                            type
                        )
                    }
                    binding.scanInput.setText("")
                    hideKeyboards()
                }
            }
            // Returns true for every action id, so the editor action is always consumed, including
            // ids not listed above.
            true
        }

        hideKeyboards()

        // The built-in refresh spinner is turned off both before and after the request, so only
        // splashProgress signals loading. The same collection id is requested again.
        binding.collectionSwipe.setOnRefreshListener {
            binding.collectionSwipe.isRefreshing = false
            binding.splashProgress.visibility = View.VISIBLE
            viewModel.collectionTicketGet(
                getData(USER),
                getData(PASSWORD),
                collection.collectionFk,
                getData(SECTORFK),
                type
            )
            binding.collectionSwipe.isRefreshing = false
        }
    }

    /**
     * Failures are ignored, for example when requireActivity throws because the fragment is no
     * longer attached.
     */
    private fun hideKeyboards() {
        try {
            requireActivity().hideKeyboard()
        }catch (e: Exception) {}
    }

    override fun observeViewModel() {
        with(viewModel) {

            binding.splashProgress.visibility = View.GONE
            collectionTicketList.observe(viewLifecycleOwner) { collectionTicketList ->
                binding.splashProgress.visibility = View.GONE
                // A successful result replaces collection only if it has tickets. An empty result
                // leaves the current list in place and just sets the subtitle to 0/0.
                if(!collectionTicketList.isError){
                    if(collectionTicketList.tickets.isNotEmpty()){
                        collection = collectionTicketList
                        createCollectionList()
                    }else {
                        binding.mainToolbar.toolbarSubtitle.text = "0/0"
                    }
                }
                else{
                    ma.messageWithSound(
                        collectionTicketList.errorMessage, collectionTicketList.isError, false
                    )
                    // On error the message is shown and the screen is left, guarded against a
                    // fragment that has no activity.
                    if(activity != null) requireActivity().onBackPressed()

                }
            }
        }
    }

    /**
     * Rebuilds everything from collection, so calling it again fully replaces the previous
     * adapter, counts and ticket ids.
     */
    private fun createCollectionList() {
        binding.mainToolbar.toolbarTitle.text = collection.collectionFk
        binding.splashProgress.visibility = View.GONE

        val sales: MutableList<SaleVO> = mutableListOf()
        tickets = arrayListOf()
        var observations = ""
        // Sales are collected only for the SHOWTICKET type; for any other type the list stays
        // empty and the subtitle ends as 0/0. Example: ticket A with two sales of ticketFk 10 and
        // ticket B with one sale of 11 give three sales and tickets [10, 11].
        collection.tickets.forEach { ticket ->
            ticket.sales.forEach { sale ->
                if (type  == "SHOWTICKET"){
                    sales.add(sale)

                    //Tickets únicos de la colección
                    if(tickets.find { it == sale.ticketFk }.isNullOrEmpty()){tickets.add(sale.ticketFk)}
                }

            }
            // Once per ticket, for every type, even when no sales are listed.
            observations += " " + ticket.observations
        }

        // Stored in the field so that setTotalLines counts the same sorted list the adapter shows.
        this.sales = sales.sortedBy { it.saleOrder }

        // Only the pasilleros listener does anything. The quantity, sale, mistake and packing
        // callbacks are empty, so those taps have no effect here.
        saleAdapter = SaleAdapter(this.sales,
            pasillerosItemClickListener!!, object : OnQuantityClickListener{
                override fun onQuantityClick(sale: SaleVO) {
                }
            }, object : OnSaleClickListener{
                override fun onSaleClick(sale: SaleVO) {
                }
            }, object : OnMistakeClickListener{
                override fun onMistakeClickListener(sale: SaleVO) {
                }
            }, object : onPackingClickListener{
                override fun onPackingClick(sale: SaleVO) {
                }
            }
        )

        lm = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,
            false)
        binding.fragmentSacadorCollections.adapter = saleAdapter
        binding.fragmentSacadorCollections.layoutManager = lm
        setTotalLines()
        printObservations(observations)

        binding.scanInput.requestFocus()
    }

    private fun printObservations(observations: String) {
        // Each ticket adds a leading space even when its observations are blank. The trim keeps
        // the dialog from opening for text that is only spaces.
        if(observations.trim().isNotEmpty()){
            customDialog.setTitle(
                getString(R.string.observations)
            ).setDescription(
                observations
            ).setOkButton(getString(R.string.accept)
            ) {
                customDialog.dismiss()
            }.show()
        }
    }

    private fun setTotalLines() {
        var totalLinesControlled = 0
        // Only the exact string "1" counts as controlled; for example, 3 such lines out of 5 give
        // the subtitle 3/5.
        sales.forEach { sale -> if(sale.isControlled == "1") totalLinesControlled++  }
        binding.mainToolbar.toolbarTitle.text = collection.collectionFk
        binding.mainToolbar.toolbarSubtitle.text = "$totalLinesControlled/${sales.size}"
        // With no sales both counts are 0, so the completion toast also appears for an empty list.
        if(totalLinesControlled == sales.size) getString(R.string.Coleccióncompleta).toast(requireContext(), Toast.LENGTH_SHORT)
    }

}
