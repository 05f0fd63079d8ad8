/*
 * Groups the remote requests for supply orders, sector collections and sale tracking. Each method
 * puts its string arguments into a list in parameter order and passes it to the inherited
 * restClient with "json", "1", the credentials and "application/json". A null restClient makes the
 * !! throw NullPointerException. The class adds no fields, so the client side imposes no call
 * order, and because a Call can run only once, a retry needs clone().
 */
package es.misavik.domain

import android.content.Context

import es.misavik.presentation.view.feature.presacador.model.PreSacadorItemVO
import es.misavik.presentation.view.feature.sacador.model.CollectionVO

import retrofit2.Call

/**
 * Every method returns the Retrofit Call unsent, so the caller decides when it runs.
 */
class GetPreSacadorUseCase(context: Context) : RestClient(context) {

    /**
     * The ticket id comes first, then the sector. The response is a list of PreSacadorItemVO, the
     * same item type returned by itemPlacementSupplyGetOrder and sectorCollection_getSale.
     */
    fun ticketToPrePrepare(usuario: String, password: String, ticketFk: String, sectorFk: String): Call<List<PreSacadorItemVO>> {
        val list: java.util.ArrayList<String> = arrayListOf(ticketFk, sectorFk)

        val restClient = this.restClient
        return restClient!!.ticketToPrePrepare("json", "1", usuario, password,
            "application/json", list)
    }

    fun itemPlacementSupplyGetOrder(usuario: String, password: String, sectorFk: String): Call<List<PreSacadorItemVO>> {
        val list: java.util.ArrayList<String> = arrayListOf(sectorFk)

        val restClient = this.restClient
        return restClient!!.itemPlacementSupplyGetOrder("json", "1", usuario, password,
            "application/json", list)
    }



    /**
     * quantity travels as a String, so the caller converts any number first; for example, 5
     * becomes "5".
     */
    fun itemPlacementSupplyCloseOrder(usuario: String, password: String, id: String, quantity: String): Call<Any> {
        val list: java.util.ArrayList<String> = arrayListOf(id, quantity)

        val restClient = this.restClient
        return restClient!!.itemPlacementSupplyCloseOrder("json", "1", usuario, password,
            "application/json", list)
    }

    fun sectorCollection_new(usuario: String, password: String, sectorFk: String): Call<Unit> {
        val list: java.util.ArrayList<String> = arrayListOf(sectorFk)

        val restClient = this.restClient
        return restClient!!.sectorCollection_new("json", "1", usuario, password,
            "application/json", list)
    }

    /**
     * The sale group id comes before the sector collection id in the list.
     */
    fun sectorCollectionSaleGroup_add(
        usuario: String,
        password: String,
        vSaleGroupFk: String,
        vSectorCollectionFk: String
    ): Call<Unit> {
        val list: java.util.ArrayList<String> = arrayListOf(vSaleGroupFk, vSectorCollectionFk)

        val restClient = this.restClient
        return restClient!!.sectorCollectionSaleGroup_add(
            "json", "1", usuario, password,
            "application/json", list
        )
    }

    fun saleTracking_addPrevOK(usuario: String, password: String, vSectorCollectionFk: String): Call<Unit> {
        val list: java.util.ArrayList<String> = arrayListOf(vSectorCollectionFk)

        val restClient = this.restClient
        return restClient!!.saleTracking_addPrevOK("json", "1", usuario, password,
            "application/json", list)
    }

    /**
     * vIsChecked is a String, not a Boolean, and whatever text the caller supplies is passed on
     * unchanged.
     */
    fun saleTracking_updateIsChecked(usuario: String, password: String, vSaleFk: String, vIsChecked:String): Call<Unit> {
        val list: java.util.ArrayList<String> = arrayListOf(vSaleFk, vIsChecked)

        val restClient = this.restClient
        return restClient!!.saleTracking_updateIsChecked("json", "1", usuario, password,
            "application/json", list)
    }

    /**
     * Takes only credentials, so no list is built and the restClient method without a list
     * parameter is called.
     */
    fun sectorCollection_get(usuario: String, password: String): Call<List<CollectionVO>> {
        val restClient = this.restClient
        return restClient!!.sectorCollection_get("json", "1", usuario, password,
            "application/json")
    }

    /**
     * The sector collection id comes first, then the sector.
     */
    fun sectorCollection_getSale(usuario: String, password: String, sectorCollectionFK: String, vSectorFk:String): Call<List<PreSacadorItemVO>> {
        val list: java.util.ArrayList<String> = arrayListOf(sectorCollectionFK, vSectorFk)

        val restClient = this.restClient
        return restClient!!.sectorCollection_getSale("json", "1", usuario, password,
            "application/json", list)
    }

}
