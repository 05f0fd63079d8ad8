/*
 * Collects typed or scanned labels into a list and sends them for one shelving in a single
 * request. Each accepted editor action puts a non-empty value at the top of `listItems`, bumps
 * `contador` and refreshes the toolbar subtitle. Tapping a row removes it and lowers the count.
 * The finish button picks one of two view model calls by comparing the toolbar title with the
 * checker title, and shows a progress view until `response` emits. That emission hides the
 * progress, then either plays an error message or goes back.
 */
package es.misavik.presentation.view.feature.ubicador.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.misavik.R
import es.misavik.databinding.FragmentAutomaticAddItemBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnAutomaticItemClickListener
import es.misavik.presentation.view.feature.ubicador.adapter.AutomaticAdapter
import es.misavik.presentation.view.feature.ubicador.model.ItemEscanerVO

/**
 * `newInstance` fills `shelvingFk` and `titleAction` through the constructor, and the saved-state
 * bundle keeps them when the fragment is recreated; with every parameter defaulted, a no-argument
 * constructor also exists.
 */
class AutomaticAddItemFragment(
    var shelvingFk: String = "",
    var titleAction: String? = null
) :
    BaseFragment<FragmentAutomaticAddItemBinding, AutomaticAddItemViewModel>(
        AutomaticAddItemViewModel::class
    ) {

    companion object {
        private const val KEY_SHELVING = "shelvingFk"
        private const val KEY_TITLE = "titleAction"

        fun newInstance(entryPoint: String, titleAction: String) =
            AutomaticAddItemFragment(entryPoint, titleAction)
    }

    /**
     * The adapter holds this same list, so changes made here reach it only after a notify call;
     * the newest label sits at index 0.
     */
    private var listItems = arrayListOf<ItemEscanerVO>()
    private var adapter: AutomaticAdapter? = null
    /**
     * Tracks the label count shown in the subtitle, raised on add and lowered on row click.
     */
    private var contador = 0
    private var deep: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null bundle on first creation keeps the constructor values; on recreation the saved
        // strings replace them before the base class runs.
        savedInstanceState?.getString(KEY_SHELVING)?.let { shelvingFk = it }
        savedInstanceState?.getString(KEY_TITLE)?.let { titleAction = it }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_SHELVING, shelvingFk)
        outState.putString(KEY_TITLE, titleAction)
        super.onSaveInstanceState(outState)
    }

    override fun init() {
        //Ocultar BN
        ma.hideBottomNavigation(View.GONE)
        binding.mainToolbar.toolbarTitle.text = titleAction
        setEvents()
        setViews()
        // Titulo
        setToolBar()
        super.init()
    }

    private fun setToolBar() {
        binding.mainToolbar.toolbarSubtitle.visibility = View.VISIBLE

    }

    private fun setSubtitle() {
        // Label text followed by the count, so three labels show the label string then "3".
        binding.mainToolbar.toolbarSubtitle.text= getString(R.string.labels) + contador
    }

    private fun setViews() {
        adapter = AutomaticAdapter(
            listItems,
            object : OnAutomaticItemClickListener {
                // `position` comes from the adapter and indexes `listItems` directly, because both
                // share one list.
                override fun onAutomaticItemClickListener(position: Int) {
                    contador--
                    setSubtitle()
                    // The size check keeps `removeAt` from throwing on a position past the end.
                    if (listItems.size > position) {
                        listItems.removeAt(position)
                    }
                    // A full refresh is used because removing a row shifts the positions of all
                    // rows after it.
                    adapter!!.notifyDataSetChanged()
                }
            })

        binding.itemsRecyclerview.adapter = adapter
        binding.itemsRecyclerview.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )

    }

    private fun setEvents() {
        binding.editMatricula.requestFocus()
        // Done, Next, Search and IME_NULL (the plain Enter key) are all accepted; returning true
        // consumes the event so the keyboard takes no other action.
        binding.editMatricula.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // SI el valor escrito es vacio no lo añado
                if (binding.editMatricula.text.toString().isNotEmpty()) {
                    contador++
                    setSubtitle()
                    // Inserting at index 0 shows the newest label first, and the finish button
                    // sends labels in that order.
                    listItems.add(0, ItemEscanerVO(binding.editMatricula.text.toString()))
                    adapter!!.notifyDataSetChanged()
                }
                // The field is cleared even for empty input, so the next scan starts blank.
                binding.editMatricula.setText("")
                ma.hideKeyboard(binding.editMatricula)
                true
            } else {
                false
            }
        }
        binding.buttonFinalizar.setOnClickListener {

            // Collects the raw label strings from the list, newest first.
            val listaStrings = mutableListOf<String>()
            for (it in listItems) {
                listaStrings.add(it.item)
            }
            binding.splashProgress.visibility = View.VISIBLE
            if (binding.mainToolbar.toolbarTitle.text == getString(R.string.titleChecker)) {
                // The integer list is sent in its text form, e.g. labels 12 and 34 become "[12, 34]".
                // A label that is not a number is refused and nothing is sent.
                val labels = listaStrings.map { it.toIntOrNull() }
                // `toIntOrNull` yields null for non-numeric or out-of-range text, such as "12a" or
                // "99999999999", so one bad label blocks the whole send.
                if (null in labels) {
                    binding.splashProgress.visibility = View.GONE
                    ma.messageWithSound(getString(R.string.errorNotNumber), true, false)
                } else {
                    // The warehouse value is converted to Int for this call and the checking flag
                    // is sent as true.
                    viewModel.itemShelving_addList(getData(USER), getData(PASSWORD), shelvingFk, "$labels",true, getData(WAREHOUSEFK).toInt())
                }
            } else {
                // In this path labels go unchanged as strings, and the warehouse stays a string.
                viewModel.itemShelvingMake_multi(
                    getData(USER),
                    getData(PASSWORD),
                    shelvingFk,
                    listaStrings,
                    getData(WAREHOUSEFK)
                )
            }
        }
        // Atras
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }


    override fun observeViewModel() {
        // One observer serves both requests, so any result hides the progress view; a success
        // leaves the screen.
        viewModel.response.observe(
            viewLifecycleOwner,
            {
                binding.splashProgress.visibility = View.GONE
                if (it.isError) {
                    ma.messageWithSound(it.errorMessage, true, false)
                } else {
                    requireActivity().onBackPressed()
                }
            }
        )
    }

    override fun getLayoutId() = R.layout.fragment_automatic_add_item

}
