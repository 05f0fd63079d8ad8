/*
 * Fetches shelving parking entries and publishes them as LiveData. shelvingParking_get enqueues
 * the use case's call, and both callbacks set _shelvingList. loadShelvingList wraps each new value
 * in an Event for the fragment, while shelvingList exposes the raw value. Failures have no
 * separate channel: they arrive as a one-item list flagged isError and carrying a message.
 */
package es.misavik.presentation.view.feature.shelvingparking.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import es.misavik.domain.GetShelvingParkingUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.Event
import es.misavik.presentation.view.feature.shelvingparking.model.ItemShelvingParkingListVO
import es.misavik.presentation.view.feature.shelvingparking.model.ItemShelvingParkingVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShelvingParkingViewModel (context: Context): BaseViewModel() {
    private val getShelvingParkingUserCase: GetShelvingParkingUserCase = GetShelvingParkingUserCase(context)
    // Shelving Parking
    private val _shelvingList: MutableLiveData<ItemShelvingParkingListVO> by lazy { MutableLiveData<ItemShelvingParkingListVO>() }
    /**
     * Transformations.map runs only while loadShelvingList has an active observer, and it creates
     * a fresh Event for each value set on _shelvingList.
     */
    val loadShelvingList: LiveData<Event<ItemShelvingParkingListVO>> = Transformations.map(_shelvingList) {
        Event(it)
    }
    val shelvingList: LiveData<ItemShelvingParkingListVO>
        get() = _shelvingList

    fun shelvingParking_get(usuario: String, password: String , vShelvingFk: String, vWarehouseFk: String, vDayRange: String) {
        // The code is upper-cased before sending, so "a12" goes out as "A12".
        var uShelvingFK = vShelvingFk.uppercase()
        getShelvingParkingUserCase.shelvingParking_get(usuario, password, uShelvingFK, vWarehouseFk, vDayRange)
            .enqueue(object : Callback<List<ItemShelvingParkingVO>> {
                override fun onFailure(call: Call<List<ItemShelvingParkingVO>>, t: Throwable) {
                    val list = ArrayList<ItemShelvingParkingVO>()
                    // Uses the throwable's message, or its toString when that message is null.
                    val message = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                    list.add(ItemShelvingParkingVO(isError = true, errorMessage = message))
                    _shelvingList.value = ItemShelvingParkingListVO(list)
                }

                override fun onResponse(
                    call: Call<List<ItemShelvingParkingVO>>,
                    response: Response<List<ItemShelvingParkingVO>>
                ) {
                    // Retrofit gives a null body for non-2xx responses, so those become an error
                    // row carrying the HTTP status message; a successful empty list passes through
                    // as an empty list.
                    if (response.body() != null) {
                        _shelvingList.value = ItemShelvingParkingListVO(response.body()!!)
                    } else {
                        val list = ArrayList<ItemShelvingParkingVO>()
                        val message = getMessageFromAllResponse(nameofFunction(this), response.message())
                        list.add(ItemShelvingParkingVO(isError = true, errorMessage = message))
                        _shelvingList.value = ItemShelvingParkingListVO(list)
                    }
                }
            })
    }
}
