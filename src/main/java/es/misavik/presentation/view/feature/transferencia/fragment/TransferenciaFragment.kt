/*
 * Binds the fragment_transferencia layout to a TransferenciaViewModel through the generic
 * BaseFragment, and newInstance returns a fresh instance with no arguments set.
 */
package es.misavik.presentation.view.feature.transferencia.fragment

import es.misavik.R
import es.misavik.databinding.FragmentTransferenciaBinding
import es.misavik.presentation.base.BaseFragment

class TransferenciaFragment :
    BaseFragment<FragmentTransferenciaBinding, TransferenciaViewModel>(TransferenciaViewModel::class) {

    override fun getLayoutId(): Int = R.layout.fragment_transferencia

    companion object {
        fun newInstance(): TransferenciaFragment {
            return TransferenciaFragment()
        }
    }

}
