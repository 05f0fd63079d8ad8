/*
 * Wraps four inventory and faults requests behind the inherited restClient, each taking user
 * credentials and returning an unexecuted Retrofit Call that the caller must execute or enqueue.
 * Methods with extra inputs copy them into an ordered string list, tokenParams, and pass it after
 * the same fixed leading arguments, while itemShelvingBuyerGet sends no list at all.
 */
package es.misavik.domain

import android.content.Context

import es.misavik.presentation.view.feature.calidad.model.BuyerVO
import es.misavik.presentation.view.feature.faltas.model.ItemFaltasVO
import es.misavik.presentation.view.feature.inventario.model.ItemInventaryVO

import retrofit2.Call

class GetInventaryUserCase(context: Context): RestClient(context) {

    fun itemShelvingRadarFilterBuyer(usuario: String, password: String, buyerFk: String, warehouseFk: String): Call<List<ItemInventaryVO>> {
        var tokenParams = ArrayList<String>()

        // buyerFk goes first and warehouseFk second, and reordering these adds changes which value
        // fills each slot of the list.
        tokenParams.add("$buyerFk")
        tokenParams.add("$warehouseFk")

        return restClient.itemShelvingRadarFilterBuyer( "json","1",usuario, password, "application/json", tokenParams)


    }
    fun faultsReview(usuario: String, password: String, warehouseFk: String): Call<List<ItemFaltasVO>>{

        var tokenParams = ArrayList<String>()
        tokenParams.add("$warehouseFk")

        return restClient.faultsReview("json","1",usuario, password, "application/json", tokenParams)
    }
    fun faultsReview_isChecked(usuario: String,password: String, itemFk: String, warehouseFk: String): Call<Any>{
        var tokenParams = ArrayList<String>()

        // Both the isChecked call here and faultsReview above send warehouseFk last in the list.
        tokenParams.add("$itemFk")
        tokenParams.add("$warehouseFk")

        return restClient.faultsReview_isChecked("json","1",usuario, password, "application/json", tokenParams)
    }

    fun itemShelvingBuyerGet(usuario: String, password: String): Call<List<BuyerVO>>{
        return restClient.itemShelvingBuyerGet("json","1",usuario, password, "application/json")
    }
}
