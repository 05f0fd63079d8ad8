/*
 * Requests every location of one item through the inherited restClient. The item key is sent as
 * the only element of the parameter list, and the Call is returned unexecuted.
 */
package es.misavik.domain

import android.content.Context
import es.misavik.presentation.view.feature.buscaritemall.model.ItemLocationAll
import retrofit2.Call

class GetBuscarItemAllUserCase(context: Context): RestClient(context) {
    fun searchItemsUbicadorAll(usuario: String, password: String, itemFk: String): Call<List<ItemLocationAll>> {
        val data = ArrayList<String>()
        data.add(0, itemFk)
        return restClient.searchItemsUbicadorAll("json", "1", usuario, password, "application/json", data)
    }
}
