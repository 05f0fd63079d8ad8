/*
 * Builds Retrofit Calls for listing buyers, a buyer's items and updating an item's star rating.
 * Every method passes the same fixed "json" and "1" values, the credentials and a JSON content
 * type, then hands back the unexecuted Call. Callers must run it themselves.
 */
package es.misavik.domain

import android.content.Context

import es.misavik.presentation.view.feature.calidad.model.BuyerVO
import es.misavik.presentation.view.feature.calidad.model.ItemBuyerVO

import retrofit2.Call

class GetQualityUserCase(context: Context) : RestClient(context) {


    fun itemShelvingBuyerGet(usuario: String, password: String) : Call<List<BuyerVO>> {

        // This only builds the Call, without executing it.
        return restClient.itemShelvingBuyerGet(
            "json",
            "1",
            usuario,
            password,
            "application/json"
        )
    }


    fun itemShelvingBuyerTask(usuario: String, password: String, userFk: String) : Call<List<ItemBuyerVO>> {

        // The buyer key travels as the only entry of a list, not as a separate argument.
        val sArrayParams: MutableList<String> = mutableListOf()
        sArrayParams.add(userFk)

        return restClient.itemShelvingBuyerTask(
            "json",
            "1",
            usuario,
            password,
            "application/json",
            sArrayParams
        )

    }

    fun itemShelvingStarsUpdate(usuario: String, password: String, vId: String, vStars: String
    ): Call<Any> {

        // The list keeps insertion order, so the id is always sent before the stars value.
        val sArrayParams: MutableList<String> = mutableListOf()
        sArrayParams.add(vId)
        sArrayParams.add(vStars)

        return restClient.itemShelvingStarsUpdate(
            "json",
            "1",
            usuario,
            password,
            "application/json",
            sArrayParams
        )
    }



}
