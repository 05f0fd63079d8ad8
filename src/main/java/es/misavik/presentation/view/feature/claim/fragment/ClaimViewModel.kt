/*
 * Sends the claim-to-shelving request asynchronously and reports the outcome to the fragment
 * through one LiveData of ResponseItemVO. Retrofit on Android calls back on the main thread, so
 * value is set directly, and each enqueued call emits exactly one result.
 */
package es.misavik.presentation.view.feature.claim.fragment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.misavik.domain.GetClaimUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemVO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClaimViewModel (context: Context) : BaseViewModel(){

    private val getClaimUserCase = GetClaimUserCase(context)

    private val _responseadd: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    val responseadd: LiveData<ResponseItemVO> get() = _responseadd
    fun itemShelving_addByClaim(usuario: String, password: String, claimFK: String, shelvingFK: String) {

        val result = getClaimUserCase.itemShelving_addByClaim(usuario, password, claimFK, shelvingFK)
        result.enqueue(object : Callback<Void> {

            override fun onFailure(call: Call<Void>, t: Throwable) {
                // Network or conversion failures use the throwable's message, or its toString when
                // the message is null.
                _responseadd.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // A non-2xx status becomes an error carrying the HTTP reason phrase. A success
                // carries no body, and the fragment ignores its message.
                if (!response.isSuccessful)
                    _responseadd.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                else
                    _responseadd.value = ResponseItemVO(isError = false, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
            }
        })
    }
}
