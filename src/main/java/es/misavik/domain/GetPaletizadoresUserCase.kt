/*
 * Wraps the remote operations for palletizing work: buffers, expeditions, trucks, pallets, scans
 * and loading. Each method puts its arguments into a list in parameter order. It then passes the
 * inherited restClient the fixed values "json" and "1", the caller's credentials, the content type
 * "application/json" and that list, and returns the Retrofit Call without sending it. The class
 * adds no fields, so nothing on the client side ties one call to another. The caller runs each
 * Call with execute() or enqueue(), and a Call object can run only once, so use clone() to retry.
 */
package es.misavik.domain

import android.content.Context

import com.google.gson.JsonObject

import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionScanVO
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckVO
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletVO
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletViewVO
import es.misavik.presentation.view.feature.paletizador.model.ItemScanVO
import es.misavik.presentation.view.feature.paletizador.model.itemExpedetionState

import retrofit2.Call

/**
 * The Context goes straight to RestClient, and restClient is inherited from it. If restClient is
 * null, every method throws NullPointerException at the !! before any Call is built.
 */
class GetPaletizadoresUserCase(context: Context) : RestClient(context) {

    /**
     * This is the only method that mixes types in its list. The Int buffer key and the String type
     * name share an ArrayList<Any> in that order, so vBufferFk = 12 and vType = "A" are passed as
     * [12, "A"].
     */
    fun buffer_setTypeByName(usuario: String, password: String, vBufferFk: Int, vType: String): Call<Boolean> {
        val list: java.util.ArrayList<Any> =arrayListOf(vBufferFk, vType)

        val restClient = this.restClient
        return restClient!!.buffer_setTypeByName("json", "1", usuario, password,
            "application/json", list)
    }

    /**
     * With Void as the response type, no body is read, so the caller sees success only through the
     * Response status.
     */
    fun expedition_scan(usuario: String, password: String, vExpeditionId: String): Call<Void> {
        val list: java.util.ArrayList<String> =arrayListOf(vExpeditionId)

        val restClient = this.restClient
        return restClient!!.expedition_scan("json", "1", usuario, password,
            "application/json", list)
    }

    /**
     * Both ids are Ints, so the list is typed ArrayList<Int>, with the pallet id first and the CMR
     * id second.
     */
    fun cmrExpeditionPallet_add(usuario: String, password: String, vExpeditionPallet: Int, vCmrId: Int): Call<Void> {
        val list: java.util.ArrayList<Int> =arrayListOf(vExpeditionPallet, vCmrId)

        val restClient = this.restClient
        return restClient!!.cmrExpeditionPallet_add("json", "1", usuario, password,
            "application/json", list)
    }

    /**
     * Sends the same request as expedition_getStateJSON. This one has the converter build an
     * itemExpedetionState, while the JSON variant returns the raw Gson JsonObject with every field
     * of the response.
     */
    fun expedition_getState(usuario: String, password: String, expeditionFk: String): Call<itemExpedetionState> {
        val list: java.util.ArrayList<String> =arrayListOf(expeditionFk)

        val restClient = this.restClient
        return restClient!!.expedition_getState("json", "1", usuario, password,
            "application/json", list)
    }

    fun expedition_getStateJSON(usuario: String, password: String, expeditionFk: String): Call<JsonObject> {
        val list: java.util.ArrayList<String> =arrayListOf(expeditionFk)

        val restClient = this.restClient
        return restClient!!.expedition_getStateJSON("json", "1", usuario, password,
            "application/json", list)
    }


    /**
     * Takes only credentials, so no list is built and the restClient method without a list
     * parameter is called.
     */
    fun expeditionTruckList(usuario: String, password: String): Call<List<ItemExpeditionTruckVO>> {
        val restClient = this.restClient
        return restClient!!.expeditionTruckList("json", "1", usuario, password,
            "application/json")
    }

    /**
     * The hour and description are passed as strings in that order. The Any result leaves the
     * shape of the response to the caller.
     */
    fun expeditionTruckAdd(usuario: String, password: String, vHour: String, vDescription:String): Call<Any> {
        val list: java.util.ArrayList<String> = arrayListOf(vHour,vDescription)

        val restClient = this.restClient
        return restClient!!.expeditionTruckAdd("json", "1", usuario, password,
            "application/json",list)
    }

    fun expeditionPallet_List(usuario: String, password: String, vTruckFk:String): Call<List<ItemPalletVO>> {
        val list: java.util.ArrayList<String> = arrayListOf(vTruckFk)

        val restClient = this.restClient
        return restClient!!.expeditionPallet_List("json", "1", usuario, password,
            "application/json", list)
    }

