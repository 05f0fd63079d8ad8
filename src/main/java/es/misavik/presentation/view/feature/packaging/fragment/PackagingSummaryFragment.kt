/*
 * Shows the summary of an entry and lets the user record a mistake against a worker of the stored
 * department. init fills the summary from stored values and, when a department id is present, asks
 * InventaryViewModel for that department's workers. When the view model publishes the workers,
 * observeViewModel rebuilds the worker list and its adapter. Tapping a worker stores it in
 * workerMistakeName and requests the mistake types, which open a dialog. Picking a type sends
 * workerMistake_Add, and the add response becomes a message. workerMistakeName must be set before
 * the mistake list arrives, because both the dialog title and the add call dereference it with !!.
 */
package es.misavik.presentation.view.feature.packaging.fragment

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.FragmentPackagingSummaryBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.common.onMistakeWorkerClickListener
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.feature.articulo.adapter.BarcodeAdapter
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.inventario.fragment.InventaryViewModel
import es.misavik.presentation.view.feature.inventario.fragment.SearchDepartmentModel
import es.misavik.presentation.view.feature.workermistake.adapter.WorkermistakeAdapter
import es.misavik.presentation.view.feature.workermistake.model.DepartmentMistake
import es.misavik.presentation.view.feature.workermistake.model.MistakeWorkerType
import es.misavik.presentation.view.feature.workermistake.model.WorkerFromMistake

