/*
 * Builds lists of menu entries for a screen, resolving each entry's title and description from
 * string resources through the Context given to the constructor. Each inititialize* method appends
 * a fixed set of PasillerosItemVO entries to one shared ArrayList, and getPasillerositem hands
 * that same list to callers. No method clears the list, so calling a second initializer, or the
 * same one twice, stacks or duplicates entries. Callers need to run one initializer before reading
 * the list, or they get it empty.
 */
package es.misavik.presentation.view.feature.pasillero.fragment

import android.content.Context
import es.misavik.R
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

/**
 * The Context is held for the view model's whole lifetime and read again on every initializer
 * call, so each call resolves text for whatever configuration that Context has at that moment.
 */
class PasilleroViewModel(context: Context) : BaseViewModel() {

    /**
     * Only used for getString lookups; no other member reads it.
     */
    private val contextApp: Context = context

    /**
     * Mutable backing store for every entry. The lazy delegate only defers allocating the list
     * until first use; once created, the same instance is kept and added to by every initializer.
     */
    private val _pasillerositem: ArrayList<PasillerosItemVO> by lazy {
        ArrayList<PasillerosItemVO>()
    }

    /**
     * Returns the backing ArrayList itself, not a copy, typed as List. A caller holding the result
     * sees entries that later initializer calls append. Only the declared type keeps callers from
     * mutating it.
     */
    fun getPasillerositem(): List<PasillerosItemVO> {
        return _pasillerositem
    }
    /**
     * Appends 18 entries in the order written, which is the order they keep in the list. Each
     * entry is built as (int, drawable id, resolved title, title string id, resolved description).
     * The text is resolved once here, so a later locale change leaves these entries unchanged
     * until the list is rebuilt.
     */
    fun inititializeDefaultData()  {
        // title and descripcion are reused for every entry. Each add receives the String values
        // current at that moment, so reassigning them afterwards does not alter entries already
        // added.
        var title = contextApp.getString(R.string.titlePrePicker)
        var descripcion = contextApp.getString(R.string.titlePickerDescrip)
        // The same resource id is passed to getString and as the fourth argument. Each entry
        // therefore carries both the localized text and the id it came from, and the id stays
        // stable across languages while the text does not.
        _pasillerositem.add(PasillerosItemVO(7, R.drawable.ic_streetview_black_24dp,title,R.string.titlePrePicker, descripcion))

        title = contextApp.getString(R.string.titlePreControl)
        descripcion = contextApp.getString(R.string.titlePreControlDescrip)
        _pasillerositem.add(PasillerosItemVO(7, R.drawable.ic_verified_user_black_24dp_selected,title,R.string.titlePreControl, descripcion))

        title = contextApp.getString(R.string.titleShowTicket)
        descripcion = contextApp.getString(R.string.titleShowTicketDescrip)
        // The first argument repeats across entries: 7 appears seven times in this method alone.
        // It cannot single out one entry; within this method the title resource id is what differs
        // between entries.
        _pasillerositem.add(PasillerosItemVO(10, R.drawable.ic_ticket,title,R.string.titleShowTicket, descripcion))

        title = contextApp.getString(R.string.titleItemConsult)
        descripcion = contextApp.getString(R.string.titleItemConsultDescrip)
        _pasillerositem.add(PasillerosItemVO(0, R.drawable.ic_item,title,R.string.titleItemConsult, descripcion))

        // Uses R.string.Parking for the title, unlike the title-prefixed names around it. The same
        // id is still passed as the fourth argument, so the pattern holds.
        title = contextApp.getString(R.string.Parking)
        descripcion = contextApp.getString(R.string.titleParkingDescrip)
        _pasillerositem.add(PasillerosItemVO(6, R.drawable.ic_local_parking_orange_24dp,title,R.string.Parking, descripcion))

        title = contextApp.getString(R.string.titleItemSearch)
        descripcion = contextApp.getString(R.string.titleItemSearchDescrip)
        _pasillerositem.add(PasillerosItemVO(2, R.drawable.ic_visibility_black_24dp,title,R.string.titleItemSearch, descripcion))

        title = contextApp.getString(R.string.titleUbicator)
        descripcion = contextApp.getString(R.string.titleUbicatorDescrip)
        _pasillerositem.add(PasillerosItemVO(1, R.drawable.ic_dashboard_black_24dp,title,R.string.titleUbicator, descripcion))

        title = contextApp.getString(R.string.titleReUbicator)
        descripcion = contextApp.getString(R.string.titleReubicatorDescrip)
        // Shares the first argument 1 with the previous entry, though the icon and title ids
        // differ.
        _pasillerositem.add(PasillerosItemVO(1, R.drawable.ic_reubication,title,R.string.titleReUbicator, descripcion))

        title = contextApp.getString(R.string.titleInventory)
        descripcion = contextApp.getString(R.string.titleInventoryDescrip)
        _pasillerositem.add(PasillerosItemVO(3, R.drawable.ic_spa_black_24dp,title,R.string.titleInventory, descripcion))

        title = contextApp.getString(R.string.titleWorkerMistake)
        descripcion = contextApp.getString(R.string.titleWorkerMistakeDescrip)
        _pasillerositem.add(PasillerosItemVO(7, R.drawable.worker_mistake,title,R.string.titleWorkerMistake, descripcion))

        title = contextApp.getString(R.string.titlePackingMistake)
        descripcion = contextApp.getString(R.string.titlePackingMistakeDescrip)
        _pasillerositem.add(PasillerosItemVO(7, R.drawable.ic_packing_mistake,title,R.string.titlePackingMistake, descripcion))

        title = contextApp.getString(R.string.titleShelvingHistorical)
        descripcion = contextApp.getString(R.string.titleShelvingHistDescrip)
        _pasillerositem.add(PasillerosItemVO(10, R.drawable.revision_icon,title,R.string.titleShelvingHistorical, descripcion))

        title = contextApp.getString(R.string.titleLogShelving)
        descripcion = contextApp.getString(R.string.titleLogShelvingDescrip)
        _pasillerositem.add(PasillerosItemVO(7, R.drawable.ic_history_orange,title,R.string.titleLogShelving, descripcion))

        title = contextApp.getString(R.string.titleHistoricalVehicle)
        descripcion = contextApp.getString(R.string.titleHistVehicleDescrip)
        _pasillerositem.add(PasillerosItemVO(22, R.drawable.car_info,title,R.string.titleHistoricalVehicle, descripcion))

        title = contextApp.getString(R.string.titleDayOfSale)
        descripcion = contextApp.getString(R.string.titleDayDescrip)
        _pasillerositem.add(PasillerosItemVO(41, R.drawable.day_of_sale,title,R.string.titleDayOfSale, descripcion))

        title = contextApp.getString(R.string.titleReplacement)
        descripcion = contextApp.getString(R.string.titleReplacDescrip)
        _pasillerositem.add(PasillerosItemVO(7, R.drawable.ic_baseline_all_inbox_24,title,R.string.titleReplacement, descripcion))

        title = contextApp.getString(R.string.titleFaults)
        descripcion = contextApp.getString(R.string.titleFaultsDescrip)
        _pasillerositem.add(PasillerosItemVO(4, R.drawable.ic_move_to_inbox_black_24dp,title,R.string.titleFaults, descripcion))

        title = contextApp.getString(R.string.titleShelvingParking)
        descripcion = contextApp.getString(R.string.titleShelParkDescrip)
        _pasillerositem.add(PasillerosItemVO(5, R.drawable.ic_send_black_24dp,title,R.string.titleShelvingParking, descripcion))
    }
    /**
     * Appends 8 entries in order. Most of them use a first argument of 30 or above, unlike most of
     * inititializeDefaultData's.
     */
    fun inititializeDefaultPallet()  {
        var title = contextApp.getString(R.string.titlePalletizar)
        var descripcion = contextApp.getString(R.string.titlePalletDescrip)
        _pasillerositem.add(PasillerosItemVO(30, R.drawable.pallet_shipping_selected,title,R.string.titlePalletizar, descripcion))

        title = contextApp.getString(R.string.titleScanPalletizar)
        descripcion = contextApp.getString(R.string.titleScanPalletDescrip)
        _pasillerositem.add(PasillerosItemVO(30, R.drawable.ic_pallet_scan_expedition,title,R.string.titleScanPalletizar, descripcion))

        // The title comes from scanPlatform and the description from titleScanPlatform. The fourth
        // argument matches the title's id, as everywhere else, not the description's.
        title = contextApp.getString(R.string.scanPlatform)
        descripcion = contextApp.getString(R.string.titleScanPlatform)
        _pasillerositem.add(PasillerosItemVO(30, R.drawable.lift,title,R.string.scanPlatform, descripcion))

        title = contextApp.getString(R.string.titleExpeditionState)
        descripcion = contextApp.getString(R.string.titleExpeditionDescrip)
        // Reuses ic_visibility_black_24dp, the same icon as the search entry in
        // inititializeDefaultData, so icons do not identify entries either.
        _pasillerositem.add(PasillerosItemVO(50, R.drawable.ic_visibility_black_24dp,title,R.string.titleExpeditionState, descripcion))


        title = contextApp.getString(R.string.titleCMRState)
        descripcion = contextApp.getString(R.string.titleCMRDescrip)
        _pasillerositem.add(PasillerosItemVO(31, R.drawable.ic_cmr,title,R.string.titleCMRState, descripcion))

        title = contextApp.getString(R.string.titleExpeditionScan)
        descripcion = contextApp.getString(R.string.titleExpScanDescrip)
        _pasillerositem.add(PasillerosItemVO(40, R.drawable.barcode_scan,title,R.string.titleExpeditionScan, descripcion))


        title = contextApp.getString(R.string.titleBufferManegement)
        descripcion = contextApp.getString(R.string.titleBufferMangDescrip)
        _pasillerositem.add(PasillerosItemVO(32, R.drawable.buffer_outline,title,R.string.titleBufferManegement, descripcion))

        title = contextApp.getString(R.string.titleQrReader)
        descripcion = contextApp.getString(R.string.titleQrDescrip)
        _pasillerositem.add(PasillerosItemVO(33, R.drawable.qrcode_scan,title,R.string.titleQrReader, descripcion))

    }

