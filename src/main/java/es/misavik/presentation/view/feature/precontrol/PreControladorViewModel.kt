/*
 * Fetches a collection's ticket through GetPreControladorUserCase and publishes the outcome as one
 * CollectionVO in LiveData. Success, transport failure and an empty body all go to the same stream
 * and are told apart by isError, so a single observer handles every outcome. Each new call
 * replaces the previously published value.
 */
package es.misavik.presentation.view.feature.precontrol

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.misavik.domain.GetPreControladorUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.view.feature.collection.mapper.map
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PreControladorViewModel(private val contextApp: Context) : BaseViewModel() {

    /**
     * Created on first use and exposed only as the read-only collectionTicketList, so only this
     * class can set a value.
     */
    private val _collectionTicketList by lazy { MutableLiveData<CollectionVO>() }
    private val getPreControladorUserCase = GetPreControladorUserCase(contextApp)
    val collectionTicketList: LiveData<CollectionVO>
        get() = _collectionTicketList

    /**
     * Returns nothing; the result arrives asynchronously through collectionTicketList.
     */
    fun collectionTicketGet(
        usuario: String,
        password: String,
        collectionFk: String,
        sectorFk: String,
        type: String
    ) {
        // print is always sent as "0". Retrofit delivers these callbacks on the Android main
        // thread, so setting value directly is allowed.
        getPreControladorUserCase.collectionTicketGet(
            usuario = usuario,
            password = password,
            collectionFk = collectionFk,
            sectorFk = sectorFk,
            print = "0",
            type = type
        )
            .enqueue(object : Callback<CollectionVO?> {
                // Covers network or conversion failures. The throwable's message is used, or its
                // toString when the message is null.
                override fun onFailure(call: Call<CollectionVO?>, t: Throwable) {
                    _collectionTicketList.value = CollectionVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                    )
                }

                override fun onResponse(
                    call: Call<CollectionVO?>,
                    response: Response<CollectionVO?>
                ) {
                    // A body is mapped with contextApp before it is published. A null body, which
                    // Retrofit returns for a non-success HTTP status, becomes an error VO that
                    // carries the response's status message instead.
                    if (response.body() != null) _collectionTicketList.value =
                        response.body()?.map(contextApp)
                    else _collectionTicketList.value = CollectionVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    )
                }
            })
    }

}
