/*
 * Shows the lines of one pallet that belongs to an expedition truck, and lets the user edit,
 * delete or print that pallet. The truck and pallet come in through the constructor, are written
 * to the saved state and are read back before the base fragment is created. init fills the header
 * and toolbar and asks the view model for the pallet's list. observeViewModel handles the replies:
 * the list is rendered, a successful response closes the screen, and a successful print triggers a
 * further state update. One progress spinner is shown before each request and hidden by whichever
 * observer handles the reply.
 */
package es.misavik.presentation.view.feature.paletizador.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import es.misavik.R
import es.misavik.databinding.FragmentExpeditionPalletDetailBinding
import es.misavik.domain.notNull
import es.misavik.domain.toast
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.OnPalletClickListener
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.feature.inventario.adapter.ToolBarAdapter
import es.misavik.presentation.view.feature.paletizador.adapter.ExpeditionPalletViewAdapter
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckVO
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletVO
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletViewListVO

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Both constructor values are nullable with defaults, but the code below dereferences them with
 * !!, so they must be set by newInstance or restored in onCreate before init runs.
 */
@SuppressLint("SetTextI18n")
class ExpeditionPalletDetailFragment(var itemExpeditionTruckVO: ItemExpeditionTruckVO? = null, var itemPallet: ItemPalletVO? = null) : BaseFragment<FragmentExpeditionPalletDetailBinding, ExpeditionPalletDetailViewModel>(ExpeditionPalletDetailViewModel::class) {
    /**
     * Replaced by a new instance every time a list arrives.
     */
    private var adapter: ExpeditionPalletViewAdapter? = null
    internal lateinit var customDialog: CustomDialog
    /**
     * Set only when the host activity implements the interface; the edit icon calls it with !!, so
     * any other host throws on edit.
     */
    internal var onPalletClickListener: OnPalletClickListener? = null

    override fun onAttach(context: Context) {
        if (context is OnPalletClickListener)
            onPalletClickListener = context

        super.onAttach(context)
    }

