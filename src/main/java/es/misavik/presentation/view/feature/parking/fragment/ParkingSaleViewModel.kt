/*
 * Sends parking requests through GetUbicadorUserCase and turns each result into a ResponseItemVO
 * set on response. Around each call it sets a visibility on isLoadingProgress. Each call to
 * parking enqueues one asynchronous Retrofit call. Retrofit calls back through exactly one of
 * onFailure or onResponse, so each request yields exactly one response value, which the fragment
 * counts.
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

class ParkingSaleViewModel(context: Context) : BaseViewModel() {

    private val getUbicadorUserCase: GetUbicadorUserCase = GetUbicadorUserCase(context)

    /**
     * One stream carries both success and error results, and observers tell them apart by isError.
     */
    private val _response: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    val response: LiveData<ResponseItemVO> get() = _response

    private val _isLoading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val isLoading: LiveData<Boolean> = _isLoading
    private val _isLoadingProgress: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val isLoadingProgress: LiveData<Int> = _isLoadingProgress

    private val _responseParkingAdd: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }

    val responseParkingAdd: LiveData<ResponseItemVO> get() = _responseParkingAdd


    private fun showProgressLoading() {
        _isLoading.value = true
    }

    fun hideProgressLoading() {
        _isLoading.value = false
    }

    /**
     * Takes a View visibility constant, which the fragment applies directly to its progress view.
     */
    fun ProgressLoading(value: Int) {
        _isLoadingProgress.value = value
    }

    fun parking(usuario: String, password: String, scanItem: String, parking:String) {

        ProgressLoading(View.VISIBLE)

        // On Android, Retrofit runs these callbacks on the main thread, which permits setValue
        // here. Each setValue reaches the active observer, so results from several calls are not
        // merged.
        getUbicadorUserCase.shelvingPark(usuario, password, scanItem,parking)
            .enqueue(object : Callback<Any> {
                // Network and conversion failures end here. The throwable's message is used, or
                // its string form when the message is null.
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    ProgressLoading(View.GONE)
                    _response.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {

                    ProgressLoading(View.GONE)

                    // A non-2xx status is reported as an error using the HTTP status message. The
                    // body is not read.
                    if (!response.isSuccessful) {
                        _response.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                        return
                    }
                    // On success the HTTP status message is passed as the first argument, and the
                    // fragment shows it as a toast.
                    _response.value = ResponseItemVO(response.message(), isError = false)
                }
            })
    }
}
