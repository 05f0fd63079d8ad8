/*
 * Builds two restClient calls for a shelving: one fetches its ItemShelvingSaleDate rows, and one
 * sends a shelving together with a parking value. Both pack their arguments into a positional list
 * after the fixed format, credential and content-type arguments.
 */
package es.misavik.domain

import android.content.Context
import es.misavik.presentation.view.feature.diadeventa.model.ItemShelvingSaleDate
import retrofit2.Call

class GetDayOfSaleUSerCase(context: Context) : RestClient(context) {
    fun itemShelving_getSaleDate(
        usuario: String, password: String, vShelvingFk: String
    ): Call<List<ItemShelvingSaleDate>> {

        val data = ArrayList<String>()
        data.add(vShelvingFk)
        return restClient.itemShelving_getSaleDate("json", "1", usuario, password, "application/json", data)
    }

    /**
     * Call<Any> leaves Gson to return an untyped body that callers must inspect themselves.
     */
    fun shelvingPark(usuario: String, password: String, shelving: String, parking: String): Call<Any> {

        val data = ArrayList<String>()
        data.add(shelving)
        data.add(parking)
        return restClient.shelvingPark("json", "1", usuario, password, "application/json", data)
    }
}