    companion object {
        private const val KEY_TRUCK = "itemExpeditionTruckVO"
        private const val KEY_PALLET = "itemPallet"

        /**
         * Only forwards to the constructor; the values reach a Bundle only through
         * onSaveInstanceState.
         */
        fun newInstance(item: ItemExpeditionTruckVO, itemPallet: ItemPalletVO): ExpeditionPalletDetailFragment = ExpeditionPalletDetailFragment(item, itemPallet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super.onCreate so the fields are filled before init dereferences them;
        // if nothing was saved, the constructor values are kept.
        savedInstanceState?.getSerializable(KEY_TRUCK)?.let { itemExpeditionTruckVO = it as ItemExpeditionTruckVO }
        savedInstanceState?.getSerializable(KEY_PALLET)?.let { itemPallet = it as ItemPalletVO }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Either value may be null here, and a null entry is skipped on restore by the ?.let in
        // onCreate.
        outState.putSerializable(KEY_TRUCK, itemExpeditionTruckVO)
        outState.putSerializable(KEY_PALLET, itemPallet)
        super.onSaveInstanceState(outState)
    }

    override fun init() {
        customDialog = CustomDialog(requireContext())

        // A null pallet throws here, before any request is sent.
        binding.expeditionPalletDetailPallet.text = getString(R.string.pallet) + " " + itemPallet!!.Pallet

        binding.splashProgress.visibility = View.VISIBLE
        ma.hideBottomNavigation(View.GONE)

        // Title is the ETD converted to the time format, a space, then Destino, or description
        // when Destino is null or empty.
        binding.mainToolbar.toolbarTitle.text = getCURDATE(itemExpeditionTruckVO!!.ETD) + " " + if (itemExpeditionTruckVO!!.Destino.isNullOrEmpty())
            itemExpeditionTruckVO!!.description
        else
            itemExpeditionTruckVO!!.Destino

        setToolBar()

        setEvents()

        // First load of the pallet contents; printExpeditionList hides the spinner again.
        viewModel.expeditionPallet_List(getData(USER), getData(PASSWORD), itemPallet!!.Pallet)
        super.init()
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.buttonOk.setOnClickListener { requireActivity().onBackPressed() }
    }

    private fun setToolBar() {
        val listOfIcons = ArrayList<Drawable>()
        val iconReload = resources.getDrawable(R.drawable.ic_autorenew_black_24dp, resources.newTheme())
        val iconEditar = resources.getDrawable(R.drawable.ic_mode_edit_black_24dp, resources.newTheme())
        val iconBorrar = resources.getDrawable(R.drawable.ic_delete_forever_black_24dp, resources.newTheme())
        val iconPrint = resources.getDrawable(R.drawable.ic_print_black_24dp, resources.newTheme())
        listOfIcons.add(iconEditar)
        listOfIcons.add(iconBorrar)
        listOfIcons.add(iconPrint)
        // The listener matches the tapped Drawable by equality against these local instances, so
        // the same objects must be passed to the adapter.
        binding.mainToolbar.toolbarIcons.adapter = ToolBarAdapter(listOfIcons, object : OnOptionsSelectedListener {
            override fun onOptionsItemSelected(item: Drawable) {
                when (item) {
                    iconReload -> {
                        binding.splashProgress.visibility = View.VISIBLE
                        viewModel.expeditionPallet_List(getData(USER), getData(PASSWORD), itemPallet!!.Pallet)
                    }
                    iconEditar -> onPalletClickListener!!.onPalletClickListener(itemExpeditionTruckVO!!, itemPallet!!)
                    iconBorrar -> {
                        customDialog.setTitle(getString(R.string.info))
                        customDialog.setDescription(getString(R.string.messageConfirm))
                        // Deletion runs only after the user confirms; on success the response
                        // observer closes the screen.
                        customDialog.setOkButton(getString(R.string.delete)) {
                            binding.splashProgress.visibility = View.VISIBLE
                            viewModel.expeditionPalletDel(getData(USER), getData(PASSWORD), itemPallet!!.Pallet)
                            customDialog.dismiss()
                        }
                        customDialog.setKoButton(getString(R.string.cancel)) { customDialog.dismiss() }
                        customDialog.show()
                    }
                    iconPrint -> {
                        binding.splashProgress.visibility = View.VISIBLE
                        // Printing needs both a printer and a sector; otherwise no request is
                        // sent, so the spinner is hidden at once and an error is shown.
                        if (ma.havePrinter() && ma.haveSector()) {
                            (getString(R.string.Imprimiendo) + getData(PRINTERNAME)).toast(requireContext())
                            // The sector key is sent together with the pallet so the print request
                            // is tied to the current sector.
                            viewModel.expeditionPalletPrintSet (getData(USER), getData(PASSWORD), itemPallet!!.Pallet, getData(SECTORFK))
                        } else {
                            binding.splashProgress.visibility = View.GONE
                            ma.messageWithSound(getString(R.string.printerFault), true, true, getString(R.string.printError), false)
                        }
                    }
                    else -> {}
                }
            }
        })
        binding.mainToolbar.toolbarIcons.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Parses the date with dateCompleteFormat and reformats it with timeFormat; input in any other
     * shape makes parse throw, and a successful parse never returns null.
     */
    private fun getCURDATE(date: String): String {
        val calendar = Calendar.getInstance()
        val ft1 = SimpleDateFormat(getString(R.string.dateCompleteFormat))
        val ft2 = SimpleDateFormat(getString(R.string.timeFormat))
        val time = ft1.parse(date)
        calendar.time = time!!
        return ft2.format(calendar.time)
    }

    override fun observeViewModel() {
        viewModel.apply {
            // printExpeditionList runs only when getContentIfNotHandled hands back a non-null
            // list.
            loadExpeditionPalletList.observe(viewLifecycleOwner, { it.getContentIfNotHandled().notNull { it1 -> printExpeditionList(it1) } })
            response.observe(viewLifecycleOwner, {
                binding.splashProgress.visibility = View.GONE
                // Errors keep the user on this screen with a message; success leaves the screen.
                if (it.isError)
                    ma.messageWithSound(it.errorMessage, true, false)
                else
                    requireActivity().onBackPressed()
            })
            // A successful print starts a second request that marks the pallet "PALLETIZED", so
            // the spinner is shown again right after being hidden.
            responsePrintPallet.observe(viewLifecycleOwner, {
                binding.splashProgress.visibility = View.GONE
                if (it.isError)
                    ma.messageWithSound(it.errorMessage, true, true, isToasted = false)
                else {
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.expeditionState_addByPallet(getData(USER), getData(PASSWORD), itemPallet!!.Pallet, "PALLETIZED")
                }
            })
        }
    }

    /**
     * Builds a fresh adapter and layout manager on every call instead of updating the existing
     * ones, so each reload fully replaces the displayed list.
     */
    internal fun printExpeditionList(itemList: ItemPalletViewListVO) {
        binding.splashProgress.visibility = View.GONE

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        adapter = ExpeditionPalletViewAdapter(itemList.list)
        binding.expeditionPalletRecyclerview.adapter = adapter
        binding.expeditionPalletRecyclerview.layoutManager = layoutManager
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_expedition_pallet_detail
    }
}
