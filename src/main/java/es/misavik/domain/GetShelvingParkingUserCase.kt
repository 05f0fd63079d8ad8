/*
 * Builds the shelvingParking_get request. The three filters go into a list in a fixed order and
 * are sent through the inherited restClient together with the user's credentials. The caller
 * enqueues or executes the returned Call.
 */
package es.misavik.domain

import android.content.Context
import es.misavik.presentation.view.feature.shelvingparking.model.ItemShelvingParkingVO
import retrofit2.Call

class GetShelvingParkingUserCase(context: Context) : RestClient(context) {

    fun shelvingParking_get(
        usuario: String, password: String, vShelvingFk: String, vWarehouseFk: String, vDayRange: String
    ): Call<List<ItemShelvingParkingVO>> {
        val data = ArrayList<String>()
        data.add(vShelvingFk)
        data.add(vWarehouseFk)
        data.add(vDayRange)
        return restClient.shelvingParking_get("json", "1", usuario, password, "application/json", data)
    }
}
