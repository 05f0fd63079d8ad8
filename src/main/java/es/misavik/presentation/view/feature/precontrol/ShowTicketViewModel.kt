/*
 * Runs the same ticket lookup as PreControladorViewModel and is the view model
 * PreControladorFragment actually uses. It calls GetPreControladorUserCase with the given
 * credentials, collection and sector, then maps a returned body with contextApp. Transport
 * failures and empty bodies become a CollectionVO with isError set, and every outcome goes through
 * collectionTicketList. The fragment tells success from failure only by that flag.
 */
package es.misavik.presentation.view.feature.precontrol

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.misavik.domain.GetPreControladorUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.collection.mapper.map
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShowTicketViewModel(private val contextApp: Context) : BaseViewModel() {

    private val getPreControladorUserCase = GetPreControladorUserCase(contextApp)
    /**
     * Lazily created backing field that only this class writes to; observers read it through
     * collectionTicketList.
     */
    private val _collectionTicketList by lazy { MutableLiveData<CollectionVO>() }
    private val _responseTicket by lazy { MutableLiveData<ResponseItemVO>() }
    val collectionTicketList: LiveData<CollectionVO>
        get() = _collectionTicketList

    val responseTicket: LiveData<ResponseItemVO>
        get() = _responseTicket
    /**
     * Asynchronous: a call returns at once, and each completed call overwrites the value observers
     * last saw.
     */
    fun collectionTicketGet(
        usuario: String,
        password: String,
        collectionFk: String,
        sectorFk: String,
        type: String
    ) {
        // print is always "0". Callbacks run on the main thread, so value is set directly rather
        // than posted.
        getPreControladorUserCase.collectionTicketGet(
            usuario = usuario,
            password = password,
            collectionFk = collectionFk,
            sectorFk = sectorFk,
            print = "0",
            type = type
        )
            .enqueue(object : Callback<CollectionVO?> {
                // Uses the throwable's message, or its toString when that is null, so the error
                // text is never empty of a cause.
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
                    // Retrofit leaves the body null on a non-success status, so that case is
                    // published as an error carrying response.message().
                    if (response.body() != null) {
                        _collectionTicketList.value = response.body()?.map(contextApp)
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
