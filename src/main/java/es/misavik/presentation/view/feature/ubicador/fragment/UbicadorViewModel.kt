/*
 * Exposes warehouse shelving operations to the UI as LiveData. Each public method passes the user
 * credentials and its arguments to one use-case call and enqueues it asynchronously. The callback
 * then turns the outcome into a value set on one of six MutableLiveData holders. Network failures
 * and unsuccessful responses are never thrown. They become a value with isError = true and a
 * message built by getMessageFromAllResponse from nameofFunction(this) and the throwable text or
 * HTTP message. Several operations share one holder, so an observer sees only the latest result
 * and cannot tell which call produced it.
 */
package es.misavik.presentation.view.feature.ubicador.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import es.misavik.domain.GetSacadorControladorUserCase
import es.misavik.domain.GetUbicadorUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.Event
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.reubication.model.Reubication
import es.misavik.presentation.view.feature.reubication.model.ReubicationList
import es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorListVO
import es.misavik.presentation.view.feature.ubicador.model.ItemUbicadorVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state besides the two use cases and the LiveData holders. The Context is not kept as a
 * field: it is only handed to the two use-case constructors.
 */
class UbicadorViewModel(context: Context) : BaseViewModel() {

    /**
     * Serves every call in this class except getIdFromCode, which goes through
     * getSacadorControladorUserCase instead.
     */
    private val getUbicadorUserCase = GetUbicadorUserCase(context)
    private val getSacadorControladorUserCase = GetSacadorControladorUserCase(context)

    /**
     * Although declared lazy, this holder is created while the class is constructed, because the
     * loadShelvingList initializer below reads it.
     */
    private val _shelvingList by lazy { MutableLiveData<ItemUbicadorListVO>() }

    /**
     * Shared target of seven operations: shelvingPark, shelvingChange, itemShelving_merge,
     * shelvinLog_add, clearShelvingList, itemShelvingTransfer and itemShelvingDelete. Each new
     * value replaces the previous one, so if two of these run at once the observer sees whichever
     * callback arrives last.
     */
    private val _response by lazy { MutableLiveData<ResponseItemVO>() }
    /**
     * Written only by shelvingPriorityUpdate, so its observers never see results of other
     * operations.
     */
    private val _responsepriority by lazy { MutableLiveData<ResponseItemVO>() }
    /**
     * Written by both itemShelvingMake and itemShelvingMakeEdit with the same success and error
     * shapes, so an observer handles a create result and an edit result the same way.
     */
    private val _responseMake by lazy { MutableLiveData<ResponseItemVO>() }

    /**
     * Transformations.map wraps each new list in a fresh Event. The mapping runs only while
     * loadShelvingList has an active observer, and a newly attached observer receives the last
     * Event it produced.
     */
    val loadShelvingList: LiveData<Event<ItemUbicadorListVO>> = Transformations.map(_shelvingList) { Event(it) }

    private val _reubicationList by lazy { MutableLiveData<ReubicationList>() }
    /**
     * Same wrapping as loadShelvingList, fed only by itemShelving_return.
     */
    val loadReubicationList: LiveData<Event<ReubicationList>> = Transformations.map(_reubicationList) { Event(it) }


    /**
     * Written only by getIdFromCode, which is the one call here served by
     * getSacadorControladorUserCase.
     */
    private val _responseCode by lazy { MutableLiveData<ResponseItemVO>() }

    /**
     * The public getters return the mutable holders typed as LiveData, so only this class can set
     * values.
     */
    val response: LiveData<ResponseItemVO>
        get() = _response

    val responsepriority: LiveData<ResponseItemVO>
        get() = _responsepriority

    val responseMake: LiveData<ResponseItemVO>
        get() = _responseMake

    val responseCode: LiveData<ResponseItemVO>
        get() = _responseCode

