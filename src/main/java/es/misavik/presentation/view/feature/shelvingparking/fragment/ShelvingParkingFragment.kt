/*
 * Lets the user look up shelving parking entries. Confirming a shelving code or a day range from
 * the keyboard sends a request to the view model, along with the user, password and warehouse
 * values read through getData. init sets the toolbar title and wires the listeners before calling
 * super.init. Results come back through loadShelvingList, which hides the progress indicator and
 * replaces the list's adapter with one built from the returned items, error rows included.
 */
package es.misavik.presentation.view.feature.shelvingparking.fragment

import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import es.misavik.R
import es.misavik.databinding.FragmentShelvingParkingBinding
import es.misavik.domain.notNull
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.view.feature.shelvingparking.adapter.ShelvingParkingAdapter

class ShelvingParkingFragment : BaseFragment<FragmentShelvingParkingBinding, ShelvingParkingViewModel>(
    ShelvingParkingViewModel::class) {
    companion object {
        fun newInstance(): ShelvingParkingFragment {
            return ShelvingParkingFragment()
        }
    }

    lateinit var adapter: ShelvingParkingAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_shelving_parking
    }

    override fun init() {
        ma.hideBottomNavigation(View.GONE)
        binding.mainToolbar.toolbarTitle.text =
            getString(R.string.shelvingParking_get)
        setEvents()
        super.init()
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Focus starts on the shelving field, so typed input lands there without a tap.
        binding.shelvingText.requestFocus()
        binding.shelvingText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // IME_NULL covers a hardware Enter key, so any of these four actions submits;
                // returning true consumes the event, and other actions fall through with false.
                EditorInfo.IME_NULL,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE -> {
                    val textSearch = binding.shelvingText.text.toString()
                    if (textSearch != "") {
                        // The toolbar shows the searched code, and the progress indicator stays
                        // visible until observeViewModel receives a result.
                        binding.mainToolbar.toolbarTitle.text = binding.shelvingText.text.toString()
                        binding.splashProgress.visibility = View.VISIBLE
                        viewModel.shelvingParking_get(
                            getData(USER),
                            getData(PASSWORD),
                            binding.shelvingText.text.toString(),
                            getData(WAREHOUSEFK),
                            binding.dayrange.text.toString()
                        )
                    }
                    // The field is cleared only after its text has been read for the request,
                    // which leaves it empty and ready for the next code.
                    binding.shelvingText.setText("")
                    ma.hideKeyboard(binding.shelvingText)
                    true
                }
                else -> false
            }
        }

        binding.dayrange.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_NULL,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE -> {
                    // Unlike the shelving listener, this one sends the request whatever the
                    // shelving field holds; an empty field only skips the progress indicator and
                    // moves focus back to the shelving field.
                    val textSearch = binding.shelvingText.text.toString()
                    if (textSearch != "") {
                        binding.splashProgress.visibility = View.VISIBLE
                    } else {
                        binding.shelvingText.requestFocus()
                    }
                    binding.mainToolbar.toolbarTitle.text =
                        binding.shelvingText.text.toString()
                    viewModel.shelvingParking_get(
                        getData(USER),
                        getData(PASSWORD),
                        binding.shelvingText.text.toString(),
                        getData(WAREHOUSEFK),
                        binding.dayrange.text.toString()
                    )
                    binding.shelvingText.setText("")
                    ma.hideKeyboard(binding.dayrange)
                    true
                }
                else -> false
            }
        }
    }

    override fun observeViewModel() {
        viewModel.loadShelvingList.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled().notNull {
                binding.splashProgress.visibility = View.GONE
                val list = it.list
                // A new adapter is built for every result because ShelvingParkingAdapter takes its
                // list only in the constructor; an empty list leaves the view blank.
                adapter = ShelvingParkingAdapter(list)
                binding.locationRecyclerview.adapter = adapter
                binding.locationRecyclerview.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            }
        })
    }

}
