/*
 * Sends pallet requests through GetPaletizadoresUserCase and turns every outcome into a LiveData
 * value that the screen observes. Each call is queued with Retrofit enqueue, and exactly one of
 * onFailure or onResponse runs, so each call posts one value. Failures are not thrown. They come
 * back in the same value type with isError set, so observers must check isError before reading the
 * other fields.
 */
package es.misavik.presentation.view.feature.paletizador.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.misavik.domain.GetPaletizadoresUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PalletScanViewModel(context: Context) : BaseViewModel(){

    private val getPaletizadoresUserCase = GetPaletizadoresUserCase(context)

    /**
     * Lazy, so the LiveData is created on first access; the getter below exposes it read-only.
     */
    private val _responseScan by lazy { MutableLiveData<ResponseItemVO>() }
    val responseScan : LiveData<ResponseItemVO> get() = _responseScan

    private val _responsePalletGet by lazy { MutableLiveData<ItemExpeditionTruckVO>() }
    val responsePalletGet : LiveData<ItemExpeditionTruckVO> get() = _responsePalletGet




    /**
     * Asks for a state change on one pallet; the call returns no body, so only success or failure
     * reaches responseScan.
     */
    fun expeditionState_addByPallet(usuario : String, password: String, vPalletId:String, vStatePallet : String) {
        getPaletizadoresUserCase.expeditionState_addByPallet(usuario,password,vPalletId,vStatePallet).enqueue(object :
            Callback<Unit> {

            override fun onFailure(call: Call<Unit>, t: Throwable) {
                // Falls back to the exception's toString when its message is null.
                _responseScan.value = ResponseItemVO(isError = true,errorMessage = getMessageFromAllResponse(nameofFunction(this),t.message ?: t.toString()))
            }

            override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
                if (!response.isSuccessful) {
                     _responseScan.value = ResponseItemVO(isError = true,errorMessage = getMessageFromAllResponse(nameofFunction(this),response.message()))
                     }
                else
                    _responseScan.value = ResponseItemVO(response.message()!!,false,)
            }
        })
    }

    /**
     * Fetches the expedition truck data for one pallet into responsePalletGet.
     */
    fun expeditionPallet_get(usuario : String, password: String, vPalletId:String) {
        getPaletizadoresUserCase.expeditionPallet_get(usuario,password,vPalletId).enqueue(object :
            Callback<ItemExpeditionTruckVO> {

            override fun onFailure(call: Call<ItemExpeditionTruckVO>, t: Throwable) {
                // The four empty strings fill truckFk, ETD, Destino and description, so the error
                // travels in the type observers already expect.
                _responsePalletGet.value = ItemExpeditionTruckVO("","","","",
                    true,getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }
            override fun onResponse(
                call: Call<ItemExpeditionTruckVO>,
                response: Response<ItemExpeditionTruckVO>
            ) {
                if (!response.isSuccessful) _responsePalletGet.value = ItemExpeditionTruckVO("","","","",
                    true,getMessageFromAllResponse(nameofFunction(this), response.message()))
                else
                    _responsePalletGet.value = response.body() ?: ItemExpeditionTruckVO("","","","",
                        true,getMessageFromAllResponse(nameofFunction(this), response.message()))
            }
        })
    }


}
