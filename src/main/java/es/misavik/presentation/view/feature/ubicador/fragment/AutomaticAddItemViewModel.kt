/*
 * Runs two shelving requests from a use case and reports their outcome through one shared
 * `response` LiveData. Each method gets a Retrofit `Call` from `GetUbicadorUserCase`, enqueues it,
 * and maps the result to a `ResponseItemVO`. A transport failure becomes an error carrying the
 * throwable's message. A non-2xx status becomes an error with the HTTP message, and a 2xx status
 * becomes a non-error result with that message. Because both methods write to the same LiveData,
 * an observer cannot tell which request produced a value.
 */
package es.misavik.presentation.view.feature.ubicador.fragment

import android.content.Context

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

class AutomaticAddItemViewModel(context: Context) : BaseViewModel() {

    /**
     * Built from the context and used only to create the `Call` objects for the two requests.
     */
    private val getUbicadorUserCase = GetUbicadorUserCase(context)

    // LiveData
    private val _response: MutableLiveData<ResponseItemVO> by lazy {
        // Created lazily on first access; the mutable holder stays private and observers see only
        // the read-only `response`.
        MutableLiveData<ResponseItemVO>()
    }
    val response: LiveData<ResponseItemVO> get() = _response

    fun itemShelvingMake_multi(
        usuario: String,
        password: String,
        shelving: String,
        items: List<String>,
        warehouse: String
    ) {
        // The call is only built here and does not run until `enqueue` starts it asynchronously.
        val call: retrofit2.Call<Any> =
            getUbicadorUserCase.itemShelvingMake_multi(usuario, password, shelving, items, warehouse)
        call.enqueue(object : Callback<Any> {


            // Reached for network or conversion failures; `toString` stands in when the throwable
            // has no message.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                _response.value =
                    ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this), t.message ?: t.toString()
                        )
                    )
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {

                // `isSuccessful` covers status codes 200 to 299; the body is never read, only the
                // status message.
                if (!response.isSuccessful) {
                    _response.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this), response.message()!!
                        )
                    )
                } else {
                    // On success the HTTP status message goes into the first field with the error
                    // flag set to false.
                    _response.value =
                        ResponseItemVO(response.message()!!, false)
                }

            }
        })
    }
    /**
     * `items` is typed `Any`; the fragment passes the text form of an integer list here.
     */
    fun itemShelving_addList(
        usuario: String,
        password: String,
        shelving: String,
        items: Any,
        isChecking: Boolean,
        warehouse: Int
    ) {
        val call: retrofit2.Call<Any> =
            getUbicadorUserCase.itemShelving_addList(usuario, password, shelving, items, isChecking, warehouse)
        call.enqueue(object : Callback<Any> {


            // Failures are mapped the same way as in `itemShelvingMake_multi`, so the observer
            // handles both alike.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                _response.value =
                    ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this), t.message ?: t.toString()
                        )
                    )
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {

                // Status handling matches the other request, and this response body is likewise
                // ignored.
                if (!response.isSuccessful) {
                    _response.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this), response.message()!!
                        )
                    )
                } else {
                    _response.value =
                        ResponseItemVO(response.message()!!, false)
                }

            }
        })
    }

}
