/*
 * Fetches the shelving log for one shelving through the use case and publishes the outcome as
 * LiveData. itemShelvingLog_get enqueues an asynchronous Retrofit call, and its callbacks write to
 * _itemShelvingLogList. loadItemShelvingLogList maps each value written there into an Event for
 * observers. Unsuccessful responses and thrown errors arrive as a one-entry list with isError set,
 * so observers read results and errors from the same stream.
 */
package es.misavik.presentation.view.feature.historicoshelving.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import es.misavik.domain.itemShelvingLogUSerCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.common.Event
import es.misavik.presentation.view.feature.historicoshelving.model.ItemShelvingLog
import es.misavik.presentation.view.feature.historicoshelving.model.ItemShelvingLogList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class itemShelvingLogViewModel (context: Context) : BaseViewModel() {
    private val itemShelvingLogUSerCase= itemShelvingLogUSerCase(context)
    private val _itemShelvingLogList: MutableLiveData<ItemShelvingLogList> by lazy { MutableLiveData<ItemShelvingLogList>() }
    /**
     * Transformations.map runs the lambda for every new source value, so each assignment yields a
     * fresh Event.
     */
    val loadItemShelvingLogList: LiveData<Event<ItemShelvingLogList>> = Transformations.map(_itemShelvingLogList) { Event(it)}



    fun itemShelvingLog_get ( usuario:String,password:String, vShelvingFK:String)   {

        // enqueue returns at once; on Android, Retrofit runs these callbacks on the main thread,
        // which is why they can assign value directly.
        itemShelvingLogUSerCase.itemShelvingLog_get(usuario,password, vShelvingFK).enqueue(object :
            Callback<List<ItemShelvingLog>> {
            override fun onResponse(
                call: Call<List<ItemShelvingLog>>,
                response: Response<List<ItemShelvingLog>>
            ) {

                // A non-2xx status still lands in onResponse, so it becomes an error entry
                // carrying the HTTP reason phrase.
                if (!response.isSuccessful) {
                    val list: MutableList<ItemShelvingLog> = ArrayList<ItemShelvingLog>()
                    list.add (
                        ItemShelvingLog(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    )
                    _itemShelvingLogList.value = ItemShelvingLogList(list)
                    return
                } else {
                    // A successful response with a null body posts nothing, so observers keep
                    // their previous value.
                    if(response.body() != null) {

                        Timber.i ("crea la lista %s", response.body())
                        _itemShelvingLogList.value = response.body()?.let {
                            ItemShelvingLogList(list = it)
                        }

                    }

                }
            }

            // Reached on network or conversion errors; t.toString() is used when the throwable has
            // no message.
            override fun onFailure(call: Call<List<ItemShelvingLog>>, t: Throwable) {

                val list: MutableList<ItemShelvingLog> = ArrayList<ItemShelvingLog>()
                list.add(
                    ItemShelvingLog(
                        isError = true, errorMessage = getMessageFromAllResponse(
                            nameofFunction(this), t.message ?: t.toString()
                        )
                    )
                )
                _itemShelvingLogList.value = ItemShelvingLogList(list)



            }

        })
    }

}
