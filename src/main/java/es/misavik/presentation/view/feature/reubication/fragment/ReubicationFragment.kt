/*
 * Screen where the user scans or types a shelving code. On submit it asks UbicadorViewModel for
 * that shelving's relocations, using the stored user and password. When the result arrives, it
 * either shows an info message with sound or opens the reubications list together with the scanned
 * code. The code is kept in shelvingScaned because the input field is cleared as soon as it is
 * submitted. The entrypoint text becomes the toolbar title.
 */
package es.misavik.presentation.view.feature.reubication.fragment

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import es.misavik.R
import es.misavik.databinding.FragmentGeneralBlackBinding
import es.misavik.domain.notNull
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.Event
import es.misavik.presentation.common.OnCollectionSelectedListener
import es.misavik.presentation.view.feature.reubication.model.Reubication
import es.misavik.presentation.view.feature.reubication.model.ReubicationList
import es.misavik.presentation.view.feature.ubicador.fragment.UbicadorViewModel

class  ReubicationFragment(var entrypoint: String = ""): BaseFragment<FragmentGeneralBlackBinding,UbicadorViewModel>(
    UbicadorViewModel::class
){

    private var goBack: Boolean = false
    private var onCollectionSelectedListener: OnCollectionSelectedListener? = null
    private var shelvingScaned = ""

    companion object {
        fun newInstance(entrypoint:String): ReubicationFragment{
            return ReubicationFragment(
                entrypoint
            )
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null when the host does not implement OnCollectionSelectedListener.
        if (context is OnCollectionSelectedListener) {
            onCollectionSelectedListener = context
        }
    }
    /**
     * Hides the progress indicator and shows the scan input before wiring events, then defers to
     * the base init.
     */
    override fun init() {
        binding.mainToolbar.toolbarTitle.text = entrypoint
        binding.splashProgress.visibility = View.GONE
        binding.scanInput.visibility = View.VISIBLE
        setEvents()
        super.init()
    }

    override fun onPause() {
        goBack = true
        super.onPause()
    }

    override fun getLayoutId(): Int = R.layout.fragment_general_black


    private fun setEvents() {

        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.scanInput.requestFocus()
        // Unspecified, search, next and done all count as submit and are consumed by returning
        // true; any other action returns false, so default handling runs.
        binding.scanInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_DONE) {
                goBack = false
                // With empty input, no request is made, but the field is still cleared and the
                // keyboard hidden.
                if (!binding.scanInput.text.isNullOrEmpty()) {
                    binding.splashProgress.visibility = View.VISIBLE
                    // Saved before the field is cleared below, because the result arrives later
                    // and createReubications needs it.
                    shelvingScaned = binding.scanInput.text.toString()

                    viewModel.itemShelving_return(
                        getData(
                            USER
                        ), getData(
                            PASSWORD
                        ), binding.scanInput.text.toString()
                    )
                }
                binding.scanInput.setText("")
                ma.hideKeyboard(binding.scanInput)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }
    override fun observeViewModel() {
        viewModel.loadReubicationList.observe(viewLifecycleOwner, Observer<Event<ReubicationList>> {
            // The block runs only when contentIfNotHandled yields a value, and it hides the
            // progress indicator first.
            it.contentIfNotHandled.notNull { list ->
                binding.splashProgress.visibility = View.GONE
                // An empty list shows the errorReubication message. Otherwise only the first entry
                // is checked: if it has isError set, its errorMessage is shown and the list is not
                // opened, even if later entries are valid.
                if (list.list.isEmpty()) {
                    ma.messageWithSound(getString(R.string.errorReubication), true, true,getString(
                                            R.string.info))
                } else {
                    if (list.list[0].isError) {
                        ma.messageWithSound(list.list[0].errorMessage, true, true,getString(
                                R.string.info))
                    } else {
                        createReubications(list.list)
                    }
                }
            }
        })
    }

    fun createReubications(list: List<Reubication>){
        // Hands the list on together with the code that produced it.
        ma.openFragmentReubications(list as MutableList<Reubication>,shelvingScaned)
    }
}
