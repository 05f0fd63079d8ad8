/*
 * Runs two asynchronous remote calls through GetQualityUserCase and publishes their outcomes as
 * LiveData for observers. itemShelvingBuyerTask fills buyersList with the fetched items, and
 * itemShelvingStarsUpdate fills response with the result of a stars update. Failures are never
 * thrown; each callback turns them into values flagged with isError and carrying a message from
 * getMessageFromAllResponse, so observers must check that flag. Values are assigned directly
 * rather than posted, so the callbacks must arrive on the main thread.
 */
package es.misavik.presentation.view.feature.calidad.fragment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.misavik.domain.GetQualityUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.base.getMessageFromAllResponse
import es.misavik.presentation.base.nameofFunction
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.feature.calidad.model.ItemBuyerListVO
import es.misavik.presentation.view.feature.calidad.model.ItemBuyerVO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QaualityViewModel(context: Context) : BaseViewModel(){

    private val getQualityUserCase = GetQualityUserCase(context)

    /**
     * Created lazily on the first read of buyersList or the first callback; only this class can
     * write to the mutable holder.
     */
    private val _buyersList by lazy {
        MutableLiveData<ItemBuyerListVO>()
    }
    val buyersList: LiveData<ItemBuyerListVO>
        get() = _buyersList

    private val _response by lazy {
        MutableLiveData<ResponseItemVO>()
    }
    val response: LiveData<ResponseItemVO>
        get() = _response

    fun itemShelvingBuyerTask(
        user: String,
        password: String,
        userFk: String
    ) {
        // Returns at once; the result lands later in buyersList, and each new call overwrites the
        // value an earlier call left there.
        getQualityUserCase.itemShelvingBuyerTask(user, password, userFk).enqueue(
            object : Callback<List<ItemBuyerVO>> {
                override fun onFailure(call: Call<List<ItemBuyerVO>>, t: Throwable) {
                    // A failure is reported as a one-entry list whose only item carries the error,
                    // so it shares the same LiveData as real data.
                    val listError = arrayListOf<ItemBuyerVO>()
                    listError.add(
                        ItemBuyerVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(nameofFunction(this),
                                t.message ?: t.toString()
                            )
                        )
                    )
                    _buyersList.value = ItemBuyerListVO(listError)
                }

                override fun onResponse(call: Call<List<ItemBuyerVO>>, response: Response<List<ItemBuyerVO>>) {
                    // Success here depends on a body being present, not on the status code; an
                    // empty list body yields an empty ItemBuyerListVO rather than an error entry.
                    if (response.body() != null){
                        _buyersList.value = (response.body() as List<ItemBuyerVO>?)?.let {
                            ItemBuyerListVO(
                                it
                            )
                        }
                    }else{
                        val listError = arrayListOf<ItemBuyerVO>()
                        listError.add(
                            ItemBuyerVO(
                                isError = true,
                                errorMessage = getMessageFromAllResponse(nameofFunction(this),
                                    response.message()
                                )
                            )
                        )
                        _buyersList.value = ItemBuyerListVO(listError)
                    }
                }
            }
        )
    }

    fun itemShelvingStarsUpdate(
        usuario: String,
        password: String,
        vId: String,
        vStars: String
    ) {
        getQualityUserCase.itemShelvingStarsUpdate(usuario, password, vId, vStars).enqueue(
            object : Callback<Any> {
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    _response.value = ResponseItemVO(
                        isError = true,
                        errorMessage = getMessageFromAllResponse(nameofFunction(this),
                            t.message ?: t.toString()
                        )
                    )
                }

                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // Unlike the item fetch, this branch checks the status code; on success only
                    // the HTTP status message is kept and the body is ignored.
                    if (response.isSuccessful){
                        _response.value = ResponseItemVO(
                            response = response.message()
                        )
                    }else{
                        _response.value = ResponseItemVO(
                            isError = true,
                            errorMessage = getMessageFromAllResponse(nameofFunction(this),
                                response.message()
                            )
                        )
                    }
                }
            }
        )
    }

}
