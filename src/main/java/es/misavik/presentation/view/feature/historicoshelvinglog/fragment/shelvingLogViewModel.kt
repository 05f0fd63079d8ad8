/*
 * Fetches shelving log data through two remote calls and publishes each result to observers as an
 * Event. Each fetch method enqueues a Retrofit call from the use case and returns at once. Its
 * callback later writes a private MutableLiveData, which a mapped LiveData re-emits wrapped in an
 * Event. Failures and HTTP error statuses are not thrown. Instead they become a one-element list
 * whose item has isError set, so observers must check the first item before treating the list as
 * data.
 */
package es.misavik.presentation.view.feature.historicoshelvinglog.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import es.misavik.domain.itemShelvingLogUSerCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.Event
import es.misavik.presentation.view.feature.historicoshelvinglog.model.ShelvingLog
import es.misavik.presentation.view.feature.historicoshelvinglog.model.ShelvingLogList
import es.misavik.presentation.view.feature.historicoshelvinglog.model.ShelvingLogSalix
import es.misavik.presentation.view.feature.historicoshelvinglog.model.ShelvingLogSalixList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class shelvingLogViewModel(context: Context) : BaseViewModel() {

    /**
     * Built once from the constructor's context, and both fetch methods send their requests
     * through it.
     */
    private val itemShelvingLogUSerCase : itemShelvingLogUSerCase =
        itemShelvingLogUSerCase(context)
    /**
     * The lazy delegate is resolved during construction, because the map below reads this property
     * when it is initialised.
     */
    private val _itemShelvingLogList by lazy {
        MutableLiveData<ShelvingLogList>()
    }

    /**
     * Each list written to the backing field is re-emitted inside a new Event. The mapping only
     * runs while this LiveData has an active observer.
     */
    val loadShelvingLogList: LiveData<Event<ShelvingLogList>> =
        Transformations.map(_itemShelvingLogList){
            Event(it)
        }

    private val _itemShelvingLogSalixList by lazy {
        MutableLiveData<ShelvingLogSalixList>()
    }

    val loadShelvingLogSalixList: LiveData<Event<ShelvingLogSalixList>> =
        Transformations.map(_itemShelvingLogSalixList){
            Event(it)
        }
    private val _shelvingResponse by lazy { MutableLiveData<ShelvingLogSalix>() }
    /**
     * Exposed as read-only LiveData, so only this class can change the value.
     */
    val shelvingResponse: LiveData<ShelvingLogSalix>
        get() = _shelvingResponse
    /**
     * Requests the log for one shelving using user and password credentials. The result arrives
     * later on loadShelvingLogList, not as a return value.
     */
    fun shelvingLog_get(usuario: String,
                        password: String,
                        vShelvingFK: String) {

        itemShelvingLogUSerCase.shelvingLog_get (
            usuario,
            password,
            vShelvingFK
        ).enqueue(object : Callback<List<ShelvingLog>> {
            override fun onResponse(
                call: Call<List<ShelvingLog>>,
                response: Response<List<ShelvingLog>>
            ) {
                // An HTTP error status becomes a single error item rather than leaving the list
                // unchanged. For example, a 500 response yields a list of one ShelvingLog with
                // isError true and the status message folded into errorMessage.
                if (!response.isSuccessful) {

                    val order = ArrayList<ShelvingLog>()
                    order.add(
                        ShelvingLog(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    )
                    // Setting value directly relies on Retrofit delivering callbacks on the
                    // Android main thread.
                    _itemShelvingLogList.value = ShelvingLogList(order)
                    return
                }
                else if (response.body() != null) {
                    _itemShelvingLogList.value = response.body()?.let {
                        ShelvingLogList(it)
                    }
                }
            }

            // Network and conversion failures produce the same error shape. The throwable's
            // message is used, or its string form when the message is null.
            override fun onFailure(call: Call<List<ShelvingLog>>, t: Throwable) {
                val arraysOne = ArrayList<ShelvingLog>()
                arraysOne.add(
                    ShelvingLog(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                )
                _itemShelvingLogList.value = ShelvingLogList(arraysOne)
            }
        })
    }

    /**
     * Token-authenticated request for ShelvingLogSalix records of the given shelving. The result
     * is published on loadShelvingLogSalixList, using the same error and null-body handling as
     * shelvingLog_get.
     */
    fun Shelvings(token: String,
                  vShelvingFK: String) {
        itemShelvingLogUSerCase.Shelvings(
            token,
            vShelvingFK
        ).enqueue(object : Callback<List<ShelvingLogSalix>> {
            override fun onFailure(call: Call<List<ShelvingLogSalix>>, t: Throwable) {
                val element = ArrayList<ShelvingLogSalix>()
                element.add(
                    ShelvingLogSalix(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                )
                _itemShelvingLogSalixList.value = ShelvingLogSalixList(element)
            }

            override fun onResponse(
                call: Call<List<ShelvingLogSalix>>,
                response: Response<List<ShelvingLogSalix>>
            ) {
                if (!response.isSuccessful) {
                    val element = ArrayList<ShelvingLogSalix>()
                    element.add(
                        ShelvingLogSalix(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    )
                    _itemShelvingLogSalixList.value = ShelvingLogSalixList(element)
                    return
                }
                else if (response.body() != null) {
                    _itemShelvingLogSalixList.value = response.body()?.let {
                        ShelvingLogSalixList(it)
                    }
                }
            }
        })
    }
}
