/*
 * Runs the locator screen for one shelving. A scanned or passed-in shelving code becomes
 * shelvingFk, which every view-model request below sends. The loaded rows reach listItems through
 * UbicadorListHandler and the adapter. Toolbar icons, scanner fields and chained dialogs call
 * view-model methods to park, rename, set priority, empty, add, edit, transfer and delete, and the
 * observers in observeViewModel answer the replies, mostly with a sounded message or a list
 * reload. A toolbar switch turns on checking mode, where a scan is resolved to an item code and
 * matched against the loaded rows instead of opening another shelving. shelvingFk survives
 * recreation through the saved instance state, and the two sound players live from onCreate to
 * onDestroy.
 */
package es.misavik.presentation.view.feature.ubicador.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentUbicadorBinding
import es.misavik.domain.notNull
import es.misavik.domain.toast
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.component.CustomDialogTwoButtons
import es.misavik.presentation.view.component.CustomDialogUbicador
import es.misavik.presentation.view.feature.main.activity.MainActivity
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO
import es.misavik.presentation.view.feature.ubicador.adapter.UbicadorAdapter
import es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO
import java.util.Locale

/**
 * shelvingFk is the code of the open shelving, and empty means none is open yet. Every request
 * below sends its current value. It is reassigned by a normal-mode scan, by the rename dialog and
 * by restored saved state.
 */
