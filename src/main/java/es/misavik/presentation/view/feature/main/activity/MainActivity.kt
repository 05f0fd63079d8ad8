/*
 * Hosts the app's main screen: a bottom navigation bar with four fixed entries above one frame,
 * main_frame_layout, in which every feature screen is shown. Selections from the corridor menus,
 * truck, pallet, collection and buyer listeners mostly end in addFragmentOnTop, which replaces the
 * frame content and pushes an unnamed back-stack entry. The bottom bar and the reset helpers first
 * clear the back stack and then add a fresh root screen through addFragment. Back presses pop that
 * stack and, once it is empty, ask before closing. Two sound players created in init and released
 * in onDestroy back messageWithSound, which gives feedback with sound, a toast or a dialog.
 */
package es.misavik.presentation.view.feature.main.activity

import android.content.Context
import android.media.MediaPlayer
import android.view.Menu
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import es.misavik.R
import es.misavik.databinding.ActivityMainBinding
import es.misavik.domain.toast
import es.misavik.presentation.base.BaseActivity
import es.misavik.presentation.common.OnBuyerSelectedListener
import es.misavik.presentation.common.OnCollectionSelectedListener
import es.misavik.presentation.common.OnComprobarPalletViewClickListener
import es.misavik.presentation.common.OnPalletClickListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.OnTruckClickListener
import es.misavik.presentation.common.addFragment
import es.misavik.presentation.testing.testPrint
import es.misavik.presentation.view.component.CustomDialogMainActivity
import es.misavik.presentation.view.feature.ajustes.fragment.AjustesFragment
import es.misavik.presentation.view.feature.articulo.fragment.ItemCardFragment
import es.misavik.presentation.view.feature.articulo.fragment.ItemProposalFragment
import es.misavik.presentation.view.feature.buffer.fragment.BufferFragment
import es.misavik.presentation.view.feature.buffer.fragment.BufferLoadFragment
import es.misavik.presentation.view.feature.buscaritem.fragment.BuscarItemFragment
import es.misavik.presentation.view.feature.calidad.fragment.BuyersFragment
import es.misavik.presentation.view.feature.calidad.fragment.QaualityFragment
import es.misavik.presentation.view.feature.claim.fragment.ClaimFragment
import es.misavik.presentation.view.feature.collection.fragment.CollectionFragment
import es.misavik.presentation.view.feature.collection.fragment.CollectionShowTicketFragment
import es.misavik.presentation.view.feature.controlador.fragment.ControladorFragment
import es.misavik.presentation.view.feature.controlador.fragment.WebFragment
import es.misavik.presentation.view.feature.controlvehiculo.fragment.ControlVehiculoFragment
import es.misavik.presentation.view.feature.controlvehiculo.fragment.ControlVehiculoUsuarioFragment
import es.misavik.presentation.view.feature.diadeventa.fragment.DayOfSaleFragment
import es.misavik.presentation.view.feature.faltas.fragment.FaltasFragment
import es.misavik.presentation.view.feature.historicoarticulo.fragment.HistoricoArticuloFragment
import es.misavik.presentation.view.feature.historicoshelving.fragment.itemShelvingLogFragment
import es.misavik.presentation.view.feature.historicoshelvinglog.fragment.shelvingLogFragment
import es.misavik.presentation.view.feature.historicovehiculo.fragment.HistoricoVehiculoFragment
import es.misavik.presentation.view.feature.inventario.fragment.InventaryFragment
import es.misavik.presentation.view.feature.main.model.ItemMenuVO
import es.misavik.presentation.view.feature.packaging.fragment.ObservFragment
import es.misavik.presentation.view.feature.packaging.fragment.PackagingCountFragment
import es.misavik.presentation.view.feature.packaging.fragment.PackagingSummaryFragment
import es.misavik.presentation.view.feature.packaging.fragment.SupplierFragment
import es.misavik.presentation.view.feature.paletizador.fragment.CmrExpeditionPalletFragment
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionPalletDetailFragment
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionPalletFragment
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionScanFragment
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionScanSorterFragment
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionStateFragment
import es.misavik.presentation.view.feature.paletizador.fragment.ExpeditionTruckListFragment
import es.misavik.presentation.view.feature.paletizador.fragment.PalletScanFragment
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckVO
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletVO
import es.misavik.presentation.view.feature.parking.fragment.ParkingFragment
import es.misavik.presentation.view.feature.pasillero.fragment.PasilleroFragment
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO
import es.misavik.presentation.view.feature.precontrol.PreControladorFragment
import es.misavik.presentation.view.feature.presacador.fragment.EndSacadorFragment
import es.misavik.presentation.view.feature.presacador.fragment.InitPreSacadorFragment
import es.misavik.presentation.view.feature.qr.QrFragment
import es.misavik.presentation.view.feature.reposicion.fragment.ReposicionFragment
import es.misavik.presentation.view.feature.reubication.fragment.ReubicationCollectionFragment
import es.misavik.presentation.view.feature.reubication.fragment.ReubicationFragment
import es.misavik.presentation.view.feature.reubication.model.Reubication
import es.misavik.presentation.view.feature.sacador.fragment.SacadorFragment
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.shelvingparking.fragment.ShelvingParkingFragment
import es.misavik.presentation.view.feature.showticket.ShowTicketFragment
import es.misavik.presentation.view.feature.smarttag.register.RegisterSmartTagsFragment
import es.misavik.presentation.view.feature.smarttag.sacador.fragment.AssociateSmartTagsFragment
import es.misavik.presentation.view.feature.ubicador.fragment.AutomaticAddItemFragment
import es.misavik.presentation.view.feature.ubicador.fragment.UbicadorFragment
import es.misavik.presentation.view.feature.workermistake.adapter.WorkermistakeFragment
import es.misavik.presentation.view.feature.workermistake.fragment.PackingMistakeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements the listener interfaces so hosted fragments can report a selection here; each
 * callback turns that selection into the next screen in the shared frame.
 */
