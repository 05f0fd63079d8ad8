/*
 * Backs a pallet detail screen with four asynchronous Retrofit calls made through
 * GetPaletizadoresUserCase: loading a pallet's view items, deleting it, setting its print sector
 * and adding a state to its expeditions. Each method enqueues its call and returns immediately,
 * and the callbacks later write into private MutableLiveData that is exposed read-only. Failures
 * are never thrown to callers; they become values with isError set and a message from
 * getMessageFromAllResponse. The list load and the print request each have their own stream, while
 * deletion and state changes share response, so observers see whichever of those two finished
 * last.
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
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletViewListVO
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletViewVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExpeditionPalletDetailViewModel(context: Context) : BaseViewModel() {

    private val getPaletizadoresUserCase = GetPaletizadoresUserCase(context)

    /**
     * Holds the raw list and is never exposed directly, only through the mapped Event stream
     * below.
     */
    private val _expeditionPalletList: MutableLiveData<ItemPalletViewListVO> by lazy {
        MutableLiveData<ItemPalletViewListVO>()
    }

    /**
     * Transformations.map wraps every new list in a fresh Event, and the mapping only runs while
     * loadExpeditionPalletList has an active observer.
     */
    val loadExpeditionPalletList: LiveData<Event<ItemPalletViewListVO>> =
        Transformations.map(_expeditionPalletList) { Event(it) }

    /**
     * Written by both expeditionPalletDel and expeditionState_addByPallet.
     */
    private val _response: MutableLiveData<ResponseItemVO> by lazy {
        MutableLiveData<ResponseItemVO>()
    }
    val response: LiveData<ResponseItemVO>
        get() = _response

    private val _responsePrintPallet: MutableLiveData<ResponseItemVO> by lazy {
        MutableLiveData<ResponseItemVO>()
    }
    val responsePrintPallet: LiveData<ResponseItemVO>
        get() = _responsePrintPallet

    fun expeditionPallet_List(usuario: String, password: String, vPalletFk: String) {
        val call =
            getPaletizadoresUserCase.expeditionPalletView(usuario, password, vPalletFk)

        // Retrofit runs these callbacks on the Android main thread by default, which is what
        // allows setting value rather than postValue.
        call.enqueue(object : Callback<List<ItemPalletViewVO>> {

            // Even on failure the list stream emits: a one-element list whose only item carries
            // isError and the message, so the screen handles data and errors through one observer.
            override fun onFailure(call: Call<List<ItemPalletViewVO>>, t: Throwable) {
                val error = ArrayList<ItemPalletViewVO>()
                error.add(
                    ItemPalletViewVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                    )
                )
                _expeditionPalletList.value = ItemPalletViewListVO(error)
            }

            override fun onResponse(
                call: Call<List<ItemPalletViewVO>>,
                response: Response<List<ItemPalletViewVO>>
            ) {
                // Success is judged by whether a body is present, not by the status code. A body
                // holding an empty array gives an empty ItemPalletViewListVO, while a response
                // without a body becomes the one-item error list built from response.message().
                if (response.body() != null) {
                    // The check above has already passed, so let only unwraps the nullable body
                    // type.
                    _expeditionPalletList.value = response.body()?.let { ItemPalletViewListVO(it) }
                } else {
                    val error = ArrayList<ItemPalletViewVO>()
                    error.add(
                        ItemPalletViewVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    )
                    _expeditionPalletList.value = ItemPalletViewListVO(error)
                }
            }
        })
    }

    fun expeditionPalletDel(
        usuario: String,
        password: String,
        vPalletFk: String
    ) {
        val call =
            getPaletizadoresUserCase.expeditionPalletDel(usuario, password, vPalletFk)
        // Callback<Any> accepts whatever body comes back; only isSuccessful and the status message
        // are used.
        call.enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                _response.value =
                    ResponseItemVO(
                        isError = true, errorMessage =
                        getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                    )
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Both the non-2xx branch and the success branch publish to the shared _response
                // stream, and isError is what tells them apart.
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
                    _response.value = ResponseItemVO(response.message(), false)
                }
            }
        })
    }

    fun expeditionPalletPrintSet(
        usuario: String,
        password: String,
        vPalletFk: String,
        vSectorFk: String,
    ) {
        val call =
            getPaletizadoresUserCase.expeditionPalletPrintSet(usuario, password, vPalletFk, vSectorFk)
        // Reports only to _responsePrintPallet, so a print result never overwrites a deletion or
        // state-change result.
        call.enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                _responsePrintPallet.value =
                    ResponseItemVO(
                        isError = true, errorMessage =
                        getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                    )
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Built the same way as the deletion outcome: the status message, with isError set
                // or cleared according to isSuccessful.
                if (!response.isSuccessful) {
                    _responsePrintPallet.value =
                        ResponseItemVO(
                            isError = true, errorMessage = getMessageFromAllResponse(
                                nameofFunction(this), response.message()
                            )
                        )
                } else {
                    _responsePrintPallet.value = ResponseItemVO(response.message(), false)
                }
            }

        })
    }


    fun expeditionState_addByPallet(
        usuario: String,
        password: String,
        vPalletFk: String,
        vStateCode: String
    ) {
        // vStateCode is passed through unchanged; this class never checks or interprets it.
        val call =
            getPaletizadoresUserCase.expeditionState_addByPallet(
                usuario,
                password,
                vPalletFk,
                vStateCode
            )
        // Typed as Unit, so any response body is ignored and only the HTTP status and message
        // reach the observer.
        call.enqueue(object : Callback<Unit> {
            override fun onFailure(call: Call<Unit>, t: Throwable) {
                _response.value =
                    ResponseItemVO(
                        isError = true, errorMessage =
                        getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                    )
            }

            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                // Writes to _response, so a deletion result pending on the same stream is replaced
                // by whichever callback runs later.
                if (!response.isSuccessful) {
                    _response.value =
                        ResponseItemVO(
                            isError = true, errorMessage = getMessageFromAllResponse(
                                nameofFunction(this), response.message()
                            )
                        )
                } else {
                    _response.value = ResponseItemVO(response.message(), false)
                }
            }

        })
    }


}
