/*
 * Sends a shelving-park request through GetUbicadorUserCase and publishes the outcome as LiveData
 * for the screen to observe. parking shows a progress indicator through isLoadingProgress,
 * enqueues the Retrofit call, and in both the response and failure callbacks hides it again and
 * posts a ResponseItemVO marked as error or success. isLoading is a separate flag that only
 * showProgressLoading and hideProgressLoading change, and parking calls neither of them.
 */
package es.misavik.presentation.view.feature.parking.fragment

import android.content.Context
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.misavik.domain.GetUbicadorUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ParkingViewModel(context: Context) : BaseViewModel() {
    private val getUbicadorUserCase: GetUbicadorUserCase = GetUbicadorUserCase(context)
    /**
     * Each private mutable LiveData is created lazily on first access and exposed through a
     * read-only LiveData getter.
     */
    private val _response by lazy { MutableLiveData<ResponseItemVO>() }
    private val _isLoading by lazy { MutableLiveData<Boolean>() }
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Carries a View visibility constant, either View.VISIBLE or View.GONE, rather than a boolean.
     */
    private val _isLoadingProgress by lazy { MutableLiveData<Int>() }
    val isLoadingProgress: LiveData<Int>
        get() = _isLoadingProgress

    val response: LiveData<ResponseItemVO>
        get() = _response


    private fun showProgressLoading() {
        _isLoading.value = true
    }

    fun hideProgressLoading() {
        _isLoading.value = false
    }

    fun ProgressLoading(visibility: Int) {
        _isLoadingProgress.value = visibility
    }

    fun parking(usuario: String,password: String,scanItem: String,parking: String) {
        ProgressLoading(View.VISIBLE)
        // The call runs asynchronously. On Android, Retrofit delivers callbacks on the main
        // thread, so the callbacks can set .value directly.
        val call = getUbicadorUserCase.shelvingPark(usuario,password,scanItem,parking)

        call.enqueue(object : Callback<Any?> {
            override fun onResponse(
                call: Call<Any?>,
                response: Response<Any?>
            ) {
                ProgressLoading(View.GONE)

                // isSuccessful means an HTTP 2xx status. The body is ignored and only the status
                // message is posted, with the error flag set to false.
                if (response.isSuccessful) {

                    _response.value = ResponseItemVO(
                        response.message(), false)
                } else {
                    // A non-2xx status becomes an error whose text getMessageFromAllResponse
                    // builds from nameofFunction applied to the callback object and the status
                    // message.
                    _response.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                }
            }

            // Network or conversion failures land here. When the throwable has no message, its
            // toString() is used instead.
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                ProgressLoading(View.GONE)
                _response.value = ResponseItemVO(
                    isError = true,
                    errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }
        })
    }
}
