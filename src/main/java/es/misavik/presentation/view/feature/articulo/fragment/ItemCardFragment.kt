/*
 * Shows an item's card and lets the user edit it. A code typed into the search field goes to
 * getItemCard, which asks ItemCardViewModel for the card and for the packing types.
 * observeViewModel then builds a list of read-only and editable rows from the card. Tapping a row
 * opens an input, two-button, barcode-list or packing-type dialog, and the entered value reaches a
 * view-model write through editItemCardRow, prepareItemStockUpdate2, updateBarcode or
 * updateItemPackingType. A success on the response stream reloads the card through getItemCard, so
 * edits show up after the reload. Credentials and warehouseFk are filled by getItemCard, and
 * itemInfoG and itemFk by setItemCard; the later row and toolbar actions read these shared fields.
 */
package es.misavik.presentation.view.feature.articulo.fragment

import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import es.misavik.R
import es.misavik.databinding.FragmentItemCardBinding
import es.misavik.domain.toast
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.common.OnItemCardRowClickListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.common.loadUrl
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.component.CustomDialogTwoButtons
import es.misavik.presentation.view.feature.articulo.adapter.BarcodeAdapter
import es.misavik.presentation.view.feature.articulo.adapter.ItemCardAdapter
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.articulo.model.ItemCardRowVO
import es.misavik.presentation.view.feature.articulo.model.ItemCardVO
import es.misavik.presentation.view.feature.articulo.model.ItemPackingType
import es.misavik.presentation.view.feature.imageview.activity.ImageViewActivity
import es.misavik.presentation.view.feature.main.activity.MainActivity
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

/**
 * itemFk holds the code to look up, and after a successful load it holds the item's id. Because
 * every parameter has a default, a no-argument constructor exists for fragment recreation, which
 * then starts with "". For that reason the value is also carried through the saved-instance
 * bundle.
 */