    /**
     * Appends 6 entries. The first argument 31 is used three times, so duplicates occur here as
     * well.
     */
    fun inititializeDefaultBuffer()  {
        var title = contextApp.getString(R.string.titleBufferEmpty)
        var descripcion = contextApp.getString(R.string.titleBufferEmptyDescrip)
        // This and the next five entries sit with no blank line between them but follow the same
        // pattern: resolve the title, resolve the description, then add.
        _pasillerositem.add(PasillerosItemVO(30, R.drawable.buffer_empty,title,R.string.titleBufferEmpty, descripcion))
        title = contextApp.getString(R.string.titleBufferFill)
        descripcion = contextApp.getString(R.string.titleBufferFillDescrip)
        _pasillerositem.add(PasillerosItemVO(31, R.drawable.buffer_fill,title,R.string.titleBufferFill, descripcion))
        title = contextApp.getString(R.string.titleBufferAccumulate)
        descripcion = contextApp.getString(R.string.titleBufferAccDescrip)
        _pasillerositem.add(PasillerosItemVO(32, R.drawable.buffer_accumulation,title,R.string.titleBufferAccumulate, descripcion))
        title = contextApp.getString(R.string.titleBufferOff)
        descripcion = contextApp.getString(R.string.titleBufferOffDescrip)
        _pasillerositem.add(PasillerosItemVO(31, R.drawable.buffer_off,title,R.string.titleBufferOff, descripcion))
        title = contextApp.getString(R.string.titleBufferStrapping)
        descripcion = contextApp.getString(R.string.titleBufferStrapDescrip)
        _pasillerositem.add(PasillerosItemVO(31, R.drawable.buffer_flejado,title,R.string.titleBufferStrapping, descripcion))
        title = contextApp.getString(R.string.titleBufferload)
        descripcion = contextApp.getString(R.string.titleBufferLoadDescrip)
        // Uses 45 as its first argument, a value that appears nowhere else in this class.
        _pasillerositem.add(PasillerosItemVO(45, R.drawable.buffer_load,title,R.string.titleBufferload, descripcion))

    }
    /**
     * Appends 5 entries. The 7, 7, 10, 0, 6 sequence matches the first five first arguments in
     * inititializeDefaultData, though the titles and icons differ.
     */
    fun inititializeDefaultDataInit()  {
        var title = contextApp.getString(R.string.titleCorridors)
        var descripcion = contextApp.getString(R.string.titleCorridorsDescrip)
        _pasillerositem.add(PasillerosItemVO(7, R.drawable.ic_corridor_ui,title,R.string.titleCorridors, descripcion))

        title = contextApp.getString(R.string.titlePickers)
        descripcion = contextApp.getString(R.string.titlePickersDescrip)
        _pasillerositem.add(PasillerosItemVO(7, R.drawable.ic_picker_ui,title,R.string.titlePickers, descripcion))

        title = contextApp.getString(R.string.titleControllers)
        descripcion = contextApp.getString(R.string.titleControlDescrip)
        _pasillerositem.add(PasillerosItemVO(10, R.drawable.ic_controller_ui,title,R.string.titleControllers, descripcion))

        title = contextApp.getString(R.string.titlePalletizers)
        descripcion = contextApp.getString(R.string.titlePalletizDescrip)
        // A first argument of 0 is passed as an ordinary value, the same as the item consult entry
        // in inititializeDefaultData.
        _pasillerositem.add(PasillerosItemVO(0, R.drawable.ic_pallet_ui,title,R.string.titlePalletizers, descripcion))

        title = contextApp.getString(R.string.titleClaims)
        descripcion = contextApp.getString(R.string.titleClaimsDescrip)
        _pasillerositem.add(PasillerosItemVO(6, R.drawable.ic_claim_ui,title,R.string.titleClaims, descripcion))
    }

    /**
     * Appends exactly one entry. Because nothing is reassigned, title and descripcion are val
     * here. Calling this after another initializer leaves that initializer's entries in place
     * before it.
     */
    fun inititializeDefaultClaim()  {
        val title = contextApp.getString(R.string.titleClaimUbication)
        val descripcion = contextApp.getString(R.string.titleClaimDescrip)
        _pasillerositem.add(PasillerosItemVO(30, R.drawable.ic_claims,title,R.string.titleClaimUbication, descripcion))
    }
}
