/*
 * Shows a warehouse shortage list fetched through FaltasViewModel with the stored user, password
 * and warehouse, and lets the user filter it by item id and resolve entries. Each delivery of
 * faltasList rebuilds two lists: listInvetory, which the adapter is given and the filter rewrites
 * in place, and listInvetoryAux, the unfiltered copy the filter selects from. Resolving an item,
 * either by pulling a quantity in the input dialog or by marking it reviewed, sends the request,
 * drops the item from both lists and sets reload so the next init fetches again. The toolbar icon
 * refetches on demand.
 */
package es.misavik.presentation.view.feature.faltas.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentFaltasBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnFaltasNichoClickListener
import es.misavik.presentation.common.OnFaltasReviewClickListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.feature.faltas.adapter.FaltasAdapter
import es.misavik.presentation.view.feature.faltas.model.ItemFaltasVO

class FaltasFragment : BaseFragment<FragmentFaltasBinding, FaltasViewModel>(FaltasViewModel::class) {
    companion object {
        fun newInstance(): FaltasFragment {
            return FaltasFragment()
        }
    }

    /**
     * Items currently shown; rebuilt on each list delivery, then narrowed or restored in place by
     * the filter.
     */
    private var listInvetory = ArrayList<ItemFaltasVO>()
    /**
     * Unfiltered copy of the last delivery; the filter only reads it, and only changeOfflineValue
     * removes from it.
     */
    private var listInvetoryAux = ArrayList<ItemFaltasVO>()
    private var adapter: FaltasAdapter? = null
    lateinit var customDialogInput : CustomDialogInput
    /**
     * When false, the next list delivery leaves the progress spinner visible and only resets this
     * to true; only the reload path in init sets it false.
     */
    private var hideLoad = true
    private var pasillerosItemClickListener: OnPasillerosItemClickListener? = null
    /**
     * Set by changeOfflineValue and consumed by init, so a refetch happens once when the view is
     * set up again.
     */
    private var reload = false

    override fun onAttach(context: Context) {
        // The host activity becomes the item click listener handed to the adapter; the adapter is
        // built with !!, so a host that does not implement it makes the first list delivery throw
        // NullPointerException.
        if (context is OnPasillerosItemClickListener) {
            pasillerosItemClickListener = context
        }
        super.onAttach(context)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Initial fetch runs once per fragment instance; later fetches come from the toolbar icon
        // or the reload path in init.
        viewModel.getFaltas(getData(USER), getData(PASSWORD), getData(WAREHOUSEFK))
        super.onCreate(savedInstanceState)
    }

    override fun init() {
        binding.splashProgress.visibility = View.VISIBLE
        ma.hideBottomNavigation(View.GONE)
        binding.mainToolbar.toolbarTitle.text = getString(R.string.faultsReview)
        setToolBar()
        customDialogInput = CustomDialogInput(requireContext())
        setEvents()
        // A previously resolved item means the shown data is stale, so the list is requested again
        // with the spinner up.
        if (reload) {
            reload = false
            hideLoad = false
            binding.splashProgress.visibility = View.VISIBLE
            viewModel.getFaltas(getData(USER), getData(PASSWORD), getData(WAREHOUSEFK))
        }
        super.init()
    }

    private fun setToolBar() {
        val toolBarList = ArrayList<ImageView>()

        val imageReload = ImageView(context)
        imageReload.setImageResource(R.drawable.ic_autorenew_black_24dp)

        // tooltipText exists only from API 26, so older devices get the icon without a tooltip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imageReload.tooltipText = getTooltip(R.drawable.ic_autorenew_black_24dp)
        }
        toolBarList.add(imageReload)