class MainActivity :
    BaseActivity<ActivityMainBinding>(),
    OnPasillerosItemClickListener,
    OnTruckClickListener,
    OnPalletClickListener,
    OnComprobarPalletViewClickListener,
    OnCollectionSelectedListener,
    OnBuyerSelectedListener {
    /**
     * Assigned in init and shared by the close-session prompt and the error dialog in
     * messageWithSound, so each use sets its title, description and OK button again before show.
     */
    private lateinit var customDialog: CustomDialogMainActivity
    /**
     * Set only inside the menu coroutine, and only when both sector and printer are configured;
     * otherwise it stays null.
     */
    var firstItem: ItemMenuVO?= null
    /**
     * MediaPlayer.create returns null when it cannot build a player, so both players are nullable
     * and every use goes through a safe call.
     */
    var mperror: MediaPlayer? = null
    var mpok: MediaPlayer? = null
    /**
     * Remembers which bottom item currently shows its selected icon, so the next selection can put
     * that item's default icon back. It is set before the selection listener is installed, and
     * that listener dereferences it with !!.
     */
    private var lastBottomMenuItemSelected: ItemMenuVO? = null
    /**
     * Holds the same manager that supportFragmentManager returns; the code uses both names for the
     * same back stack and fragment list.
     */
    var fm: FragmentManager = supportFragmentManager

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Builds the sound players and dialog, schedules the bottom menu, then picks the start screen.
     * The menu block runs later, so the start screen is already in place when the bar gets its
     * initial selection.
     */
    override fun init() {
        mperror = MediaPlayer.create(this, R.raw.error)
        mpok = MediaPlayer.create(this, R.raw.ok)
        customDialog = CustomDialogMainActivity(this)
        // Returns at once: the menu is built in a coroutine posted to the main thread, which runs
        // after init has finished.
        setBottomMenuFragment()
        // Rebuilt from saved state, the frame already holds its screens; a start screen would cover them.
        if (supportFragmentManager.findFragmentById(R.id.main_frame_layout) != null) return
        // Sin sector o sin impresora configurados se abre la pantalla de ajustes
        if(!haveSector() || !havePrinter()){
            // Settings becomes the root screen when either preference is missing; the bottom bar
            // highlights its last entry, settings, for the same condition.
            addFragment(
                AjustesFragment.newInstance(),
                R.id.main_frame_layout,
                AjustesFragment.Companion::class.java.canonicalName ?: AjustesFragment.Companion::class.java.simpleName,
                false
            )
        }else {
            // The home list is a PasilleroFragment with the main entry point and a true flag. The
            // corridors entry of the bottom bar and its reselect handler rebuild the same screen.
            addFragment(
                PasilleroFragment.newInstance(getString(R.string.main), true),
                R.id.main_frame_layout,
                PasilleroFragment.Companion::class.java.canonicalName ?: PasilleroFragment.Companion::class.java.simpleName,
                false
            )
        }
    }

    /**
     * Releasing frees the native player resources. Setting the fields to null makes a later
     * messageWithSound call skip the sound through the safe calls rather than use a released
     * player.
     */
    override fun onDestroy() {
        mperror?.release()
        mpok?.release()
        mperror = null
        mpok = null
        super.onDestroy()
    }

    /**
     * A sector counts as set when sectorFk in the user preferences is anything other than -1. A
     * missing key reads as the default -1 and gives false; a stored 0 or 5 gives true.
     */
    fun haveSector():Boolean{
        val userPreferences =
            getSharedPreferences("es.misavik.user.prefs", Context.MODE_PRIVATE)
        return !(userPreferences.getInt("sectorFk",-1) == -1)
    }
    /**
     * Same test as haveSector, applied to printerFk in the same preferences file.
     */
    fun havePrinter():Boolean{
        val userPreferences =
            getSharedPreferences("es.misavik.user.prefs", Context.MODE_PRIVATE)
        return !(userPreferences.getInt("printerFk",-1) == -1)
    }

    /**
     * Fills the bottom bar with four items, highlights the starting one and installs the select
     * and reselect handlers. Selection is shown by swapping each item's icon between its default
     * and selected drawable.
     */
    fun setBottomMenuFragment() {
        // Labels are hidden and the tint list is cleared, so the drawables keep their own colors;
        // the swapped icons are the only selection cue.
        binding.mainBottomNavigation.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_UNLABELED
        binding.mainBottomNavigation.itemIconTintList = null
        // Dispatchers.Main posts the block to the main thread instead of running it inline, so
        // every view call inside it stays on the UI thread.
        GlobalScope.launch (Dispatchers.Main){
            // Ids 0 to 3 become the menu item ids, and the selection listener maps a tapped item
            // back to its entry through them. List order is also the order in the bar.
            val newList = mutableListOf<ItemMenuVO>()
            newList.add(
                ItemMenuVO(
                    id = 0,
                    title = getString(R.string.titleCorridors),
                    defaultImage = ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_init_ui
                    ),
                    selectedImage = ContextCompat.getDrawable(applicationContext,
                        R.drawable.ic_init_ui_selected)
                )
            )
            newList.add(
                ItemMenuVO(
                    id = 1,
                    title = getString(R.string.verticket),
                    defaultImage = ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_eye_ui
                    ),
                    selectedImage = ContextCompat.getDrawable(applicationContext, R.drawable.ic_eye_ui_selected)
                )
            )
            newList.add(
                ItemMenuVO(
                    id = 2,
                    title = getString(R.string.Parking),
                    defaultImage = ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_parking_ui
                    ),
                    selectedImage = ContextCompat.getDrawable(applicationContext, R.drawable.ic_parking_ui_selected)
                )
            )
            newList.add(
                ItemMenuVO(
                    id = 3,
                    title = getString(R.string.Ajustes),
                    defaultImage = ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_setting_ui
                    ),
                    selectedImage = ContextCompat.getDrawable(applicationContext, R.drawable.ic_setting_ui_selected)
                )
            )
            // Each item starts with its default icon; only the highlighted item is switched to its
            // selected icon below.
            newList.forEach { item ->
                binding.mainBottomNavigation.menu.add(Menu.NONE, item.id, Menu.NONE, item.title).setIcon(item.defaultImage)
            }
            // Con sector e impresora se selecciona el primer elemento; si falta alguno, el último (ajustes)
            if(haveSector() && havePrinter()){
                // The first entry is corridors, id 0, which matches the home PasilleroFragment
                // that init opens in this case.
                firstItem = newList.first()
                firstItem?.let {
                    // Selecting the item before any listener is installed highlights it without
                    // triggering a screen change.
                    binding.mainBottomNavigation.selectedItemId = it.id
                    binding.mainBottomNavigation.menu.findItem(it.id).setIcon(it.selectedImage)
                    lastBottomMenuItemSelected = it
                }
            }else{
                // The last entry is settings, id 3, which matches the AjustesFragment that init
                // opens when a sector or printer is missing.
                newList.last().also {
                    binding.mainBottomNavigation.selectedItemId = it.id
                    binding.mainBottomNavigation.menu.findItem(it.id).setIcon(it.selectedImage)
                    lastBottomMenuItemSelected = it
                }
            }
            // Runs when a different item is tapped. It swaps the icons, records the new item, then
            // clears the back stack and shows that entry's root screen.
            binding.mainBottomNavigation.setOnNavigationItemSelectedListener { item ->
                val itemSelected = newList.firstOrNull { item.itemId == it.id }
               item.setIcon(itemSelected?.selectedImage)
                // Restores the default icon of the item highlighted before this tap.
                binding.mainBottomNavigation.menu.findItem(lastBottomMenuItemSelected!!.id).setIcon(lastBottomMenuItemSelected?.defaultImage)
                lastBottomMenuItemSelected = itemSelected

                // The branch is chosen by comparing the entry title with the resource strings, so
                // two entries with the same text would both resolve to the first matching branch.
                when {
                    itemSelected?.title == getString(R.string.titleCorridors) -> {
                        // Each branch does the same three steps: pop every back-stack entry
                        // including the first, remove the fragments still attached, then add the
                        // entry's root screen. Skipping the clearing would leave earlier screens
                        // reachable with back.
                        fm.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        delete_Fragments()
                        addFragment(
                            PasilleroFragment.newInstance(getString(R.string.main), true),
                            R.id.main_frame_layout,
                            PasilleroFragment.Companion::class.java.canonicalName
                                ?: PasilleroFragment.Companion::class.java.simpleName,
                            false
                        )
                    }
                    itemSelected?.title == getString(R.string.verticket) -> {
                        fm.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        delete_Fragments()
                        // The ticket screen here gets the main entry point, while the corridor
                        // menu opens it with the corridors title.
                        addFragment(
                            ShowTicketFragment.newInstance(getString(R.string.main)),
                            R.id.main_frame_layout,
                            String::class.java.canonicalName ?: String::class.java.simpleName,
                            false
                        )
                    }
                    itemSelected?.title == getString(R.string.Parking) -> {
                        fm.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        delete_Fragments()
                        // Parking gets the main entry point here; opened from the corridor menu it
                        // gets an empty string.
                        addFragment(
                            ParkingFragment.newInstance(getString(R.string.main)),
                            R.id.main_frame_layout,
                            String::class.java.canonicalName ?: String::class.java.simpleName,
                            false
                        )
                    }
                    itemSelected?.title == getString(R.string.Ajustes) -> {
                        fm.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        delete_Fragments()
                        addFragment(
                            AjustesFragment.newInstance(),
                            R.id.main_frame_layout,
                            AjustesFragment.Companion::class.java.canonicalName ?: AjustesFragment.Companion::class.java.simpleName,
                            false
                        )
                    }
                }
                // Returning true lets the bar show the tapped item as selected.
                true
            }

            // Only reselecting corridors resets to the home list; reselecting any other entry does
            // nothing.
            binding.mainBottomNavigation.setOnNavigationItemReselectedListener { item ->
                when{
                    item.title == getString(R.string.titleCorridors) -> {
                        fm.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        delete_Fragments()
                        addFragment(
                            PasilleroFragment.newInstance(getString(R.string.main), true),
                            R.id.main_frame_layout,
                            PasilleroFragment.Companion::class.java.canonicalName
                                ?: PasilleroFragment.Companion::class.java.simpleName,
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * Removes every fragment the manager currently holds, each in its own transaction. commit only
     * schedules the removal, so the fragments are still attached when this method returns.
     */
    private fun delete_Fragments() {
        val fragments = fm.fragments
        for (f in fragments) {
            // Each fragment is looked up again by its tag. A fragment without a tag gives the text
            // "null", so it is looked up under that string.
            val fragment =(supportFragmentManager.findFragmentByTag(f.tag.toString()))
            fragment?.let {
                supportFragmentManager.beginTransaction().remove(it).commit()
            }
        }
    }

    /**
     * Maps the title of a tapped menu entry to the screen it opens and pushes that screen with
     * addFragmentOnTop. entryPoint is passed on to the screens that take one; a title matching no
     * branch opens nothing.
     */
    override fun onPasillerosItemClickListener(item: PasillerosItemVO, entryPoint: String) {
        // Titles are compared with resource strings in the order written, and the first match
        // wins.
        when (item.title) {
            getString(R.string.titleSmarttagPickerAssociate) ->{
                addFragmentOnTop(
                    AssociateSmartTagsFragment.newInstance(getString(R.string.SmarttagAssociate))
                )
            }
            getString(R.string.titleSmarttagsRegister) ->{
                addFragmentOnTop(
                    RegisterSmartTagsFragment.newInstance(item.title)
                )
            }
            getString(R.string.titlePalletizar) -> {
                addFragmentOnTop(
                    ExpeditionTruckListFragment.newInstance()
                )
            }
            // Palletizers, corridors, buffer management and claims open another PasilleroFragment
            // with a false flag, which gives a nested menu whose taps come back to this method.
            getString(R.string.titlePalletizers) -> {
                addFragmentOnTop(
                    PasilleroFragment.newInstance(
                        getString(R.string.titlePalletizers),
                        false
                    )
                )
            }
            getString(R.string.titleControllers) -> {
                addFragmentOnTop(
                    ControladorFragment.newInstance()
                )
            }
            getString(R.string.titleCorridors) -> {
                addFragmentOnTop(
                    PasilleroFragment.newInstance(item.title, false)
                )
            }
            getString(R.string.titleExpeditionState) -> {
                addFragmentOnTop(
                    ExpeditionStateFragment.newInstance(item.title)
                )
            }
            getString(R.string.titleExpeditionScan)->{
                addFragmentOnTop(
                    ExpeditionScanSorterFragment.newInstance(item.title)
                )
            }
            getString(R.string.titleBufferManegement)->{
                addFragmentOnTop(
                    PasilleroFragment.newInstance(item.title, false)
                )
            }
            getString(R.string.titleClaims)->{
                addFragmentOnTop(
                    PasilleroFragment.newInstance(item.title,false)
                )
            }
            getString(R.string.titleUserControlVehicle) -> {
                // se abre el control de vehiculo por usuario
                addFragmentOnTop(
                    ControlVehiculoUsuarioFragment.newInstance(entryPoint)
                )
            }

            getString(R.string.titleDayOfSale) -> {
                addFragmentOnTop(
                    DayOfSaleFragment(item.title)
                )
            }
            getString(R.string.titleShowTicket) -> {
                addFragmentOnTop(
                    ShowTicketFragment.newInstance(getString(R.string.titleCorridors))
                )
            }
            // ControlVehiculoFragment is opened with the history screen's companion class name as
            // its argument; the pickers entry passes an empty string and onVehicleSelected passes
            // a caller's tag.
            getString(R.string.titleHistoricalVehicle) -> {
                addFragmentOnTop(
                    ControlVehiculoFragment.newInstance(
                        HistoricoVehiculoFragment.Companion::class.java.canonicalName
                            ?: HistoricoVehiculoFragment.Companion::class.java.simpleName
                    )
                )
            }
            getString(R.string.titleReplacement) -> {
                addFragmentOnTop(
                    ReposicionFragment.newInstance()
                )
            }
            getString(R.string.titleItemConsult) -> {
                addFragmentOnTop(
                    ItemCardFragment.newInstance(entryPoint)
                )
            }
            getString(R.string.titleSearchSimilarItems) -> {
                addFragmentOnTop(
                    ItemProposalFragment.newInstance(entryPoint)
                )
            }
            getString(R.string.titleHistoricalHide) -> {
                addFragmentOnTop(
                    HistoricoVehiculoFragment.newInstance(entryPoint)
                )
            }
            getString(R.string.Parking) -> {
                addFragmentOnTop(
                    ParkingFragment.newInstance("")
                )
            }
            getString(R.string.titleItemSearch) -> {
                addFragmentOnTop(
                    BuscarItemFragment.newInstance(entryPoint)
                )
            }
            getString(R.string.titleHistorical) -> {
                addFragmentOnTop(
                    HistoricoArticuloFragment.newInstance(entryPoint)
                )
            }
            getString(R.string.titleInventory) -> {
                addFragmentOnTop(
                    InventaryFragment.newInstance()
                )
            }
            getString(R.string.titleFaults) -> {
                addFragmentOnTop(
                    FaltasFragment.newInstance()
                )
            }
            getString(R.string.titleShelvingParking) -> {
                addFragmentOnTop(
                    ShelvingParkingFragment.newInstance()
                )
            }
            getString(R.string.titleUbicator) -> {
                addFragmentOnTop(
                    UbicadorFragment.newInstance(entryPoint)
                )
            }
            // Both this entry and the checker entry open AutomaticAddItemFragment, and only the
            // passed title tells the two apart.
            getString(R.string.titleAuto) -> {
                addFragmentOnTop(
                    AutomaticAddItemFragment.newInstance(
                        entryPoint ,
                        item.title
                    )
                )
            }
            getString(R.string.titleChecker) -> {
                addFragmentOnTop(
                    AutomaticAddItemFragment.newInstance(
                        entryPoint,
                        item.title
                    )
                )
            }
            getString(R.string.titleQuality) -> {
                addFragmentOnTop(
                    BuyersFragment.newInstance()
                )
            }
            getString(R.string.titlePickers) ->{
                // Esta opción abre el control de vehículos
                addFragmentOnTop(
                    ControlVehiculoFragment.newInstance("")
                )
            }
            getString(R.string.titleWebViewer) -> {
                addFragmentOnTop(
                    WebFragment.newInstance(entryPoint)
                )
            }
            getString(R.string.titleQrReader) -> {
                addFragmentOnTop(
                    QrFragment.newInstance(item.title)
                )
            }
            // Empty, fill, accumulate, off and strapping all share BufferFragment and differ only
            // by the title passed; load uses BufferLoadFragment.
            getString(R.string.titleBufferEmpty) -> {
                addFragmentOnTop(
                    BufferFragment.newInstance(item.title)
                )
            }
            getString(R.string.titleBufferFill) -> {
                addFragmentOnTop(
                    BufferFragment.newInstance(item.title)
                )
            }
            getString(R.string.titleBufferAccumulate) -> {
                addFragmentOnTop(
                    BufferFragment.newInstance(item.title)
                )
            }

            getString(R.string.titleBufferOff) -> {
                addFragmentOnTop(
                    BufferFragment.newInstance(item.title)
                )
            }
            getString(R.string.titleBufferload) ->{
                addFragmentOnTop(
                    BufferLoadFragment.newInstance(item.title)
                )
            }
            getString(R.string.titleBufferStrapping)->{
                addFragmentOnTop(
                    BufferFragment.newInstance(item.title)
                )
            }
            getString(R.string.titlePreControl) -> {
                addFragmentOnTop(
                    PreControladorFragment.newInstance()
                )
            }
            getString(R.string.titleShelvingHistorical) -> {
                addFragmentOnTop(
                    itemShelvingLogFragment.newInstance(item.title)
                )
            }
            getString(R.string.titleLogShelving) -> {
                addFragmentOnTop(
                    shelvingLogFragment.newInstance(item.title)
                )
            }
            getString(R.string.titleWorkerMistake) -> {
                addFragmentOnTop(
                    WorkermistakeFragment.newInstance(item.title)
                )
            }
            getString(R.string.titlePackingMistake) -> {
                addFragmentOnTop(
                    PackingMistakeFragment.newInstance(item.title)
                )
            }
            // The pre-picker screen receives the getPreviousCollection string rather than the menu
            // title.
            getString(R.string.titlePrePicker)->{
                addFragmentOnTop(
                    InitPreSacadorFragment.newInstance(
                        getString(R.string.getPreviousCollection)
                    )
                )
            }
            getString(R.string.titleClaimUbication) ->{
                addFragmentOnTop(
                    ClaimFragment.newInstance(item.title),
                )
            }
            getString(R.string.titleReUbicator) ->{
                addFragmentOnTop(
                    ReubicationFragment.newInstance(item.title)
                )
            }
            getString(R.string.titleCMRState) ->{
                addFragmentOnTop(
                    CmrExpeditionPalletFragment.newInstance(item.title)
                )
            }
            // Both scan entries open PalletScanFragment, with the mode string "receive" here and
            // "get" for the palletize scan.
            getString(R.string.scanPlatform) -> {
                addFragmentOnTop(
                    PalletScanFragment.newInstance(item.title, "receive")
                )
            }
            getString(R.string.titleScanPalletizar) -> {
                addFragmentOnTop(
                    PalletScanFragment.newInstance(item.title, "get")
                )
            }
            getString(R.string.titlePackaging) -> {
                addFragmentOnTop(
                    SupplierFragment.newInstance(item.title)
                )
            }
            getString(R.string.titlePackagingCount) -> {
                addFragmentOnTop(
                    PackagingCountFragment.newInstance(item.title)
                )
            }
            getString(R.string.titlePackagingObs) -> {
                addFragmentOnTop(
                    ObservFragment.newInstance(item.title)
                )
            }
            getString(R.string.titlePackagingSummary) -> {
                addFragmentOnTop(
                    PackagingSummaryFragment.newInstance(item.title)
                )
            }
            getString(R.string.testing) ->{
                addFragmentOnTop(
                    testPrint.newInstance(item.title)
                )
            }
        }
    }

    /**
     * Replaces whatever fills the frame and records the change on the back stack, so back restores
     * the previous screen. The entry has no name, so onBackPressed reads it as an empty tag.
     * commitAllowingStateLoss lets this run even after state is saved, though such a change may be
     * missing after a restore. The fragment argument must not be null.
     */
    fun addFragmentOnTop(fragment: Fragment?) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.main_frame_layout, fragment!!).addToBackStack(null).commitAllowingStateLoss()
    }

    /**
     * Pops one screen while the back stack has entries, with one redirect for the pallet detail
     * screen; with an empty stack it asks before closing.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        var fragmentTag = ""
        try {
            // Reads the top entry's name before popping it. With no entries the index is -1, the
            // call throws, and the tag stays empty.
            fragmentTag = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name ?: ""
        }catch (e: Exception){

        }
        try {
            // Runs pending transactions, such as a popBackStack queued by the bottom bar, so the
            // count checked below is current.
            fm.executePendingTransactions()
        }catch (e: Exception){
        }
        if (fm.backStackEntryCount > 0) {
            // popBackStackImmediate finishes the pop before the redirect below pushes a new
            // screen.
            fm.popBackStackImmediate()
            if (fragmentTag.isNotBlank()){
                when {
                    // An entry named with the detail screen's companion class name, which contains
                    // "fragment.ExpeditionPalletDetailFragment.Companion", sends the user to a
                    // fresh truck list instead of the screen below it.
                    fragmentTag.contains("fragment.ExpeditionPalletDetailFragment.Companion") -> {
                        addFragmentOnTop(
                            ExpeditionTruckListFragment.newInstance()
                        )
                    }
                }
            }
        } else {
            // With nothing left to pop, the dialog offers to close the session: OK dismisses it
            // and finishes the activity, cancel only dismisses it.
            customDialog
                .setTitle(getString(R.string.closeSession))
                .setDescription(getString(R.string.sureCloseSession))
                .setOkButton(getString(R.string.exit)) {
                    customDialog.dismiss()
                    finish()
                }
                .setKoButton(getString(R.string.cancel)) {
                    customDialog.dismiss()
                }
                .show()
        }
    }

    //region ExpeditionListFragment views listeners

    override fun onTruckClickListener(item: ItemExpeditionTruckVO, entryPoint: String) {
        // A tapped truck opens its pallet list.
        addFragmentOnTop(
            ExpeditionPalletFragment.newInstance(item)
        )
    }

    //endregion

    //region ExpeditionPalletListFragment views listeners

    override fun onPalletClickListener(itemTruck: ItemExpeditionTruckVO, itemPallet: ItemPalletVO) {
        // A tapped pallet opens the scan screen for that truck and pallet.
        addFragmentOnTop(
            ExpeditionScanFragment.newInstance(itemTruck, itemPallet)
        )
    }

    //endregion

    //region ExpeditionScanFragment views listeners

    override fun onComprobarPalletViewClickListener(
        itemTruck: ItemExpeditionTruckVO,
        itemPallet: ItemPalletVO
    ) {
        // Checking a pallet from the scan screen pushes its detail screen on top.
        addFragmentOnTop(
            ExpeditionPalletDetailFragment.newInstance(itemTruck, itemPallet)
        )
    }

    /**
     * Reached from pallet scanning: the whole back stack is cleared, then the detail screen is
     * added through addFragment with a true last argument and the same companion class name that
     * onBackPressed checks for.
     */
    fun onComprobarPalletFromPalletScan(itemTruck: ItemExpeditionTruckVO, itemPallet: ItemPalletVO){
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        addFragment(
            ExpeditionPalletDetailFragment.newInstance(itemTruck, itemPallet),
            R.id.main_frame_layout,
            ExpeditionPalletDetailFragment.Companion::class.java.canonicalName ?: ExpeditionPalletDetailFragment.Companion::class.java.simpleName,
            true
        )
    }

    //endregion

    //region CollectionShowTicketListFragment views listeners
    override fun onCollectionSelected(collection: CollectionVO, type: String) {
            // PREITEMPICKER opens EndSacadorFragment, SHOWTICKET opens
            // CollectionShowTicketFragment, and any other type, including an unexpected string,
            // opens CollectionFragment; the type is passed on in every case.
            when(type){
                "PREITEMPICKER" -> addFragmentOnTop(EndSacadorFragment.newInstance(collection,type))
                "SHOWTICKET" -> addFragmentOnTop(CollectionShowTicketFragment.newInstance(collection,type))
                else ->addFragmentOnTop(CollectionFragment.newInstance(collection,type))
            }
    }
    //endregion

    override fun onBuyerSelected(userFk: String) {
        // The selected buyer's userFk is handed to the quality screen.
        addFragmentOnTop(QaualityFragment.newInstance(userFk))
    }

    /**
     * Clears the back stack, then shows vehicle control for the given tag through addFragment.
     */
    fun onVehicleSelected(tag: String) {
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        addFragment(
            ControlVehiculoFragment.newInstance(tag),
            R.id.main_frame_layout,
            ControlVehiculoFragment.Companion::class.java.canonicalName ?: ControlVehiculoFragment.Companion::class.java.simpleName,
            true
        )
    }

    /**
     * Clears the back stack and shows the pickers screen; with delete true it also removes the
     * fragments still attached, as the bottom bar does before adding a root screen.
     */
    fun openFragmentPickers(delete: Boolean) {
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if(delete){
            delete_Fragments()
        }
        addFragment(
            SacadorFragment.newInstance(),
            R.id.main_frame_layout,
            SacadorFragment.Companion::class.java.canonicalName ?: SacadorFragment.Companion::class.java.simpleName,
            true
        )
    }
    /**
     * Pushes the expedition state screen with its menu title, as the corridor menu entry for it
     * does.
     */
    fun openFragmentExpeditionState() {
        addFragmentOnTop(ExpeditionStateFragment.newInstance(getString(R.string.titleExpeditionState)))
    }
    /**
     * Pushes the relocation collection screen for the given list and shelving.
     */
    fun openFragmentReubications(list: List<Reubication>, shelving: String) {
        addFragmentOnTop(ReubicationCollectionFragment.newInstance(list, shelving))
    }

    /**
     * The argument goes straight to View.visibility, so callers pass View.VISIBLE, View.INVISIBLE
     * or View.GONE.
     */
    fun hideBottomNavigation(visible: Int) {
        binding.mainBottomNavigation.visibility = visible
    }

    /**
     * Gives feedback for a message. A success plays the OK sound when isPlayed is true and shows a
     * short toast when isToasted is true; there isToasted must not be null. An error plays the
     * error sound when isPlayed is true, then shows a toast when isToasted is true, or a dialog
     * titled titleWithError when it is false or null. A null isPlayed plays nothing.
     */
    fun messageWithSound(message: String, isError: Boolean, isPlayed: Boolean?, titleWithError: String = getString(R.string.error), isToasted: Boolean? = true){
        if (!isError){
            if (isPlayed == true) mpok?.start()
            if (isToasted!!) message.toast(this,Toast.LENGTH_SHORT)
        }else{
            if (isPlayed == true) mperror?.start()
            if (isToasted == true) message.toast(this,Toast.LENGTH_SHORT)
            else {
                customDialog
                    .setTitle(titleWithError)
                    .setDescription(message)
                    .setOkButton(getString(R.string.accept)) { customDialog.dismiss() }
                    .show()
            }
        }
    }
}
