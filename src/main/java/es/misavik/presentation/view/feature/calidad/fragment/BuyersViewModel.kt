/*
 * Loads the buyers list for the quality screen and publishes it wrapped in BuyerListVO. Errors
 * have no separate type. They arrive as a list with a single BuyerVO whose isError is set, so
 * observers check that entry before treating the list as data.
 */
package es.misavik.presentation.view.feature.calidad.fragment

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import es.misavik.domain.GetQualityUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.view.feature.calidad.model.BuyerListVO
import es.misavik.presentation.view.feature.calidad.model.BuyerVO

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BuyersViewModel(context: Context) : BaseViewModel(context) {
    private val getQualityUserCase = GetQualityUserCase(context)

    private val _buyersList: MutableLiveData<BuyerListVO> by lazy {
        MutableLiveData<BuyerListVO>()
    }
    val buyersList: LiveData<BuyerListVO>
        get() = _buyersList

    fun itemShelvingBuyerGet(user: String, password: String) {
        getQualityUserCase.itemShelvingBuyerGet(user, password).enqueue(object : Callback<List<BuyerVO>> {
            override fun onFailure(call: Call<List<BuyerVO>>, t: Throwable) {
                // The failure message comes from the throwable's message, falling back to its
                // toString when the message is null.
                _buyersList.value = BuyerListVO(
                    listOf(BuyerVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), t.message ?: t.toString())))
                )
            }

            override fun onResponse(call: Call<List<BuyerVO>>, response: Response<List<BuyerVO>>) {
                // A null body, which Retrofit returns for non-2xx replies, is reported with the
                // HTTP message. An empty list passes through as ordinary data.
                if (response.body() != null) {
                    _buyersList.value = BuyerListVO(response.body()!!)
                } else {
                    _buyersList.value = BuyerListVO(
                        listOf(BuyerVO(isError = true, errorMessage = getMessageFromAllResponse(nameofFunction(this), response.message())))
                    )
                }
            }
        })
    }
}