class ItemCardFragment(var itemFk: String = "") :
    BaseFragment<FragmentItemCardBinding, ItemCardViewModel>(ItemCardViewModel::class) {


    /**
     * Row adapter for the card list. setItemCard replaces it on every load.
     */
    private var adapter: ItemCardAdapter? = null
    /**
     * Created each time the barcode dialog opens. updateBarcode notifies it, and that method is
     * only reached from that dialog.
     */
    private var barcodeAdapter: BarcodeAdapter? = null
    /**
     * The three dialogs are built once in init and reused by every row. Each opening therefore
     * resets their buttons, value and editor listener.
     */
    private lateinit var customDialogInput: CustomDialogInput
    private lateinit var customDialogList: CustomDialogList
    private lateinit var customDialogTwo: CustomDialogTwoButtons
    /**
     * Last card received. It stays null until the first non-empty card arrives, and the history,
     * web, barcode and refresh actions read its id.
     */
    private var itemInfoG: ItemCardVO? = null

    /**
     * Parsed from stored data on each lookup. It is passed to the grouping, packing and stock
     * (itemTrash) writes.
     */
    private var warehouseFk: Int? = null
    /**
     * Full-size image address and title, handed to ImageViewActivity when the thumbnail is tapped.
     */
    private var urlLarge = ""
    private var titleImage = ""
    /**
     * Refreshed from stored data by every getItemCard call, so writes use the credentials current
     * at the last lookup.
     */
    private var user: String = ""
    private var password: String = ""

    /**
     * Rows shown by the adapter. They are rebuilt from scratch on every card load.
     */
    private var listItemsRow = arrayListOf<ItemCardRowVO>()
    /**
     * The same list object returned by itemInfo.barcodes, because the cast does not copy. The
     * barcode dialog edits it in place.
     */
    private var listBarcodes = arrayListOf<BarcodeVO>()
    /**
     * Code and description pairs for the packing-type picker. They are indexed by the picker's
     * position.
     */
    private val itemsPackingType = arrayListOf<ItemPackingType>()

    companion object {
        // Bundle key used to keep itemFk across recreation.
        private const val KEY_ITEM = "itemFk"

        // The given code becomes itemFk, and init loads it straight away when it is not empty.
        fun newInstance(entryPoint: String): ItemCardFragment {
            return ItemCardFragment(entryPoint)
        }
    }

    /**
     * The code is restored before super.onCreate, so base setup that runs afterwards sees the
     * saved code. A null bundle or a missing key keeps the constructor value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.getString(KEY_ITEM)?.let { itemFk = it }
        super.onCreate(savedInstanceState)
    }

    /**
     * After a load this saves the item's id, not the code the user typed.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_ITEM, itemFk)
        super.onSaveInstanceState(outState)
    }

    /**
     * The card layout stays hidden until a card arrives. Dialogs exist before any lookup, so row
     * taps can use them. The toolbar icons start hidden and become visible only after a card
     * loads.
     */
    override fun init() {
        binding.itemcardLayout.visibility = View.GONE
        ma.hideBottomNavigation(View.GONE)
        setEvents()
        binding.mainToolbar.toolbarTitle.text = getString(R.string.titleItemConsult)
        customDialogInput = CustomDialogInput(requireContext())
        customDialogList = CustomDialogList(requireContext())
        customDialogTwo = CustomDialogTwoButtons(requireContext())

        if (itemFk.isNotEmpty()) {
            getItemCard(itemFk)
        }
        setToolBar()
        super.init()
    }

    /**
     * Builds three icons: iconSalix, then reload, then history. One listener dispatches on
     * whichever icon drawable it receives.
     */
    private fun setToolBar() {

        binding.mainToolbar.toolbarIcons.visibility = View.GONE

        val list = arrayListOf<ImageView>()

        val iconReload = ImageView(context).apply {
            setImageResource(R.drawable.ic_autorenew_black_24dp)
        }

        val iconHistory = ImageView(context).apply {
            setImageResource(R.drawable.ic_history_black_24dp)
        }

        val iconSalix = ImageView(context).apply {
            setImageResource(R.drawable.ic_logo_salix)
        }

        // View.tooltipText exists only from API 26, so older devices get no tooltips.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            iconReload.tooltipText = getTooltip(R.drawable.ic_autorenew_black_24dp)
            iconHistory.tooltipText = getTooltip(R.drawable.ic_history_black_24dp)
            iconSalix.tooltipText = getTooltip(R.drawable.ic_logo_salix)
        }

        list.add(iconSalix)
        list.add(iconReload)
        list.add(iconHistory)

        binding.mainToolbar.toolbarIcons.adapter = ToolBarAdapterTooltip(list,
            object :
                OnOptionsSelectedListener {
                // when compares the received drawable with each icon's drawable using equals.
                // Drawable keeps identity equality, so only the very same instance matches a
                // branch.
                override fun onOptionsItemSelected(item: Drawable) {
                    when (item) {
                        // Reloads with itemFk, which after a load is the item's id.
                        iconReload.drawable -> {
                            binding.splashProgress.visibility = View.VISIBLE
                            getItemCard(itemFk)
                        }
                        // With no code loaded, a toast asks the user to scan. Otherwise the
                        // historical screen opens for the current item's id.
                        iconHistory.drawable -> {
                            if (itemFk.isEmpty()) {
                                getString(R.string.scanItem).toast(requireActivity())
                            } else
                                ma.onPasillerosItemClickListener(
                                    PasillerosItemVO(
                                        title = getString(R.string.titleHistorical),
                                    ), itemInfoG!!.id
                                )
                        }
                        // Packs the item id and a summary address built from it into a map. Gson
                        // turns the map into a JSON object string, which is passed as the entry
                        // point of the web viewer screen.
                        iconSalix.drawable -> {
                            binding.splashProgress.visibility = View.VISIBLE
                            val url = "https://erp.example/#!/item/${itemInfoG!!.id}/summary"
                            val entryPoint = mutableMapOf<String, String>().apply {
                                put("entryPoint", itemInfoG!!.id)
                                put("web", url)
                            }
                            val jsonString = Gson().toJson(entryPoint)
                            ma.onPasillerosItemClickListener(
                                PasillerosItemVO(
                                    title = getString(R.string.titleWebViewer),
                                ), jsonString
                            )
                        }
                    }
                }
            })

        // Lays the icons out in a horizontal row.
        binding.mainToolbar.toolbarIcons.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Wires the search field, the back button and the thumbnail.
     */
    private fun setEvents() {
        binding.editItemFk.requestFocus()
        // Any of the four IME actions starts a lookup when the text is not empty. The field is
        // cleared and the keyboard hidden even for empty input. Returning true consumes the
        // action, and any other action returns false and is left to the system.
        binding.editItemFk.setOnEditorActionListener { _, actionId: Int, _: KeyEvent? ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE -> {
                    val text = binding.editItemFk.text.toString()
                    if (text.isNotEmpty()) {
                        getItemCard(text)
                    }
                    binding.editItemFk.setText("")
                    ma.hideKeyboard(binding.editItemFk)
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        // Routes the toolbar back button through the activity's back handling.
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Opens the large image with the title "id-longName". Both values come from the last
        // setItemCard call.
        binding.itemcardImage.setOnClickListener {
            val intent = Intent(activity, ImageViewActivity::class.java)
            intent.putExtra(getString(R.string.url), urlLarge)
            intent.putExtra(getString(R.string.title), titleImage)
            startActivity(intent)
        }

    }

    /**
     * Starts two independent requests, each with its own spinner: splashProgressTwo for the card
     * and splashProgress for the packing types. Each observer hides its own spinner when its
     * result arrives.
     */
    private fun getItemCard(itemFk: String) {
        user = getData(USER)
        password = getData(PASSWORD)
        // The stored warehouse value must be a decimal integer, because toInt throws on anything
        // else.
        warehouseFk = getData(WAREHOUSEFK).toInt()
        // The parameter shadows the property. Storing it here makes reload use the last code looked
        // up; setItemCard then replaces it with the item's id for history, similar items and edits.
        this.itemFk = itemFk.toString()
        binding.splashProgressTwo.visibility = View.VISIBLE
        viewModel.getItemCard(itemFk, warehouseFk!!, user, password)
        binding.splashProgress.visibility = View.VISIBLE
        // Packing types are fetched again on every lookup. createItemTypeTypeList clears the old
        // list first, so entries do not pile up.
        viewModel.getItemPackingType(getData(USER), getData(PASSWORD))
    }

    /**
     * Observes three streams: the card, the packing types and the result of write calls.
     */
    override fun observeViewModel() {

        // An error and a card with no id both hide the layout and the spinner and reset the title.
        // A card with an id fills the screen instead.
        viewModel.itemcard.observe(viewLifecycleOwner) {
            if (it.isError) {
                binding.itemcardLayout.visibility = View.GONE
                binding.splashProgressTwo.visibility = View.GONE
                binding.mainToolbar.toolbarTitle.text = getString(R.string.itemCard)
                ma.messageWithSound(it.errorMessage, isError = true, isPlayed = false)
            } else {
                // A non-error reply with a null or empty id counts as "item not found" and shows
                // the no-results message.
                if (!it.id.isNullOrEmpty()) {
                    binding.itemcardLayout.visibility = View.VISIBLE
                    setItemCard(it)
                    binding.mainToolbar.toolbarIcons.visibility = View.VISIBLE
                } else {
                    binding.splashProgressTwo.visibility = View.GONE
                    binding.itemcardLayout.visibility = View.GONE
                    binding.mainToolbar.toolbarTitle.text = getString(R.string.itemCard)
                    ma.messageWithSound(
                        getString(R.string.itemNotFound),
                        isError = true,
                        isPlayed = false, getString(R.string.noResults)
                    )
                }
            }
        }


        // Hides the shared spinner, then rebuilds the packing-type list.
        viewModel.itemspackinglist.observe(viewLifecycleOwner) {
            binding.splashProgress.visibility = View.GONE
            createItemTypeTypeList(it.list)
        }

        // After a write, success reloads the card for itemFk so the rows show the new values.
        // Failure only shows the message. The spinner is hidden in both cases.
        viewModel.response.observe(viewLifecycleOwner) {
            binding.splashProgress.visibility = View.GONE
            if (it.isError) {
                ma.messageWithSound(it.errorMessage, isError = true, isPlayed = false)
            } else {
                getItemCard(itemFk)
            }
        }

    }

    /**
     * Keeps only entries whose isError is false and copies their code and description. An entry
     * whose copy throws is skipped silently.
     */
    private fun createItemTypeTypeList(list: List<ItemPackingType>) {
        itemsPackingType.clear()
        for (t in list) {
            if (!t.isError) {
                try {
                    itemsPackingType.add(
                        ItemPackingType(
                            code = t.code,
                            description = t.description
                        )
                    )
                } catch (_: Exception) {
                    // ignore
                }
            }
        }
    }


    /**
     * Stores the card as itemInfoG and switches itemFk to the card's id. Every later row action,
     * reload and write uses that id, not the code the user typed.
     */
    private fun setItemCard(itemInfo: ItemCardVO) {

        itemInfoG = itemInfo
        itemFk = itemInfo.id

        // The title and the image title share the form "id-longName", for example "123-Rose".
        binding.mainToolbar.toolbarTitle.text = itemInfo.id + "-" + itemInfo.longName
        titleImage = itemInfo.id + "-" + itemInfo.longName

        binding.itemcardImage.apply {
            loadUrl(itemInfo.urlImage200)
        }

        urlLarge = itemInfo.urlImage

        binding.itemcardTag1.text = itemInfo.size
        binding.itemcardTag2.text = itemInfo.value5
        binding.itemcardTag3.text = itemInfo.value6
        binding.itemcardTag4.text = itemInfo.value7 + " " + itemInfo.origin
        binding.itemcardBuyer.text = itemInfo.buyer

        // A fresh list means the new adapter does not share rows with the previous load.
        listItemsRow = arrayListOf()

        // The rows built below are read-only figures: total, available, located, unlocated and
        // cost.
        listItemsRow.add(
            ItemCardRowVO(
                title = getString(R.string.total),
                value = itemInfo.visible,
                isEditable = false
            )
        )

        listItemsRow.add(
            ItemCardRowVO(
                title = getString(R.string.Disponible),
                value = itemInfo.available,
                isEditable = false
            )
        )

        listItemsRow.add(
            ItemCardRowVO(
                title = getString(R.string.Ubicado),
                value = itemInfo.vVisibleItemShelving,
                isEditable = false
            )
        )
        listItemsRow.add(
            ItemCardRowVO(
                title = getString(R.string.SINUBICAR),
                value = itemInfo.unlocated,
                action = "itemStockUpdate",
                isEditable = false
            )
        )

        listItemsRow.add(
            ItemCardRowVO(
                title = getString(R.string.itemCost),
                value = itemInfo.itemCost,
                action = "",
                isEditable = false
            )
        )

        // Similar-items row. It carries no value, only the "itemProposal" action used for
        // navigation.
        listItemsRow.add(
            ItemCardRowVO(
                title = getString(R.string.titleSimilarItems),
                action = "itemProposal",
                isEditable = true
            )
        )

        // Stock add and remove rows start empty, because their value is the quantity entered in
        // the dialog.
        listItemsRow.add(
            ItemCardRowVO(
                title = getString(R.string.DARALTA),
                value = "",
                action = "itemStockUpdateAdd",
                isEditable = true
            )
        )

        listItemsRow.add(
            ItemCardRowVO(
                title = getString(R.string.DARBAJA),
                value = "",
                action = "itemStockUpdateRemove",
                isEditable = true
            )
        )

        listItemsRow.add(
            ItemCardRowVO(
                title = getString(R.string.BuscarItem),
                value = "",
                action = "buscarItem",
                isEditable = true
            )
        )

        // Grouping, packing, stems and reference show their current values. Tapping one reaches
        // the generic input branch below.
        listItemsRow.add(
            ItemCardRowVO(
                title = getString(R.string.Grouping),
                value = itemInfo.grouping,
                action = "updateGrouping",
                isEditable = true
            )
        )

        listItemsRow.add(
            ItemCardRowVO(
                title = getString(R.string.Packing),
                value = itemInfo.packing,
                action = "updatePacking",
                isEditable = true
            )
        )

        listItemsRow.add(
            ItemCardRowVO(
                title = getString(R.string.stems),
                value = itemInfo.stems,
                action = "itemSaveStem",
                isEditable = true
            )
        )
        listItemsRow.add(
            ItemCardRowVO(
                title = getString(R.string.Referencia),
                value = itemInfo.reference,
                action = "item_saveReference",
                isEditable = true
            )
        )

        // The barcode row carries the item's barcode list and opens the barcode dialog through
        // "toBarcode".
        listItemsRow.add(
            ItemCardRowVO(
                title = getString(R.string.Barcode),
                action = "toBarcode",
                isEditable = true,
                barcodes = itemInfo.barcodes
            )
        )

        // Shares the card's barcode list, so the dialog edits what the card holds.
        listBarcodes = itemInfo.barcodes as ArrayList<BarcodeVO>

        adapter =
            ItemCardAdapter(listItemsRow, object : OnItemCardRowClickListener {
                // Dispatches on the row's action string. Navigation actions pass itemFk,
                // "toBarcode" opens the barcode list, and add or remove ask for a quantity. Every
                // other action ends in the last branch, which asks for a new value and sends it to
                // editItemCardRow.
                override fun onItemCardRowClickListener(item: ItemCardRowVO) {
                    if (item.action == "itemProposal") {
                        ma.onPasillerosItemClickListener(
                            PasillerosItemVO(
                                title = getString(R.string.titleSearchSimilarItems),
                            ), itemFk
                        )
                    } else if (item.action == "updateSector") {
                        // Opens the packing-type picker built from itemsPackingType.
                        showDialogSelectItemTypePacking()
                    } else if (item.action == "buscarItem") {
                        val entryPoint = itemFk
                        ma.onPasillerosItemClickListener(
                            PasillerosItemVO(
                                title = getString(R.string.titleItemSearch),
                            ), entryPoint
                        )
                    } else if (item.action == "toBarcode") {
                        prepareBarcodeDialog(item)
                    } else if (item.action == "itemStockUpdateAdd") {
                        // The Save button forwards even empty text, and editItemCardRow then shows
                        // the not-a-number error with sound. The keyboard action path below checks
                        // for empty text first, so pressing enter with nothing typed just closes
                        // the dialog.
                        customDialogInput.setTitle(item.title!!)
                            .setDescription(getString(R.string.quantityToRegister))
                            .setOkButton(getString(R.string.save)) {
                                ma.hideKeyboard(customDialogInput.editText)
                                editItemCardRow(item, customDialogInput.getValue())
                                customDialogInput.dismiss()
                            }
                            .setKoButton(getString(R.string.cancel)) {
                                ma.hideKeyboard(customDialogInput.editText)
                                customDialogInput.dismiss()
                            }
                            .setValue("")
                            .show()
                        customDialogInput.editText.requestFocus()

                        // The dialog is shared, so its editor listener is replaced on each opening
                        // and captures the row just tapped.
                        customDialogInput.editText.setOnEditorActionListener { _, actionId: Int, _: KeyEvent? ->
                            when (actionId) {
                                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                                    if (!customDialogInput.getValue().isNullOrEmpty()) {
                                        editItemCardRow(item, customDialogInput.getValue())
                                    }
                                    // Clears the text so a stale quantity is not shown on the next
                                    // opening.
                                    customDialogInput.setValue("")
                                    customDialogInput.dismiss()
                                    ma.hideKeyboard(customDialogInput.editText)
                                    return@setOnEditorActionListener true
                                }
                                else -> return@setOnEditorActionListener false
                            }
                        }

                    } else if (item.action == "itemStockUpdateRemove") {
                        // Same flow as adding, with the unregister description. Here
                        // editItemCardRow sends the quantity into the keep-or-trash choice dialog.
                        customDialogInput.setTitle(item.title!!)
                            .setDescription(getString(R.string.quantityToUnregister))
                            .setOkButton(getString(R.string.save)) {
                                ma.hideKeyboard(customDialogInput.editText)
                                editItemCardRow(item, customDialogInput.getValue())
                                customDialogInput.dismiss()
                            }
                            .setKoButton(getString(R.string.cancel)) {
                                ma.hideKeyboard(customDialogInput.editText)
                                customDialogInput.dismiss()
                            }
                            .setValue("")
                            .show()
                        customDialogInput.editText.requestFocus()

                        customDialogInput.editText.setOnEditorActionListener { _, actionId: Int, _: KeyEvent? ->
                            when (actionId) {
                                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                                    if (!customDialogInput.getValue().isNullOrEmpty()) {
                                        editItemCardRow(item, customDialogInput.getValue())
                                    }
                                    customDialogInput.setValue("")
                                    customDialogInput.dismiss()
                                    ma.hideKeyboard(customDialogInput.editText)
                                    return@setOnEditorActionListener true
                                }
                                else -> return@setOnEditorActionListener false
                            }
                        }
                    } else {
                        // The description appends the row's current value, for example packing 12
                        // shows the "current value" text followed by "12". A missing value appends
                        // nothing.
                        customDialogInput.setTitle(item.title!!)
                            .setDescription(getString(R.string.currentVAlue) + if (item.value.isNullOrEmpty()) "" else item.value)
                            .setOkButton(getString(R.string.save)) {
                                ma.hideKeyboard(customDialogInput.editText)
                                editItemCardRow(item, customDialogInput.getValue())
                                customDialogInput.dismiss()
                            }
                            .setKoButton(getString(R.string.cancel)) {
                                ma.hideKeyboard(customDialogInput.editText)
                                customDialogInput.dismiss()
                            }
                            .setValue("")
                            .show()
                        customDialogInput.editText.requestFocus()

                        customDialogInput.editText.setOnEditorActionListener { _, actionId: Int, _: KeyEvent? ->
                            when (actionId) {
                                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                                    if (!customDialogInput.getValue().isNullOrEmpty()) {
                                        editItemCardRow(item, customDialogInput.getValue())
                                    }
                                    customDialogInput.setValue("")
                                    customDialogInput.dismiss()
                                    ma.hideKeyboard(customDialogInput.editText)
                                    return@setOnEditorActionListener true
                                }
                                else -> return@setOnEditorActionListener false
                            }
                        }
                    }
                }
            })

        // Attaches the freshly built adapter, replacing the previous one.
        binding.itemcardRecyclerview.adapter = adapter
        binding.itemcardRecyclerview.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // post runs after the new rows are laid out, so the measured position is current. The
        // scroll view then scrolls by the image's vertical window coordinate.
        binding.scrollView.post {
            val location = IntArray(2)
            binding.itemcardImage.getLocationInWindow(location)
            binding.scrollView.scrollTo(0, location[1])
        }

        // The card spinner is hidden only after all rows are built.
        binding.splashProgressTwo.visibility = View.GONE
    }

    /**
     * The text must parse as an Int: "12" becomes 12, while "", "1.5" or "abc" show an error with
     * sound and return early. The parsed number goes to the write that matches the row's action.
     * Reference and stems send only the item id and the number. Grouping and packing also send
     * warehouseFk.
     */
    private fun editItemCardRow(
        item: ItemCardRowVO,
        valueText: String
    ) {
        val value = valueText.toIntOrNull() ?: return ma.messageWithSound(getString(R.string.errorNotNumber), isError = true, isPlayed = true)
        when (item.action) {
            "item_saveReference" -> viewModel.item_saveReference(itemFk.toInt(), user, password, value)
            "itemSaveStem" -> viewModel.item_saveStems(itemFk.toInt(), user, password, value)
            "itemStockUpdateAdd" -> prepareItemStockUpdate2(item, value)
            "itemStockUpdateRemove" -> prepareItemStockUpdate2(item, value)
            "updateGrouping" -> viewModel.updateGrouping(
                itemFk.toInt(),
                user,
                password,
                value,
                warehouseFk!!
            )
            "updatePacking" -> viewModel.updatePacking(
                itemFk.toInt(),
                user,
                password,
                value,
                warehouseFk!!
            )
        }
        // Stock actions skip the spinner here because prepareItemStockUpdate2 shows it itself. For
        // removal it appears only once a button is chosen, so cancelling leaves no spinner
        // running.
        if (item.action != "itemStockUpdate" && item.action != "itemStockUpdateRemove" && item.action != "itemStockUpdateAdd") {
            showProgress()
        }
    }

    private fun showProgress() {
        binding.splashProgress.visibility = View.VISIBLE
    }

    /**
     * Removal asks whether the quantity is a fault (last argument false) or trash (true) and sends
     * it unchanged. Adding sends the negated quantity at once: entering 5 to add calls itemTrash
     * with -5 and false, and entering 5 to remove sends 5.
     */
    private fun prepareItemStockUpdate2(itemB: ItemCardRowVO, value: Int) {
        try {
            if (itemB.action == "itemStockUpdateRemove") {
                customDialogTwo.setTitle(itemB.title!!)
                    .setDescription(getString(R.string.deleteStock))
                    .setOkButton(getString(R.string.fault)) {
                        viewModel.itemTrash(
                            itemFk.toInt(),
                            warehouseFk!!,
                            user,
                            password,
                            value,
                            false
                        )
                        showProgress()
                        customDialogTwo.dismiss()
                    }
                    .setOkButtonTwo(getString(R.string.trash)) {
                        viewModel.itemTrash(
                            itemFk.toInt(),
                            warehouseFk!!,
                            user,
                            password,
                            value,
                            true
                        )
                        showProgress()
                        customDialogTwo.dismiss()
                    }
                    .setKoButton(getString(R.string.cancel)) {
                        customDialogTwo.dismiss()
                    }
                    .show()
            } else {
                showProgress()
                viewModel.itemTrash(itemFk.toInt(), warehouseFk!!, user, password, value * -1, false)
            }

        } catch (e: Exception) {
            ma.messageWithSound(getString(R.string.errorNotNumber), isError = true, isPlayed = true)
        }
    }

    /**
     * Typing a code and saving adds a barcode with flag "0". Tapping a listed barcode deletes it
     * with flag "1".
     */
    private fun prepareBarcodeDialog(itemB: ItemCardRowVO) {

        customDialogList.setTitle(getString(R.string.barcodes))
            .setOkButton(getString(R.string.save)) {
                ma.hideKeyboard(customDialogList.editText)
                if (!customDialogList.getValue().isNullOrEmpty()) {
                    updateBarcode(customDialogList.getValue(), "0", itemB)
                }
                customDialogList.dismiss()
            }
            .setKoButton(getString(R.string.close)) {
                ma.hideKeyboard(customDialogList.editText)
                customDialogList.dismiss()
            }
            .setValue("")
            .show()

        // Hides the keyboard once the dialog is shown, so the barcode list stays in view.
        ma.hideKeyboard(customDialogList.editText)

        customDialogList.editText.setOnEditorActionListener { _, actionId: Int, _: KeyEvent? ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                    if (!customDialogList.getValue().isNullOrEmpty()) {
                        updateBarcode(customDialogList.getValue(), "0", itemB)
                    }
                    customDialogList.setValue("")
                    customDialogList.dismiss()
                    ma.hideKeyboard(customDialogList.editText)
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        // The adapter works over listBarcodes itself, so updateBarcode's in-place changes appear
        // after notifyDataSetChanged.
        barcodeAdapter = BarcodeAdapter(listBarcodes,
            object : OnBarcodeRowClickListener {
                override fun onBarcodeRowClickListener(item: BarcodeVO) {
                    updateBarcode(item.code!!, "1", itemB)
                    customDialogList.setValue("")
                    customDialogList.dismiss()
                }
            }
        )

        customDialogList.recyclerView.adapter = barcodeAdapter

        customDialogList.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    /**
     * The local list changes before the server replies, and the reload after a successful response
     * rebuilds it from the card. A delete removes the last entry whose code matches, so [A, B, A]
     * minus A removes index 2, and it goes to barcodesEdit with the credentials. An add appends
     * the code and goes to barcodesEditSalix with the stored TOKEN.
     */
    private fun updateBarcode(code: String, delete: String, item: ItemCardRowVO) {
        if (delete == "1") {
            var indexToRemove = 0
            for ((index, barcode) in listBarcodes.withIndex()) {
                if (barcode.code == code) {
                    indexToRemove = index
                }
            }
            listBarcodes.removeAt(indexToRemove)
            viewModel.barcodesEdit(
                itemInfoG!!.id,
                user,
                password,
                code,
                delete
            )
        } else {
            listBarcodes.add(BarcodeVO(code))
            val salixToken = getData(TOKEN)
            viewModel.barcodesEditSalix(
                salixToken,
                itemInfoG!!.id,
                code
            )
        }
        // barcodeAdapter is set in prepareBarcodeDialog, which is the only path into this method.
        barcodeAdapter!!.notifyDataSetChanged()

        showProgress()
    }

    /**
     * Layout that the base fragment inflates for this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_item_card
    }

    /**
     * Labels are "code : description" in the same order as itemsPackingType, so the picked index
     * maps straight back to its code. An empty list gives a dialog with no choices.
     */
    private fun showDialogSelectItemTypePacking() {
        val itemPackingTypes: Array<CharSequence?> = arrayOfNulls(itemsPackingType.size)
        for (x in itemPackingTypes.indices) {
            itemPackingTypes[x] = itemsPackingType[x].code + " : " + itemsPackingType[x].description
        }
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(context)
        alertDialog.setTitle(getString(R.string.mensajeseleccionencajado))
            .setItems(
                itemPackingTypes
            ) { _, which ->
                updateItemPackingType(itemsPackingType[which].code)
            }
        alertDialog.create().show()
    }

    /**
     * Sends the item id held in itemFk, the chosen packing-type code and the stored TOKEN. The
     * shared spinner stays visible until an observer hides it.
     */
    private fun updateItemPackingType(itemPackingType: String) {
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.updatePackingTypeSalix(getData(TOKEN), itemFk, itemPackingType)
    }

}