        binding.mainToolbar.toolbarIcons.adapter = ToolBarAdapterTooltip(toolBarList, object : OnOptionsSelectedListener{
            override fun onOptionsItemSelected(item: Drawable) {
                when (item) {
                    // The selected Drawable is compared with this icon's own drawable, so only
                    // this icon triggers a refetch.
                    imageReload.drawable -> {
                        binding.splashProgress.visibility = View.VISIBLE
                        viewModel.getFaltas(getData(USER), getData(PASSWORD), getData(WAREHOUSEFK))
                    }
                }
            }
        })
        binding.mainToolbar.toolbarIcons.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Filters the shown list by item id; an empty filter restores the full list
        binding.filterItemFk.doAfterTextChanged {
            val str = binding.filterItemFk.text.toString()
            if (str.isEmpty()) {
                // When sizes already match nothing is hidden, so the rebuild is skipped; otherwise
                // every item of the full copy is put back in its original order.
                if (listInvetory.size != listInvetoryAux.size) {
                    listInvetory.removeAll(listInvetoryAux)
                    listInvetoryAux.forEach {
                        listInvetory.add(it)
                    }
                }
            } else {
                // Clears the shown list by removing every item of the full copy, then re-adds
                // matches in original order; the test is a case-insensitive substring match, so
                // filter 12 keeps itemFk 1234 and 9120 but drops 4567.
                listInvetory.removeAll(listInvetoryAux)
                listInvetoryAux.forEach {
                    if (it.itemFk.contains(binding.filterItemFk.text.toString(), true)) {
                        listInvetory.add(it)
                    }
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun observeViewModel() {
        viewModel.faltasList.observe(viewLifecycleOwner, Observer {

            // The spinner is hidden here except for the first delivery after a reload, which only
            // re-arms the flag.
            if (hideLoad) {
                binding.splashProgress.visibility = View.GONE
            } else {
                hideLoad = true
            }

            // Both lists hold the same item objects, which lets removeAll in the filter and the
            // matching in changeOfflineValue work across them.
            listInvetory = ArrayList()
            listInvetoryAux = ArrayList()
            for (vo in it.list) {
                listInvetory.add(vo)
                listInvetoryAux.add(vo)
            }

            val listener = object : OnFaltasNichoClickListener {
                override fun onFaltasNichoClickListener(item: ItemFaltasVO) {
                    // The dialog starts at 0; its title shows item id, name and size, and the
                    // description shows the niche.
                    customDialogInput
                        .setTitle(item.itemFk + "\n" + item.longName + " " + item.size)
                        .setDescription(getString(R.string.quantityReal) + item.nicho + ")")
                        .setOkButton(getString(R.string.pull)) {
                            // The item is removed locally right after the request, independent of
                            // its outcome; failures surface only through the response observer.
                            viewModel.itemStockUpdate(item.itemFk, getData(WAREHOUSEFK), getData(USER), getData(PASSWORD), customDialogInput.getValue(), "0")
                            changeOfflineValue(item)
                            customDialogInput.dismiss()
                        }
                        .setKoButton(getString(R.string.cancel)) {
                            customDialogInput.dismiss()
                        }
                        .setValue("0")
                        .show()
                    customDialogInput.editText.requestFocus()
                    // The single dialog instance is reused, so each click replaces the previous
                    // editor listener and binds keyboard submission to the current item.
                    customDialogInput.editText.setOnEditorActionListener { _, actionId, _ ->
                        when (actionId) {
                            // IME_NULL covers a hardware Enter key; any of these submits only a
                            // non-empty value, then clears and closes the dialog and hides the
                            // keyboard, consuming the event, while other actions return false for
                            // default handling.
                            EditorInfo.IME_NULL, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                                if (!customDialogInput.getValue().isNullOrEmpty()){
                                    viewModel.itemStockUpdate(item.itemFk, getData(WAREHOUSEFK), getData(USER), getData(PASSWORD), customDialogInput.getValue(), "0")
                                    changeOfflineValue(item)
                                }
                                customDialogInput.setValue("")
                                customDialogInput.dismiss()
                                ma.hideKeyboard(customDialogInput.editText)
                                return@setOnEditorActionListener true
                            }
                        }
                        false
                    }

                }
            }

            val listenerReviu = object : OnFaltasReviewClickListener{
                override fun onFaltasReviewClickListener(item: ItemFaltasVO) {
                    // Marking an item reviewed also removes it from the local lists at once.
                    viewModel.faultsReview_isChecked(getData(USER), getData(PASSWORD), item.itemFk, getData(WAREHOUSEFK))
                    changeOfflineValue(item)
                }
            }

            adapter = FaltasAdapter(listInvetory, listener, listenerReviu, pasillerosItemClickListener!!)
            binding.locationRecyclerview.adapter = adapter
            binding.locationRecyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        })

        // Only error responses produce a message; successful ones are silent.
        viewModel.response.observe(viewLifecycleOwner, Observer {
            if (it.isError) {
                ma.messageWithSound(it.errorMessage, it.isError, false)
            }
        })
    }

    // Removes the handled item from both lists and schedules a reload
    internal fun changeOfflineValue(item: ItemFaltasVO) {
        // Each list is scanned separately because the shown list may be filtered: with full list
        // A, B, C and only C shown, C sits at index 0 in listInvetory but index 2 in
        // listInvetoryAux. The scan keeps the last matching index.
        var pos = 0
        listInvetory.forEachIndexed { index, vo ->
            run {
                if (vo.itemFk == item.itemFk) {
                    pos = index
                }
            }
        }

        listInvetory.removeAt(pos)

        var posAux = 0
        listInvetoryAux.forEachIndexed { index, vo ->
            run {
                if (vo.itemFk == item.itemFk) {
                    posAux = index
                }
            }
        }
        listInvetoryAux.removeAt(posAux)

        adapter?.notifyDataSetChanged()
        // The next init refetches instead of relying on these locally edited lists.
        reload = true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_faltas
    }
}