    /**
     * The pallet comes before the truck here, the reverse of how expeditionPallet_List is keyed by
     * truck alone.
     */
    fun expeditionScanAdd(usuario: String, password: String, vPalletFk:String, vTruckFk:String): Call<List<ItemScanVO>> {
        val list: java.util.ArrayList<String> = arrayListOf(vPalletFk,vTruckFk)

        val restClient = this.restClient
        return restClient!!.expeditionScanAdd("json", "1", usuario, password,
            "application/json", list)
    }

    /**
     * Takes the same two values in the same order as checkRouteExpeditionScanPut, but this one
     * returns Any instead of a String.
     */
    fun expeditionScanPut(usuario: String, password: String, vPalletFk: String,vExpeditionFk:String): Call<Any> {
        val list: java.util.ArrayList<String> = arrayListOf(vPalletFk,vExpeditionFk)

        val restClient = this.restClient
        return restClient!!.expeditionScanPut("json", "1", usuario, password,
            "application/json", list)
    }

    /**
     * The pallet id comes first and the expedition id second. The response is read as a String.
     */
    fun checkRouteExpeditionScanPut(usuario: String, password: String, vPalletFk: String,vExpeditionFk:String): Call<String> {
        val list: java.util.ArrayList<String> = arrayListOf(vPalletFk,vExpeditionFk)

        val restClient = this.restClient
        return restClient!!.checkRouteExpeditionScanPut(
            "json", "1", usuario, password,
            "application/json", list
        )
    }



    /**
     * Keyed by pallet id, and returns a list of ItemPalletViewVO rather than the ItemPalletVO list
     * from expeditionPallet_List.
     */
    fun expeditionPalletView(usuario: String, password: String, vPalletFk: String): Call<List<ItemPalletViewVO>> {
        val list: java.util.ArrayList<String> = arrayListOf(vPalletFk)

        val restClient = this.restClient
        return restClient!!.expeditionPalletView("json", "1", usuario, password,
            "application/json", list)
    }

    fun expeditionPalletDel(usuario: String, password: String, vPalletFk: String): Call<Any> {
        val list: java.util.ArrayList<String> = arrayListOf(vPalletFk)

        val restClient = this.restClient
        return restClient!!.expeditionPalletDel("json", "1", usuario, password,
            "application/json", list)
    }

    /**
     * The argument is a pallet id, not a scan id. expeditionScanDel below takes the scan id.
     */
    fun expeditionScanList(usuario: String, password: String, vPalletFk: String): Call<List<ItemExpeditionScanVO>> {
        val list: java.util.ArrayList<String> = arrayListOf(vPalletFk)

        val restClient = this.restClient
        return restClient!!.expeditionScanList("json", "1", usuario, password,
            "application/json", list)
    }

    fun expeditionScanDel(usuario: String, password: String, vScanFk: String): Call<Any> {
        val list: java.util.ArrayList<String> = arrayListOf(vScanFk)

        val restClient = this.restClient
        return restClient!!.expeditionScanDel("json", "1", usuario, password,
            "application/json", list)
    }

    /**
     * The pallet id comes before the sector id in the list.
     */
    fun expeditionPalletPrintSet(usuario: String, password: String, vPalletFk:String, vSectorFk:String): Call<Any> {
        val list: java.util.ArrayList<String> = arrayListOf(vPalletFk,vSectorFk)

        val restClient = this.restClient
        return restClient!!.expeditionPalletPrintSet("json", "1", usuario, password,
            "application/json", list)
    }

    /**
     * Returns a single ItemExpeditionTruckVO for one pallet, not the list that expeditionTruckList
     * returns.
     */
    fun expeditionPallet_get(usuario: String, password: String, vPalletFk: String): Call<ItemExpeditionTruckVO> {
        val list: java.util.ArrayList<String> = arrayListOf(vPalletFk)

        val restClient = this.restClient
        return restClient!!.expeditionPallet_get("json", "1", usuario, password,
            "application/json", list)
    }

    /**
     * The pallet id and state code are passed as strings in that order. The Unit result carries no
     * data back.
     */
    fun expeditionState_addByPallet(usuario: String, password: String, vPalletFk:String, vStateCode:String): Call<Unit> {
        val list: java.util.ArrayList<String> = arrayListOf(vPalletFk, vStateCode)

        val restClient = this.restClient
        return restClient!!.expeditionState_addByPallet("json", "1", usuario, password,
            "application/json", list)
    }

    /**
     * Both ids are Strings here, unlike buffer_setTypeByName, where the buffer key is an Int. The
     * expedition id comes first.
     */
    fun expeditionLoading_add(usuario: String, password: String, vExpeditionFk:String, vBufferFk:String): Call<String> {
        val list: java.util.ArrayList<String> = arrayListOf(vExpeditionFk, vBufferFk)

        val restClient = this.restClient
        return restClient!!.expeditionLoading_add("json", "1", usuario, password,
            "application/json", list)
    }

}
