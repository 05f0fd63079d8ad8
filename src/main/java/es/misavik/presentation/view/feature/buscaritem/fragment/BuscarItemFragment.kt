/*
 * Lets the user enter an item key, asks BuscarItemViewModel for that item's locations, and shows
 * the result in a list. The toolbar title shows the key and the sum of the rows' visible counts.
 * The key can arrive through newInstance or saved state, and init searches for it straight away.
 * Rows are handed the click listener taken from the hosting context in onAttach. The spinner is
 * shown before each request and hidden when a result arrives.
 */
package es.misavik.presentation.view.feature.buscaritem.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import es.misavik.R
import es.misavik.databinding.FragmentBuscarItemBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.view.feature.buscaritem.adapter.LocationAdapter

class BuscarItemFragment (
    var itemFk: String = ""
): BaseFragment<FragmentBuscarItemBinding, BuscarItemViewModel>(
    BuscarItemViewModel::class
) {

    private var adapter : LocationAdapter? = null
    private var pasillerosItemClickListener: OnPasillerosItemClickListener? = null
    companion object {
        private const val KEY_ITEM = "itemFk"

        fun newInstance(entryPoint: String) = BuscarItemFragment(entryPoint)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The key comes back from saved state so a recreated fragment keeps the last searched key
        // rather than the constructor default.
        savedInstanceState?.getString(KEY_ITEM)?.let { itemFk = it }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_ITEM, itemFk)
        super.onSaveInstanceState(outState)
    }

    override fun onAttach(context: Context) {
        // The listener is kept only when the hosting context implements the interface, and the
        // adapter built later receives it.
        if (context is OnPasillerosItemClickListener)
            pasillerosItemClickListener = context
        super.onAttach(context)
    }

    override fun getLayoutId(): Int = R.layout.fragment_buscar_item

    override fun init() {

        ma.hideBottomNavigation(View.GONE)


        binding.mainToolbar.toolbarTitle.text = getString(R.string.getubicaition)
        setEvents()

        // Searches automatically only when a key is already known, for example from
        // newInstance("123"); otherwise it waits for user input.
        if (itemFk.isNotEmpty()) {
            getLocations(itemFk)
        }
        super.init()
    }

    private fun setEvents() {
        binding.editItemFk.requestFocus()
        // Returning true consumes these editor actions. Any other action returns false, leaving it
        // to default handling.
        binding.editItemFk.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                actionId == EditorInfo.IME_ACTION_NEXT
            ) {
                // An empty field sends no request, but the field is still cleared and the keyboard
                // hidden.
                if (binding.editItemFk.text.toString().isNotEmpty()){
                    getLocations(binding.editItemFk.text.toString())
                }
                binding.editItemFk.setText("")
                ma.hideKeyboard(binding.editItemFk)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun getLocations(itemFk: String) {
        // Stores the key so the title built in observeViewModel and the saved state both use the
        // latest search.
        this.itemFk = itemFk
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.getLocations(
            this.getData(USER),
            getData(PASSWORD),
            this.itemFk
        )
    }

    override fun observeViewModel() {
        viewModel.loadLocationList.observe(viewLifecycleOwner){
            // Only content not yet handled is drawn, so a result already processed is not redrawn.
            it.getContentIfNotHandled()?.let {
                binding.splashProgress.visibility = View.GONE
                // Each result gets a fresh adapter because LocationAdapter holds a fixed list.
                this.adapter = LocationAdapter(it.list, pasillerosItemClickListener!!)
                binding.locationRecyclerview.adapter = this.adapter
                binding.locationRecyclerview.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL, false)
                var visible = 0

                // Sums the rows' visible strings and skips null or empty ones, so values "3", ""
                // and "5" give 8.
                it.list.forEach { item ->
                    item.visible.let { vis ->
                        if (!vis.isNullOrEmpty()) {
                            visible += vis.toInt()
                        }
                    }
                }
                binding.mainToolbar.toolbarTitle.text = getString(R.string.item) + this.itemFk + getString(
                    R.string.visibleTotal) + visible


            }
        }
    }
}
