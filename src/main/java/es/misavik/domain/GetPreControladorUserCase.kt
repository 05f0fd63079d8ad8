/*
 * Builds two remote requests about collections and tickets. Each one puts its arguments in a list
 * and passes the list to the inherited restClient, together with the fixed format values, the
 * credentials and "application/json".
 */
package es.misavik.domain

import android.content.Context

import es.misavik.presentation.view.feature.sacador.model.CollectionVO

import retrofit2.Call

/**
 * This returns the Retrofit Call unsent.
 */
class GetPreControladorUserCase(context: Context) : RestClient(context) {

    /**
     * The four values go in the order collectionFk, sectorFk, print, type. The remote method
     * called is collection_getTickets.
     */
    fun collectionTicketGet(usuario: String, password: String, collectionFk: String, sectorFk: String, print: String, type: String): Call<CollectionVO> {
        val list: java.util.ArrayList<String> = arrayListOf(collectionFk, sectorFk, print, type)

        val restClient = this.restClient
        return restClient!!.collection_getTickets("json", "1", usuario, password,
            "application/json", list)
    }

    fun ticket_get(usuario: String, password: String, vParamFk: String): Call<String> {
        val list: java.util.ArrayList<String> = arrayListOf(vParamFk)

        val restClient = this.restClient
        return restClient!!.ticket_get("json", "1", usuario, password,
            "application/json", list)
    }

}