class UbicadorFragment(var shelvingFk: String = ""
) : BaseFragment<FragmentUbicadorBinding, UbicadorViewModel>(
    UbicadorViewModel::class
) {


    /**
     * This file only reads adapter. checkUbications and showMoreOptions dereference it with !!, so
     * it must be set before they run, while the empty action tolerates null through ?.
     */
    internal var adapter: UbicadorAdapter? = null
    /**
     * The lateinit dialogs are built in init, so no handler may open them before init has run.
     * customDialogInput is shared by the parking, rename and transfer flows, and each use replaces
     * its title, buttons and editor listener.
     */
    internal lateinit var customDialog: CustomDialog
    internal lateinit var customDialogInput: CustomDialogInput
    internal lateinit var customDialogTwoButtons: CustomDialogTwoButtons
    internal lateinit var customDialogUbicador: CustomDialogUbicador
    /**
     * Set in init: false when the fragment started with a shelving code, true when it started
     * empty and waits for a scan.
     */
    internal var isShelvinLogfromMainScreen = false
    /**
     * True while the toolbar switch is on. The scan field then resolves codes with getIdFromCode
     * instead of opening a shelving.
     */
    private var modeCheckUbication =false
    /**
     * Both players are created in onCreate and released and nulled in onDestroy, which is why
     * every use goes through ?.
     */
    var mperror: MediaPlayer? = null
    var mpok: MediaPlayer? = null
    /**
     * Set in onAttach only when the hosting context implements the interface; it stays null
     * otherwise.
     */
    internal var pasillerosItemClickListener: OnPasillerosItemClickListener? = null

    /**
     * listItems holds the rows of the open shelving. Local deletes, transfers and checking-mode
     * additions change it directly and then notify the adapter. listLocalItems is a copy taken
     * after a checking-mode addition and is cleared when the switch goes off.
     */
    internal var listItems: ArrayList<ItemUbicadorVO> = ArrayList()
    internal var listLocalItems: ArrayList<ItemUbicadorVO> = ArrayList()

    /**
     * deep is sent as the depth argument of every edit request; each loaded list sets it to its
     * number of rows.
     */
    internal var deep = 1
    /**
     * The last value entered in the parking dialog; here it only feeds the toolbar title.
     */
    internal var parking = ""
    /**
     * The showAddItem and saveNewItem parameters named etiquetas shadow this field. The toolbar
     * title uses this field's value, the labels of the last loaded list.
     */
    internal var etiquetas = "0"

    override fun getLayoutId(): Int = R.layout.fragment_ubicador

    /**
     * The listener is stored before super.onAttach, and the cast runs only after the is check
     * succeeds.
     */
    override fun onAttach(context: android.content.Context) {
        if (context is OnPasillerosItemClickListener) {
            pasillerosItemClickListener = context as OnPasillerosItemClickListener?
        }
        super.onAttach(context)
    }

    /**
     * The dialogs are created first because setEvents and setToolBar register handlers that open
     * them. When a shelving code is already present, the list request starts at once and the title
     * shows the plain code meanwhile. super.init() runs last.
     */
    override fun init() {
        customDialogInput = CustomDialogInput(requireContext())
        customDialog = CustomDialog(requireContext())
        customDialogUbicador = CustomDialogUbicador(requireContext())
        customDialogTwoButtons = CustomDialogTwoButtons(requireContext())
        ma.hideBottomNavigation(View.GONE)
        binding.mainToolbar.toolbarTitle.text = getString(R.string.locator)

        setEvents()
        setToolBar()
        if (shelvingFk.isNotEmpty()) {
            isShelvinLogfromMainScreen = false
            binding.splashProgress.visibility = View.VISIBLE
            binding.mainToolbar.toolbarTitle.text = shelvingFk
            viewModel.itemShelvingList(
                getData(USER),
                getData(PASSWORD),
                shelvingFk
            )
        } else {
            isShelvinLogfromMainScreen = true
        }

        super.init()
    }

    /**
     * Creating the players casts the host to MainActivity. A saved shelving code, when present,
     * overrides the constructor value before super.onCreate, so later lifecycle steps see the
     * shelving that was open.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mperror = MediaPlayer.create(activity as MainActivity, R.raw.error)
        mpok = MediaPlayer.create(activity as MainActivity, R.raw.ok)
        savedInstanceState?.getString(KEY_SHELVING)?.let { shelvingFk = it }
        super.onCreate(savedInstanceState)
    }

    /**
     * Stores shelvingFk under KEY_SHELVING so onCreate can restore it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_SHELVING, shelvingFk)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        mperror?.release()
        mperror = null
        mpok?.release()
        mpok = null
        super.onDestroy()
    }

    /**
     * Puts the add and refresh icons into a horizontal icon list and makes the checking-mode
     * switch visible.
     */
    private fun setToolBar() {
        val list = ArrayList<ImageView>()

        val img2 = ImageView(context)
        img2.setImageResource(R.drawable.ic_add_black_24dp)

        val img3 = ImageView(context)
        img3.setImageResource(R.drawable.ic_autorenew_black_24dp)


        binding.mainToolbar.switchButton.visibility= View.VISIBLE

        // Checking mode is refused while the title equals the titleUbicator text: the switch is
        // reset and the scanShelving message is shown. Otherwise the scan-field hint follows the
        // mode, and turning the switch off discards listLocalItems.
        binding.mainToolbar.switchButton.setOnCheckedChangeListener { _, isChecked ->

            if (binding.mainToolbar.toolbarTitle.text== getString(R.string.titleUbicator)) {
                ma.messageWithSound(getString(R.string.scanShelving), false, false)
                binding.mainToolbar.switchButton.isChecked =false
            }else {
                modeCheckUbication = isChecked
                binding.mainToolbar.switchButton.tooltipText =
                    if (isChecked) getString(R.string.activateModoChecking) else getString(R.string.allowCheckingMode)
                binding.textinputlayoutMatricula.hint =
                    if (modeCheckUbication) getString(R.string.scanItem) else getString(R.string.scanPlate)
                if (!isChecked) listLocalItems.clear()
            }
        }

        val img4 = ImageView(context)
        img4.setImageResource(R.drawable.ic_controller_ui)

        // View tooltipText exists from API 26 (O), so older devices get no tooltips; setTooltips
        // uses the same guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            img3.tooltipText = getTooltip(R.drawable.ic_autorenew_black_24dp)
            img2.tooltipText = getString(R.string.addItemShelving)
        }

        list.add(img2)
        list.add(img3)

        binding.mainToolbar.toolbarIcons.adapter =
            ToolBarAdapterTooltip(list, object : OnOptionsSelectedListener {
                // The adapter reports the tapped drawable, which is compared by reference with
                // each icon's drawable. Add opens an empty new-item dialog (delete = false).
                // Refresh reloads only when a shelving is open.
                override fun onOptionsItemSelected(item: Drawable) {
                    if (item == img2.drawable) {
                        showAddItem("", "", "", "", false, ItemUbicadorVO(), "")
                    } else if (item == img3.drawable) {
                        if (shelvingFk.isNotEmpty()) {
                            binding.splashProgress.visibility = View.VISIBLE
                            viewModel.itemShelvingList(getData(USER), getData(PASSWORD), shelvingFk)
                        }
                    }
                }
            })
        binding.mainToolbar.toolbarIcons.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }

    /**
     * Wires the back button, the scan and priority fields and the four action images.
     */
    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        setTooltips()

        binding.editMatricula.requestFocus()
        // Confirm actions from a scanner or keyboard are handled and return true to consume them;
        // other action ids return false. The field is cleared and the keyboard hidden after every
        // handled action, even one with empty text.
        binding.editMatricula.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_DONE
            ) {
                if (binding.editMatricula.text.toString().isNotEmpty()) {
                    // In normal mode the scanned text becomes the open shelving, the title and the
                    // list request. In checking mode it goes to getIdFromCode, and the
                    // responseCode observer passes the result to checkUbications.
                    if (!modeCheckUbication) {
                        binding.mainToolbar.toolbarTitle.text = binding.editMatricula.text.toString()
                        shelvingFk =  binding.editMatricula.text.toString()
                        binding.splashProgress.visibility = View.VISIBLE
                        viewModel.itemShelvingList(
                            getData(USER),
                            getData(PASSWORD),
                            binding.editMatricula.text.toString()
                        )
                    } else {
                         binding.splashProgress.visibility = View.VISIBLE
                        viewModel.getIdFromCode(
                            getData(USER),
                            getData(PASSWORD),
                            binding.editMatricula.text.toString()
                        )
                    }
                }
                binding.editMatricula.setText("")
                ma.hideKeyboard(binding.editMatricula)
                true
            } else {
                false
            }
        }

        // Sends the typed priority for the current shelving, and the reply arrives through
        // responsepriority. Unlike the scan field, this text is not cleared afterwards.
        binding.editPrioridad.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_DONE
            ) {
                if (binding.editPrioridad.text.toString().isNotEmpty()) {
                    viewModel.shelvingPriorityUpdate(
                        getData(USER),
                        getData(PASSWORD),
                        binding.editPrioridad.text.toString(),
                        shelvingFk
                    )
                }
                ma.hideKeyboard(binding.editPrioridad)
                true
            } else {
                false
            }
        }


        // Opens the automatic flow through the activity for the current shelving, or shows a
        // scanShelving toast when none is open.
        binding.automaticImg.setOnClickListener {
            if (shelvingFk.isNotEmpty()) {
                ma.onPasillerosItemClickListener(PasillerosItemVO(title = getString(R.string.titleAuto)), shelvingFk)
            }else{
                getString(R.string.scanShelving).toast(requireActivity(), 0)
            }
        }


        // In the parking dialog, the button and the confirm action both send shelvingPark with the
        // typed value and store it in parking. Both rebuild the title as the upper-case shelving
        // code, the pUppercase text, parking, the label text and etiquetas. Only the keyboard path
        // plays the ok sound.
        binding.parkingImg.setOnClickListener {
            customDialogInput.setTitle(getString(R.string.parkingShelving))
                .setValue("")
                .setOkButton(
                    getString(R.string.parking)
                ) {
                    viewModel.shelvingPark(
                        getData(USER),
                        getData(PASSWORD),
                        shelvingFk,
                        customDialogInput.value
                    )
                    // The request reads the dialog value directly, so storing parking after it
                    // does not change what is sent.
                    parking = customDialogInput.value
                    binding.mainToolbar.toolbarTitle.text = shelvingFk.uppercase(Locale.ROOT) + getString(
                        R.string.pUppercase
                    ) + parking + getString(
                        R.string.label
                    ) + etiquetas
                    customDialogInput.dismiss()
                }
                .setKoButton(
                    getString(R.string.cancel)
                ) {
                    customDialogInput.dismiss()
                }
                .show()

            customDialogInput.editText.requestFocus()
            ma.hideKeyboard(customDialogInput.editText)
            // Replaces any editor listener left on the shared input field by an earlier flow. NEXT
            // is not an accepted action here, unlike on the scan field.
            customDialogInput.editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_NULL ||
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE
                ) {

                    viewModel.shelvingPark(
                        getData(USER),
                        getData(PASSWORD),
                        shelvingFk,
                        customDialogInput.value
                    )

                    customDialogInput.dismiss()
                    parking = customDialogInput.value
                    binding.mainToolbar.toolbarTitle.text = shelvingFk.uppercase(Locale.ROOT) + getString(
                        R.string.pUppercase
                    ) + parking + getString(
                        R.string.label
                    ) + etiquetas

                    mpok?.start()
                    true
                } else {
                    false
                }
            }
        }

        // In the rename dialog, shelvingChange is sent before shelvingFk is reassigned. The
        // request takes the old code as its shelving argument and the typed value as the new one,
        // and every later request uses the new code.
        binding.editImg.setOnClickListener {
            customDialogInput.setTitle(getString(R.string.changeShelving))
                .setValue("")
                .setOkButton(getString(R.string.save)) {
                    viewModel.shelvingChange(
                        getData(USER),
                        getData(PASSWORD),
                        shelvingFk,
                        customDialogInput.value
                    )
                    shelvingFk = customDialogInput.value
                    binding.mainToolbar.toolbarTitle.text = shelvingFk.uppercase(Locale.ROOT) + getString(
                        R.string.pUppercase
                    ) + parking + getString(
                        R.string.label
                    ) + etiquetas
                    customDialogInput.dismiss()
                }
                .setKoButton(getString(R.string.cancel)) {
                    customDialogInput.dismiss()
                }
                .show()

            customDialogInput.editText.requestFocus()
            ma.hideKeyboard(customDialogInput.editText)
            customDialogInput.editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_NULL ||
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE
                ) {

                    viewModel.shelvingChange(
                        getData(USER),
                        getData(PASSWORD),
                        shelvingFk,
                        customDialogInput.value
                    )


                    shelvingFk = customDialogInput.value
                    binding.mainToolbar.toolbarTitle.text = shelvingFk.uppercase(Locale.ROOT) + getString(
                        R.string.pUppercase
                    ) + parking + getString(
                        R.string.label
                    ) + etiquetas
                    mpok?.start()
                    customDialogInput.dismiss()

                    true
                } else {
                    false
                }
            }
        }

        // After confirmation, the empty action sends one delete request per row id and then clears
        // the local list without waiting for replies. With no rows, nothing is sent.
        binding.deleteImg.setOnClickListener {
            customDialog.setTitle(getString(R.string.empty))
                .setDescription(getString(R.string.operationNoReturn))
                .setOkButton(getString(R.string.empty)) {
                    listItems.forEach {
                        viewModel.itemShelvingDelete(getData(USER), getData(PASSWORD), it.id)
                    }
                    listItems.clear()
                    adapter?.notifyDataSetChanged()
                    customDialog.dismiss()
                }
                .setKoButton(getString(R.string.cancel)) {
                    customDialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Every row whose item equals the scanned code gets isChecked = 1, and a sound message plays
     * for each match, so duplicate rows sound more than once.
     */
    private fun checkUbications(itemScanned :String){

        listItems.forEach {
            if (it.item == itemScanned){
                it.isChecked = 1
                ma.messageWithSound("", false, true, "", false )
            }
        }

        // The scanned item is not on the shelving: add it locally and register it
        if ( listItems.filter { it.item == itemScanned }.isEmpty()){
            binding.splashProgress.visibility = View.GONE
           listItems.add( ItemUbicadorVO(itemScanned, "", "0", "", "0", "0", "","","","","", false, "", false,true,null) )
           // listLocalItems becomes a separate copy of listItems that includes the new row.
           listLocalItems = ArrayList(listItems)
            // The make request sends "0" as the visible quantity with null packing and grouping.
            // Its reply reaches the responseMake observer, which requests the list again.
            viewModel.itemShelvingMake(getData(USER), getData(PASSWORD), shelvingFk, itemScanned, "0",null, getData(WAREHOUSEFK), null )
        }
        adapter!!.notifyDataSetChanged()
    }

    private fun setTooltips() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.editImg.tooltipText = getTooltip(R.drawable.ic_mode_edit_black_24dp)
            binding.deleteImg.tooltipText = getTooltip(R.drawable.ic_delete_forever_black_24dp)
            binding.editPrioridad.tooltipText = getString(R.string.changePriority)
            binding.parkingImg.tooltipText = getTooltip(R.drawable.ic_local_parking_black_24dp)
            binding.automaticImg.tooltipText = getTooltip(R.drawable.ic_flash_auto_black_24dp)
        }
    }

    /**
     * The observers are tied to the view lifecycle, so they stop with the view.
     */
    override fun observeViewModel() {
        viewModel.loadShelvingList.observe(viewLifecycleOwner, {
            // getContentIfNotHandled passes on the list event's content only when it has not yet
            // been handled. That content goes to a UbicadorListHandler built on this fragment.
            it.getContentIfNotHandled().notNull(UbicadorListHandler(this))
        })

        // Generic replies: an error shows its message with the error flag set. Success calls
        // messageWithSound with an empty message and isToasted = false.
        viewModel.response.observe(viewLifecycleOwner, {
                if (it.isError) ma.messageWithSound(
                    it.errorMessage,
                    it.isError,
                    false
                ) else  ma.messageWithSound("", it.isError, true, isToasted = false)
        })

        // Handles replies to getIdFromCode in checking mode. The spinner the scan showed is hidden
        // first, whatever the outcome.
        viewModel.responseCode.observe(viewLifecycleOwner, {
            binding.splashProgress.visibility = View.GONE
            if (it.isError) {
                ma.messageWithSound(it.errorMessage, true, true  )
            } else {
               checkUbications(it.response)
            }
        })

        viewModel.responsepriority.observe(viewLifecycleOwner, {

           var msg = if (it.isError) {
                it.errorMessage
            } else {
                getString(R.string.priorityChanged)

            }
            ma.messageWithSound(msg, it.isError, true)
        })

        // Every make reply, whether from a dialog save or a checking-mode addition, reloads the
        // open shelving and resets the title to its plain code. With no shelving open, nothing
        // happens.
        viewModel.responseMake.observe(viewLifecycleOwner, {
            if (shelvingFk.isNotEmpty()) {
                binding.mainToolbar.toolbarTitle.text = shelvingFk
                binding.splashProgress.visibility = View.VISIBLE
                viewModel.itemShelvingList(getData(USER), getData(PASSWORD), shelvingFk)
            }
        })
    }


    /**
     * Opens the item dialog prefilled with the given values. delete selects edit mode: the title
     * names the item, and saveNewItem receives change, which is true when packing or labels differ
     * from the values passed in. For a new item it receives null. For example, opened with packing
     * "12" and labels "3", saving with packing "10" gives change = true. The save button and the
     * confirm action on the visible and labels fields all make the same call.
     */
    internal fun showAddItem(
        itemFk: String,
        packing: String,
        etiquetas: String,
        visible: String,
        delete: Boolean,
        itemUbicador: ItemUbicadorVO,
        grouping: String,
    ) {
        var etiqueta = getString(R.string.newItem)
        if (delete) etiqueta = getString(R.string.editItem) + itemFk

        customDialogUbicador.setTitle(etiqueta)
            .setItemValue(itemFk)
            .setPackingValue(packing)
            .setGroupingValue(grouping)
            .setEtiquetaValue(etiquetas)
            .setVisibleValue(visible)
            .setOkButton(
                getString(R.string.save)
            ) {
                val change = !(packing == customDialogUbicador.packingValue &&
                        etiquetas == customDialogUbicador.etiquetaValue)
                saveNewItem(
                    customDialogUbicador.itemValue,
                    customDialogUbicador.etiquetaValue,
                    customDialogUbicador.packingValue,
                    customDialogUbicador.visibleValue,
                    if (delete) change else null,
                    itemUbicador.id,
                    customDialogUbicador.groupingValue
                )
            }.setKoButton(getString(R.string.close)) {
                customDialogUbicador.dismiss()
            }.show()

        customDialogUbicador.editItem.requestFocus()
        ma.hideKeyboard(customDialogUbicador.editItem)

        customDialogUbicador.visibleItem.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE
            ) {
                val change = !(packing == customDialogUbicador.packingValue &&
                        etiquetas == customDialogUbicador.etiquetaValue)
                saveNewItem(
                    customDialogUbicador.itemValue,
                    customDialogUbicador.etiquetaValue,
                    customDialogUbicador.packingValue,
                    customDialogUbicador.visibleValue,
                    if (delete) change else null,
                    itemUbicador.id,
                    customDialogUbicador.groupingValue
                )
                true
            } else {
                false
            }
        }
        customDialogUbicador.etiquetaItem.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE
            ) {
                val change = !(packing == customDialogUbicador.packingValue &&
                        etiquetas == customDialogUbicador.etiquetaValue)
                saveNewItem(
                    customDialogUbicador.itemValue,
                    customDialogUbicador.etiquetaValue,
                    customDialogUbicador.packingValue,
                    customDialogUbicador.visibleValue,
                    if (delete) change else null,
                    itemUbicador.id,
                    customDialogUbicador.groupingValue
                )
                true
            } else {
                false
            }
        }
    }

    /**
     * Checks the dialog values, then sends a make for a new item (updatePacking null) or an edit
     * for an existing row. It then clears, refocuses and dismisses the dialog. Any failed check
     * shows a toast and leaves the dialog open with its values.
     */
    internal fun saveNewItem(
        itemFk: String,
        etiquetas: String,
        packing: String,
        visible: String,
        updatePacking: Boolean?=null,
        itemShelvingFk: String,
        groupingPack: String
    ) {
        // Packing is required on every path; an empty packing only shows the mandatoryPacking
        // toast.
        if (packing.isNotEmpty()) {
            if (updatePacking == null) {
                // New item: a typed visible quantity is sent as is, and labels are used only when
                // visible is empty.
                if (itemFk.isNotEmpty() && visible.isNotEmpty()) {
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.itemShelvingMake(
                        getData(USER),
                        getData(PASSWORD),
                        shelvingFk,
                        itemFk,
                        visible,
                        packing,
                        getData(WAREHOUSEFK),
                        groupingPack
                    )

                    customDialogUbicador.setItemValue("")
                        .setPackingValue("")
                        .setGroupingValue("")
                        .setEtiquetaValue("")
                        .setVisibleValue("")
                    customDialogUbicador.editItem.requestFocus()
                    ma.hideKeyboard(customDialogUbicador.editItem)
                    customDialogUbicador.dismiss()
                } else if (itemFk.isNotEmpty() && etiquetas.isNotEmpty()) {
                    // When the visible quantity is left empty but labels are given, it is derived
                    // as labels × packing. For example, 3 labels with a packing of 12 give "36".
                    // A non-numeric value in either field shows the fill-fields message instead.
                    val etiquetasInt = etiquetas.toIntOrNull()
                    val packingInt = packing.toIntOrNull()
                    if (etiquetasInt == null || packingInt == null) {
                        getString(R.string.fillFields).toast(activity as MainActivity, Toast.LENGTH_LONG)
                        return
                    }
                    val visible = (etiquetasInt * packingInt).toString()
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.itemShelvingMake(
                        getData(USER),
                        getData(PASSWORD),
                        shelvingFk,
                        itemFk,
                        visible,
                        packing,
                        getData(WAREHOUSEFK),
                        groupingPack
                    )

                    customDialogUbicador.setItemValue("")
                        .setPackingValue("")
                        .setGroupingValue("")
                        .setEtiquetaValue("")
                        .setVisibleValue("")
                    customDialogUbicador.editItem.requestFocus()
                    ma.hideKeyboard(customDialogUbicador.editItem)
                    customDialogUbicador.dismiss()
                } else {
                    getString(R.string.fillFields).toast(activity as MainActivity, Toast.LENGTH_LONG)
                }
            } else {
                // Edit with no packing or labels change: the typed visible quantity is sent, with
                // deep as the depth and itemShelvingFk identifying the row.
                if (itemFk.isNotEmpty() && visible.isNotEmpty() && !updatePacking) {
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.itemShelvingMakeEdit(
                        getData(USER),
                        getData(PASSWORD),
                        shelvingFk,
                        itemFk,
                        deep.toString(),
                        visible,
                        packing,
                        getData(WAREHOUSEFK),
                        "1",
                        itemShelvingFk,
                        groupingPack
                    )
                    customDialogUbicador.setItemValue("")
                        .setPackingValue("")
                        .setGroupingValue("")
                        .setEtiquetaValue("")
                        .setVisibleValue("")
                    customDialogUbicador.editItem.requestFocus()
                    ma.hideKeyboard(customDialogUbicador.editItem)
                    customDialogUbicador.dismiss()
                } else if (itemFk.isNotEmpty() && etiquetas.isNotEmpty() && updatePacking) {
                    var visible = "0"
                    try {
                        // A non-numeric labels or packing value leaves visible at "0" without a
                        // message, unlike the new-item path, which stops with a toast.
                        visible = (etiquetas.toInt() * packing.toInt()).toString()
                    } catch (e: Exception) {
                    }
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.itemShelvingMakeEdit(
                        getData(USER),
                        getData(PASSWORD),
                        shelvingFk,
                        itemFk,
                        deep.toString(),
                        visible,
                        packing,
                        getData(WAREHOUSEFK),
                        "1",
                        itemShelvingFk,
                        groupingPack
                    )
                    customDialogUbicador.setItemValue("")
                        .setPackingValue("")
                        .setGroupingValue("")
                        .setEtiquetaValue("")
                        .setVisibleValue("")
                    customDialogUbicador.editItem.requestFocus()
                    ma.hideKeyboard(customDialogUbicador.editItem)
                    customDialogUbicador.dismiss()
                } else {
                    getString(R.string.fillFields).toast(activity as MainActivity, Toast.LENGTH_LONG)
                }
            }
        } else {
            getString(R.string.mandatoryPacking).toast(activity as MainActivity, Toast.LENGTH_LONG)
        }
    }

    /**
     * Item actions: transfer asks for a destination shelving in the shared input dialog, and
     * delete asks for confirmation. Both send the request with item.id and remove the row locally
     * right away, without waiting for a reply.
     */
    internal fun showMoreOptions(item: ItemUbicadorVO) {
        customDialogTwoButtons.setTitle(item.item)
            .setDescription(getString(R.string.selectAction))
            .setOkButton(
                getString(R.string.transfer)
            ) {
                customDialogInput.setTitle(getString(R.string.shelvingNew))
                    .setDescription(getString(R.string.selectDestiny)+item.item)
                    .setValue("")
                    .setOkButton(getString(R.string.transfer)) {
                        viewModel.itemShelvingTransfer(
                            getData(USER),
                            getData(PASSWORD),
                            item.id,
                            customDialogInput.value
                        )
                        listItems.remove(item)
                        adapter!!.notifyDataSetChanged()
                        customDialogInput.dismiss()
                    }
                    .setKoButton(getString(R.string.cancel)) {
                        customDialogInput.dismiss()
                    }
                    .show()

                customDialogInput.editText.requestFocus()
                ma.hideKeyboard(customDialogInput.editText)
                customDialogInput.editText.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_NULL ||
                        actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE
                    ) {
                        viewModel.itemShelvingTransfer(
                            getData(USER),
                            getData(PASSWORD),
                            item.id,
                            customDialogInput.value
                        )
                        listItems.remove(item)
                        adapter!!.notifyDataSetChanged()
                        customDialogInput.dismiss()
                        true
                    } else {
                        false
                    }                }
                // The two-button dialog closes as soon as the transfer dialog opens. On the delete
                // path it closes only after confirmation.
                customDialogTwoButtons.dismiss()
            }
            .setOkButtonTwo(
                getString(R.string.delete)
            ) {
                customDialog.setTitle(getString(R.string.confirm))
                    .setDescription(getString(R.string.itemDeleteConfirm) + item.item + "?")
                    .setOkButton(getString(R.string.delete)) {
                        viewModel.itemShelvingDelete(getData(USER), getData(PASSWORD), item.id)
                        listItems.remove(item)
                        adapter!!.notifyDataSetChanged()
                        customDialog.dismiss()
                        customDialogTwoButtons.dismiss()
                    }
                    .setKoButton(getString(R.string.cancel)) {
                        customDialog.dismiss()
                    }
                    .show()
            }
            .setKoButton(
                getString(R.string.cancel)
            ) {
                customDialogTwoButtons.dismiss()
            }
            .show()
    }

    /**
     * KEY_SHELVING is the saved-state key for shelvingFk. newInstance passes entryPoint as the
     * shelving code, and an empty value opens the screen waiting for a scan.
     */
    companion object {
        private const val KEY_SHELVING = "shelvingFk"

        fun newInstance(entryPoint: String) =
            UbicadorFragment(entryPoint)
                .apply {
                }
    }
}
