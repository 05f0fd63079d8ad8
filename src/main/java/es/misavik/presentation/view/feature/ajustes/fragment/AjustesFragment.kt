/*
 * Runs the settings screen. It shows the user, app version, device id and server address, and
 * lists setting rows built by the view model. Tapping an enabled row asks the view model for
 * options. When they arrive, a picker dialog opens, and the choice is written to
 * SharedPreferences, sent to the server and shown in the row. On start, init asks whether the
 * worker is allowed. That response starts three more reads (wagons, train, item packing), and each
 * of their observers saves its value and rebuilds the rows through setSettings, using the
 * permission flag held in isWorkerAllowed.
 */
package es.misavik.presentation.view.feature.ajustes.fragment

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.FragmentAjustesBinding
import es.misavik.domain.notNull
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnAjustesItemClickListener
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.feature.ajustes.adapter.AjustesAdapter
import es.misavik.presentation.view.feature.ajustes.model.AjustesItemVO
import es.misavik.presentation.view.feature.ajustes.model.Printers
import es.misavik.presentation.view.feature.ajustes.model.SectorItemVO
import es.misavik.presentation.view.feature.ajustes.model.Train
import es.misavik.presentation.view.feature.articulo.model.ItemPackingType
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

class AjustesFragment : BaseFragment<FragmentAjustesBinding, AjustesViewModel>(AjustesViewModel::class) {

    companion object {
        fun newInstance() = AjustesFragment()
    }

    /**
     * Opened in onCreate from PREFS_USER and never cleared, so the picker handlers read it with !!
     * once the fragment exists.
     */
    private var prefs: SharedPreferences? = null
    /**
     * Title for the printer picker, set just before each printer_get call, so the same dialog
     * shows either the plain prompt or the prompt followed by the printer-removed note.
     */
    private var messagePrinter: String? = null
    private var ajustesAdapter: AjustesAdapter? = null
    /**
     * The picker dialogs hand back only the chosen text. These lists keep the last loaded objects
     * so that text can be matched back to ids, warehouses and codes.
     */
    var sectorListVO: List<SectorItemVO> = emptyList()
    var printersList: List<Printers> = emptyList()
    var trainsList: List<Train> = emptyList()
    var itemPackingList: List<ItemPackingType> = emptyList()

    private var wagonList: List<String> = emptyList()
    /**
     * Filled only when row 3 is tapped, and read back by showItemPickerType to match the chosen
     * label.
     */
    private var tagsList: List<String> = emptyList()
    lateinit var customDialog: CustomDialog
    /**
     * Stays false until workerAllowedResponse succeeds. Every setSettings call passes it on, so
     * rows are built as not allowed until then.
     */
    private var isWorkerAllowed = false

