/*
 * Loads the locations of one item through the use case and publishes the result as LiveData.
 * getLocationsAll enqueues an asynchronous Retrofit call. A response with a body becomes a
 * LocationListAll directly. A failure, or a response without a body, becomes a one-element list
 * holding an ItemLocationAll with isError set. locationListAll exposes that state, and
 * loadLocationListAll wraps each value in an Event.
 */
package es.misavik.presentation.view.feature.buscaritemall.fragment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import es.misavik.domain.GetBuscarItemAllUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.common.Event
import es.misavik.presentation.view.feature.buscaritemall.model.ItemLocationAll
import es.misavik.presentation.view.feature.buscaritemall.model.LocationListAll
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BuscarItemAllViewModel(context: Context) : BaseViewModel() {

    private val getBuscarItemAllUserCase = GetBuscarItemAllUserCase(context)

    private val _locationListAll: MutableLiveData<LocationListAll> by lazy { MutableLiveData<LocationListAll>() }
    val locationListAll: LiveData<LocationListAll>
        get() = _locationListAll

    /**
     * Transformations.map only watches the source while this LiveData has active observers.
     */
    val loadLocationListAll: LiveData<Event<LocationListAll>> = Transformations.map(_locationListAll) {
        Event(it)
    }

    fun getLocationsAll(user: String, password: String, itemFk: String, callFunction: String) {
        getBuscarItemAllUserCase.searchItemsUbicadorAll(user, password, itemFk)
            .enqueue(object : Callback<List<ItemLocationAll>> {
                override fun onFailure(call: Call<List<ItemLocationAll>>, t: Throwable) {
                    val listaLocationsAll = ArrayList<ItemLocationAll>()
                    // The Throwable message can be null, so its toString is used in that case.
                    listaLocationsAll.add(ItemLocationAll(isError = true, errorMessage = getMessageFromAllResponse(callFunction, t.message ?: t.toString())))
                    // Assigning value directly relies on Retrofit delivering callbacks on the
                    // Android main thread.
                    _locationListAll.value = LocationListAll(listaLocationsAll)
                }

                override fun onResponse(call: Call<List<ItemLocationAll>>, response: Response<List<ItemLocationAll>>) {
                    // Retrofit leaves body null for unsuccessful HTTP responses, so this branch
                    // also covers server errors.
                    if (response.body() != null) {
                        _locationListAll.value = response.body()?.let { LocationListAll(it) }
                    } else {
                        val listaLocationsAll = ArrayList<ItemLocationAll>()
                        listaLocationsAll.add(ItemLocationAll(isError = true, errorMessage = getMessageFromAllResponse(callFunction, response.message())))
                        _locationListAll.value = LocationListAll(listaLocationsAll)
                    }
                }
            })
    }
}
