/*
 * Declares a Retrofit interface with one POST to chats/sendCheckingPresence. It takes a token in
 * the Authorization header and a SalixMessageVO body, returns an unstarted Call<Boolean>, and
 * matches the call of the same name in SalixService.
 */
package es.misavik.domain

import es.misavik.presentation.view.feature.login.model.SalixMessageVO

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/*-----------------------------------
      SalixServiceMessages
   -----------------------------------*/

interface SalixServiceMessages {

    @POST("chats/sendCheckingPresence")
    fun sendChekingPresence(
        @Header("Content-Type") content_type: String,
        @Header("Authorization") authorization: String,
        @Body params: SalixMessageVO
    ): Call<Boolean>
}
