/*
 * Sends the user's credentials, an expedition pallet id and a CMR id to
 * GetPaletizadoresUserCase.cmrExpeditionPallet_add and publishes the outcome as a ResponseItemVO
 * on responsescan. The Retrofit call is enqueued, so the method returns at once and observers only
 * learn the result when a callback sets the LiveData.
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

class CmrExpeditionPalletViewModel(context: Context) : BaseViewModel() {
    private val getPaletizadoresUserCase = GetPaletizadoresUserCase(context)

    /**
     * Created lazily on first access and exposed read-only through responsescan, so only this view
     * model writes it.
     */
    private val _responsescan: MutableLiveData<ResponseItemVO> by lazy {
        MutableLiveData<ResponseItemVO>()
    }
    val responsescan: LiveData<ResponseItemVO>
        get() = _responsescan

    fun cmrExpeditionPallet_add(
        usuario: String,
        password: String,
        vExpeditionPallet: Int,
        vCmrId: Int
    ) {
        val call =
            getPaletizadoresUserCase.cmrExpeditionPallet_add(usuario, password, vExpeditionPallet, vCmrId)
        call.enqueue(object : Callback<Void> {
            // Network or conversion failures land here; t.message is used when present, otherwise
            // the exception's toString.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                _responsescan.value =
                    ResponseItemVO(
                        isError = true, errorMessage =
                        getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                    )
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // A completed call with a non-2xx status still counts as an error and is reported
                // with the HTTP status message.
                if (!response.isSuccessful) {
                    _responsescan.value =
                        ResponseItemVO(
                            isError = true, errorMessage = getMessageFromAllResponse(
                                nameofFunction(this), response.message()
                            )
                        )
                } else {
                    // On success the body is Void and never read; only the status message is
                    // passed on, with isError false.
                    _responsescan.value = ResponseItemVO(response.message()!!, false)
                }
            }

        })
    }
}
