/*
 * Sends one code with user and password through GetQrReaderUserCase as an asynchronous Retrofit
 * call and publishes the outcome as a ResponseItemVO that QrFragment observes. Every branch sets
 * exactly one value, marked either as an error or as a success carrying the body.
 */
package es.misavik.presentation.view.feature.qr

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.misavik.R
import es.misavik.domain.GetQrReaderUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemVO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QrFragmentViewModel(context: Context) : BaseViewModel() {

    private val contextApp: Context = context
    private val _qrresponse by lazy { MutableLiveData<ResponseItemVO>() }
    private val getQrReaderUserCase = GetQrReaderUserCase(context)
    val qrresponse: LiveData<ResponseItemVO> get() = _qrresponse

    /**
     * The callbacks set value rather than postValue, so they must run on the main thread.
     */
    fun qr_getCall(user: String,password: String,vStatement: String) {
        getQrReaderUserCase.qr_getCall(user,password, vStatement).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                // A transport or conversion failure builds its message from this function's name
                // and the throwable's message, or from toString when the message is null.
                _qrresponse.value = ResponseItemVO(
                    isError = true,
                    errorMessage = getMessageFromAllResponse(nameofFunction(this),t.message ?: t.toString())
                )
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                val code = response.raw().code()

                // Both 555 and 403 mean no permission. They are checked before the body, so such a
                // response never shows body text.
                if (code == 555 || code == 403) {
                    _qrresponse.value = ResponseItemVO(
                        isError = true,
                        errorMessage = contextApp.getString(R.string.userNotPermission),
                        response = ""
                    )
                } else {
                    // Any non-null body counts as success, even an empty string.
                    if (response.body() != null) {
                        val responseString = response.body().toString()
                        _qrresponse.value = ResponseItemVO(
                            response = responseString,
                            isError = false,
                            errorMessage = ""
                        )
                    } else {
                        // For example, a 500 with no body ends here, and the HTTP reason phrase
                        // becomes the error text.
                        _qrresponse.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(nameofFunction(this),response.message())
                        )
                    }
                }
            }
        })
    }


}
