/*
 * Shows a supplier's items for a packaging count and routes to the packaging observations screen.
 * The item fetch starts in onCreate, using stored credentials and a supplier id, before the base
 * class's onCreate runs. init then shows the progress indicator, creates the dialogs, hides bottom
 * navigation and wires the toolbar and back button. Each time the view model's item list emits,
 * observeViewModel hides the progress indicator and installs a new list adapter whose row
 * callbacks log the chosen item.
 */
package es.misavik.presentation.view.feature.packaging.fragment

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import es.misavik.R
import es.misavik.databinding.FragmentPackagingCountBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnEditSubQuantityListener
import es.misavik.presentation.common.OnImageTrashClickListener
import es.misavik.presentation.common.OnImageUpdateClickListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.common.hideKeyboard
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.feature.packaging.adapter.ItemSupplierAdapter
import es.misavik.presentation.view.feature.packaging.fragment.PackagingViewModel.PackagingViewModel
import es.misavik.presentation.view.feature.packaging.model.ItemSupplier
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

class PackagingCountFragment (
    var entryPoint: String = "") : BaseFragment<FragmentPackagingCountBinding, PackagingViewModel>(
    PackagingViewModel::class) {



    companion object {

        /**
         * The entry point reaches the fragment only through the constructor argument.
         */
        fun newInstance(entryPoint: String): PackagingCountFragment {
            return PackagingCountFragment(entryPoint)
        }

    }


    /**
     * Both dialogs stay null until init creates them with the fragment's context.
     */
    private var customDialogInput: CustomDialogInput? = null
    private var customDialog: CustomDialog? = null
    /**
     * Assigned on every list emission, so reading it before the first emission throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapteritemsupplier: ItemSupplierAdapter
    private var listItemSupplier: MutableList<ItemSupplier> = mutableListOf()


    private var layoutManager: LinearLayoutManager? = null


    override fun onCreate(savedInstanceState: Bundle?) {

        // The request is issued before the view exists. Because the list is observed as LiveData,
        // which keeps its latest value, a result that arrives early is still delivered once
        // observeViewModel registers.
        viewModel.supplier_getItems(getData(USER),getData(PASSWORD) ,getData("SUPPLIERID") )


        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_packaging_count
    }

    override fun init() {
        binding.apply {
            // Tapping the quantity view opens the same observations screen as the toolbar's next
            // icon.
            quantityPackaging.setOnClickListener {
                ma.onPasillerosItemClickListener(
                    PasillerosItemVO(
                        title = getString(R.string.titlePackagingObs)
                    ),
                    getString(R.string.titlePackagingObs)
                )
            }
        }

        // Stays visible until the first item list arrives, even if that list is empty.
        binding.splashProgress.visibility  = View.VISIBLE
        customDialogInput = CustomDialogInput(requireContext())
        customDialog = CustomDialog(requireContext())
        ma.hideBottomNavigation(View.GONE)


        setToolBar()
        setEvents()
        super.init()
    }



    private fun setToolBar() {

        binding.apply {
            /** Inicializar Toolbar **/
            mainToolbar.apply {


                // Entry type and supplier name joined by a colon, for example "IN:ACME" when the
                // stored values are "IN" and "ACME".
                toolbarTitle.text =
                    getData("ENTRYTYPE") + ":" + getData("SUPPLIERNAME")


                val list: MutableList<ImageView> = ArrayList()


                /** Boton de siguiente  **/
                val nextObservation = ImageView(context)
                nextObservation.setImageResource(R.drawable.ic_chevron_right_black_24dp)
                // tooltipText needs API 26, so older devices show the icon without a tooltip.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    nextObservation.tooltipText = getString(R.string.entryNextObsers)
                }
                list.add(nextObservation)




                // The adapter reports clicks as a Drawable, so the listener identifies the tapped
                // icon by comparing drawables.
                mainToolbar.toolbarIcons.adapter = ToolBarAdapterTooltip(
                    list,
                    object :
                        OnOptionsSelectedListener {
                        override fun onOptionsItemSelected(item: Drawable) {
                            when (item) {
                                // A drawable that matches no branch is ignored, so adding an icon
                                // also needs a branch here.
                                nextObservation.drawable -> ma.onPasillerosItemClickListener(
                                    PasillerosItemVO(
                                        title = getString(R.string.titlePackagingObs)
                                    ),
                                    getString(R.string.titlePackagingObs)
                                )
                            }

                        }
                    }
                )

                //Asignar layoutManager
                mainToolbar.toolbarIcons.layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
                )


            }
        }
    }

    private fun setEvents() {
        // Delegates to the activity's back handling instead of popping a fragment directly.
        binding.mainToolbar.backButton.setOnClickListener{
            requireActivity().onBackPressed()
        }
    }




    override fun observeViewModel() {
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed while
        // the fragment itself may live on.
        viewModel.itemSupplierList.observe(viewLifecycleOwner, Observer {  itemSupplierList ->

            binding.splashProgress.visibility = View.GONE
            // Every emission builds a fresh adapter from the full list instead of updating the
            // existing one.
            adapteritemsupplier = ItemSupplierAdapter(
                itemSupplierList.list,
                object : OnImageUpdateClickListener{
                    override fun OnImageUpdateClickListener(item: Any) {
                        // The cast throws ClassCastException if the adapter passes anything other
                        // than an ItemSupplier.
                        Log.d("MISAVIK::", "Seleccionado update" + (item as ItemSupplier).name)

                    }
                },
                object : OnImageTrashClickListener{
                    override fun OnImageUpdateClickListener(item: Any) {
                        Log.d("MISAVIK::", "Seleccionado trash" + (item as ItemSupplier).name)

                    }

                },
                object : OnEditSubQuantityListener{
                    override fun OnEditSubQuantityListener(item: Any, text: String) {

                        Log.d("MISAVIK::", "la subquantity es " + (item as ItemSupplier).name + "el valor es :" +text)
                        // Hides the keyboard once a sub-quantity edit has been reported.
                        this@PackagingCountFragment.hideKeyboard()

                    }

                }
            )

            binding.itemsupplierRecyclerview.adapter = adapteritemsupplier

            // A new vertical layout manager is created on every emission, so the list's scroll
            // position resets with each update.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.itemsupplierRecyclerview.layoutManager = layoutManager





        })



    }

}
