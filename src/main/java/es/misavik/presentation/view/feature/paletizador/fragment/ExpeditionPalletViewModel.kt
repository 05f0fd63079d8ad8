/*
 * Fetches pallet and scan data for trucks and pallets through GetPaletizadoresUserCase and
 * publishes each outcome through LiveData. Every public method enqueues one asynchronous Retrofit
 * call, and its callback writes exactly one value into a private MutableLiveData. Failures are not
 * thrown: they are packed into an object flagged isError, whose message comes from
 * getMessageFromAllResponse. List results reach observers wrapped in Event, while the two scan-put
 * results are exposed as plain ResponseItemVO. Retrofit on Android runs enqueue callbacks on the
 * main thread, which is why they can assign .value directly.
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
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletListVO
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletVO
import es.misavik.presentation.view.feature.paletizador.model.ItemScanList
import es.misavik.presentation.view.feature.paletizador.model.ItemScanVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExpeditionPalletViewModel(context: Context) : BaseViewModel() {

    private val getPaletizadoresUserCase = GetPaletizadoresUserCase(context)

    private val _expeditionPalletList: MutableLiveData<ItemPalletListVO> by lazy {
        MutableLiveData<ItemPalletListVO>()
    }
    /**
     * Transformations.map wraps each list assigned to _expeditionPalletList in a new Event, so
     * every response reaches observers as its own Event; the mapping runs only while this LiveData
     * has an active observer.
     */
    val loadExpeditionPalletList: LiveData<Event<ItemPalletListVO>> =
        Transformations.map(_expeditionPalletList) {
            Event(it)
        }

    private val _scanList: MutableLiveData<ItemScanList> by lazy {
        MutableLiveData<ItemScanList>()
    }
    /**
     * Same wrapping as loadExpeditionPalletList, applied to the scan lists written by
     * expeditionScanAdd.
     */
    val loadScanList: LiveData<Event<ItemScanList>> = Transformations.map(_scanList) { Event(it) }

    /**
     * Written only by expeditionScanPut.
     */
    private val _response = MutableLiveData<ResponseItemVO>()
    val response: LiveData<ResponseItemVO>
        get() = _response

    /**
     * Written only by checkRouteExpeditionScanPut.
     */
    private val _responseCheckexpeditionScanPut = MutableLiveData<ResponseItemVO>()
    val responseCheckexpeditionScanPut: LiveData<ResponseItemVO>
        get() = _responseCheckexpeditionScanPut

    /**
     * Requests the pallets for truck vTruckFk; success and failure both end up as an
     * ItemPalletListVO in _expeditionPalletList, so observers must inspect isError on the items
     * rather than expect a separate error channel.
     */
    fun expeditionPallet_List(usuario: String, password: String, vTruckFk: String) {

        getPaletizadoresUserCase.expeditionPallet_List(
            usuario,
            password,
            vTruckFk
        ).enqueue(object : Callback<List<ItemPalletVO>> {
            // A transport failure becomes a one-item list whose only entry has isError true; if
            // the Throwable has no message, its toString() is used instead.
            override fun onFailure(call: Call<List<ItemPalletVO>>, t: Throwable) {
                val itemList = mutableListOf<ItemPalletVO>()
                itemList.add(
                    ItemPalletVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                    )
                )
                _expeditionPalletList.value = ItemPalletListVO(itemList)
            }

            override fun onResponse(
                call: Call<List<ItemPalletVO>>,
                response: Response<List<ItemPalletVO>>
            ) {
                // Retrofit leaves the body null for non-2xx responses, so that case becomes an
                // error item carrying the HTTP status message. A successful empty list is non-null
                // and passes through as an empty ItemPalletListVO, not as an error.
                if (response.body() != null) {
                    _expeditionPalletList.value = response.body()?.let {
                        ItemPalletListVO(
                            it
                        )
                    }
                } else {
                    val itemList = mutableListOf<ItemPalletVO>()
                    itemList.add(
                        ItemPalletVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                        )
                    )
                    _expeditionPalletList.value = ItemPalletListVO(itemList)
                }
            }
        })
    }

    /**
     * Sends the pallet and truck ids and publishes the returned scans, or a single error item, to
     * _scanList, following the same rules as expeditionPallet_List.
     */
    fun expeditionScanAdd(usuario: String, password: String, vPalletFk: String, vTruckFk: String) {
        getPaletizadoresUserCase.expeditionScanAdd(
            usuario,
            password,
            vPalletFk,
            vTruckFk
        ).enqueue(object : Callback<List<ItemScanVO>> {
            override fun onFailure(call: Call<List<ItemScanVO>>, t: Throwable) {
                val itemList = mutableListOf<ItemScanVO>()
                itemList.add(
                    ItemScanVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                    )
                )
                _scanList.value = ItemScanList(itemList)
            }

            override fun onResponse(
                call: Call<List<ItemScanVO>>,
                response: Response<List<ItemScanVO>>
            ) {
                // A null body, for example from a non-2xx reply, falls to the error branch; a 2xx
                // with an empty list is published as an empty ItemScanList.
                if (response.body() != null) {
                    _scanList.value = response.body()?.let { ItemScanList(it) }
                } else {
                    val itemList = mutableListOf<ItemScanVO>()
                    itemList.add(
                        ItemScanVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                        )
                    )
                    _scanList.value = ItemScanList(itemList)
                }
            }
        })
    }

    /**
     * The response body is ignored here; only the HTTP outcome and its status message are
     * published to _response.
     */
    fun expeditionScanPut(
        usuario: String,
        password: String,
        vPalletFk: String,
        vExpeditionFk: String
    ) {
        getPaletizadoresUserCase.expeditionScanPut(
            usuario,
            password,
            vPalletFk,
            vExpeditionFk
        ).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                _response.value =
                    ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                    )
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Success is decided by isSuccessful (a 2xx code), not by the body. For example, a
                // 500 sets isError true with the status message, and a 200 passes its status
                // message with isError false.
                if (!response.isSuccessful) {
                    _response.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                } else
                    _response.value = ResponseItemVO(response.message(), false)
            }
        })
    }

    /**
     * Unlike expeditionScanPut, success here is judged by whether a String body exists, and that
     * body text becomes the published message.
     */
    fun checkRouteExpeditionScanPut(
        usuario: String,
        password: String,
        vPalletFk: String,
        vExpeditionFk: String
    ) {
        getPaletizadoresUserCase.checkRouteExpeditionScanPut(
            usuario,
            password,
            vPalletFk,
            vExpeditionFk
        )
            .enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    _responseCheckexpeditionScanPut.value =
                        ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                        )
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // A 2xx reply with no body also lands in the error branch; otherwise the body
                    // string is passed as the first argument, with isError false.
                    if (response.body() == null) {
                        _responseCheckexpeditionScanPut.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                        )
                    } else
                        _responseCheckexpeditionScanPut.value = ResponseItemVO(response.body()!!, false)
                }
            })
    }
}
