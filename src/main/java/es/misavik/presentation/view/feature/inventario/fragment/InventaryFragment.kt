/*
 * Shows a buyer's inventory rows in a list, lets the user pick the buyer from a search dialog,
 * filter rows by text and pull a row's stock through a confirmation dialog. init asks the view
 * model for the buyers and, when a buyer id is already saved, for that buyer's inventory.
 * observeViewModel turns each result into the buyer search list, a new row adapter, or the removal
 * of the pulled row. Two lists share the same row objects: listInvetory is what the adapter shows
 * and the filter edits in place, while listInvetoryAux keeps every loaded row. The first visible
 * position is saved on refresh and pause, and restored after each load and on resume.
 */
package es.misavik.presentation.view.feature.inventario.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentInventaryBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnInvetoryNichoClickListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.feature.calidad.model.BuyerVO
import es.misavik.presentation.view.feature.inventario.adapter.InventoryAdapter
import es.misavik.presentation.view.feature.inventario.model.ItemInventaryVO
import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat

class InventaryFragment: BaseFragment<FragmentInventaryBinding,InventaryViewModel>(InventaryViewModel::class){

    private var customDialogInput: CustomDialogInput?=null
    lateinit var customDialog: CustomDialog
    lateinit var itemClicked : ItemInventaryVO
    lateinit var buyerId: String
    var layoutManager: LinearLayoutManager? = null
    var firstVisiblePosition:Int=0
    private var secondVisiblePosition:Int=1
    /**
     * Buyers offered by the search dialog; createBuyerList refills this same list, so a dialog
     * opened after the buyers load sees them.
     */
    private val items = ArrayList<SearchBuyerModel>()
    private var adapter: InventoryAdapter?=null
    /**
     * Rows the adapter shows; the adapter holds this very list, so the filter mutates it and then
     * calls notifyDataSetChanged.
     */
    private var listInvetory = ArrayList<ItemInventaryVO>()
    /**
     * Every loaded row with a non-zero nicho, kept unfiltered so the shown list can be rebuilt
     * from it.
     */
    private var listInvetoryAux = ArrayList<ItemInventaryVO>()
    private var pasillerosItemClickListener: OnPasillerosItemClickListener? = null

    /**
     * The host is kept as the row click listener only when it implements
     * OnPasillerosItemClickListener; the inventory observer hands it to the adapter with !!, so
     * the host has to implement it.
     */
    override fun onAttach(context: Context) {
        if (context is OnPasillerosItemClickListener) {
            pasillerosItemClickListener = context
        }
        super.onAttach(context)
    }

    override fun init() {
        binding.splashProgress.visibility= View.VISIBLE
        // Its result fills the search dialog through the buyersList observer.
        viewModel.itemShelvingBuyerGet(getData(USER),getData(PASSWORD)  )
        binding.filterBuyer.text = getData(BUYER)
        buyerId = getData(BUYERID)
        // A blank saved id means no buyer has been chosen yet, so no inventory is requested until
        // one is picked.
        if(buyerId.isNotBlank()){
            binding.splashProgress.visibility= View.VISIBLE
            viewModel.getInventory(getData(USER),getData(PASSWORD)  ,buyerId,getData(WAREHOUSEFK))
        }
        binding.filterBuyer.setOnClickListener {
            SimpleSearchDialogCompat(context, getString(R.string.compradores), getString(R.string.escribirparteNombre), null, items) { baseSearchDialogCompat, itemFilterDepartmentModel, position ->
                binding.filterBuyer.text =itemFilterDepartmentModel.title
                // Saving nickname and id lets the next init show this buyer and load its inventory
                // straight away.
                saveBuyer(itemFilterDepartmentModel.getBuyerNickname())
                saveBuyerId(itemFilterDepartmentModel.getBuyerId())
                buyerId = itemFilterDepartmentModel.getBuyerId()
                viewModel.getInventory(getData(USER),getData(PASSWORD),itemFilterDepartmentModel.getBuyerId(),getData(WAREHOUSEFK))
                binding.splashProgress.visibility= View.VISIBLE
                baseSearchDialogCompat.dismiss()
            }.show()
        }
        customDialogInput = CustomDialogInput(requireContext())
        customDialog = CustomDialog(requireContext())
        binding.splashProgress.visibility= View.VISIBLE
        binding.mainToolbar.toolbarTitle.text = getString(R.string.itemShelvingRadar)
        setToolBar()
        setEvents()


        super.init()
    }

    private fun setToolBar() {
        ma.hideBottomNavigation(View.GONE)
        val optionsToolbar = ArrayList<ImageView>().apply {
            val refresh = ImageView(context).apply {
                setImageResource(R.drawable.ic_autorenew_black_24dp)
                // Tooltips need API 26, so older devices get the icon without one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tooltipText = getTooltip(R.drawable.ic_autorenew_black_24dp)
            }

            add(refresh)
            binding.mainToolbar.toolbarIcons.adapter = ToolBarAdapterTooltip(this, object : OnOptionsSelectedListener {
                override fun onOptionsItemSelected(item: Drawable) {
                    when (item) {
                        // The click is matched by drawable instance, so only the refresh icon's
                        // own drawable triggers a reload.
                        refresh.drawable -> {
                            binding.splashProgress.visibility= View.VISIBLE
                            // Stored before reloading so the inventory observer can scroll back to
                            // where the user was.
                            firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
                            viewModel.getInventory(getData(USER),getData(PASSWORD)  ,buyerId,getData(WAREHOUSEFK))
                        }

                    }
                }
            })
            binding.mainToolbar.toolbarIcons.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }
    }
    private fun setEvents() {

        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()

        }


