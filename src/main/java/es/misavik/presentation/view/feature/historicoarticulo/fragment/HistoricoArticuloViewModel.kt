/*
 * Fetches one item's diary through an asynchronous Retrofit call and publishes the outcome in
 * _historicoList. Network failures and missing bodies become a one-row list whose row carries
 * isError and a message, so observers take a single path. loadHistoricoList wraps each published
 * value in an Event. Every completed call replaces the previous value.
 */
package es.misavik.presentation.view.feature.historicoarticulo.fragment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import es.misavik.domain.GetItemCardUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.Event
import es.misavik.presentation.view.feature.historicoarticulo.model.ItemHistoricoListVO
import es.misavik.presentation.view.feature.historicoarticulo.model.ItemHistoricoVO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoricoArticuloViewModel(context: Context) : BaseViewModel() {

    private val getItemCardUserCase = GetItemCardUserCase(context)

    private val _historicoList: MutableLiveData<ItemHistoricoListVO> by lazy { MutableLiveData<ItemHistoricoListVO>() }

    val historicoList: LiveData<ItemHistoricoListVO>
        get() = _historicoList

    /**
     * Transformations.map recomputes only while loadHistoricoList has an active observer.
     */
    val loadHistoricoList: LiveData<Event<ItemHistoricoListVO>> = Transformations.map(_historicoList) { Event(it) }

    fun itemDiary(usuario: String, password: String, itemFk: String, vWarehouseFk: String) {
        // On Android, Retrofit runs these callbacks on the main thread, which setting value
        // directly requires.
        getItemCardUserCase.itemDiary(usuario, password, itemFk, vWarehouseFk).enqueue(object : Callback<List<ItemHistoricoVO>> {
            override fun onFailure(call: Call<List<ItemHistoricoVO>>, t: Throwable) {
                val listVO = ArrayList<ItemHistoricoVO>()
                // Falls back to t.toString() when the throwable has no message.
                listVO.add(ItemHistoricoVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())))
                this@HistoricoArticuloViewModel._historicoList.value = ItemHistoricoListVO(listVO)
            }

            override fun onResponse(call: Call<List<ItemHistoricoVO>>, response: Response<List<ItemHistoricoVO>>) {
                // Retrofit gives a null body for non-2xx responses. In that case the HTTP reason
                // phrase becomes the error text.
                response.body()?.let {
                    this@HistoricoArticuloViewModel._historicoList.value = ItemHistoricoListVO(it)
                } ?: run {
                    val listVO = ArrayList<ItemHistoricoVO>()
                    listVO.add(ItemHistoricoVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())))
                    this@HistoricoArticuloViewModel._historicoList.value = ItemHistoricoListVO(listVO)
                }
            }
        })
    }


}