    /**
     * Shows the spinner and starts the permission request before filling the header fields. The
     * spinner is hidden again by the workerAllowedResponse observer.
     */
    override fun init() {
        binding.mainToolbar.toolbarTitle.text = getString(R.string.settings)
        binding.splashProgress.visibility = View.VISIBLE
        hideBackButton(binding.mainToolbar)
        viewModel.worker_isF11Allowed(getData(USER), getData(PASSWORD))
        binding.userText.text = getData(USER)
        // versionName is asserted non-null, so a package without a version name throws here.
        binding.itemVersion.text = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0).versionName!!
        binding.androididText.text = getData(ANDROID_ID)
        // The server field's stored value is looked up using the baseurl string resource as its
        // key.
        binding.txtserver.setText(getData(getString(R.string.baseurl)))
        super.init()
        setEvents()
    }

    /**
     * Tap and long press both copy the shown Android id.
     */
    fun setEvents() {
        binding.androididText.setOnClickListener {
            copyanddrag(binding.androididText.text.toString())
        }
        binding.androididText.setOnLongClickListener {
            copyanddrag(binding.androididText.text.toString())
        }
    }

    /**
     * The preferences and the dialog are created before the base onCreate runs, so both exist for
     * every later lifecycle step that uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        prefs = requireActivity().getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE)
        customDialog = CustomDialog(requireContext())
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ajustes
    }

    override fun observeViewModel() {
        // The adapter shares viewModel.ajustesitem. The picker handlers change entries of that
        // same list in place and then call notifyDataSetChanged to redraw.
        ajustesAdapter = AjustesAdapter(viewModel.ajustesitem, object : OnAjustesItemClickListener {
            override fun onAjustesItemClickListener(item: AjustesItemVO) {
                // Rows whose action flag is false ignore taps. Only the ids listed below do
                // anything, and any other id falls through silently.
                if (item.action) {
                    when (item.id) {
                        // Only the spinner is shown here. The loadSectorList observer hides it
                        // when the sectors arrive.
                        0 -> {
                            binding.splashProgress.visibility = View.VISIBLE
                            viewModel.getSectorsSalix(getData(TOKEN))
                        }
                        5 -> {
                            requireActivity().onBackPressed()
                        }
                        1 -> {
                            ma.messageWithSound("El número de carros ahora solo se puede modificar por los encargados", true, true, "Información", false)
                        }
                        2 -> {
                            messagePrinter = getString(R.string.Selecccionaimpresoara)
                                viewModel.printer_get(getData(USER), getData(PASSWORD))
                        }
                        3 -> {
                            // The tag-type picker has a single fixed option, the stickers label.
                            // It is kept in tagsList so the click handler can match it.
                            val lista = ArrayList<String>()
                            lista.add(getString(R.string.stickers))
                            tagsList = lista

                            showItemPickerType(lista.toTypedArray())
                        }
                        4 -> {
                            ma.onPasillerosItemClickListener(PasillerosItemVO(
                                title = getString(R.string.titleUserControlVehicle)), getData(USERFK))
                        }
                        6 -> {
                            viewModel.train_get(getData(USER), getData(PASSWORD))
                        }
                        7 -> {
                            viewModel.getItemPackingTypeSalix(getData(TOKEN))
                        }
                    }
                }
            }
        })

        // The three operator observers share one pattern: hide the spinner, report an error or
        // save the response under its preference key, then rebuild the rows. The rows are rebuilt
        // even on error, so they show whatever was stored before.
        viewModel.operatorGetNumberOfWagons.observe(viewLifecycleOwner, { result ->
            binding.splashProgress.visibility = View.GONE
            if (result.isError) {
                ma.messageWithSound(result.errorMessage, result.isError, true)
            } else {
                saveDataInt(NUMBEROFWAGONS, result.response!!)
            }
            setSettings(isWorkerAllowed)
        })

        viewModel.operatorGetTrainResponse.observe(viewLifecycleOwner, { result ->
            binding.splashProgress.visibility = View.GONE
            if (result.isError) {
                ma.messageWithSound(result.errorMessage, result.isError, true)
            } else {
                saveData(TRAINNAME, result.response!!)
            }
            setSettings(isWorkerAllowed)
        })

        viewModel.operatorGetItemPackingType.observe(viewLifecycleOwner, { result ->
            binding.splashProgress.visibility = View.GONE
            if (result.isError) {
                ma.messageWithSound(result.errorMessage, result.isError, true)
            } else {
                saveData(ITEMPACKING, result.response!!)
            }
            setSettings(isWorkerAllowed)
        })

        // The three operator reads are requested whether or not the permission check failed. So
        // after any permission response, three more responses arrive, and each one rebuilds the
        // rows.
        viewModel.workerAllowedResponse.observe(viewLifecycleOwner, { result ->
            binding.splashProgress.visibility = View.GONE
            viewModel.operator_getNumberOfWagons(getData(USER), getData(PASSWORD))
            viewModel.operator_getTrain(getData(USER), getData(PASSWORD))
            viewModel.operator_getItemPackingType(getData(USER), getData(PASSWORD))
            if (result.isError) {
                ma.messageWithSound(result.errorMessage, result.isError, true)
            } else {
                // A null response gives false. Otherwise only the text true, in any letter case,
                // gives true.
                isWorkerAllowed = result.response?.toBoolean() ?: false
            }
            setSettings(isWorkerAllowed)
        })

        // After the update result is reported, the spinner is shown again and the printer list is
        // reloaded. The picker title then carries the removal note under the usual prompt.
        viewModel.actionUpdate.observe(viewLifecycleOwner, { result ->
            binding.splashProgress.visibility = View.GONE
            val message = if (result.isError) result.errorMessage else getString(R.string.itemUpdated)
            ma.messageWithSound(message, result.isError, false)
            binding.splashProgress.visibility = View.VISIBLE
            messagePrinter = getString(R.string.Selecccionaimpresoara) + "\n" + getString(R.string.printerRemoved)
            viewModel.printer_get(getData(USER), getData(PASSWORD))
        })
        viewModel.workerupdatePrinter.observe(viewLifecycleOwner, { result ->
            binding.splashProgress.visibility = View.GONE
            val message = if (result.isError) result.errorMessage else getString(R.string.printerUpdated)
            ma.messageWithSound(message, result.isError, false)
        })

        binding.ajustessItems.adapter = ajustesAdapter
        binding.ajustessItems.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // The content is handled only when getContentIfNotHandled returns non-null. If the first
        // entry carries isError, its message is shown and the rest of the list is ignored. An
        // empty list gets a "no sectors" dialog instead of a picker.
        viewModel.loadSectorList.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled().notNull { sectorList ->
                binding.splashProgress.visibility = View.INVISIBLE
                if (sectorList.list.isNotEmpty() && sectorList.list[0].isError) {
                    customDialog.setTitle(getString(R.string.error))
                        .setDescription(sectorList.list[0].errorMessage)
                        .setOkButton(getString(R.string.Close)) { customDialog.dismiss() }
                        .show()
                } else {
                    if (sectorList.list.size > 0) {
                        // The labels keep the list's order, so a picker index matches the same
                        // position in sectorListVO.
                        var sectorDescription = arrayListOf<String>()
                        sectorList.list.forEach { sectorDescription.add(it.description) }
                        sectorListVO = sectorList.list
                        showDialogSector(sectorDescription.toTypedArray())
                    } else {
                        customDialog.setTitle(getString(R.string.sectors))
                            .setDescription(getString(R.string.Noexistessectores))
                            .setOkButton(getString(R.string.Close)) { customDialog.dismiss() }
                            .show()
                    }
                }
            }
        })
        // Same flow as the sector observer, but for item packing types. Their descriptions become
        // the picker labels and the list is kept in itemPackingList.
        viewModel.loadItemPackingList.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled().notNull { packingList ->
                binding.splashProgress.visibility = View.INVISIBLE
                if (packingList.list.isNotEmpty() && packingList.list[0].isError) {
                    customDialog.setTitle(getString(R.string.error))
                        .setDescription(packingList.list[0].errorMessage)
                        .setOkButton(getString(R.string.Close)) { customDialog.dismiss() }
                        .show()
                } else {
                    if (packingList.list.size > 0) {
                        var itemDescription = arrayListOf<String>()
                        packingList.list.forEach { itemDescription.add(it.description) }
                        itemPackingList = packingList.list
                        showDialog(itemDescription.toTypedArray())
                    } else {
                        customDialog.setTitle(getString(R.string.settingsTitleItemPacking))
                            .setDescription(getString(R.string.NoItemPackingType))
                            .setOkButton(getString(R.string.Close)) { customDialog.dismiss() }
                            .show()
                    }
                }
            }
        })
        // Same flow for printers, except the printer's name, not a description, becomes its label.
        viewModel.loadPrintersList.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled().notNull { printersListVO ->
                binding.splashProgress.visibility = View.INVISIBLE
                if (printersListVO.list.isNotEmpty() && printersListVO.list[0].isError) {
                    customDialog.setTitle(getString(R.string.error))
                        .setDescription(printersListVO.list[0].errorMessage)
                        .setOkButton(getString(R.string.Close)) { customDialog.dismiss() }
                        .show()
                } else {
                    if (printersListVO.list.size > 0) {
                        var printersDescription = arrayListOf<String>()
                        printersListVO.list.forEach { printersDescription.add(it.name) }
                        printersList = printersListVO.list
                        showDialogPrinters(printersDescription.toTypedArray())
                    } else {
                        customDialog.setTitle(getString(R.string.printers))
                            .setDescription(getString(R.string.Noprinters))
                            .setOkButton(getString(R.string.Close)) { customDialog.dismiss() }
                            .show()
                    }
                }
            }
        })
        // Same flow for trains, labelled by name and kept in trainsList.
        viewModel.loadTrainList.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled().notNull { trainListVO ->
                binding.splashProgress.visibility = View.INVISIBLE
                if (trainListVO.list.isNotEmpty() && trainListVO.list[0].isError) {
                    customDialog.setTitle(getString(R.string.error))
                        .setDescription(trainListVO.list[0].errorMessage)
                        .setOkButton(getString(R.string.Close)) { customDialog.dismiss() }
                        .show()
                } else {
                    if (trainListVO.list.size > 0) {
                        var trainDescription = arrayListOf<String>()
                        trainListVO.list.forEach { trainDescription.add(it.name) }
                        trainsList = trainListVO.list
                        showDialogTrains(trainDescription.toTypedArray())
                    } else {
                        customDialog.setTitle(getString(R.string.selectTrain))
                            .setDescription(getString(R.string.Notrains))
                            .setOkButton(getString(R.string.Close)) { customDialog.dismiss() }
                            .show()
                    }
                }
            }
        })
        super.observeViewModel()
    }

    /**
     * Rebuilds the default rows from stored preferences plus the permission flag. The sector,
     * warehouse and printer keys are converted with toInt, so they must hold integer text. For
     * example, after a sector is cleared, PRINTERFK holds -1.
     */
    private fun setSettings(actionIsAllowed: Boolean = false) {
        viewModel.inititializeDefaultAjusts(
            getData(SECTORDESCRIP),
            getData(SECTORFK).toInt(),
            getData(WAREHOUSEFK).toInt(),
            getData(NUMBEROFWAGONS),
            getData(TAGSTYPE),
            getData(PRINTERFK).toInt(),
            getData(PRINTERNAME),
            getData(TRAINNAME),
            getData(ITEMPACKING),
            actionIsAllowed
        )
    }

    /**
     * The chosen label is matched by name against printersList. If several printers share a name,
     * each match is saved and sent in turn, and the last one stays in preferences.
     */
    internal fun showDialogPrinters(array: Array<String>) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(messagePrinter)
        builder.setItems(array) { _, which ->
            val selectedPrinter = array[which]
            printersList.forEach {
                if (it.name == selectedPrinter) {
                    // The printer id is asserted non-null before it is stored under PRINTERFK.
                    prefs!!.edit().apply {
                        putString(PRINTERNAME, it.name)
                        putInt(PRINTERFK, it.id!!)
                        apply()
                    }
                    // Row index 2 is the printer row; the sector handler also resets this index.
                    viewModel.ajustesitem[2].selected = it.name
                    // The new printer id is sent as a string to the server through the view model.
                    // The workerupdatePrinter observer reports the result.
                    viewModel.worker_updatePrinter(getData(USER), getData(PASSWORD), it.id.toString())
                    ajustesAdapter!!.notifyDataSetChanged()
                }
            }
        }
        builder.create().show()
    }

    /**
     * Works like the printer picker, matching by train name. It stores TRAINNAME and TRAINFK,
     * changes row index 3 and sends the train id through operator_updateTrain.
     */
    internal fun showDialogTrains(array: Array<String>) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.selectTrain))
        builder.setItems(array) { _, which ->
            val selectedTrain = array[which]
            trainsList.forEach {
                if (it.name == selectedTrain) {
                    prefs!!.edit().apply {
                        putString(TRAINNAME, it.name)
                        putInt(TRAINFK, it.id!!)
                        apply()
                    }
                    viewModel.ajustesitem[3].selected = it.name
                    viewModel.operator_updateTrain(getData(USER), getData(PASSWORD), it.id.toString())
                    ajustesAdapter!!.notifyDataSetChanged()
                }
            }
        }
        builder.create().show()
    }

    /**
     * Choosing a sector also clears the stored printer (name set to the no-printer label, id to
     * -1) and resets the printer row. The sector id and warehouse then go into preferences and row
     * 0 before the server update.
     */
    internal fun showDialogSector(array: Array<String>) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.Seleccionaunsector))
        builder.setItems(array) { _, which ->
            val selectedSector = array[which]
            sectorListVO.forEach {
                if (it.description == selectedSector) {
                    viewModel.ajustesitem[2].selected = getString(R.string.noprinter)
                    saveData(PRINTERNAME, getString(R.string.noprinter))
                    saveDataInt(PRINTERFK, -1)
                    prefs!!.edit().apply {
                        putString(SECTORDESCRIP, it.description)
                        putInt(SECTORFK, it.id)
                        // A sector with no warehouse leaves any earlier WAREHOUSEFK value in
                        // place.
                        it.warehouseFk?.let { it1 -> putInt(WAREHOUSEFK, it1) }
                        apply()
                    }
                    viewModel.ajustesitem[0].sectorFk = it.id
                    viewModel.ajustesitem[0].warehouse = it.warehouseFk
                    viewModel.ajustesitem[0].selected = it.description

                    // The sector id is sent as a string. When this runs, USER and PASSWORD are
                    // read through getData, not through the local prefs.
                    viewModel.worker_updateSector(getData(USER), getData(PASSWORD), it.id.toString())
                    ajustesAdapter!!.notifyDataSetChanged()
                }
            }
        }
        builder.create().show()
    }


    /**
     * Stores and shows the packing type's description, but sends its code to the server. Row index
     * 4 holds the shown value.
     */
    internal fun showDialog(array: Array<String>) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.settingsTitleItemPacking))
        builder.setItems(array) { _, which ->
            val selectedCarro = array[which]
            itemPackingList.forEach {
                if (it.description == selectedCarro) {
                    prefs!!.edit().apply {
                        putString(ITEMPACKING, it.description)
                        apply()
                    }
                    viewModel.ajustesitem[4].selected = it.description

                    viewModel.operator_updateItemPackingType(getData(USER), getData(PASSWORD), it.code)
                    ajustesAdapter!!.notifyDataSetChanged()
                }
            }

        }
        builder.create().show()
    }

    /**
     * Matches the chosen text against wagonList and stores it under WAGON as an integer. toInt
     * throws if a wagon label is not numeric.
     */
    private fun showDialogCarros(array: Array<String>) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.Seleccionauncarro))
        builder.setItems(array) { _, which ->
            val selectedCarro = array[which]
            wagonList.forEach {
                if (it == selectedCarro) {
                    prefs!!.edit().apply {
                        putInt(WAGON, it.toInt())
                        apply()
                    }
                    viewModel.ajustesitem[1].selected = it
                    ajustesAdapter!!.notifyDataSetChanged()
                }
            }

        }
        builder.create().show()
    }

    /**
     * Saves the chosen tag type as text under TAGSTYPE and shows it in row index 3. Nothing is
     * sent to the server.
     */
    private fun showItemPickerType(array: Array<String>) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.typeTags))
        builder.setItems(array) { _, which ->
            val selectedItem = array[which]
            tagsList.forEach {
                if (it == selectedItem) {
                    prefs!!.edit().apply {
                        putString(TAGSTYPE, it)
                        apply()
                    }
                    viewModel.ajustesitem[3].selected = it
                    ajustesAdapter!!.notifyDataSetChanged()
                }
            }

        }
        builder.create().show()
    }

    /**
     * Copies the text as plain clip data labelled with the androidid string. It then sets the
     * view's tooltip to the copied text, which the system shows when the tooltip is next
     * triggered.
     */
    private fun copyanddrag(string: String): Boolean {
        // The cast fails if activity is null, since the result of a null receiver cannot be cast
        // to ClipboardManager.
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(getString(R.string.androidid), string)
        clipboard.setPrimaryClip(clip)
        TooltipCompat.setTooltipText(binding.androididText, getString(R.string.copied))
        // When used as a long-click result, false leaves the event unconsumed, so other touch
        // handling on the view still runs.
        return false
    }
}
