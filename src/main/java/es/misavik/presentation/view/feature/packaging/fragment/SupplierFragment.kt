/*
 * Shows the supplier picker that starts the packaging flow. It requests suppliers in onCreate and,
 * when supplierList arrives, hides the spinner and rebuilds the list that the search dialog
 * offers. Picking a supplier saves its name and id and reveals the entry-type radio group.
 * Choosing a type saves ENTRYTYPE and, unless onBack is set, moves to the packaging count screen
 * through ma. onBack is true from onPause until onResume, so a check change fired in that window
 * does not navigate again.
 */
package es.misavik.presentation.view.feature.packaging.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import es.misavik.R
import es.misavik.databinding.FragmentPackagingBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.view.feature.inventario.fragment.SearchSupplierModel
import es.misavik.presentation.view.feature.packaging.fragment.PackagingViewModel.PackagingViewModel
import es.misavik.presentation.view.feature.packaging.model.EntrySalix
import es.misavik.presentation.view.feature.packaging.model.Supplier
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat
import ir.mirrajabi.searchdialog.core.SearchResultListener

/**
 * entryPoint becomes the toolbar title and defaults to an empty string.
 */
class SupplierFragment(var entryPoint:String = "") : BaseFragment<FragmentPackagingBinding, PackagingViewModel>(PackagingViewModel::class){
    private var layoutManager: LinearLayoutManager? = null
    private var pasillerosItemClickListener: OnPasillerosItemClickListener? = null
    private var onBack = false
    /**
     * This is the dialog's data source, rebuilt on every supplierList value. It is read when the
     * filter is clicked, so opening the dialog before the first reply shows no suppliers.
     */
    private val suppliers = ArrayList<SearchSupplierModel>()



    override fun getLayoutId(): Int =  R.layout.fragment_packaging

    override fun onAttach(context: Context) {
        // Verificamos si el contexto implementa la interfaz
        if (context is OnPasillerosItemClickListener) {
            pasillerosItemClickListener = context
        }
        super.onAttach(context)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The request starts before any view exists. Its result is stored in the LiveData and
        // reaches the observer registered later in observeViewModel.
        viewModel.getSuppliers(getData(TOKEN))
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        onBack = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        onBack = false
    }

    override fun init() {
        // The spinner stays visible until the first supplierList value arrives, whether that value
        // is a success or an error.
        binding.splashProgress.visibility = View.VISIBLE
        binding.filterSupplier.setOnClickListener {
            SimpleSearchDialogCompat(
                    context,
                    getString(R.string.suppliers),
                    getString(R.string.escribirparteNombre),
                    null,
                    suppliers,
                    SearchResultListener { dialog, item, position ->
                        binding.filterSupplier.text = item.getName()
                        binding.radiobuttonTypePackaging.visibility = View.VISIBLE
                        saveData("SUPPLIERNAME", item.getName())
                        saveData("SUPPLIERID",item.getId())
                        dialog.dismiss()
                    }).show()
        }
        ma.hideBottomNavigation(View.GONE)
        setToolBar()
        setEvents()
        val entry = EntrySalix(
                travelFk = "591",
                supplierFk = "186025",
                companyFk = "442")
        viewModel.entry_addSalix(getData(TOKEN), entry)
        super.init()
    }


    private fun setToolBar() {
        binding.mainToolbar.toolbarTitle.text = entryPoint
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.radiobuttonTypePackaging.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.radioButtonRec -> {saveData("ENTRYTYPE", "Rec")}
                R.id.radioButtonDev -> {
                    Log.d("MISAVIK::","dev")
                    saveData("ENTRYTYPE", "Dev")
                }
            }
            // Navigation happens only when the check change was not flagged by onPause.
            if(!onBack) {
                ma.onPasillerosItemClickListener(PasillerosItemVO(title = getString(R.string.titlePackagingCount)), getString(R.string.titlePackagingCount)) }
            // Clears the flag after each handled change, so the next change the user makes
            // navigates again.
            onBack = false
        }
    }

    override fun observeViewModel() {
        viewModel.apply {
            supplierList.observe(viewLifecycleOwner, Observer {
                binding.splashProgress.visibility = View.GONE
                // The list may be the one-item error list from the view model; createSupplierList
                // drops that entry.
                createSupplierList(it.list)
            })
            response.observe(viewLifecycleOwner, Observer {
                if (it.isError)ma.messageWithSound(it.errorMessage,true,false)
            })


        }
    }

    private fun createSupplierList(list: List<Supplier>) {
        suppliers.clear()
        list.forEach {
            // Entries flagged isError are skipped, so after a failed request the dialog is empty
            // and no error text is shown from this observer.
            if(!it.isError)
            try {
                // The id is stored as a string because the search model takes the id as text.
                suppliers.add(SearchSupplierModel(it.name,it.id.toString()))
            } catch (e: Exception) {}
        }

    }

    companion object {

        /**
         * Creates the fragment with the given entryPoint, which then becomes its toolbar title.
         */
        fun newInstance(entryPoint: String) = SupplierFragment(entryPoint)
        
    }
}
