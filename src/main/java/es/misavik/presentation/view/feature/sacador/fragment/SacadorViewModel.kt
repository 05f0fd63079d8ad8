/*
 * Runs the picking-collection network calls and publishes each outcome to LiveData for a screen to
 * observe. Every public method gets a Retrofit Call from one of two use-case objects, enqueues it,
 * and turns its result into a value object: a body becomes a normal value, while a missing body or
 * a transport failure becomes the same type with isError set and a message. Some LiveData fields
 * are shared: collectionNew and collection_assign both write response, and collectionGet and
 * collectionGetSalix both write collectionList, so observers see whichever call finished last.
 * Results are written with value rather than postValue, so callbacks must arrive on the main
 * thread.
 */
package es.misavik.presentation.view.feature.sacador.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.misavik.domain.GetSacadorControladorUserCase
import es.misavik.domain.GetSmarttagsUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.collection.mapper.map
import es.misavik.presentation.view.feature.sacador.mapper.toDateFormat
import es.misavik.presentation.view.feature.sacador.model.CollectionListVO
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.smarttag.sacador.model.SmartTagRegister

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the application context so that the use cases and the mappers can use it after any single
 * screen is gone.
 */
class SacadorViewModel(private val contextApp: Context) : BaseViewModel() {

    /**
     * Handles every call except the smart-tag ticket insert, which goes through
     * getSmarttagsUserCase below.
     */
    private val getSacadorControladorUserCase = GetSacadorControladorUserCase(contextApp)
    private val getSmarttagsUserCase = GetSmarttagsUserCase(contextApp)

    /**
     * Each backing MutableLiveData is created on first access, and only its read-only LiveData
     * view is exposed, so observers cannot push values themselves.
     */
    private val _collectionList: MutableLiveData<CollectionListVO> by lazy { MutableLiveData<CollectionListVO>() }
    val collectionList: LiveData<CollectionListVO>
        get() = _collectionList

    /**
     * Holds one collection from collectionTicketGet, mapped for display, or an error-flagged
     * CollectionVO.
     */
    private val _collectionTicketList: MutableLiveData<CollectionVO> by lazy { MutableLiveData<CollectionVO>() }
    val collectionTicketList: LiveData<CollectionVO>
        get() = _collectionTicketList

    /**
     * Written by both collectionNew and collection_assign, so an observer cannot tell from the
     * value which request it answers.
     */
    private val _response: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    val response: LiveData<ResponseItemVO>
        get() = _response

    /**
     * Kept apart from response so that a smart-tag collection result does not reach observers of
     * the plain collectionNew flow.
     */
    private val _responseCollectionSmart: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    val responseCollectionSmart: LiveData<ResponseItemVO>
        get() = _responseCollectionSmart

    private val _registerSmarttagInsert: MutableLiveData<SmartTagRegister> by lazy { MutableLiveData<SmartTagRegister>() }
    val registerSmarttagInsert: LiveData<SmartTagRegister>
        get() = _registerSmarttagInsert


