/*
 * Builds the itemShelving_addByClaim request, with the claim key first and the shelving key second
 * in the list. Call<Void> means no response body is parsed.
 */
package es.misavik.domain

import android.content.Context
import retrofit2.Call

class GetClaimUserCase(context: Context) : RestClient(context) {

    fun itemShelving_addByClaim(
        usuario: String, password: String, claimFK: String, shelvingFk: String
    ): Call<Void> {
        val data = ArrayList<String>()
        data.add(claimFK)
        data.add(shelvingFk)
        return restClient.itemShelving_addByClaim("json", "1", usuario, password, "application/json", data)
    }
}
