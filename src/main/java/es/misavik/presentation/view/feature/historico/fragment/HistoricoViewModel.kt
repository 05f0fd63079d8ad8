/*
 * Fetches an item's diary for one warehouse through GetItemCardUserCase and publishes the result
 * as LiveData. itemDiary enqueues the call, and every outcome sets _historicoList, which
 * loadHistoricoList wraps in an Event that the fragment reads through getContentIfNotHandled. A
 * failed call or an empty body still produces a one-row list carrying the error text, so the
 * observer gets a value in each case and can hide its progress bar.
 */
package es.misavik.presentation.view.feature.historico.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import es.misavik.domain.GetItemCardUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.common.Event
import es.misavik.presentation.view.feature.historicoarticulo.model.ItemHistoricoListVO
import es.misavik.presentation.view.feature.historicoarticulo.model.ItemHistoricoVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoricoViewModel (context:Context):BaseViewModel() {
private val getItemCardUserCase=GetItemCardUserCase(context)

internal val _historicoList by lazy{  MutableLiveData<ItemHistoricoListVO>()}
val historicoList:LiveData<ItemHistoricoListVO> get() = _historicoList
/**
 * Each new value of _historicoList becomes a new Event; the map only runs while loadHistoricoList
 * has an active observer.
 */
val loadHistoricoList: LiveData<Event<ItemHistoricoListVO>> = Transformations.map(_historicoList) { Event(it) }


    /**
     * callFunction is used only to build the error message; it does not select the request.
     */
    fun itemDiary(usuario: String,
                  password: String,
                  itemFk: String,
                  vWarehouseFk: String,
                  callFunction: String) {
                    // Retrofit runs the request off the main thread and, on Android, delivers both
                    // callbacks on the main thread, which is why value can be set directly.
                    getItemCardUserCase.itemDiary(usuario, password, itemFk, vWarehouseFk).enqueue(object : Callback<List<ItemHistoricoVO>?> {
            override fun onFailure(call: Call<List<ItemHistoricoVO>?>, t: Throwable) {
                val list = arrayListOf<ItemHistoricoVO>()
                // The error row has empty text fields, true in its boolean field and the message
                // built from the throwable, falling back to its toString when it has no message.
                list.add(ItemHistoricoVO(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    true,
                    getMessageFromAllResponse(callFunction = callFunction, t.message ?: t.toString())))
                 _historicoList.value = ItemHistoricoListVO(list)
            }

            override fun onResponse(call: Call<List<ItemHistoricoVO>?>, response: Response<List<ItemHistoricoVO>?>) {
                // A null body, as happens with an error status, becomes the same single error row,
                // built from the response's status message.
                if (response.body() != null) {
                    _historicoList.value = ItemHistoricoListVO(response.body()!!)
                } else {
                    val list = arrayListOf<ItemHistoricoVO>()
                    list.add(
                        ItemHistoricoVO(
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            true,
                            getMessageFromAllResponse(callFunction, response.message())
                        )
                    )
                    _historicoList.value = ItemHistoricoListVO(list)
                }
            }
        })

    }

}
