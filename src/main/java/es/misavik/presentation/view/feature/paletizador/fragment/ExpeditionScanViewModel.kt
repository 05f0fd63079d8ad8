/*
 * Sends pallet-scanning requests through GetPaletizadoresUserCase and publishes each result to the
 * screen through LiveData. The five requests list a pallet's scanned expeditions, add a scan, put
 * an expedition on a pallet, check an expedition's route and delete a scan. Each one is queued
 * asynchronously with Retrofit, and its callback writes into a private MutableLiveData that is
 * exposed read-only. Network failures and unusable responses are reported in the same shape as
 * success: list calls emit a one-item list whose item has its boolean flag set to true, and
 * single-result calls emit a ResponseItemVO with the flag true. In both cases the message is built
 * by getMessageFromAllResponse, so observers check the flag instead of catching exceptions.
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
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionScanList
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionScanVO
import es.misavik.presentation.view.feature.paletizador.model.ItemScanList
import es.misavik.presentation.view.feature.paletizador.model.ItemScanVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ViewModel ExpeditionScan
 */
class ExpeditionScanViewModel(context: Context): BaseViewModel() {
    /**
     * All five requests go through this single use case, which is built from the context passed to
     * the constructor.
     */
    private val getPaletizadoresUserCase: GetPaletizadoresUserCase = GetPaletizadoresUserCase(context)
    private val expeditionScanListData by lazy { MutableLiveData<ItemExpeditionScanList>() }
    /**
     * Transformations.map runs only while loadExpeditionScanList has an active observer, and it
     * wraps every value set on expeditionScanListData in a new Event.
     */
    val loadExpeditionScanList: LiveData<Event<ItemExpeditionScanList>> = Transformations.map(expeditionScanListData) { Event(it) }

    private val scanListData by lazy { MutableLiveData<ItemScanList>() }
    val loadScanList: LiveData<Event<ItemScanList>> = Transformations.map(scanListData) { Event(it) }

    private val responseData by lazy { MutableLiveData<ResponseItemVO>() }
    /**
     * The getter hands out the same mutable instance typed as LiveData, so outside code can
     * observe it but cannot set values.
     */
    val response: LiveData<ResponseItemVO> get() = responseData

    private val responseDeleteScanData by lazy { MutableLiveData<ResponseItemVO>() }
    val responseDeleteScan: LiveData<ResponseItemVO> get() = responseDeleteScanData

    private val responseCheckexpeditionScanPutData by lazy { MutableLiveData<ResponseItemVO>() }
    val responseCheckexpeditionScanPut: LiveData<ResponseItemVO> get() = responseCheckexpeditionScanPutData

    // Expediciones escaneadas de un Palet
    fun expeditionScanList(usuario: String, password: String, vPalletFk: String) {
        // enqueue returns at once; on Android, Retrofit delivers the callbacks on the main thread
        // by default, which is why the callbacks set .value directly instead of calling postValue.
        getPaletizadoresUserCase.expeditionScanList(usuario, password, vPalletFk).enqueue(object : Callback<List<ItemExpeditionScanVO>> {
            override fun onFailure(call: Call<List<ItemExpeditionScanVO>>, t: Throwable) {
                // On a network failure the observer gets a list with exactly one placeholder item:
                // five empty strings, the flag true, and the error text. Inside the anonymous
                // object, this refers to the callback, not the ViewModel.
                val expeditionScanList: MutableList<ItemExpeditionScanVO> = mutableListOf()
                expeditionScanList.add(
                    ItemExpeditionScanVO(
                        "",
                        "",
                        "",
                        "",
                        "",
                        true,
                        getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                    )
                )
                expeditionScanListData.value = ItemExpeditionScanList(expeditionScanList)
            }

            override fun onResponse(call: Call<List<ItemExpeditionScanVO>>, response: Response<List<ItemExpeditionScanVO>>) {
                // Retrofit leaves body() null for non-2xx responses and for bodiless replies. An
                // empty JSON array is non-null, so it passes through as a list with zero items and
                // no error item.
                if (response.body() != null) {
                    expeditionScanListData.value = response.body()?.let {
                        ItemExpeditionScanList(
                            it as List<ItemExpeditionScanVO>
                        )
                    }
                } else {
                    // This builds the same placeholder item as onFailure, but the message is the
                    // HTTP reason phrase, for example "Not Found" for a 404.
                    val expeditionScanList: MutableList<ItemExpeditionScanVO> = mutableListOf()

                    expeditionScanList.add(
                        ItemExpeditionScanVO(
                            "",
                            "",
                            "",
                            "",
                            "",
                            true,
                            getMessageFromAllResponse(nameofFunction(this), response.message())))
                    expeditionScanListData.value = ItemExpeditionScanList(expeditionScanList)
                }
            }
        })
    }

