/*
 * Fetches the tickets of a collection for the controller screen and publishes one CollectionVO. A
 * successful body goes through the map extension with the application context before observers see
 * it. Failures and empty bodies become a CollectionVO with isError set and a message from
 * getMessageFromAllResponse.
 */
package es.misavik.presentation.view.feature.controlador.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.misavik.domain.GetSacadorControladorUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.view.feature.collection.mapper.map
import es.misavik.presentation.view.feature.sacador.model.CollectionVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * contextApp is kept as a property because the response mapper needs a Context after the call
 * returns.
 */
class ControladorViewModel(private val contextApp: Context) : BaseViewModel(contextApp) {
    private val getSacadorControladorUserCase = GetSacadorControladorUserCase(contextApp)

    private val _collectionTicketList: MutableLiveData<CollectionVO> by lazy {
        MutableLiveData<CollectionVO>()
    }
    val collectionTicketList: LiveData<CollectionVO>
        get() = _collectionTicketList

    fun collectionTicketGet(usuario: String, password: String, collectionFk: String, sectorFk: String, type: String) {
        // The fourth argument is always "0" from here; only collectionFk, sectorFk and type come
        // from the caller.
        getSacadorControladorUserCase.collectionTicketGet(usuario, password, collectionFk, sectorFk, "0", type)
            .enqueue(object : Callback<CollectionVO> {
                override fun onFailure(call: Call<CollectionVO>, t: Throwable) {
                    _collectionTicketList.value = CollectionVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                    )
                }

                override fun onResponse(call: Call<CollectionVO>, response: Response<CollectionVO>) {
                    if (response.body() != null) {
                        // map runs inside the callback before the value is set, so observers only
                        // ever receive the mapped object.
                        _collectionTicketList.value = response.body()!!.map(contextApp)
                    } else {
                        _collectionTicketList.value = CollectionVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                        )
                    }
                }
            })
    }
}
