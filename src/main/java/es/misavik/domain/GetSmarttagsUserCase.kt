/*
 * Wraps smart-tag and worker-shelving requests. The first two go to the inherited nodejsClient
 * with plain arguments. The worker-shelving ones go to restClient with credentials and a one-item
 * parameter list. Each method returns a Call that has not been executed yet.
 */
package es.misavik.domain

import android.content.Context
import es.misavik.presentation.view.feature.smarttag.sacador.model.SmartTagRegister
import retrofit2.Call

class GetSmarttagsUserCase(context: Context) : RestClient(context) {

    fun smartTagInsertTicket(collectionFk: String): Call<SmartTagRegister> {
        return nodejsClient.insertTicket("application/json", collectionFk)
    }

    fun smartTagRegister(smarttag: String, wagon: String, shelving: String): Call<SmartTagRegister> {
        return nodejsClient.bindShelving("application/json", smarttag, wagon, shelving)
    }

    fun workerShelving_add(usuario: String, password: String, shelvingFk: String): Call<Void> {
        // The shelving id is the only positional parameter, and workerShelving_delete does the
        // same with the barcode.
        val data = ArrayList<String>()
        data.add(shelvingFk)
        return restClient.workerShelving_add("json", "1", usuario, password, "application/json", data)
    }

    fun workerShelving_delete(usuario: String, password: String, vBarcode: String): Call<Void> {
        val data = ArrayList<String>()
        data.add(vBarcode)
        return restClient.workerShelving_delete("json", "1", usuario, password, "application/json", data)
    }
}
