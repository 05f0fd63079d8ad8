/*
 * Fetches a vehicle's history for a plate with an asynchronous Retrofit call and publishes every
 * outcome through one LiveData. Success and failure both write to the private MutableLiveData. The
 * public LiveData maps each written list into a new Event. Failures and null bodies become a
 * one-item list flagged isError, so the fragment handles a single type for both outcomes.
 */
package es.misavik.presentation.view.feature.historicovehiculo.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import es.misavik.domain.GetVehicleControlTimeUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.Event
import es.misavik.presentation.view.feature.historicovehiculo.model.ItemHistoricoVehiculo
import es.misavik.presentation.view.feature.historicovehiculo.model.ItemHistoricoVehiculoList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoricoVehiculoViewModel(context: Context) : BaseViewModel() {

    private val userCase = GetVehicleControlTimeUserCase(context)

    private val _historicovehiculoList by lazy { MutableLiveData<ItemHistoricoVehiculoList>() }

    /**
     * Transformations.map wraps each new list in a fresh Event, and it does so only while this
     * LiveData has an active observer.
     */
    val loadHistoricoVehiculoList: LiveData<Event<ItemHistoricoVehiculoList>> =
            Transformations.map(_historicovehiculoList) {
                Event(it)
            }

    fun machineWorker_getHistorical(usuario: String, password: String,plateNumber:String) {
        // Each call enqueues a new request, and whichever callback fires replaces the previous
        // value.
        userCase.machineWorker_getHistorical(usuario, password,plateNumber).enqueue(object :
            Callback<List<ItemHistoricoVehiculo>> {
            override fun onResponse(call: Call<List<ItemHistoricoVehiculo>>, response: Response<List<ItemHistoricoVehiculo>>) {
              // Retrofit gives a null body for non-successful status codes. Here that case becomes
              // an error item carrying response.message().
              if (response.body() != null) {
                _historicovehiculoList.value = response.body()?.let { ItemHistoricoVehiculoList(it) }
              } else {
                val list = arrayListOf<ItemHistoricoVehiculo>()
                list.add(
                  ItemHistoricoVehiculo(
                    isError = true,
                    errorMessage = getMessageFromAllResponse(
                      nameofFunction(this), response.message()
                    )
                  )
                )
                _historicovehiculoList.value = ItemHistoricoVehiculoList(list)
              }
            }
            override fun onFailure(call: Call<List<ItemHistoricoVehiculo>>, t: Throwable) {
              // Network or conversion failures take the same error path. t.message may be null, so
              // the throwable's toString is used as a fallback.
              val list = arrayListOf<ItemHistoricoVehiculo>()
              list.add(
                ItemHistoricoVehiculo(
                  isError = true,
                  errorMessage = getMessageFromAllResponse(
                    nameofFunction(this), t.message ?: t.toString()
                  )
                )
              )
              _historicovehiculoList.value = ItemHistoricoVehiculoList(list)
            }
          })
        }
}
