/*
 * Shows the history for one number plate. init hides the bottom navigation, asks the view model
 * for the history with stored credentials and the plate, then sets up the toolbar. When a list
 * event arrives, the observer hides the progress view, attaches a new adapter and layout manager,
 * scrolls to today and shows an info message for an empty or error result. The plate survives
 * recreation through the saved-instance bundle.
 */
package es.misavik.presentation.view.feature.historicovehiculo.fragment

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.misavik.R
import es.misavik.databinding.FragmentHistoricovehiculoBinding
import es.misavik.domain.notNull
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.view.feature.historicovehiculo.adapter.HistoricoVehiculoAdapter
import es.misavik.presentation.view.feature.historicovehiculo.model.ItemHistoricoVehiculoList

import java.text.SimpleDateFormat
import java.util.Date

class HistoricoVehiculoFragment(var numberPlate:String="") : BaseFragment<FragmentHistoricovehiculoBinding, HistoricoVehiculoViewModel>(HistoricoVehiculoViewModel::class) {

  override fun getLayoutId() = R.layout.fragment_historicovehiculo

  companion object {
    private const val KEY_PLATE = "numberPlate"

    fun newInstance(entryPoint: String) =
      HistoricoVehiculoFragment(entryPoint)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // This runs before super.onCreate so the plate is restored early. On recreation the fragment
    // is built with the default empty plate, so this bundle value replaces it.
    savedInstanceState?.getString(KEY_PLATE)?.let { numberPlate = it }
    super.onCreate(savedInstanceState)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putString(KEY_PLATE, numberPlate)
    super.onSaveInstanceState(outState)
  }

  override fun init() {

    ma.hideBottomNavigation(View.GONE)

    viewModel.machineWorker_getHistorical(this@HistoricoVehiculoFragment.getData(USER),
      this@HistoricoVehiculoFragment.getData(PASSWORD),numberPlate)
    binding.mainToolbar.toolbarTitle.setText( this.getString(R.string.vehiclediary) )
    setEvents()

     super.init()
    }



  private fun setEvents() {
    binding.mainToolbar.backButton.setOnClickListener {
      requireActivity().onBackPressed()
    }
  }

  var adapter: HistoricoVehiculoAdapter? = null
  override fun observeViewModel() {
    viewModel.loadHistoricoVehiculoList.observe(viewLifecycleOwner, Observer { event ->
      event.getContentIfNotHandled().notNull { itemList ->
        binding.splashProgress.visibility = View.GONE
        adapter = HistoricoVehiculoAdapter(itemList.list)
        binding.historicovehiculoRecyclerview.adapter = adapter
        binding.historicovehiculoRecyclerview.layoutManager =
          LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        navigateToToday(itemList)
        // An error from the view model arrives as a one-item list whose first item has isError
        // set. That item is checked only when the list is not empty. An empty successful list
        // shows the permission notice instead.
        if (itemList.list.isEmpty()) ma.messageWithSound(
          this.getString(R.string.lookWithpermission),
          isError = false,
          isPlayed = false,
          titleWithError = this.getString(R.string.info)
        )
        else if (itemList.list[0].isError) ma.messageWithSound(
          itemList.list[0].errorMessage,
          isError = false,
          isPlayed = false,
          titleWithError = this.getString(R.string.info)
        )
      }
    })
  }

  // Scrolls to the first entry dated today
  fun navigateToToday(itemList: ItemHistoricoVehiculoList){
    val currentDate = SimpleDateFormat(getString(R.string.dateFormat) ).format(Date())


    // i stops at the first item whose inTimed equals today. For example, items dated yesterday,
    // today, today give i = 1. With no match among three items, i ends at 3, the list size.
    var i: Int = 0

    for (item in  itemList.list){
      if(currentDate==item.inTimed){
        break
      }
      i++
    }
    binding.historicovehiculoRecyclerview.scrollToPosition(i)
  }



}
