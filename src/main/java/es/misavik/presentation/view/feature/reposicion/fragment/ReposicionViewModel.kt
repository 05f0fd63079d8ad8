/*
 * Sends warehouse requests through three use-case objects and turns each asynchronous Retrofit
 * reply into a value on a LiveData that the screen observes. Each public method enqueues one call,
 * and its callback sets exactly one LiveData on success, on an error reply and on a network
 * failure, so errors never throw. Setting value directly relies on Retrofit delivering callbacks
 * on the Android main thread. parking and itemShelvingPlacementSupplyAdd both write response, so
 * an observer sees whichever of those calls finished last.
 */
package es.misavik.presentation.view.feature.reposicion.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.misavik.domain.GetPreSacadorUseCase
import es.misavik.domain.GetSacadorControladorUserCase
import es.misavik.domain.GetUbicadorUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.presacador.model.PreSacadorItemVO
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyListVO
import es.misavik.presentation.view.feature.sacador.model.PlacementSupplyVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each use case is built once with the same context when the view model is created.
 */
class ReposicionViewModel(context: Context) : BaseViewModel() {

    private val getPreSacadorUseCase: GetPreSacadorUseCase = GetPreSacadorUseCase(context)
    private val getUbicadorUserCase: GetUbicadorUserCase = GetUbicadorUserCase(context)
    private val getSacadorControladorUserCase: GetSacadorControladorUserCase = GetSacadorControladorUserCase(context)

    /**
     * Each backing LiveData is created by lazy on first access and holds no value until a callback
     * sets it.
     */
    private val _salesList by lazy { MutableLiveData<List<PreSacadorItemVO>>() }
    val salesList: LiveData<List<PreSacadorItemVO>> get() = _salesList

    /**
     * Shared by parking and itemShelvingPlacementSupplyAdd: the value does not record which call
     * produced it.
     */
    private val _response: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    val response: LiveData<ResponseItemVO> get() = _response

    /**
     * Kept apart from response so that closing an order never overwrites a park or add result.
     */
    private val _responseClose: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    val responseClose: LiveData<ResponseItemVO> get() = _responseClose

    /**
     * Holds either the server's list or a one-item list whose item is flagged as an error.
     */
    private val _placementSuppleyList: MutableLiveData<PlacementSupplyListVO> by lazy { MutableLiveData<PlacementSupplyListVO>() }
    val placementSuppleyList: LiveData<PlacementSupplyListVO> get() = _placementSuppleyList

    private val _responseCode: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    val responseCode: LiveData<ResponseItemVO> get() = _responseCode


    /**
     * A null body and a network failure both post an empty list, so an observer cannot tell "no
     * orders" from an error.
     */
    fun itemPlacementSupplyGetOrder(usuario:String, password:String, sectorFk:String){
        getPreSacadorUseCase.itemPlacementSupplyGetOrder(usuario, password, sectorFk).enqueue(object :
            Callback<List<PreSacadorItemVO>> {
            override fun onResponse(call: Call<List<PreSacadorItemVO>>, response: Response<List<PreSacadorItemVO>>) {
                if(response.body() != null){
                    _salesList.value = response.body() as List<PreSacadorItemVO>?
                }else{
                    _salesList.value = emptyList()
                }
            }

            override fun onFailure(call: Call<List<PreSacadorItemVO>>, t: Throwable) {
                _salesList.value = emptyList()
            }
        })
    }

    /**
     * Success is judged by isSuccessful, a 2xx status, and not by the body, which is ignored.
     */
    fun parking(usuario:String, password:String, ticketFk:String, parking:String){
        getUbicadorUserCase.shelvingPark(usuario, password, ticketFk, parking).enqueue(object :
            Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if(!response.isSuccessful){
                    // this is the anonymous Callback, so nameofFunction receives that object and
                    // not the view model. The first field is empty, the flag is true, and the
                    // message comes from the HTTP reason phrase.
                    _response.value = ResponseItemVO("", true, getMessageFromAllResponse(nameofFunction(this), response.message()))
                }else{
                    // On success only the reason phrase is passed along, and no body content is
                    // kept.
                    _response.value = ResponseItemVO(response.message(), false)
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                // Throwable.message can be null, so toString() is used as the fallback. This keeps
                // the text non-null, for example a class name when there is no message.
                _response.value = ResponseItemVO("", true, getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }
        })
    }

