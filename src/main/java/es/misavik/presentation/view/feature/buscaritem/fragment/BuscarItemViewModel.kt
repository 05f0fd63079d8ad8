/*
 * Runs the item-location search through GetBuscarItemUserCase and publishes every outcome as a
 * LocationListVO in _locationList. The Retrofit call is enqueued asynchronously. On Android,
 * Retrofit delivers callbacks on the main thread, where setting LiveData.value is allowed.
 * Observers can read the raw list through getLocationList or receive it wrapped in an Event
 * through loadLocationList.
 */
package es.misavik.presentation.view.feature.buscaritem.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import es.misavik.domain.GetBuscarItemUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.Event
import es.misavik.presentation.view.feature.buscaritem.model.ItemLocationVO
import es.misavik.presentation.view.feature.buscaritem.model.LocationListVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BuscarItemViewModel(
    context: Context
) : BaseViewModel() {

    private val getBuscarItemUserCase = GetBuscarItemUserCase(context)


    private val _locationList: MutableLiveData<LocationListVO> by lazy { MutableLiveData() }
    /**
     * Wraps each new list in a fresh Event, so a consumer that checks whether content is handled
     * processes each result once.
     */
    val loadLocationList: LiveData<Event<LocationListVO>> = Transformations.map(_locationList) { Event(it) }

    fun getLocationList():LiveData<LocationListVO> = _locationList

    fun getLocations(user: String, password: String, itemFk: String) {
        getBuscarItemUserCase.searchItemsUbicador(user, password,itemFk).enqueue(object : Callback<List<ItemLocationVO>> {
            override fun onFailure(call: Call<List<ItemLocationVO>>, t: Throwable) {
                // A failure becomes a one-row list flagged isError, with the message in Matricula.
                // The fragment therefore shows errors through the same list path.
                val list = ArrayList<ItemLocationVO>()
                list.add(ItemLocationVO(Matricula = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()), isError = true))
                _locationList.value = LocationListVO(list)
    }
            override fun onResponse(
                call: Call<List<ItemLocationVO>>,
                response: Response<List<ItemLocationVO>>
            ) {
                // Retrofit leaves the body null for unsuccessful HTTP responses. That case becomes
                // a single error row carrying the response message, so the fragment shows it
                // through the list path.
                if (response.body() != null){
                    // A successful list is published as received, including an empty one.
                    _locationList.value = LocationListVO(response.body()!!)
                } else {
                    val list = ArrayList<ItemLocationVO>()
                    list.add(ItemLocationVO(Matricula = getMessageFromAllResponse(nameofFunction(this), response.message()), isError = true))
                    _locationList.value = LocationListVO(list)
                }
            }
        })
    }
}
