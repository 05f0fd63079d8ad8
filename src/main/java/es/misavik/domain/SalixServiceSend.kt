/*
 * Declares a Retrofit interface with one POST to chats/send, which RestClient exposes as
 * salixClientSend. It takes a token and a SalixGrupo body, matches SalixService.sendGroup, and
 * returns an unstarted Call<Boolean>.
 */
package es.misavik.domain

import es.misavik.presentation.view.feature.login.model.SalixGrupo

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/*-----------------------------------
      SalixServiceSend
   -----------------------------------*/

//UNE EL SALIXSERVICE Y SALIXSERVICESEND

interface SalixServiceSend {

    @POST("chats/send")
    fun sendGroup(
        @Header("Content-Type") content_type: String,
        @Header("Authorization") authorization: String,
        @Body params: SalixGrupo
    ): Call<Boolean>
}
