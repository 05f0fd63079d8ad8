/*
 * Shows the expedition trucks loaded through the view model with the stored user and password, and
 * lets the operator reload the list, add a truck through an hour and destination dialog, or open
 * the expedition state screen. init shows the progress indicator, builds the toolbar and asks for
 * the first list. observeViewModel draws each list that arrives into the recycler view and asks
 * for the list again after every add response. The truck click listener comes from the host
 * context in onAttach, and printExpeditionList needs it to be set.
 */
package es.misavik.presentation.view.feature.paletizador.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.FragmentExpeditionTruckListBinding
import es.misavik.domain.notNull
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.OnTruckClickListener
import es.misavik.presentation.view.component.CustomDialogHour
import es.misavik.presentation.view.feature.inventario.adapter.ToolBarAdapter
import es.misavik.presentation.view.feature.paletizador.adapter.ExpeditionListAdapter
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckList
import java.text.SimpleDateFormat
import java.util.Calendar

class ExpeditionTruckListFragment : BaseFragment<FragmentExpeditionTruckListBinding, ExpeditionTruckListViewModel>(ExpeditionTruckListViewModel::class) {

    /**
     * Replaced by a new adapter on every list load and null until the first list arrives.
     */
    private var adapter: ExpeditionListAdapter? = null
    /**
     * Set only when the host context implements the interface; printExpeditionList dereferences it
     * with !!, so the host must provide it.
     */
    private var onTruckClickListener: OnTruckClickListener? = null
    /**
     * Created once in init and reused by every addTruck call, which resets its buttons, values and
     * editor listener each time.
     */
    private lateinit var customDialogHor: CustomDialogHour

    override fun getLayoutId(): Int {
        return R.layout.fragment_expedition_truck_list
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        customDialogHor = CustomDialogHour(requireContext())
        // Stays visible until printExpeditionList hides it after a list arrives.
        binding.splashProgress.visibility = View.VISIBLE

        with(binding.mainToolbar) {
            // The scan label is followed directly by today's date, with no separator added here.
            toolbarTitle.text = getString(R.string.psScan) + getCURDATE()
            backButton.setOnClickListener { requireActivity().onBackPressed() }
        }
        setToolBar()
        // The result comes back through loadExpeditionTruckList in observeViewModel.
        viewModel.expeditionTruckList(getData(USER), getData(PASSWORD))

        super.init()
    }

    private fun setToolBar() {

        // These drawable instances are later compared by reference in the click handler, so the
        // same objects must be the ones placed in itemList.
        val opened = resources.getDrawable(R.drawable.ic_autorenew_black_24dp, resources.newTheme())
        val deliver = resources.getDrawable(R.drawable.ic_add_black_24dp, resources.newTheme())
        val allOpened = resources.getDrawable(R.drawable.ic_visibility_white_24dp, resources.newTheme())

        val itemList = arrayListOf<Drawable>()

        // The insertion order sets the icon order in the toolbar: view all, refresh, add.
        itemList.add(allOpened)
        itemList.add(opened)
        itemList.add(deliver)

        binding.mainToolbar.toolbarIcons.adapter = ToolBarAdapter(itemList, object : OnOptionsSelectedListener {
            override fun onOptionsItemSelected(item: Drawable) {
                // The refresh icon shows progress and reloads, and the add icon opens the dialog.
                // The visibility icon is checked separately and opens the expedition state screen.
                if (item == opened) {
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.expeditionTruckList(getData(USER), getData(PASSWORD))
                } else if (item == deliver) {
                    addTruck()
                }
                if(item == allOpened) {
                    ma.openFragmentExpeditionState()
                }
            }
        })

        binding.mainToolbar.toolbarIcons.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

    }

    @SuppressLint("SimpleDateFormat")
    private fun getCURDATE(): String {
        // The pattern comes from a string resource, and the format uses the device's default
        // locale.
        val dateFormat = SimpleDateFormat(this.getString(R.string.dayFormat))
        val date = Calendar.getInstance().time

        return dateFormat.format(date)
    }

    override fun observeViewModel() {

        viewModel.loadExpeditionTruckList.observe(viewLifecycleOwner) {
            // The list is rendered only when getContentIfNotHandled returns content.
            it.getContentIfNotHandled()?.notNull { printExpeditionList(it) }
        }

        // Every add response triggers a full reload, whatever it contains, and that reload hides
        // the progress indicator again.
        viewModel.loadResponseExpeditionAdd.observe(viewLifecycleOwner) {
            viewModel.expeditionTruckList(getData(USER), getData(PASSWORD))
        }

    }

    private fun printExpeditionList(truckList: ItemExpeditionTruckList) {
        binding.splashProgress.visibility = View.GONE

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Sin descripción se muestra el destino
        truckList.list.forEach { if (it.description.isNullOrEmpty()) it.description = it.Destino }

        // Items are changed in place by the loop above before they are handed to the adapter.
        adapter = ExpeditionListAdapter(truckList.list, onTruckClickListener!!)

        binding.expeditionTruckRecyclerview.adapter = adapter
        binding.expeditionTruckRecyclerview.layoutManager = layoutManager

    }

    private fun addTruck() {

        customDialogHor
            .setTitle(getString(R.string.newTruck))
            .setOkButton(getString(R.string.save)) {

                ma.hideKeyboard(customDialogHor.destinoEditText)

                // A request is sent only when both fields are non-empty; for example, a
                // destination with an empty hour sends nothing.
                if (customDialogHor.getDestinoValue().isNotEmpty()) {
                    if (customDialogHor.getHoraValue().isNotEmpty()) {
                        viewModel.expeditionTruckAdd(getData(USER), getData(PASSWORD), customDialogHor.getHoraValue(), customDialogHor.getDestinoValue())
                        binding.splashProgress.visibility = View.VISIBLE
                        customDialogHor.dismiss()
                    }
                }

                // This runs whether or not a request was sent, so pressing Save with an empty
                // field closes the dialog without saving.
                ma.hideKeyboard(customDialogHor.destinoEditText)
                customDialogHor.dismiss()
            }
            .setKoButton(getString(R.string.cancel)) { customDialogHor.dismiss() }
            .setHoraValue("")
            .setDestinoValue("")
            .show()

        // Gives focus to the destination field.
        customDialogHor.destinoEditText.requestFocus()

        customDialogHor.destinoEditText.setOnEditorActionListener { _ , actionId, _ ->
            when (actionId) {
                // These three actions submit like Save, but the dialog stays open when a field is
                // empty, and the event is consumed by returning true.
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_DONE -> {
                    if (customDialogHor.getDestinoValue().isNotEmpty()) {
                        if (customDialogHor.getHoraValue().isNotEmpty()) {
                            viewModel.expeditionTruckAdd(getData(USER), getData(PASSWORD), customDialogHor.getHoraValue(), customDialogHor.getDestinoValue())
                            binding.splashProgress.visibility = View.VISIBLE
                            customDialogHor.dismiss()
                        }
                    }
                    true
                }
                else -> {
                    // For any other action the keyboard is hidden and false is returned, so
                    // default editor handling continues.
                    ma.hideKeyboard(customDialogHor.destinoEditText)
                    false
                }
            }
        }

    }

    override fun onAttach(context: Context) {
        // Only a host that implements OnTruckClickListener supplies the listener.
        if (context is OnTruckClickListener)
            this.onTruckClickListener = context
        super.onAttach(context)
    }

    companion object {

        fun newInstance(): ExpeditionTruckListFragment {
            return ExpeditionTruckListFragment()
        }

    }

}
