/*
 * Sends one scanned code per call through the use case's Retrofit Call<Void>, enqueued
 * asynchronously. Each call publishes exactly one ResponseItemVO on responsescan: an error on a
 * network failure, an error with the HTTP status message on a non-2xx reply, or a non-error value
 * otherwise. The fragment matches these values one-to-one with the codes it queued.
 */
package es.misavik.presentation.view.feature.paletizador.fragment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.misavik.domain.GetPaletizadoresUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemVO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExpeditionScanSorterViewModel (context: Context) : BaseViewModel() {

    private val paletizadoresUserCase = GetPaletizadoresUserCase(context)

    /**
     * The value is created lazily and exposed only through the read-only responsescan.
     */
    private val _responsescan: MutableLiveData<ResponseItemVO> by lazy {MutableLiveData<ResponseItemVO>()}
    val responsescan: LiveData<ResponseItemVO> get() = _responsescan
    fun expedition_scan(usuario : String, password : String, vExpeditionId : String){
        paletizadoresUserCase.expedition_scan(usuario, password, vExpeditionId).enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                // If the throwable has no message, its toString text is used instead.
                _responsescan.value = ResponseItemVO(errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()), isError = true)
            }
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (!response.isSuccessful()) {
                    _responsescan.value = ResponseItemVO(errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()), isError = true)
                } else {
                    // The body is Void, so only the HTTP status message is carried on success,
                    // with isError false.
                    _responsescan.value = ResponseItemVO(response.message()!!, false)
                }
            }
        })
    }
}