class PackagingSummaryFragment(var entryPoint : String = "") : BaseFragment<FragmentPackagingSummaryBinding,InventaryViewModel>(
    InventaryViewModel::class) {
    
    /**
     * Set by the worker click handler and read by showMistakeList and its row handler, both
     * through !!, so it stays null until a worker row is tapped.
     */
    var workerMistakeName: WorkerFromMistake? = null
    /**
     * Assigned in init; reading it before init runs throws UninitializedPropertyAccessException.
     */
    private lateinit var departmentId: String
    
    private val listWorker: MutableList<WorkerFromMistake> = mutableListOf()           // Lista de trabajadores
    private val listWorkerAuxiliary: MutableList<WorkerFromMistake> = mutableListOf()
    /**
     * Replaced with a fresh list on every showMistakeList call, so each dialog adapter only holds
     * the mistake types from the latest response.
     */
    private var listMistakes : ArrayList<BarcodeVO> = arrayListOf()                   // Lista de errores
    
    private var listMistakesAdapter : BarcodeAdapter? = null                        //Adaptadores para cada una de las listas con datos
    private var layoutManager: LinearLayoutManager? = null                          // Layout Manager
    private var adapterworker : WorkermistakeAdapter? = null                        // Adaptador de la lista de trabajadores
    
    /**
     * Created once in init and reused for every mistake list, so each call overwrites its title
     * and adapter.
     */
    lateinit var customDialogList : CustomDialogList                                // Dialogo de la lista de errores
    private var customDialogInput : CustomDialogInput? = null
    private var customDialog : CustomDialog? = null
    
    /**
     * Filled by createDepartmentList whenever mistakeDepartmentList emits.
     */
    private val departments: ArrayList<SearchDepartmentModel> = arrayListOf()                //Lista de departamentos
    private var pasillerosItemClickListener : OnPasillerosItemClickListener? = null
    
    companion object {
        
        fun newInstance(entryPoint: String): PackagingSummaryFragment {
            return PackagingSummaryFragment(entryPoint)
        }
    }
    
    /**
     * Reads the summary values first; the worker request is only made for a non-empty department
     * id, so an empty id leaves the worker list unfilled. super.init is called last, after the
     * dialogs, toolbar and back button are ready.
     */
    override fun init() {
        
        binding.totalImages.text = getData("ENTRYNUMBERIMAGES")
        binding.observations.text = getData("ENTRYOBSERVATIONS")
        
        departmentId = getData(DEPARTMENTMISTAKEID)                         //Se obtiene el id del departamento
        customDialogList = CustomDialogList(requireContext())
        
        if(departmentId.isNotEmpty())
        {
            viewModel.worker_getFromHasMistake(getData(USER),getData(PASSWORD),getData(DEPARTMENTMISTAKEID))    // Obtiene los trabajadores desde el has mistake
        }
        
        customDialogInput = CustomDialogInput(requireContext())
        customDialog = CustomDialog(requireContext())
        
        ma.hideBottomNavigation(View.GONE)
        binding.splashProgress.setVisibility(View.GONE)

        setToolBar()
        setEvents()
       
        super.init()
    }
    
    private fun setToolBar() {
        
        // The title joins entry type and supplier with a colon, e.g. type "Compra" and supplier
        // "Acme" give "Compra:Acme".
        binding.mainToolbar.toolbarTitle.text =  "${getData("ENTRYTYPE")}:${getData("SUPPLIERNAME")}"
        
        val imageList: ArrayList<ImageView> = ArrayList()
        val iconConfirm: ImageView? = ImageView(context)
        iconConfirm!!.setImageResource(R.drawable.check)
        
        // tooltipText exists only from API 26 (O), so older devices show the icon without a
        // tooltip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            iconConfirm.tooltipText = getString(R.string.confirmEntry)
        }
        
        imageList.add(iconConfirm)
        
        binding.mainToolbar.toolbarIcons.adapter =
            ToolBarAdapterTooltip(imageList, object : OnOptionsSelectedListener {
                override fun onOptionsItemSelected(item: Drawable) {
                    // The adapter passes back the tapped icon's Drawable, so a tap is recognised
                    // by comparing it with the confirm icon's own drawable.
                    if(item == iconConfirm!!.drawable)
                    {
                    }
                }
            })
        binding.mainToolbar.toolbarIcons.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }
    
    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }
    
    /**
     * Observers are bound to viewLifecycleOwner, so they stop delivering once the fragment's view
     * is destroyed.
     */
    override fun observeViewModel() {
       
        viewModel.mistakeDepartmentList.observe(viewLifecycleOwner) {
            binding.splashProgress.setVisibility(View.GONE)
            // A response whose list is null throws here because of !!.
            createDepartmentList(it.list!!)
        }
        
        viewModel.workerFromMistakeList.observe(viewLifecycleOwner) {
            binding.splashProgress.setVisibility(View.GONE)
            createWorkerList(it.list!!)
            
            // The adapter is rebuilt on every emission around listWorker, which createWorkerList
            // has just refilled.
            adapterworker = WorkermistakeAdapter(listWorker, object : onMistakeWorkerClickListener {
                override fun onMistakeWorkerClickListener(item: WorkerFromMistake) {                              //Funcion onclick para cada trabajador
                    
                    viewModel.workerMistakeType_get(getData(USER), getData(PASSWORD))
                    // The stored copy keeps the tapped worker's id and names, sets the flag
                    // argument to true and leaves the last field empty.
                    workerMistakeName = WorkerFromMistake(item.id, item.firstName, item.lastName, true, "")
                }
            })

            binding.workermistakeRecyclerview.adapter = adapterworker
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.workermistakeRecyclerview.layoutManager = layoutManager

        }
        
        viewModel.mistakeWorkerList.observe(viewLifecycleOwner) {
            binding.splashProgress.setVisibility(View.GONE)
            showMistakeList(it.list!!)
        }

        viewModel.responseAddMistake.observe(viewLifecycleOwner) {

            // An error with code 403 shows the no-permission text, any other error shows the
            // server's errorMessage, and success shows the registered text.
            val mensaje = if (it.isError) { if(it.codeError == 403){getString(R.string.userNotPermission)} else {it.errorMessage}} else {getString(R.string.errorCauseRegistered)}
            ma.messageWithSound(mensaje, it.isError, true)
        }

        // Only failed generic responses produce a message; successful ones are ignored here.
        viewModel.response.observe(viewLifecycleOwner) {
            if (it.isError) {
                ma.messageWithSound(it.errorMessage, true, isPlayed = true)
            }
        }

    }
    
    /**
     * Each mistake type becomes a BarcodeVO whose code is the type's description, and a tapped row
     * is mapped back to its type by comparing descriptions.
     */
    private fun showMistakeList(list : List<MistakeWorkerType>)         //Muestra la lista de errores
    {
        binding.splashProgress.setVisibility(View.GONE)
        listMistakes = arrayListOf()

        list.onEach {                                                    // Se añade cada error a la lista de errores
            listMistakes.add(BarcodeVO(code = it.description))
        }

        // The title is the error-cause text followed directly by the selected worker's first name.
        customDialogList.setTitle(getString(R.string.errorCause) + workerMistakeName!!.firstName)
            .setKoButton(getString(R.string.cancel)){customDialogList.dismiss()}.hideDialog().show()

        listMistakesAdapter = BarcodeAdapter(listMistakes, object : OnBarcodeRowClickListener
        {
            override fun onBarcodeRowClickListener(item: BarcodeVO)     // Funcion para cada error
            {
                // Every type whose description equals the tapped row's code is sent, so types with
                // duplicate descriptions each trigger an add call and a dismiss.
                list.onEach{ mistakeType ->
                    if(mistakeType.description == item.code)
                    {
                        viewModel.workerMistake_Add(getData(USER), getData(PASSWORD), workerMistakeName!!.id,mistakeType.code)
                        customDialogList.dismiss()
                    }
                }
            }
        },
            false)
        customDialogList.recyclerView.adapter = listMistakesAdapter
        customDialogList.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }
    
    /**
     * Rebuilds departments from scratch, keeping only entries not flagged as errors and copying
     * their name and id.
     */
    private fun createDepartmentList(list : List<DepartmentMistake>)  // Se crea la lista de departamentos
    {
        departments.clear()
        list.onEach {

            if(!it.isError) {
                try
                {
                    departments.add(
                        SearchDepartmentModel(
                            name = it.name,
                            departmentId = it.id
                        )
                    )
                } catch (e: Exception) {}
            }
        }
    }

    /**
     * Clears listWorker, keeps only the entries not flagged as errors, then appends one entry with
     * id "0". For example, three workers with one flagged as an error give two rows plus the extra
     * one.
     */
    private fun createWorkerList(list : List<WorkerFromMistake>)    //Se crea la lista de trabajadores
    {
        listWorker.clear()
        
        list.onEach {
            if(!it.isError) {
                try {
                    listWorker.add(it)
                } catch (e: Exception) {
                }
            }
        }
        
        // The extra entry is appended after the real workers, so it is always the last row of the
        // worker list.
        listWorker.add(WorkerFromMistake(id = "0" , firstName = "A\u00f1adir nuevo","",false))        // Se añade la opcion de añadir nuevo
        listWorkerAuxiliary.clear()
        listWorkerAuxiliary.addAll(listWorker)
        listWorkerAuxiliary.add(WorkerFromMistake(id = "0" , firstName = "A\u00f1adir nuevo", "", false))
    }

    /**
     * Layout resource that BaseFragment inflates for this fragment.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_packaging_summary
    }
}
