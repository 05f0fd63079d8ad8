/*
 * Wraps three remote smart-tag operations so a screen can observe their outcomes. Each public
 * method asks GetSmarttagsUserCase for a Retrofit Call, enqueues it asynchronously, and its
 * callback turns the result into a value object set on one LiveData. Adding and deleting a worker
 * shelving report through ResponseItemVO on responseadd and responseremove, while registering a
 * smart tag reports through SmartTagRegister on registerSmarttagNode. Transport failures and
 * non-2xx responses both become values flagged as errors rather than exceptions, so observers must
 * check the flag. Calls are independent: nothing here orders them or cancels one when another
 * starts.
 */
package es.misavik.presentation.view.feature.smarttag.sacador.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.misavik.domain.GetSmarttagsUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.smarttag.sacador.model.SmartTagRegister

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Context is passed only to the use case constructor.
 */
class SmartTagsViewModel(context:Context): BaseViewModel() {

    private val getSmarttagsUserCase: GetSmarttagsUserCase = GetSmarttagsUserCase(context)

    /**
     * Each result stream pairs a private mutable holder, created on first access, with a read-only
     * view, so only this class can publish values.
     */
    private val _responseinsert: MutableLiveData<ResponseItemVO> by lazy{ MutableLiveData<ResponseItemVO>() }
    val responseinsert: LiveData<ResponseItemVO> get() = _responseinsert

    private val _responsecontrol: MutableLiveData<ResponseItemVO> by lazy{ MutableLiveData<ResponseItemVO>() }
    val responsecontrol: LiveData<ResponseItemVO> get() = _responsecontrol

    private val _responseadd: MutableLiveData<ResponseItemVO> by lazy{ MutableLiveData<ResponseItemVO>() }
    val responseadd: LiveData<ResponseItemVO> get() = _responseadd

    private val _responseremove: MutableLiveData<ResponseItemVO> by lazy{ MutableLiveData<ResponseItemVO>() }
    val responseremove: LiveData<ResponseItemVO> get() = _responseremove

    private val _responselevel: MutableLiveData<ResponseItemVO> by lazy{ MutableLiveData<ResponseItemVO>() }
    val responselevel: LiveData<ResponseItemVO> get() = _responselevel

    private val _registerSmarttagNode: MutableLiveData<SmartTagRegister> by lazy{ MutableLiveData<SmartTagRegister>() }
    val registerSmarttagNode: LiveData<SmartTagRegister>
        get() = _registerSmarttagNode

    /**
     * The result lands on responseadd. The second ResponseItemVO argument is true for errors and
     * false for success. An HTTP error and a thrown failure both build their text through
     * getMessageFromAllResponse.
     */
    fun workerShelving_add(
        usuario: String,
        password: String,
        shelvingFK:String) {
        val call = getSmarttagsUserCase.workerShelving_add(usuario,password,shelvingFK)

        call.enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                // t.message can be null, so the throwable's string form is the fallback text.
                _responseadd.value = ResponseItemVO("",true, (getMessageFromAllResponse(nameofFunction(this),t.message ?: t.toString())),0)
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (!response.isSuccessful()) {
                    _responseadd.value = ResponseItemVO("",true, (getMessageFromAllResponse(nameofFunction(this),response.message())),0)
                } else {
                    _responseadd.value = ResponseItemVO("",false, response.message(),0)
                }
            }
        })
    }

    /**
     * Mirrors workerShelving_add but reports on responseremove. On success it uses the
     * two-argument ResponseItemVO constructor, with the HTTP status message as the first field.
     */
    fun workerShelving_delete(
        usuario: String,
        password: String,
        vBarcode:String) {
        val call = getSmarttagsUserCase.workerShelving_delete(usuario,password,vBarcode)

        call.enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                _responseremove.value = ResponseItemVO("",true, (getMessageFromAllResponse(nameofFunction(this),t.message ?: t.toString())),0)
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (!response.isSuccessful()) {
                    _responseremove.value = ResponseItemVO("",true, (getMessageFromAllResponse(nameofFunction(this),response.message())),0)
                } else {
                    _responseremove.value = ResponseItemVO(response.message()!!,false)
                }
            }
        })
    }

    /**
     * Unlike the worker-shelving methods, this one pulls a server-supplied message out of the
     * error body instead of using only the status text.
     */
    fun smartTagRegister(
        smarttag: String,
        wagon: String,
        shelving: String)
    {
        val callRes = getSmarttagsUserCase.smartTagRegister(smarttag,wagon,shelving)

        callRes.enqueue(object : Callback<SmartTagRegister> {
            override fun onResponse(call: Call<SmartTagRegister>, response: Response<SmartTagRegister>) {
                val register: SmartTagRegister
                if (response.isSuccessful) {
                    register = SmartTagRegister(message = response.message(), isError = false, errorMessage = "")
                } else {
                    // The error body nests the message inside an "error" object
                    val errorMessage = try {
                        // errorBody().string() consumes the body, so it is read once. A null body
                        // becomes an empty string, which JSONObject rejects, sending control to
                        // the fallback. For a body like {"error":{"message":"busy"}}, the inner
                        // object is re-serialised and parsed again, giving busy.
                        val error = JSONObject(response.errorBody()?.string() ?: "").get("error").toString()
                        JSONObject(error).get("message").toString()
                    } catch (e: Exception) {
                        // Any parse problem falls back to the HTTP status text. This includes a
                        // missing key or an error value that is not a JSON object.
                        response.message()
                    }
                    register = SmartTagRegister(isError = true, errorMessage = errorMessage)
                }
                // Exactly one SmartTagRegister is published per response, with isError false on
                // success and true otherwise.
                _registerSmarttagNode.value = register
            }

            override fun onFailure(call: Call<SmartTagRegister>, t: Throwable) {
                // Network and response-conversion failures also publish an error register, so
                // observers get one value per call in every case.
                val register = SmartTagRegister(isError = true, errorMessage = t.message ?: t.toString())
                _registerSmarttagNode.value = register
            }

        })
    }
}
