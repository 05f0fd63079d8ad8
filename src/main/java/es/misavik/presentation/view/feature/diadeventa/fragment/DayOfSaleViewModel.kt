/*
 * Runs two asynchronous requests through GetDayOfSaleUSerCase and reports their outcomes through
 * LiveData. itemShelving_getSaleDate fetches sale-date rows for a shelving and posts either the
 * rows or a one-item error list to _itemShelvingSaleDateList. loadItemShelvingSaleDateList passes
 * each of those values on, wrapped in Event. parking sends a park request and posts a
 * ResponseItemVO to _response. Both methods return at once and deliver their results later in
 * Retrofit callbacks, so callers must observe the LiveData, and overlapping calls overwrite each
 * other with whichever callback arrives last.
 */
package es.misavik.presentation.view.feature.diadeventa.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import es.misavik.domain.GetDayOfSaleUSerCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.Event
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.diadeventa.model.ItemShelvingSaleDate
import es.misavik.presentation.view.feature.diadeventa.model.ItemShelvingSaleDateList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class DayOfSaleViewModel (
    context: Context
): BaseViewModel() {

    /**
     * Created once from the constructor context and shared by both request methods.
     */
    private val dayOfSaleUserCase = GetDayOfSaleUSerCase(context)

    /**
     * Created lazily on first use by the getter or a callback; only this class writes to it.
     */
    private val _response by lazy {
        MutableLiveData<ResponseItemVO>()
    }
    val response: LiveData<ResponseItemVO> get() = _response

    private val _itemShelvingSaleDateList by lazy { MutableLiveData<ItemShelvingSaleDateList>() }
    val itemShelvingSaleDateList:LiveData<ItemShelvingSaleDateList> get() = _itemShelvingSaleDateList

    /**
     * Mapped from the same source as itemShelvingSaleDateList, so each posted list also appears
     * here wrapped in a new Event while this LiveData is observed.
     */
    val loadItemShelvingSaleDateList: LiveData<Event<ItemShelvingSaleDateList>> = Transformations.map(_itemShelvingSaleDateList) { Event(it) }

    fun itemShelving_getSaleDate(usuario: String, password: String, vShelvingFK: String) {

        val call = dayOfSaleUserCase.itemShelving_getSaleDate(usuario, password, vShelvingFK)

        call.enqueue(object : Callback<List<ItemShelvingSaleDate>> {
            override fun onFailure(call: Call<List<ItemShelvingSaleDate>>, t: Throwable) {
                // A failure becomes a one-item list flagged isError, so observers read errors and
                // rows through one type; t.toString() is used when t.message is null.
                val list = arrayListOf<ItemShelvingSaleDate>()
                list.add(
                    ItemShelvingSaleDate(errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()), isError = true)
                )

                _itemShelvingSaleDateList.value = ItemShelvingSaleDateList(list)
            }

            override fun onResponse(call: Call<List<ItemShelvingSaleDate>>, response: Response<List<ItemShelvingSaleDate>>) {

                if (response.isSuccessful) {

                }

                // A non-null body is posted whatever the HTTP status. With no body, an error row
                // is posted only for unsuccessful replies, so a successful empty reply leaves the
                // current value unchanged.
                if (response.body() != null) {
                    _itemShelvingSaleDateList.value = when(val obj = response.body()) {
                        null -> null
                        else -> ItemShelvingSaleDateList(obj)
                    }

                    Timber.i("finalizada la lista " + response.body())
                } else {

                    if (!response.isSuccessful) {
                        val list = arrayListOf<ItemShelvingSaleDate>()
                        list.add(
                            ItemShelvingSaleDate(errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()), isError = true)
                        )
                        _itemShelvingSaleDateList.value = ItemShelvingSaleDateList(list)
                    }
                }
            }
        })
    }

    fun parking(usuario: String, password: String, scanItem: String, parking: String) {

        val call = dayOfSaleUserCase.shelvingPark(usuario, password, scanItem, parking)

        call.enqueue(object : Callback<Any?> {
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                _response.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }

            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {

                if (response.isSuccessful) {
                    // Only the HTTP status message is kept; the body is never read.
                    _response.value = ResponseItemVO(response.message(), false)
                } else {
                    _response.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                }
            }
        })
    }
}