    /**
     * Results and errors both arrive through loadShelvingList. A failure is sent as a one-element
     * list whose item has isError = true, so observers must check that flag before treating the list
     * as shelving contents.
     */
    fun itemShelvingList(usuario: String, password: String, vShelvingFk: String) {

        // The shelving code is upper-cased before sending, so a1b is queried as A1B; no other
        // method here normalises its arguments. enqueue returns at once and the callback runs
        // later. Retrofit on Android delivers callbacks on the main thread, which is what lets the
        // callbacks set value directly.
        getUbicadorUserCase.itemShelvingList(usuario, password, vShelvingFk.uppercase()).enqueue(
            object : Callback<List<ItemUbicadorVO>> {
                override fun onFailure(call: Call<List<ItemUbicadorVO>>, t: Throwable) {
                    // A throwable without a message falls back to its toString, so the text handed
                    // on is never null from this side.
                    val mutableList = mutableListOf<ItemUbicadorVO>()

                    mutableList.add(
                        ItemUbicadorVO(
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                t.message ?: t.toString()
                            ), isError = true
                        )
                    )
                    val listItems = ItemUbicadorListVO(mutableList)
                    // Setting value notifies active observers even if an identical list was posted
                    // before, since LiveData does not compare values.
                    _shelvingList.value = listItems
                }

                override fun onResponse(
                    call: Call<List<ItemUbicadorVO>>,
                    response: Response<List<ItemUbicadorVO>>
                ) {

                    // Branches on the body, not on isSuccessful. Retrofit leaves the body null for
                    // non-2xx responses and for empty 204 or 205 replies, so both end in the error
                    // item. A successful empty JSON array instead gives a list with zero items and
                    // no error flag.
                    if (response.body() != null) {
                        // The let cannot yield null here because the body was just checked; it
                        // only satisfies the nullable type.
                        val listItems = response.body()?.let { ItemUbicadorListVO(it) }
                        _shelvingList.value = listItems
                    } else {
                        val mutableList = mutableListOf<ItemUbicadorVO>()
                        mutableList.add(
                            ItemUbicadorVO(
                                errorMessage = getMessageFromAllResponse(
                                    nameofFunction(this),
                                    response.message()
                                ), isError = true
                            )
                        )

                        val listItems = ItemUbicadorListVO(mutableList)
                        _shelvingList.value = listItems
                    }

                }
            }
        )
    }

    fun shelvingPriorityUpdate(
        usuario: String,
        password: String,
        priority: String,
        shelving: String
    ) {

        // priority and shelving are passed through as strings with no local checks; the server
        // decides whether they are valid.
        getUbicadorUserCase.shelvingPriorityUpdate(usuario, password, priority, shelving).enqueue(
            object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _responsepriority.value = ResponseItemVO(
                        isError = true, errorMessage = getMessageFromAllResponse(
                            nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )

                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // Here success is judged by the status code, and the body, typed Any, is never
                    // read.
                    if (!response.isSuccessful) {
                        _responsepriority.value = ResponseItemVO(
                            isError = true, errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            )
                        )
                    } else {
                        // The success value carries the HTTP reason phrase, typically OK for a
                        // 200, not anything from the body.
                        _responsepriority.value = ResponseItemVO(response.message(), false)
                    }

                }
            }
        )
    }

    /**
     * packing and grouping are nullable here and forwarded as they are; itemShelvingMakeEdit takes
     * both as non-null.
     */
    fun itemShelvingMake(
        usuario: String,
        password: String,
        shelving: String,
        item: String,
        quantity: String,
        packing: String?,
        warehouse: String,
        grouping: String?
    ) {

        getUbicadorUserCase.itemShelvingMake(
            usuario,
            password,
            shelving,
            item,
            quantity,
            packing,
            warehouse,
            grouping
        ).enqueue(
            object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _responseMake.value = ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this), t.message ?: t.toString()
                        ), isError = true
                    )

                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _responseMake.value = ResponseItemVO(
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            ), isError = true
                        )
                    } else {
                        _responseMake.value = ResponseItemVO(
                            response.message()!!, false
                        )
                    }
                }
            })
    }

    /**
     * Same result handling and the same _responseMake target as itemShelvingMake. It also sends
     * deep, level and itemShelvingFk, and requires packing and grouping.
     */
    fun itemShelvingMakeEdit(
        usuario: String,
        password: String,
        shelving: String,
        item: String,
        deep: String,
        quantity: String,
        packing: String,
        warehouse: String,
        level: String,
        itemShelvingFk: String,
        grouping: String
    ) {

        getUbicadorUserCase.itemShelvingMakeEdit(
            usuario,
            password,
            shelving,
            item,
            deep,
            quantity,
            packing,
            warehouse,
            level,
            itemShelvingFk,
            grouping
        ).enqueue(
            object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _responseMake.value = ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this), t.message ?: t.toString()
                        ), isError = true
                    )
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _responseMake.value = ResponseItemVO(
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            ), isError = true
                        )
                    } else {
                        _responseMake.value = ResponseItemVO(
                            response.message()!!, false
                        )
                    }
                }
            })
    }

    /**
     * Result goes to the shared response holder; on success it carries only the HTTP reason
     * phrase, not the body.
     */
    fun shelvingPark(usuario: String, password: String, shelving: String, parking: String) {

        getUbicadorUserCase.shelvingPark(usuario, password, shelving, parking).enqueue(
            object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _response.value = ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this), t.message ?: t.toString()
                        ), isError = true
                    )
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _response.value = ResponseItemVO(
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            ), isError = true
                        )
                    } else {
                        _response.value = ResponseItemVO(
                            response.message(), false
                        )
                    }
                }
            }
        )
    }

    /**
     * origen and destino are forwarded to the use case in that order.
     */
    fun shelvingChange(usuario: String, password: String, origen: String, destino: String) {

        getUbicadorUserCase.shelvingChange(usuario, password, origen, destino).enqueue(
            object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _response.value = ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this), t.message ?: t.toString()
                        ), isError = true
                    )
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _response.value = ResponseItemVO(
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            ), isError = true
                        )
                    } else {
                        _response.value = ResponseItemVO(
                            response.message()!!, false
                        )
                    }
                }
            }
        )
    }

    /**
     * vShelf and vShelvingFk are forwarded unchanged, unlike itemShelvingList, which upper-cases
     * its shelving code.
     */
    fun itemShelving_merge(
        usuario: String,
        password: String,
        vShelf: String,
        vShelvingFk: String
    ) {

        getUbicadorUserCase.itemShelving_merge(usuario, password, vShelf, vShelvingFk).enqueue(
            object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _response.value = ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this), t.message ?: t.toString()
                        ), isError = true
                    )
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _response.value = ResponseItemVO(
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            ), isError = true
                        )
                    } else {
                        _response.value = ResponseItemVO(
                            response.message()!!, false
                        )
                    }
                }
            }
        )
    }

    /**
     * Sets response only when the call fails or returns a non-2xx status. A successful call leaves
     * response untouched, so an observer may still hold the result of an earlier operation.
     */
    fun shelvinLog_add(usuario: String, password: String, code: String) {

        getUbicadorUserCase.shelvinLog_add(usuario, password, code).enqueue(
            object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _response.value = ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this), t.message ?: t.toString()
                        ), isError = true
                    )

                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _response.value = ResponseItemVO(
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            ), isError = true
                        )

                    }

                }
            }
        )
    }

    /**
     * Results go to loadReubicationList. As with itemShelvingList, a failure becomes a one-element
     * ReubicationList whose item has isError = true.
     */
    fun itemShelving_return(usuario: String, password: String, shelvingFk: String) {

        // Branches on the body as itemShelvingList does. An error status or an empty 204 reply
        // becomes the one-element error list, while an empty JSON array becomes an empty
        // ReubicationList.
        getUbicadorUserCase.itemShelving_return(usuario, password, shelvingFk).enqueue(
            object : Callback<ArrayList<Reubication>> {
                override fun onFailure(call: Call<ArrayList<Reubication>>, t: Throwable) {
                    val mutableList = arrayListOf<Reubication>()
                    mutableList.add(
                        Reubication(
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this), t.message ?: t.toString()
                            ), isError = true
                        )
                    )
                    val listItems = ReubicationList(mutableList)
                    _reubicationList.value = listItems
                }

                override fun onResponse(
                    call: Call<ArrayList<Reubication>>,
                    response: Response<ArrayList<Reubication>>
                ) {
                    if (response.body() == null) {
                        val mutableList = arrayListOf<Reubication>()
                        mutableList.add(
                            Reubication(
                                errorMessage = getMessageFromAllResponse(
                                    nameofFunction(this),
                                    response.message()
                                ), isError = true
                            )
                        )
                        val listItems = ReubicationList(mutableList)
                        _reubicationList.value = listItems

                    } else {
                        val listItems = response.body()?.let { ReubicationList(it) }
                        _reubicationList.value = listItems
                    }

                }

            }
        )
    }

    /**
     * Shares the response holder with six other calls, and its success value is just the HTTP
     * reason phrase. A clear and, for example, a shelvingPark success look identical unless the
     * caller remembers which one it started.
     */
    fun clearShelvingList(usuario: String, password: String, shelvingFk: String) {

        getUbicadorUserCase.clearShelvingList(usuario, password, shelvingFk).enqueue(
            object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _response.value = ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this), t.message ?: t.toString()
                        ), isError = true
                    )
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _response.value =
                            ResponseItemVO(
                                errorMessage =getMessageFromAllResponse(
                                    nameofFunction(this), response.message()
                                ), isError = true
                            )
                    } else {
                        _response.value = ResponseItemVO(
                            response.message(), false
                        )
                    }
                }
            }
        )
    }

    /**
     * itemFk and shelvingFk are forwarded unchanged; result and error handling match the other
     * writers of _response.
     */
    fun itemShelvingTransfer(usuario: String, password: String, itemFk: String, shelvingFk: String) {

        getUbicadorUserCase.itemShelvingTransfer(usuario, password, itemFk, shelvingFk).enqueue(
            object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _response.value = ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this), t.message ?: t.toString()
                        ), isError = true
                    )
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _response.value =
                            ResponseItemVO(
                                errorMessage = getMessageFromAllResponse(
                                    nameofFunction(this),
                                    response.message()
                                ), isError = true
                            )

                    } else {
                        _response.value =
                            ResponseItemVO(
                                response.message()!!, false
                            )
                    }
                }
            }
        )
    }

    /**
     * Only itemFk identifies what is deleted; the outcome lands in the shared response holder like
     * the other single-result calls.
     */
    fun itemShelvingDelete(usuario: String, password: String, itemFk: String) {

        getUbicadorUserCase.itemShelvingDelete(usuario, password, itemFk).enqueue(
            object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _response.value = ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this), t.message ?: t.toString()
                        ), isError = true
                    )

                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (!response.isSuccessful) {
                        _response.value = ResponseItemVO(
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            ), isError = true
                        )

                    } else {
                        _response.value =
                            ResponseItemVO(
                                response.message(), false
                            )
                    }
                }
            }
        )
    }

    /**
     * Uses getSacadorControladorUserCase and writes only responseCode, so its result never mixes
     * with the shelving operations' holders.
     */
    fun getIdFromCode(usuario: String, password: String, code: String) {

        getSacadorControladorUserCase.getIdFromCode(usuario, password, code).enqueue(
            object : Callback<String> {

                override fun onFailure(call: Call<String>, t: Throwable) {
                    _responseCode.value = ResponseItemVO(
                        errorMessage = getMessageFromAllResponse(
                            nameofFunction(this), t.message ?: t.toString()
                        ), isError = true
                    )
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // An error status and a successful reply with no body both take this branch,
                    // and both report the HTTP reason phrase as the error text.
                    if (response.body() == null) {
                        _responseCode.value = ResponseItemVO(
                            errorMessage = getMessageFromAllResponse(
                                nameofFunction(this),
                                response.message()
                            ), isError = true
                        )
                    } else {
                        // Unlike the other calls, the success message here carries the response
                        // body itself, which is the value resolved from code, not the HTTP reason
                        // phrase. Observers read the result from the response field.
                        _responseCode.value =
                            ResponseItemVO(
                                response.body()!!, false
                            )
                    }
                }
            }
        )

    }
}
