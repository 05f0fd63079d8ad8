/*
 * Runs a vehicle control screen where a scanned plate either takes a vehicle (IN), leaves it (OUT)
 * or opens its history (HISTORY). init picks a mode from tagName: history mode opens the scanner
 * dialog at once, while every other tag asks the view model whether the worker is registered. The
 * responsecontrol observer then sets isWorkedTimed and the toolbar. Scans from scanInput, the
 * toolbar icons and the dialogs all end in insertControlTimeVehicle, which dispatches on the
 * direction string, and the responseinsert observer reacts to the results of add and update.
 */
package es.misavik.presentation.view.feature.controlvehiculo.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentVehiclecontrolBinding
import es.misavik.domain.toast
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnCollectionSelectedListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.common.hideKeyboard
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.component.CustomDialogThreeButtons
import es.misavik.presentation.view.feature.historicovehiculo.fragment.HistoricoVehiculoFragment
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO
import es.misavik.presentation.view.feature.sacador.fragment.SacadorFragment

class ControlVehiculoFragment(
    var tagName: String = ""
  ) : BaseFragment<FragmentVehiclecontrolBinding, ControlVehiculoViewModel>(
    ControlVehiculoViewModel::class
  ) {

  lateinit var customDialog: CustomDialog
  lateinit var customDialogInput: CustomDialogInput
  /**
   * Set to true in onPause; checkControlTimeVehicle sends its registration request only while this
   * is false.
   */
  private var goBack = false
  private var onCollectionSelectedListener: OnCollectionSelectedListener? = null

  private lateinit var customDialogThreeButtons: CustomDialogThreeButtons
  /**
   * Stays "UNREGISTERED" until responsecontrol returns "1", which sets "REGISTERED".
   * showOptionsVehicleControl reads it to offer either COGER or DEJAR.
   */
  private var isWorkedTimed = "UNREGISTERED"

  companion object {
    /**
     * Every constructor parameter has a default, so a framework-recreated instance starts with
     * tagName "". onCreate then restores the real value from the saved state.
     */
    fun newInstance(tagName: String) = ControlVehiculoFragment(tagName)

    private const val KEY_TAG_NAME = "tagName"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Restores the tag written by onSaveInstanceState; on a first creation the Bundle is null and
    // the constructor value is kept.
    savedInstanceState?.getString(KEY_TAG_NAME)?.let { tagName = it }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(KEY_TAG_NAME, tagName)
  }

  override fun getLayoutId(): Int = R.layout.fragment_vehiclecontrol

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The listener is kept only when the host implements OnCollectionSelectedListener; otherwise
    // it stays null.
    if (context is OnCollectionSelectedListener) {
      onCollectionSelectedListener = context
    }
  }

  override fun init() {
    // The dialogs must exist before setToolBar and showScanner run below, because both use the
    // lateinit customDialogInput.
    customDialog = CustomDialog(requireContext())
    customDialogInput = CustomDialogInput(requireContext())
    customDialogThreeButtons = CustomDialogThreeButtons(requireContext())
    this.goBack = false
    binding.splashProgress.visibility = View.GONE
    this.tagName.apply {
      // Mode test: tagName is compared with the canonical name of HistoricoVehiculoFragment's
      // companion class (a name ending in ".HistoricoVehiculoFragment.Companion"), and the simple
      // names are used only if that is null. The same test recurs in showScanner and setEvents.
      if (equals(HistoricoVehiculoFragment.Companion::class.java.canonicalName ?: HistoricoVehiculoFragment.Companion::class.simpleName
          ?: HistoricoVehiculoFragment.Companion::class.java.simpleName)) {
        setToolBar("HISTORY")
        showScanner(getString(R.string.scanShelvingHistorical), "HISTORY")
      } else {
        checkControlTimeVehicle()
        setToolBar("ALL")
      }
    }
    setEvents()
    super.init()
  }

  override fun onPause() {
    this.goBack = true
    super.onPause()
  }

  private fun setToolBar(direction: String){
    binding.mainToolbar.toolbarTitle.text = getString(R.string.vehiclecontrol)
    binding.mainToolbar.toolbarTitle?.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)

    val iconsList: ArrayList<ImageView> = ArrayList()

    val iconHistory = ImageView(context)
    iconHistory.setImageResource(R.drawable.ic_history_black_24dp)

    val iconVehicleIn = ImageView(context)
    iconVehicleIn.setImageResource(R.drawable.car)

    val iconVehicleOut = ImageView(context)
    iconVehicleOut.setImageResource(R.drawable.car_off)
    
    // View.tooltipText exists only from API 26 (O), so older devices get icons without tooltips.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        iconHistory.tooltipText= getTooltip(R.drawable.ic_history_black_24dp)
        iconVehicleIn.tooltipText= getTooltip(R.drawable.car)
        iconVehicleOut.tooltipText= getTooltip(R.drawable.car_off)
    }

    // Only "OUT" and "IN" add icons. For example, "OUT" yields [car_off, history] and "IN" yields
    // [car, history], while "ALL" or "HISTORY" leave the toolbar without icons.
    if(direction == "OUT"){
      iconsList.remove(iconVehicleIn)
      iconsList.add(iconVehicleOut)
      iconsList.add(iconHistory)
    }else if(direction == "IN"){
      iconsList.remove(iconVehicleOut)
      iconsList.add(iconVehicleIn)
      iconsList.add(iconHistory)
    }
    
    binding.mainToolbar.toolbarIcons.adapter = ToolBarAdapterTooltip(iconsList, object: OnOptionsSelectedListener {
        override fun onOptionsItemSelected(item: Drawable) {
          // The adapter reports a clicked icon by its Drawable, so the click is mapped back by
          // comparing it with each ImageView's drawable and opening the scanner for that action.
          if (item == iconHistory.drawable)
              showScanner(getString(R.string.scanShelvingHistorical),"HISTORY")
            else if (item == iconVehicleIn.drawable)
              showScanner(getString(R.string.scanPlate),"IN")
            else if (item == iconVehicleOut.drawable)
              showScanner(getString(R.string.scanPlateTakeoff),"OUT")
        }
    })
    binding.mainToolbar.toolbarIcons.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
  }


  /**
   * Builds the shared input dialog for one action. OK submits the value only when it is non-empty,
   * then clears the field, returns focus to scanInput and hides the keyboard.
   */
  internal fun showScanner(description:String, action:String){
    customDialogInput.setTitle(getString(R.string.vehiclecontrol))
      .setDescription(description).setOkButton(getString(R.string.accept)) {
        if (customDialogInput.getValue().length > 0)
          insertControlTimeVehicle(customDialogInput.getValue(), action)
        customDialogInput.setValue("")

        scanRequest()
        customDialogInput.dismiss()

        hideKeyboards()
      }.
      setKoButton(getString(R.string.cancel)) {
        customDialogInput.dismiss()

        // In history mode, cancelling also calls onBackPressed, because this screen has no other
        // view open behind the dialog.
        if (this.tagName.equals(HistoricoVehiculoFragment.Companion::class.java.canonicalName ?: HistoricoVehiculoFragment.Companion::class.simpleName
            ?: HistoricoVehiculoFragment.Companion::class.java.simpleName)){
          ma.onBackPressed()
        }
      }.setValue("").show()

    customDialogInput.setFocusText()

    // Hardware enter (IME_NULL), search and done all act like the OK button. Returning true
    // consumes the key, and any other action returns false so its default handling still runs.
    customDialogInput.editText.setOnEditorActionListener{ v, actionId, event ->
      if(actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH|| actionId == EditorInfo.IME_ACTION_DONE){
        if (customDialogInput.getValue().length > 0)
          insertControlTimeVehicle(customDialogInput.getValue(), action)
        customDialogInput.setValue("")

        scanRequest()
        customDialogInput.dismiss()
        hideKeyboards()

        return@setOnEditorActionListener true
      }
      false
    }
  }

  /**
   * Shows the progress bar and asks the view model for the registration state; the answer arrives
   * in the responsecontrol observer.
   */
  private fun checkControlTimeVehicle(){
    if (!this.goBack) {
      binding.splashProgress.visibility = View.VISIBLE
      viewModel.workerMachinery_isRegistered(getData(USER), getData(
        PASSWORD))
    }
  }

  /**
   * Dispatches on the direction. "HISTORY" opens the historical item for the plate, "IN" shows
   * progress and calls machineWorker_add, "OUT" calls machineWorker_update, and "" calls
   * openFragmentPickers(true). Any other string does nothing.
   */
  internal fun insertControlTimeVehicle(plateNumber:String, direction:String){
    if (direction == "HISTORY")
      ma?.onPasillerosItemClickListener(PasillerosItemVO(title = getString(R.string.titleHistoricalHide)), plateNumber)
    else if (direction == "IN"){
      binding.splashProgress.visibility = View.VISIBLE
      viewModel.machineWorker_add(getData(USER), getData(PASSWORD), plateNumber)
    }else if (direction == "OUT"){
      viewModel.machineWorker_update(getData(USER), getData(PASSWORD), plateNumber)
    } else if (direction == "") {
      ma.openFragmentPickers(true)
    }
  }

  internal fun scanRequest(){
    // Returns focus to scanInput so that the next scan lands in the screen's main field rather
    // than in a closed dialog.
    binding.scanInput.requestFocus()
    hideKeyboards()
  }

  internal fun hideKeyboards(){
    try {
      // requireActivity throws IllegalStateException once the fragment is detached; that case is
      // caught and the keyboard call is skipped.
      requireActivity().hideKeyboard()
    }catch (e:Exception){
      // Ignored: the fragment may no longer be attached to an activity
    }
  }

  private fun setEvents(){
    binding.mainToolbar.backButton.setOnClickListener {
      ma.openFragmentPickers(true)
    }

    binding.scanInput.requestFocus()

    // A scanned plate opens the history-only dialog in history mode and the full options dialog
    // otherwise. The field is cleared after every accepted action, even an empty one, so scans
    // never run together.
    binding.scanInput.setOnEditorActionListener { v, actionId, event ->
      if(actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH|| actionId == EditorInfo.IME_ACTION_DONE){
        if (!binding.scanInput.text.isNullOrEmpty()) {
          if (this.tagName.equals(HistoricoVehiculoFragment.Companion::class.java.canonicalName ?: HistoricoVehiculoFragment.Companion::class.simpleName
              ?: HistoricoVehiculoFragment.Companion::class.java.simpleName)){
            showOptionsHistorical(binding.scanInput.text.toString())
          } else{
            showOptionsVehicleControl(binding.scanInput.text.toString())
          }
        }
        binding.scanInput.setText("")
        ma.hideKeyboard(binding.scanInput as View)
        return@setOnEditorActionListener true
      }
      false
    }
  }

  private fun showOptionsVehicleControl(plate:String){
    customDialogThreeButtons.setCustomDialogValue(8)
    customDialogThreeButtons.setDescription(getString(R.string.doVehiclePlate) +plate+ "?").setValue(plate)
      .run {
        // Offers one of two actions. With isWorkedTimed "UNREGISTERED", plate "1234ABC" gets
        // COGER, which sends "IN"; once it is "REGISTERED", it gets DEJAR, which sends "OUT".
        if (this@ControlVehiculoFragment.isWorkedTimed == "UNREGISTERED")
          setOkButtonTwo("COGER") {
            // trim() makes a value of only spaces count as empty, so no request is sent and a
            // toast asks for a new scan.
            if (customDialogThreeButtons.getValue().trim().length == 0) {
              getString(R.string.returnScan).toast(requireContext())
            } else {
              binding.splashProgress.visibility = View.VISIBLE
              customDialogThreeButtons.dismiss()
              insertControlTimeVehicle(customDialogThreeButtons.getValue(), "IN")
            }
          }
        else
          setOkButtonThree("DEJAR") {
            if (customDialogThreeButtons.getValue().trim().length == 0) {
              getString(R.string.returnScan).toast(requireContext())
            } else {
              binding.splashProgress.visibility = View.VISIBLE
              customDialogThreeButtons.dismiss()
              insertControlTimeVehicle(customDialogThreeButtons.getValue(), "OUT")
            }
          }
      }.setOkButtonFour(getString(R.string.historical)) {
        if (customDialogThreeButtons.getValue().trim().length == 0) {
          getString(R.string.returnScan).toast(requireContext())
        } else {
          customDialogThreeButtons.dismiss()
          insertControlTimeVehicle(customDialogThreeButtons.getValue(), "HISTORY")
        }
      }.setKoButton(getString(R.string.cancel)){
      scanRequest()
        customDialogThreeButtons.dismiss()
    }.show()
  }

  /**
   * Uses the same dialog as showOptionsVehicleControl but adds only the history and cancel
   * buttons, so history mode cannot start IN or OUT from here.
   */
  private fun showOptionsHistorical(plate:String){
    customDialogThreeButtons.setCustomDialogValue(8)
    customDialogThreeButtons.setDescription(getString(R.string.doVehiclePlate) +plate+ "?").setValue(plate)
      .setOkButtonFour(getString(R.string.historical)) {

        if (customDialogThreeButtons.getValue().trim().length == 0) {
          getString(R.string.returnScan).toast(requireContext())
        } else {
          customDialogThreeButtons.dismiss()
          insertControlTimeVehicle(customDialogThreeButtons.getValue(), "HISTORY")
        }
      }.setKoButton(getString(R.string.cancel)){
        scanRequest()
        customDialogThreeButtons.dismiss()
      }.show()
  }

  /**
   * Registers both observers on viewLifecycleOwner, so they stop when the view is destroyed, and
   * hides the progress bar first.
   */
  override fun observeViewModel() = with(viewModel) {

    binding.splashProgress.visibility = View.GONE

    responseinsert.observe(viewLifecycleOwner, Observer{
      // An error response plays the message with sound; otherwise the plain string response picks
      // the branch below.
      if(it.isError)
        ma?.messageWithSound(it.errorMessage,true,false)
      else
        when(it.response){
          "false" -> {
            customDialog.setTitle(getString(R.string.error))
              .setDescription(getString(R.string.reviewCAllhistorical))
              .setOkButton(getString(R.string.close)) {
                customDialog.dismiss()
              }.show()
          }

          "true" -> {
            ma?.openFragmentPickers(false)
          }

          else -> {

          }
        }
      binding.splashProgress.visibility = View.GONE

    })

    // Answers the registration check from checkControlTimeVehicle. The progress bar is hidden
    // first so that it clears on errors as well.
    responsecontrol.observe(viewLifecycleOwner, Observer{ it ->
      binding.splashProgress.visibility = View.GONE
      if(it.isError)
        ma?.messageWithSound(it.errorMessage,true,false)
      else
        when(it.response){
          "1" -> {
            this@ControlVehiculoFragment.isWorkedTimed = "REGISTERED"
            setToolBar("OUT")
            if(!this@ControlVehiculoFragment.tagName.equals(SacadorFragment.Companion::class.java.canonicalName ?: SacadorFragment.Companion::class.simpleName
              ?: SacadorFragment.Companion::class.java.simpleName)) {
              ma?.openFragmentPickers(false)
            }
          }

          "0" -> {
            setToolBar("IN")
            customDialogInput.setTitle(getString(R.string.vehiclecontrol))
              .setDescription(getString(R.string.scanPlate))
              .setOkButton(getString(R.string.takeVehicle)) {
                if (customDialogInput.getValue().length > 0)
                  insertControlTimeVehicle(customDialogInput.getValue(), "IN")
                customDialogInput.setValue("")

                scanRequest()
                customDialogInput.dismiss()
                hideKeyboards()

              }.
              setKoButton(getString(R.string.noVehicle)) {
                customDialogInput.dismiss()

                ma.openFragmentPickers(true)

              }.setValue("").show()

            customDialogInput.setFocusText()

          }

          else -> {

          }
        }

    })
  }

}