        // Runs after every change to the text, whatever keyboard or input method produced it.
        binding.filterItemFk.doAfterTextChanged {
            // Empty text restores every row: differing sizes mean a filter is active, so the shown
            // rows are removed and all of listInvetoryAux is added back in load order, e.g. 3
            // shown of 50 becomes 50 again.
            if(binding.filterItemFk.text.toString().isEmpty()){
                if(listInvetory.size != listInvetoryAux.size){
                    listInvetory.removeAll(listInvetoryAux)
                    listInvetory.addAll(listInvetoryAux)
                }
            }else{
                // Removing every loaded row empties the shown list before filter adds the matches,
                // so each change filters the full set, not the previous result.
                listInvetory.removeAll(listInvetoryAux)
                filter( binding.filterItemFk.text.toString())
            }
            adapter?.notifyDataSetChanged()
        }


    }
    /**
     * Maneja la lógica de si el usuario busca coincidencia
     */
    private fun filter(text: String) {
        // Case-insensitive substring match on itemFk, producer or longName; a null longName never
        // matches, e.g. "ros" keeps a row whose producer is "Rosal".
        val aux = listInvetoryAux.filter {
            it.itemFk.contains(text,true) or it.producer.contains(text,true) or (it.longName?.contains(text,true)?: false)
        }
        listInvetory.addAll(aux)
    }

    override fun onPause() {
        super.onPause()
        firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
    }
    override fun onResume() {
        super.onResume()
        // The saved position is only used when it does not exceed the current row count, such as
        // after a reload that returned fewer rows.
        if( binding.locationRecyclerview.layoutManager != null && firstVisiblePosition <= listInvetory.size )
            binding.locationRecyclerview.layoutManager!!.scrollToPosition(firstVisiblePosition)
    }

    override fun getLayoutId() = R.layout.fragment_inventary

    companion object{
        fun newInstance() = InventaryFragment()
    }

    override fun observeViewModel() {
        viewModel.buyersList.observe(viewLifecycleOwner, Observer { itemBuyerList->
            binding.splashProgress.visibility = View.GONE
            createBuyerList(itemBuyerList.list)
        })


        viewModel.inventaryList.observe(viewLifecycleOwner, Observer { itemLocationList->
            binding.splashProgress.visibility = View.GONE
            // New lists on every load drop any earlier filter result; rows whose nicho is 0 go
            // into neither list.
            listInvetory = ArrayList<ItemInventaryVO>()
            listInvetoryAux = ArrayList<ItemInventaryVO>()
            for(item in itemLocationList.list){
                if(item.nicho != 0) {
                    listInvetory.add(item)
                    listInvetoryAux.add(item)
                }
            }
            val listenerPicking = object : OnInvetoryNichoClickListener{
                override fun onInvetoryNichoClickListener(item: ItemInventaryVO) {
                        customDialog.setTitle(item.itemFk+"\n"+item.longName+" "+item.size).setDescription(getString(R.string.quantityReal)+item.nicho+")")
                            .setOkButton(getString(R.string.pull)) {

                                binding.splashProgress.visibility = View.VISIBLE
                                // Requests a pull of the row's whole nicho quantity, with itemFk
                                // and the saved warehouse parsed as Int; itemClicked is what the
                                // response observer removes on success.
                                viewModel.itemTrash(item.itemFk.toInt(),getData(WAREHOUSEFK).toInt(),getData(USER),getData(PASSWORD),item.nicho,false)
                                itemClicked = item
                                customDialog.dismiss()
                            }.setKoButton(getString(R.string.cancel)) {
                                customDialog.dismiss()
                            }.show()
                }

            }
            adapter = InventoryAdapter(listInvetory,listenerPicking, pasillerosItemClickListener!!)
            binding.locationRecyclerview.adapter = adapter
            // A fresh layout manager per load, which is also the one onPause reads the position
            // from.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.locationRecyclerview.layoutManager = layoutManager
            if(firstVisiblePosition <= listInvetory.size )
                binding.locationRecyclerview.layoutManager!!.scrollToPosition(firstVisiblePosition)
        })

        viewModel.response.observe(viewLifecycleOwner, Observer { message ->
            binding.splashProgress.visibility = View.GONE
            when {
                message.isError -> {
                    // Errors are shown with sound and leave both lists unchanged.
                    ma.messageWithSound(message.errorMessage,true,true)
                }

                else -> {
                    // Any response without an error is taken as success of the last pull, so
                    // itemClicked leaves the list.
                    changeOfflineValue(itemClicked)
                }
            }
        })
    }
    private fun changeOfflineValue(item:ItemInventaryVO){
        // Removed from both lists by equality lookup, so the pulled row does not come back when
        // the filter is cleared.
        listInvetory.removeAt(listInvetory.indexOf(item))
        listInvetoryAux.removeAt(listInvetoryAux.indexOf(item))
        adapter?.notifyDataSetChanged()

    }
    /**
     * Rellena el autocompletado
     */
    private fun createBuyerList(response: List<BuyerVO>) {
        // Clearing first keeps repeated buyer loads from duplicating entries; error entries are
        // skipped, and an exception while wrapping an entry drops just that buyer.
        items.clear()
        for (item in response) {

            if (!item.isError){
                try {
                    items.add(SearchBuyerModel(item.nickname,item.userFk))
                }catch (e:Exception){
                }
            }
        }
    }
}
