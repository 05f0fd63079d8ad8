/*
 * Passes the scanned value as the single list element to the inherited restClient, along with the
 * fixed format values and credentials, and returns an unsent Call<String>.
 */
package es.misavik.domain

import android.content.Context

import retrofit2.Call

class GetQrReaderUserCase(context: Context) : RestClient(context) {

    fun qr_getCall(usuario: String, password: String, call: String): Call<String> {
        val list: java.util.ArrayList<String> = arrayListOf(call)

        val restClient = this.restClient
        return restClient!!.qr_getCall("json", "1", usuario, password,
            "application/json", list)
    }
}