    fun itemPlacementSupplyAiming(usuario: String, password: String, shelvingFk:String, quantity:String, itemFk:String){
        getSacadorControladorUserCase.itemPlacementSupplyAiming(usuario, password, shelvingFk, quantity, itemFk).enqueue(object :
            Callback<List<PlacementSupplyVO>> {
            override fun onResponse(call: Call<List<PlacementSupplyVO>>, response: Response<List<PlacementSupplyVO>>) {
                // A 2xx reply with an empty body also takes the error branch, because body
                // presence is checked here instead of isSuccessful.
                if(response.body() != null){
                    _placementSuppleyList.value = (response.body() as List<PlacementSupplyVO>?)?.let {
                        PlacementSupplyListVO(
                            it
                        )
                    }
                }else{
                    // The error is carried inside the list type, so observers must check isError
                    // on the first item instead of a separate error LiveData.
                    val list = ArrayList<PlacementSupplyVO>()
                    list.add(PlacementSupplyVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())))
                    _placementSuppleyList.value = PlacementSupplyListVO(list)
                }
            }

            override fun onFailure(call: Call<List<PlacementSupplyVO>>, t: Throwable) {
                val list = ArrayList<PlacementSupplyVO>()
                list.add(PlacementSupplyVO(
                    isError = true,
                    errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())))
                _placementSuppleyList.value = PlacementSupplyListVO(list)
            }
        })
    }

    /**
     * Posts the looked-up id as the first field of a ResponseItemVO, or an error value when no
     * body arrives.
     */
    fun getIdFromCode(usuario:String, password:String, code:String){
        getSacadorControladorUserCase.getIdFromCode(usuario, password, code).enqueue(object :
            Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if(response.body() == null){
                    _responseCode.value = ResponseItemVO("", true, getMessageFromAllResponse(nameofFunction(this), response.message()))
                }else{
                    // The body is read a second time here. The null check above guards this read,
                    // and toString() keeps the server's string unchanged.
                    _responseCode.value = ResponseItemVO(response.body()!!.toString(), false)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                _responseCode.value = ResponseItemVO("", true, getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }
        })
    }

    /**
     * Uses the same success rule as parking and posts to the same response LiveData.
     */
    fun itemShelvingPlacementSupplyAdd(usuario: String, password: String, itemShelvingFk:String, itemPlacementSupplyFk:String, quantity:String){
        getSacadorControladorUserCase.itemShelvingPlacementSupplyAdd(usuario, password, itemShelvingFk, itemPlacementSupplyFk, quantity).enqueue(object :
            Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if(!response.isSuccessful){
                    _response.value = ResponseItemVO("", true, getMessageFromAllResponse(nameofFunction(this), response.message()))
                }else{
                    _response.value = ResponseItemVO(response.message(), false)
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                _response.value = ResponseItemVO("", true, getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }
        })
    }

    /**
     * Reports on responseClose with the same isSuccessful rule. For example, a 500 reply posts an
     * error item built from its reason phrase.
     */
    fun itemPlacementSupplyCloseOrder(usuario:String, password:String, id:String, quantity:String){
        getPreSacadorUseCase.itemPlacementSupplyCloseOrder(usuario, password, id, quantity).enqueue(object :
            Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if(!response.isSuccessful){
                    _responseClose.value = ResponseItemVO("", true, getMessageFromAllResponse(nameofFunction(this), response.message()))
                }else{
                    _responseClose.value = ResponseItemVO(response.message(), false)
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                _responseClose.value = ResponseItemVO("", true, getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }
        })
    }
}