    /**
     * Passes all six arguments to the use case in the same order, then maps the reply with the
     * collection mapper's map(contextApp).
     */
    fun collectionTicketGet(usuario:String, password:String, collectionFk:String, sectorFk:String,print:String,type:String) {

        getSacadorControladorUserCase.collectionTicketGet(usuario, password, collectionFk, sectorFk, print,type)
            .enqueue(object : Callback<CollectionVO> {
                override fun onResponse(call: Call<CollectionVO>, response: Response<CollectionVO>) {
                    // Retrofit leaves the body null for non-2xx replies and for empty 2xx replies.
                    // Both cases therefore go to the else branch and report the HTTP status
                    // message instead.
                    if (response.body() != null) {
                        _collectionTicketList.value = response.body()?.let { collection -> collection.map(contextApp) }
                    } else {
                        // Inside the anonymous Callback, this is the callback object, not the view
                        // model, so that object is what nameofFunction receives.
                        val collectionVoError = CollectionVO (isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this),response.message()))
                        _collectionTicketList.value = collectionVoError
                    }
                }
                override fun onFailure(call: Call<CollectionVO>, t: Throwable) {
                    // Falls back to toString() when the throwable has no message, so errorMessage
                    // is never built from null.
                    val collectionVoError = CollectionVO (isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this),t.message ?: t.toString()))
                    _collectionTicketList.value = collectionVoError
                }
            })
    }

    fun collectionNew(usuario:String, password:String, sectorFk:String, wagons:String) {
        getSacadorControladorUserCase.collectionNew(usuario, password, sectorFk, wagons)
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (response.body() != null) {
                        // The raw string body is used as is for the first ResponseItemVO argument,
                        // with the error flag false.
                        val responseCollectionVO = ResponseItemVO(response.body()!!, false)
                        _response.value = responseCollectionVO
                    } else {
                        val responseCollectionVO = ResponseItemVO(isError = true,errorMessage = getMessageFromAllResponse(nameofFunction(this),response.message()))
                        _response.value = responseCollectionVO
                    }
                }
                override fun onFailure(call: Call<String>, t: Throwable) {
                    val responseCollectionVO = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this),t.message ?: t.toString()))
                    _response.value = responseCollectionVO
                }
            })
    }


    /**
     * Same success and error handling as collectionNew, and it writes the same response LiveData.
     */
    fun collection_assign(usuario:String, password:String) {
        getSacadorControladorUserCase.collection_assign(usuario, password)
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (response.body() != null) {
                        val responseCollectionVO = ResponseItemVO(response.body()!!, false)
                        _response.value = responseCollectionVO
                    } else {
                        val responseCollectionVO = ResponseItemVO(isError = true,errorMessage = getMessageFromAllResponse(nameofFunction(this),response.message()))
                        _response.value = responseCollectionVO
                    }
                } override fun onFailure(call: Call<String>, t: Throwable) {
                    val responseCollectionVO = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this),t.message ?: t.toString()))
                    _response.value = responseCollectionVO
                }
            })
    }

    /**
     * The view-model name uses an underscore, but it calls the use case's collectionNewSmarttag
     * and passes tagtype as the last argument.
     */
    fun collection_new_smart(usuario:String, password:String, sectorFk:String, wagons:String,tagtype:String) {
        getSacadorControladorUserCase.collectionNewSmarttag(usuario, password, sectorFk, wagons,tagtype)
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (response.body() != null) {
                        val responseCollectionVO = ResponseItemVO(response.body()!!, false)
                        _responseCollectionSmart.value = responseCollectionVO
                    } else {
                        val responseCollectionVO = ResponseItemVO(isError = true,errorMessage = getMessageFromAllResponse(nameofFunction(this),response.message()))
                        _responseCollectionSmart.value = responseCollectionVO
                    }
                }
                override fun onFailure(call: Call<String>, t: Throwable) {
                    val responseCollectionVO = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this),t.message ?: t.toString()))
                    _responseCollectionSmart.value = responseCollectionVO
                }
            })
    }

    /**
     * Each item in the returned list goes through toDateFormat(contextApp) before it is wrapped in
     * CollectionListVO.
     */
    fun collectionGet(usuario:String, password:String) {
        getSacadorControladorUserCase.collectionGet(usuario, password)
            .enqueue(object : Callback<List<CollectionVO>> {
                override fun onResponse(call: Call<List<CollectionVO>>, response: Response<List<CollectionVO>>) {
                    if (response.body() != null) {
                        val collection = response.body()?.let { collectionList -> collectionList.toDateFormat(contextApp) }
                        // collection cannot be null here because the body was checked above, so
                        // the let always builds the wrapper.
                        val collectionListVO = collection?.let { CollectionListVO(it) }

                        _collectionList.value = collectionListVO
                    } else {
                        // The local name response shadows the parameter only after this line.
                        // response.message() still reads the HTTP response, and the error is sent
                        // as a list holding a single error item.
                        val response = listOf(CollectionVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this),response.message())))
                        _collectionList.value = CollectionListVO(response)
                    }
                }
                override fun onFailure(call: Call<List<CollectionVO>>, t: Throwable) {
                    val response = listOf(CollectionVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this),t.message ?: t.toString())))
                    _collectionList.value = CollectionListVO(response)
                }
            })
    }

    /**
     * Authenticates with a token instead of user and password, but handles the result exactly like
     * collectionGet and writes the same collectionList.
     */
    fun collectionGetSalix(token:String) {
        getSacadorControladorUserCase.collectionGetSalix(token)
            .enqueue(object : Callback<List<CollectionVO>> {
                override fun onResponse(call: Call<List<CollectionVO>>, response: Response<List<CollectionVO>>) {
                    if (response.body() != null) {
                        val collection = response.body()?.let { collectionList -> collectionList.toDateFormat(contextApp) }
                        val collectionListVO = collection?.let { CollectionListVO(it) }

                        _collectionList.value = collectionListVO
                    } else {
                        val response = listOf(CollectionVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this),response.message())))
                        _collectionList.value = CollectionListVO(response)
                    }
                }
                override fun onFailure(call: Call<List<CollectionVO>>, t: Throwable) {
                    val response = listOf(CollectionVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this),t.message ?: t.toString())))
                    _collectionList.value = CollectionListVO(response)
                }
            })
    }

    /**
     * Only success or failure matters here: a successful reply's body is ignored, and a fixed
     * SmartTagRegister with empty text and isError false is published.
     */
    fun smartTagInsertTicket(collectionFk: String) {
        getSmarttagsUserCase.smartTagInsertTicket(collectionFk).enqueue(object : Callback<SmartTagRegister> {
            override fun onResponse(call: Call<SmartTagRegister>, response: Response<SmartTagRegister>) {
                // On a non-2xx reply, the error body is parsed as JSON, its "error" field is
                // parsed again as JSON, and that field's "message" is used. For example, a body of
                // {"error":{"message":"X"}} gives "X". If the error body is null, not JSON, or
                // lacks either key, the exception is caught and the HTTP status message is used
                // instead.
                val result =
                    if (response.isSuccessful)
                        SmartTagRegister("", isError = false, errorMessage = "")
                    else
                        SmartTagRegister(isError = true, errorMessage = try { JSONObject(JSONObject(response.errorBody()!!.string()).get("error").toString()).get("message").toString() } catch (e: Exception) { getMessageFromAllResponse(nameofFunction(this),response.message()) })

                _registerSmarttagInsert.value = result
            }

            // A transport failure is reported the same way as in the other methods, with the
            // throwable's message or its toString() as the text.
            override fun onFailure(call: Call<SmartTagRegister>, t: Throwable) {
                val response =
                    SmartTagRegister(isError = true, errorMessage = (getMessageFromAllResponse(nameofFunction(this),t.message ?: t.toString())))
                _registerSmarttagInsert.value = response
            }
        })
    }
}
