/*
 * Builds the item-location search call on restClient, putting the item key first and alone in the
 * positional parameter list and returning the Call without running it.
 */
package es.misavik.domain

import android.content.Context
import es.misavik.presentation.view.feature.buscaritem.model.ItemLocationVO
import retrofit2.Call

class GetBuscarItemUserCase(context: Context) : RestClient(context) {
    fun searchItemsUbicador(usuario: String, password: String, itemFk: String): Call<List<ItemLocationVO>> {
        val data = ArrayList<String>()
        data.add(0, itemFk)
        return restClient.searchItemsUbicador("json", "1", usuario, password, "application/json", data)
    }
}
