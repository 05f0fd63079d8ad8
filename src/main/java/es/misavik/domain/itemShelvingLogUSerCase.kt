/*
 * Builds unstarted Retrofit calls for shelving history and sectors. The two log methods use
 * restClient with a user, a password and the shelving key wrapped in a list. Shelvings and
 * getSectorsSalix use salixClient with a token sent as the Authorization header. The caller runs
 * each returned Call.
 */
package es.misavik.domain

import android.content.Context

import es.misavik.presentation.view.feature.ajustes.model.SectorItemVO
import es.misavik.presentation.view.feature.historicoshelving.model.ItemShelvingLog
import es.misavik.presentation.view.feature.historicoshelvinglog.model.ShelvingLog
import es.misavik.presentation.view.feature.historicoshelvinglog.model.ShelvingLogSalix

import retrofit2.Call

class itemShelvingLogUSerCase(context: Context) : RestClient(context) {
    fun itemShelvingLog_get(usuario: String, password: String, vShelvingFk: String): Call<List<ItemShelvingLog>> {
        val list = ArrayList<String>()
        list.add(vShelvingFk)
        val vPath = restClient.itemShelvingLog_get(
                "json",
                "1",
                usuario,
                password,
                "application/json",
                list
        )
        return vPath
    }

    /**
     * Same list form as itemShelvingLog_get, but the response is read into ShelvingLog rather than
     * ItemShelvingLog.
     */
    fun shelvingLog_get(usuario: String, password: String, vShelvingFk: String): Call<List<ShelvingLog>> {
        val list = ArrayList<String>()
        list.add(vShelvingFk)
        val vPath = restClient.shelvingLog_get(
            "json",
            "1",
            usuario,
            password,
            "application/json",
            list
        )
        return vPath
    }

    /**
     * The filter string goes through unchanged as the Salix filter query, so the caller must
     * supply valid JSON.
     */
    fun Shelvings (token: String, vShelvingFilter: String): Call<List<ShelvingLogSalix>> {
        val vPath = salixClient.Shelvings ("application/json",token,vShelvingFilter)
        return vPath
    }

    /**
     * Sends only the token to collections/getSectors; no user or shelving value is included.
     */
    fun getSectorsSalix (token: String): Call<List<SectorItemVO>> {
        val vPath = salixClient.getSectorsSalix ("application/json",token)
        return vPath
    }






}
