/*
 * Lets the user pick a department, lists the workers in it that can have a mistake recorded,
 * filters them by name, and records a chosen mistake type for one worker. Each step runs through
 * the shared view model. A request is sent with credentials read by getData, and its result comes
 * back through a LiveData observer. The department list feeds the search dialog, and choosing a
 * department requests its workers. Tapping a worker requests the mistake types, and tapping a type
 * sends the add request. The worker lists and workerMistakeName are shared between these
 * callbacks, so a worker must be tapped before the mistake dialog can use its name and id.
 */
package es.misavik.presentation.view.feature.workermistake.adapter

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentWorkermistakeBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.onMistakeWorkerClickListener
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogInput
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.feature.articulo.adapter.BarcodeAdapter
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.inventario.fragment.InventaryViewModel
import es.misavik.presentation.view.feature.inventario.fragment.SearchDepartmentModel
import es.misavik.presentation.view.feature.workermistake.model.DepartmentMistake
import es.misavik.presentation.view.feature.workermistake.model.MistakeWorkerType
import es.misavik.presentation.view.feature.workermistake.model.WorkerFromMistake
import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat

/**
 * entryPoint is shown as the toolbar title by setToolBar.
 */
class WorkermistakeFragment(
        var entryPoint: String = ""
) : BaseFragment<FragmentWorkermistakeBinding, InventaryViewModel>(InventaryViewModel::class) {
    companion object {
        fun newInstance(entryPoint: String) = WorkermistakeFragment(entryPoint)
    }

    /**
     * Rebuilt on every worker list emission. It wraps the listWorker object itself, so filter
     * changes that list in place and only needs to notify this adapter.
     */
    private var adapterworker: WorkermistakeAdapter? = null
    private var pasillerosItemClickListener: OnPasillerosItemClickListener? = null
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var customDialogInput: CustomDialogInput
    private lateinit var customDialog: CustomDialog
    lateinit var customDialogList: CustomDialogList
    /**
     * Holds the worker tapped most recently, rebuilt from the item's id and names. showMistakeList
     * reads its first name for the dialog title and its id for the add request.
     */
    var workerMistakeName: WorkerFromMistake? = null

    /**
     * Taken in init from the saved DEPARTMENTMISTAKEID. An empty value means no department has
     * been chosen yet.
     */
    private lateinit var departmentId: String

    private var listMistakesAdapter: BarcodeAdapter? = null
    /**
     * listWorker is what the recycler shows, while listWorkerAuxiliary keeps the full list for the
     * current department. Filtering can then narrow the shown list and widen it again without a
     * new request.
     */
    private var listWorker: MutableList<WorkerFromMistake> = ArrayList()
    private var listWorkerAuxiliary: MutableList<WorkerFromMistake> = ArrayList()
    private var listMistakes: ArrayList<BarcodeVO> = ArrayList()
    /**
     * The same instance is passed to the search dialog, so createDepartmentList refills it in
     * place.
     */
    private val departments: ArrayList<SearchDepartmentModel> = ArrayList()

    override fun onAttach(context: Context) {
        (context as? OnPasillerosItemClickListener)?.let { pasillerosItemClickListener = it }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The department request is sent before the view exists, and its result is handled later
        // by the mistakeDepartmentList observer.
        viewModel.department_getHasMistake(getData(USER), getData(PASSWORD))
        super.onCreate(savedInstanceState)

    }

    override fun getLayoutId() = R.layout.fragment_workermistake

    override fun init() {
        // Restores the name of the last chosen department from storage.
        binding.filterDepartment.setText(getData(DEPARTMENTMISTAKE))
        binding.splashProgress.visibility = View.VISIBLE

        departmentId = getData(DEPARTMENTMISTAKEID)
        customDialogList = CustomDialogList(requireContext())


        // Workers are requested at start only when a department was saved earlier. On a first
        // visit, only the department list loads.
        if (departmentId.isNotEmpty()) viewModel.worker_getFromHasMistake(getData(USER), getData(PASSWORD), getData(DEPARTMENTMISTAKEID))

        binding.filterDepartment.setOnClickListener {
            SimpleSearchDialogCompat(context,
                    getString(R.string.departamentos),
                    getString(R.string.escribirparteNombre), null, departments, { dialog, item, position ->
                        binding.filterDepartment.setText(item.title)
                        // Both the name and the id are persisted so that init can restore the same
                        // department next time.
                        saveData(DEPARTMENTMISTAKE, item.getDepartmentName())
                        saveData(DEPARTMENTMISTAKEID, item.getDepartmentId())
                        viewModel.worker_getFromHasMistake(getData(USER), getData(PASSWORD), item.getDepartmentId())
                        binding.splashProgress.visibility = View.VISIBLE
                        // Enables the name filter, which setEvents disables while the department
                        // field is empty.
                        binding.filterItemFk.isEnabled = true
                        dialog.dismiss()
                    }).show()
        }

        customDialogInput = CustomDialogInput(requireContext())
        customDialog = CustomDialog(requireContext())
        ma.hideBottomNavigation(View.GONE)
        binding.splashProgress.visibility = View.VISIBLE
        setToolBar()
        setEvents()
        super.init()
    }

    private fun setToolBar() {
        binding.mainToolbar.toolbarTitle.text = entryPoint
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener { requireActivity().onBackPressed() }
        // Keeps the name filter unusable until a department name is shown.
        if (binding.filterDepartment.text.isNullOrEmpty()) binding.filterItemFk.isEnabled = false
        binding.filterItemFk.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                filter()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //Nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //Nothing
            }

        })
    }

    /**
     * Keeps the workers whose first or last name contains the typed text, ignoring case. For
     * example, "ana" keeps "Juana" because "JUANA" contains "ANA". The check on
     * listWorkerAuxiliary skips filtering before any worker list has arrived, and that list and
     * adapterworker are set together in the same observer call.
     */
    private fun filter() {
        if (listWorkerAuxiliary.isNotEmpty()) {
            listWorker.clear()
            listWorker.addAll(listWorkerAuxiliary.filter {
                it.firstName.uppercase().contains(binding.filterItemFk.text.toString().uppercase()) || it.lastName.uppercase().contains(binding.filterItemFk.text.toString().uppercase())
            })
            adapterworker!!.notifyDataSetChanged()
        }
    }

    override fun observeViewModel() {
        viewModel.mistakeDepartmentList.observe(viewLifecycleOwner) { mistakeDepartmentList ->
            binding.splashProgress.visibility = View.GONE
            // Refills the searchable departments; the dialog reads them when it is next opened.
            createDepartmentList(mistakeDepartmentList.list)
        }
        viewModel.workerFromMistakeList.observe(viewLifecycleOwner) { workerFromMistakeList ->
            binding.splashProgress.visibility = View.GONE
            // Refills both worker lists first, so the new adapter starts with the full, unfiltered
            // list. Any text already in the filter field is not applied again until it changes.
            createWorkerList(workerFromMistakeList.list)
            adapterworker =
                    WorkermistakeAdapter(listWorker, object : onMistakeWorkerClickListener {
                        override fun onMistakeWorkerClickListener(item: WorkerFromMistake) {
                            // The mistake types come back through the mistakeWorkerList observer,
                            // which opens the dialog for the worker stored here.
                            viewModel.workerMistakeType_get(getData(USER), getData(PASSWORD))
                            workerMistakeName =
                                    WorkerFromMistake(item.id, item.firstName, item.lastName, true, "")
                        }
                    })

            binding.workermistakeRecyclerview.adapter = adapterworker
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.workermistakeRecyclerview.layoutManager = layoutManager
        }

        viewModel.mistakeWorkerList.observe(viewLifecycleOwner, { mistakeWorkerList ->
            binding.splashProgress.visibility = View.GONE
            showMistakeList(mistakeWorkerList.list)
        })

        viewModel.responseAddMistake.observe(viewLifecycleOwner, { responseAddMistake ->
            ma.messageWithSound(if (responseAddMistake.isError) if (responseAddMistake.codeError == 403) getString(
                    R.string.userNotPermission
            ) else responseAddMistake.errorMessage else getString(R.string.errorCauseRegistered), responseAddMistake.isError, true, isToasted = false)

        })

        // Only failed generic responses are shown; successful ones are ignored.
        viewModel.response.observe(viewLifecycleOwner, { response ->
            if (response.isError) {
                ma.messageWithSound(response.errorMessage, true, false)
            }
        })


    }

    /**
     * Each mistake type becomes a row that carries only its description. The dialog is shown
     * first, and its adapter and layout manager are attached afterwards.
     */
    private fun showMistakeList(list: List<MistakeWorkerType>) {
        binding.splashProgress.visibility = View.GONE
        listMistakes = arrayListOf()
        list.forEach {
            listMistakes.add(BarcodeVO(it.description))
        }

        customDialogList.setTitle(getString(R.string.errorCause) + workerMistakeName!!.firstName).setKoButton(getString(R.string.cancel)) {
            customDialogList.dismiss()
        }.hideDialog().show()

        listMistakesAdapter = BarcodeAdapter(
                listMistakes,
                object : OnBarcodeRowClickListener {
                    override fun onBarcodeRowClickListener(item: BarcodeVO) {
                        // A tapped row is mapped back to a type by comparing descriptions. Each
                        // type whose description matches sends its own add request with that
                        // type's code.
                        list.forEach {
                            if (it.description == item.code) {
                                viewModel.workerMistake_Add(getData(USER), getData(PASSWORD), workerMistakeName!!.id, it.code)
                                customDialogList.dismiss()
                            }
                        }
                    }
                },
                false
        )

        customDialogList.recyclerView.adapter = listMistakesAdapter
        customDialogList.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Skips entries flagged isError and drops any entry whose model construction throws, so a bad
     * entry does not stop the rest.
     */
    private fun createDepartmentList(mistakeDepartmentList: List<DepartmentMistake>) {
        departments.clear()
        mistakeDepartmentList.forEach {
            if (!it.isError) {
                try {
                    departments.add(SearchDepartmentModel(it.name, it.id))
                } catch (ex: Exception) {
                }
            }
        }
    }

    /**
     * Rebuilds the shown list from the entries that are not errors. It then copies the shown list
     * into listWorkerAuxiliary, which becomes the new base for filtering.
     */
    private fun createWorkerList(mistakeWorkerList: List<WorkerFromMistake>) {
        listWorker.clear()
        mistakeWorkerList.forEach {
            if (!it.isError) {
                try {
                    listWorker.add(it)
                } catch (ex: Exception) {
                }
            }
        }
        listWorkerAuxiliary.clear()
        listWorkerAuxiliary.addAll(listWorker)
    }
}
