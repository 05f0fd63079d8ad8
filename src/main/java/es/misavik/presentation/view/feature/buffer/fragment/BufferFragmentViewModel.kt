/*
 * Exposes two buffer requests to a view as LiveData. Each method enqueues a call from
 * GetPaletizadoresUserCase and turns every outcome into a ResponseItemVO. On failure isError is
 * set and getMessageFromAllResponse supplies the message, so observers tell the outcomes apart
 * only by isError.
 */
package es.misavik.presentation.view.feature.buffer.fragment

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

class BufferFragmentViewModel(context: Context) : BaseViewModel(context) {
    /**
     * Built from the same context as the view model and kept for all its requests.
     */
    private val getPaletizadoresUserCase = GetPaletizadoresUserCase(context)

    /**
     * Created on first access. The public property exposes it read-only.
     */
    private val _itembuffertype: MutableLiveData<ResponseItemVO> by lazy {
        MutableLiveData<ResponseItemVO>()
    }
    val itembuffertype: LiveData<ResponseItemVO>
        get() = _itembuffertype

    private val _bufferloadresponse: MutableLiveData<ResponseItemVO> by lazy {
        MutableLiveData<ResponseItemVO>()
    }
    val bufferloadresponse: LiveData<ResponseItemVO>
        get() = _bufferloadresponse

    fun buffer_setTypeByName(usuario: String, password: String, vBufferFk: Int, vType: String) {
        getPaletizadoresUserCase.buffer_setTypeByName(usuario, password, vBufferFk, vType)
            .enqueue(object : Callback<Boolean> {
                override fun onFailure(call: Call<Boolean>, t: Throwable) {
                    _itembuffertype.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                    )
                }

                override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
                    // Here only the HTTP status decides. A 2xx reply with no body still counts as
                    // success, and its text becomes "null".
                    if (!response.isSuccessful) {
                        _itembuffertype.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                        )
                    } else {
                        // The Boolean body is stored as its text, "true" or "false".
                        _itembuffertype.value = ResponseItemVO(response.body().toString(), false)
                    }
                }
            })
    }

    fun expeditionLoading_add(usuario: String, password: String, vExpeditionFk: String, vBufferFk: String) {
        getPaletizadoresUserCase.expeditionLoading_add(usuario, password, vExpeditionFk, vBufferFk)
            .enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    _bufferloadresponse.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                    )
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // Here the body decides. Retrofit gives a null body for non-2xx replies, so
                    // this one check covers failed statuses as well as empty replies.
                    if (response.body() == null) {
                        _bufferloadresponse.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                        )
                    } else {
                        // An empty string body is still a success with empty response text.
                        _bufferloadresponse.value = ResponseItemVO(response.body()!!, false)
                    }
                }
            })
    }
}