    // Añadir escaneado
    fun expeditionScanAdd(usuario: String, password: String, vPalletFk: String, vTruckFk: String) {
        // Follows the same pattern as expeditionScanList, but emits ItemScanList on scanListData;
        // its error placeholder has two empty strings before the flag.
        getPaletizadoresUserCase.expeditionScanAdd(usuario, password, vPalletFk, vTruckFk).enqueue(object : Callback<List<ItemScanVO>> {
            override fun onFailure(call: Call<List<ItemScanVO>>, t: Throwable) {
                val scanList: MutableList<ItemScanVO> = mutableListOf()
                scanList.add(
                    ItemScanVO(
                        "",
                        "",
                        true,
                        getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                    )
                )
                scanListData.value = ItemScanList(scanList)
            }

            override fun onResponse(call: Call<List<ItemScanVO>>, response: Response<List<ItemScanVO>>) {
                if (response.body() != null) {
                    scanListData.value = response.body()?.let {
                        ItemScanList(
                            it as List<ItemScanVO>
                        )
                    }
                } else {
                    val scanList: MutableList<ItemScanVO> = mutableListOf()

                    scanList.add(
                        ItemScanVO(
                            "",
                            "",
                            true,
                            getMessageFromAllResponse(nameofFunction(this), response.message())))
                    scanListData.value = ItemScanList(scanList)
                }
            }
        })
    }

    // Añadir Expedición a un Palet
    fun expeditionScanPut(usuario: String, password: String, vPalletFk: String, vExpeditionFk: String) {
        getPaletizadoresUserCase.expeditionScanPut(usuario, password, vPalletFk, vExpeditionFk).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                responseData.value = ResponseItemVO(
                    "",
                    true,
                    getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Unlike the list calls, success here is judged by isSuccessful rather than by the
                // body. A 2xx reply with no body therefore still counts as success.
                if (!response.isSuccessful) {
                    responseData.value = ResponseItemVO(
                        "",
                        true,
                        getMessageFromAllResponse(nameofFunction(this), response.message()!!)
                    )
                } else {
                    // On success the HTTP reason phrase, such as "OK", becomes the message and the
                    // flag is false.
                    responseData.value =
                        ResponseItemVO(response.message(), false)
                }
            }
        })
    }

    // Comprobar la ruta de una Expedición en un Palet
    fun checkRouteExpeditionScanPut(usuario: String, password: String, vPalletFk: String, vExpeditionFk: String) {
        // Success here means a non-null body, and the returned string itself becomes the message.
        // A 2xx reply without a body is reported with the flag true.
        getPaletizadoresUserCase.checkRouteExpeditionScanPut(usuario, password, vPalletFk, vExpeditionFk).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                // Route-check results go to their own LiveData, so they are never mixed with
                // expeditionScanPut results on responseData.
                responseCheckexpeditionScanPutData.value = ResponseItemVO(
                    "",
                    true,
                    getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.body() != null) {
                    responseCheckexpeditionScanPutData.value =
                        ResponseItemVO(response.body()!!, false)
                } else {
                    responseCheckexpeditionScanPutData.value = ResponseItemVO(
                        "",
                        true,
                        getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                }
            }
        })
    }

    // Eliminamos un escaneado
    fun expeditionScanDel(usuario: String, password: String, vScanFk: String) {
        getPaletizadoresUserCase.expeditionScanDel(usuario, password, vScanFk).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                responseDeleteScanData.value = ResponseItemVO(
                    "",
                    true,
                    getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                )
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Uses the same isSuccessful test as expeditionScanPut, but writes to
                // responseDeleteScanData, so observers can tell delete outcomes from put outcomes.
                if (!response.isSuccessful) {
                    responseDeleteScanData.value = ResponseItemVO(
                        "",
                        true,
                        getMessageFromAllResponse(nameofFunction(this), response.message()!!)
                    )
                } else {
                    responseDeleteScanData.value = ResponseItemVO(response.message(), false)
                }
            }
        })
    }
}
