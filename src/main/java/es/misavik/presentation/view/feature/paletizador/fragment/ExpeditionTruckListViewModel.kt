/*
 * Exposes two asynchronous server calls to the UI as LiveData streams. One fetches the expedition
 * truck list and the other adds a truck entry with an hour and a description. Each public method
 * enqueues a Retrofit call from GetPaletizadoresUserCase, and its callback turns success or
 * failure into a value on a private MutableLiveData. Transformations.map wraps that value in an
 * Event for observers. Errors travel through the same stream as successes, flagged by isError, so
 * observers branch on that flag instead of on a separate error channel.
 */
package es.misavik.presentation.view.feature.paletizador.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import es.misavik.domain.GetPaletizadoresUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.Event
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckList
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExpeditionTruckListViewModel(context: Context) : BaseViewModel() {
    private val getPaletizadoresUserCase: GetPaletizadoresUserCase = GetPaletizadoresUserCase(context)

    /**
     * The lazy delegate gives no deferral, because the map on the next line reads this source
     * while the view model is being constructed.
     */
    private val _expeditionTruckList by lazy { MutableLiveData<ItemExpeditionTruckList?>() }
    /**
     * Each value set on the source, including null, becomes a new Event, so observers receive one
     * Event per request result.
     */
    val loadExpeditionTruckList: LiveData<Event<ItemExpeditionTruckList?>> =
        Transformations.map(_expeditionTruckList) { Event(it) }

    private val _response by lazy { MutableLiveData<ResponseItemVO>() }
    val loadResponseExpeditionAdd: LiveData<Event<ResponseItemVO>> =
        Transformations.map(_response) { Event(it) }

    /**
     * Errors are not sent separately: a failure arrives as a list holding a single item whose
     * isError is true, so observers must inspect the items.
     */
    fun expeditionTruckList(usuario: String, password: String) {
        getPaletizadoresUserCase.expeditionTruckList(usuario, password)
            .enqueue(object : Callback<List<ItemExpeditionTruckVO>> {
                // This runs on transport failures such as no connection, a timeout or a body that
                // cannot be converted; when the throwable has no message, t.toString() is used.
                // Inside this object, this refers to the Callback, not the view model.
                override fun onFailure(call: Call<List<ItemExpeditionTruckVO>>, t: Throwable) {
                    val lista = arrayListOf<ItemExpeditionTruckVO>()
                    lista.add(
                        ItemExpeditionTruckVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                t.message ?: t.toString()
                            )
                        )
                    )
                    _expeditionTruckList.value = ItemExpeditionTruckList(lista)
                }

                override fun onResponse(call: Call<List<ItemExpeditionTruckVO>>, response: Response<List<ItemExpeditionTruckVO>>) {
                    // Retrofit leaves body() null for a non-2xx reply, so HTTP errors fall into
                    // the else branch below even though the status is not checked here.
                    if (response.body() != null) {
                        val lista: List<ItemExpeditionTruckVO>? =
                            response.body() as List<ItemExpeditionTruckVO>?
                        _expeditionTruckList.value = lista?.let { ItemExpeditionTruckList(it) }
                    } else {
                        // For example, a 500 reply with status text "Internal Server Error"
                        // produces a one-item list with isError true and an error built from that
                        // text.
                        val lista = arrayListOf<ItemExpeditionTruckVO>()
                        lista.add(
                            ItemExpeditionTruckVO(
                                isError = true,
                                errorMessage = getMessageFromAllResponse(
                                    nameofFunction(this),
                                    response.message()
                                )
                            )
                        )
                        _expeditionTruckList.value = ItemExpeditionTruckList(lista)
                    }

                }
            })

    }

    /**
     * The reply body is typed Any and never read, so only the HTTP status and its text reach
     * loadResponseExpeditionAdd.
     */
    fun expeditionTruckAdd(usuario: String, password: String, vHour: String, vDescription: String) {
        getPaletizadoresUserCase.expeditionTruckAdd(usuario, password, vHour, vDescription)
            .enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _response.value =
                        ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                t.message ?: t.toString()
                            )
                        )
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _response.value =
                            ResponseItemVO(
                                isError = true,
                                errorMessage = getMessageFromAllResponse(
                                    nameofFunction(this),
                                    response.message()
                                )
                            )
                    } else {
                        // On success, errorMessage holds the HTTP status text, for example "OK"
                        // for a 200, and only isError false marks it as a success.
                        _response.value =
                            ResponseItemVO(isError = false, errorMessage = response.message())
                    }
                }
            })
    }

}
