/*
 * Lets the user scan a code and set a buffer's type. The screen title held in entryPoint is turned
 * into a type name, and the numeric code is sent with the stored user and password to the view
 * model. The observed result is then shown as a sound message. The progress spinner is shown on
 * submit and hidden when either local validation fails or a result arrives; on success the screen
 * leaves through its own back button.
 */
package es.misavik.presentation.view.feature.buffer.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import es.misavik.R
import es.misavik.databinding.FragmentBufferBinding
import es.misavik.presentation.base.BaseFragment

import java.util.Locale

class BufferFragment (

    var entryPoint : String = String()

) : BaseFragment<FragmentBufferBinding, BufferFragmentViewModel>(BufferFragmentViewModel::class) {

    companion object {
        private const val KEY_ENTRY_POINT = "entryPoint"

        /**
         * The entry point travels only in the constructor, not in fragment arguments, so the
         * saved-state bundle is what keeps it across recreation.
         */
        fun newInstance(entryPoint: String) : BufferFragment {
            return BufferFragment(entryPoint)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate so a system-recreated instance, built with the empty
        // default, gets its value back.
        savedInstanceState?.getString(KEY_ENTRY_POINT)?.let { entryPoint = it }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_ENTRY_POINT, entryPoint)
        super.onSaveInstanceState(outState)
    }

    override fun getLayoutId(): Int = R.layout.fragment_buffer

    override fun init() {
        binding.splashProgress.visibility = View.GONE
        setToolbar()
        setEvents()
        super.init()
    }

    private fun setToolbar() {
        binding.mainToolbar.toolbarTitle.text = entryPoint
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.scanInput.requestFocus()
        // Scanner or keyboard submit arrives as unspecified, search or done; these are consumed
        // with true, and any other action returns false.
        binding.scanInput.setOnEditorActionListener { _, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                if(!binding.scanInput.text.isNullOrEmpty()) {
                    binding.splashProgress.visibility = View.VISIBLE
                    // Translate the screen title into the buffer type name
                    if (entryPoint == getString(R.string.titleBufferEmpty))
                        // Once mapped, entryPoint no longer equals any title, so later submits
                        // keep the type name, and it is this name that gets saved.
                        entryPoint = "UNLOADING"
                    else if (entryPoint == getString(R.string.titleBufferFill))
                        entryPoint = "LOADING"
                    else if (entryPoint == getString(R.string.titleBufferAccumulate))
                        entryPoint = "ACCUMULATION"
                    else if (entryPoint == getString(R.string.titleBufferOff))
                        entryPoint = "DISABLED"
                    else if (entryPoint == getString(R.string.titleBufferStrapping))
                        entryPoint = "STRAPPING"
                    // Input that is not numeric or is outside the Int range is reported as an
                    // error.
                    val code = binding.scanInput.text.toString().toIntOrNull()
                    if (code == null) {
                        binding.splashProgress.visibility = View.GONE
                        // No request is sent here, so the spinner must be hidden locally.
                        ma.messageWithSound(getString(R.string.errorOperation), true, true)
                    } else
                        viewModel.buffer_setTypeByName(
                            getData(USER),
                            getData(PASSWORD),
                            code,
                            entryPoint)
                }
                    // Runs for empty input too, so the field is cleared and the keyboard hidden on
                    // every accepted action.
                    binding.scanInput.setText("")
                    ma.hideKeyboard(binding.scanInput)
                    true
            } else {
                false
            }
        }
    }

    override fun observeViewModel() {
        viewModel.itembuffertype.observe(viewLifecycleOwner, {
            binding.splashProgress.visibility = View.GONE
            if(it.isError) {
                ma.messageWithSound(
                    getString(R.string.errorOperation) + it.errorMessage,
                    it.isError,
                    true
                )
            } else {
                // With entryPoint "LOADING" the message starts "loading." followed by the success
                // text.
                ma.messageWithSound(entryPoint.lowercase(Locale.ROOT) + "." + getString(R.string.operationSuccess), false, true)
                // Reuses the back listener set in setEvents to leave the screen.
                binding.mainToolbar.backButton.performClick()
            }
        })
    }
}
