/*
 * View model for the transfer screen that builds its use case from the given Context and exposes a
 * read-only response stream.
 */
package es.misavik.presentation.view.feature.transferencia.fragment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import es.misavik.domain.GetUbicadorUserCase
import es.misavik.presentation.base.BaseViewModel
import es.misavik.presentation.common.ResponseItemVO

class TransferenciaViewModel(context: Context) :
    BaseViewModel() {

    private val getUbicadorUserCase: GetUbicadorUserCase = GetUbicadorUserCase(context)

    /**
     * The backing field is created on first access and kept private, so only this class can post
     * values while observers see the LiveData view.
     */
    private val _response: MutableLiveData<ResponseItemVO> by lazy { MutableLiveData<ResponseItemVO>() }
    val response: LiveData<ResponseItemVO> get() = _response


}
