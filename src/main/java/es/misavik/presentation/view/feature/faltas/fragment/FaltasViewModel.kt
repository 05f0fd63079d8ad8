/*
 * Fetches a warehouse's faults list and sends item stock updates and faults-review checks through
 * the use cases, publishing the results as LiveData. Each method enqueues an asynchronous Retrofit
 * call, and its callback writes either data or an error into one of two holders. The stock update
 * and the check call share one holder, so an observer cannot tell which of them produced a value.
 * Failures are never thrown; they become values flagged with isError.
 */
package es.misavik.presentation.view.feature.faltas.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.misavik.domain.GetInventaryUserCase
import es.misavik.domain.GetItemCardUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.faltas.model.ItemFaltasListVO
import es.misavik.presentation.view.feature.faltas.model.ItemFaltasVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FaltasViewModel(context: Context) : BaseViewModel() {

    private val getInventaryUserCase = GetInventaryUserCase(context)
    private val getItemCardUserCase = GetItemCardUserCase(context)

    /**
     * Created on first access with no initial value, so observers receive nothing until the first
     * call completes.
     */
    private val _faltasList: MutableLiveData<ItemFaltasListVO> by lazy { MutableLiveData() }
    val faltasList: LiveData<ItemFaltasListVO> get()  = _faltasList

    private val _response: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    val response: LiveData<ResponseItemVO> get() = _response

    /**
     * An error comes back as a one-item list whose single entry has isError set, so observers must
     * check that flag before reading the other fields.
     */
    fun getFaltas(user: String, password: String, warehouseFk: String) {
        getInventaryUserCase.faultsReview(user,password,warehouseFk).enqueue(object : Callback<List<ItemFaltasVO>> {
            // Runs on network or conversion failure; when the throwable has no message, its
            // toString text is used instead.
            override fun onFailure(call: Call<List<ItemFaltasVO>>, t: Throwable) {
                val list = ArrayList<ItemFaltasVO>()
                list.add(
                        ItemFaltasVO(
                                isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())
                        ))
                _faltasList.value =ItemFaltasListVO(list)
            }

            override fun onResponse(call: Call<List<ItemFaltasVO>>, response: Response<List<ItemFaltasVO>>) {
                // Retrofit gives a null body for non-2xx responses, and a successful response with
                // no body also takes the else branch.
                if (response.body() != null) {
                    _faltasList.value =  ItemFaltasListVO(response.body() as List<ItemFaltasVO>)
                } else {
                    val list = ArrayList<ItemFaltasVO>()
                    list.add(ItemFaltasVO(
                            isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())
                    ))
                    _faltasList.value =ItemFaltasListVO(list)
                }
            }
        })
    }

    fun itemStockUpdate(itemFk: String, warehouseFk: String, user: String, password: String, newValue: String, isTrash: String) {
        // The arguments are passed in the use case's order, with user and password first, which
        // differs from this method's own parameter order.
        getItemCardUserCase.itemStockUpdate(user, password, itemFk, warehouseFk, newValue,isTrash).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                _response.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Success is decided only by the HTTP status; the body is never read.
                if (!response.isSuccessful) {
                    _response.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                } else {
                    // On success the HTTP status message is passed on as response.
                    _response.value = ResponseItemVO(isError = false, response = response.message())

                }
            }
        })
    }

    fun faultsReview_isChecked(user: String, password: String, itemFk:String, warehouseFk: String){
        getInventaryUserCase.faultsReview_isChecked(user, password, itemFk,warehouseFk).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                _response.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString()))
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Handled the same way as itemStockUpdate and written to the same holder, so the
                // holder keeps whichever of the two calls finished last.
                if (!response.isSuccessful) {
                    _response.value = ResponseItemVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message()))
                } else {
                    _response.value = ResponseItemVO(isError = false, response = response.message())

                }
            }
        })
    }

}
