/*
 * Shows the scans registered on one pallet of a truck expedition and lets the user reload them,
 * add to them, delete one, or check the pallet. init fills the header and toolbar and asks the
 * view model for the scan list. observeViewModel sends each LiveData result to
 * printExpeditionList, showScanExpeditions, an error message, the error sound or a reload. The
 * truck and pallet values come in through the constructor and are kept across recreation through
 * the saved-state bundle. Codes typed into the list dialog are sent one at a time with the pallet
 * id, and each is also checked against the route.
 */
package es.misavik.presentation.view.feature.paletizador.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import es.misavik.R
import es.misavik.databinding.FragmentExpeditionScanBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnBarcodeRowClickListener
import es.misavik.presentation.common.OnComprobarPalletViewClickListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.OnPalletClickListener
import es.misavik.presentation.common.OnScanLongClickListener
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.component.CustomDialogTwoButtons
import es.misavik.presentation.view.feature.articulo.adapter.BarcodeAdapter
import es.misavik.presentation.view.feature.articulo.model.BarcodeVO
import es.misavik.presentation.view.feature.inventario.adapter.ToolBarAdapter
import es.misavik.presentation.view.feature.main.activity.MainActivity
import es.misavik.presentation.view.feature.paletizador.adapter.ExpeditionScanAdapter
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionScanList
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionScanVO
import es.misavik.presentation.view.feature.paletizador.model.ItemExpeditionTruckVO
import es.misavik.presentation.view.feature.paletizador.model.ItemPalletVO
import es.misavik.presentation.view.feature.paletizador.model.ItemScanList

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Both values are read with !! in init and the handlers, so the fragment must be created through
 * newInstance, never with the defaults; a rebuild from saved state restores them in onCreate.
 */
class ExpeditionScanFragment(

    var itemExpeditionTruckVO: ItemExpeditionTruckVO? = null,
    var itemPalletVO: ItemPalletVO? = null
)
    : BaseFragment<FragmentExpeditionScanBinding, ExpeditionScanViewModel>(
    ExpeditionScanViewModel::class) {

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate, plus the factory that supplies both
     * required values.
     */
    companion object {
        private const val KEY_TRUCK = "itemExpeditionTruckVO"
        private const val KEY_PALLET = "itemPalletVO"

        fun newInstance(item: ItemExpeditionTruckVO, itemPalletVO: ItemPalletVO) =
            ExpeditionScanFragment(itemExpeditionTruckVO = item, itemPalletVO = itemPalletVO)
    }

    /**
     * Each listener is set only when the host context implements its interface and otherwise stays
     * null; the test button dereferences onComprobarPalletViewClickListener with !!, so the host
     * must implement it.
     */
    private var onPalletClickListener: OnPalletClickListener? = null
    private var onComprobarPalletViewClickListener: OnComprobarPalletViewClickListener? = null

    private lateinit var customDialogList: CustomDialogList
    private lateinit var customDialog: CustomDialog
    private lateinit var customDialogTwoButtons: CustomDialogTwoButtons
    /**
     * Replaced with a new adapter each time its data arrives.
     */
    private var adapter: ExpeditionScanAdapter? = null
    private var expeditionAdapter: BarcodeAdapter? = null
    /**
     * The same list object backs expeditionAdapter after showScanExpeditions; the Close button
     * swaps this field for a new empty list, while the adapter keeps the old one until
     * showScanExpeditions builds a new adapter.
     */
    private var listExpeditions: ArrayList<BarcodeVO> = ArrayList()

    /**
     * Created in onCreate and released in onDestroy; it plays when the route check answers "1".
     */
    var mperror: MediaPlayer? = null

    override fun onAttach(context: Context) {
        if (context is OnPalletClickListener) {
            onPalletClickListener = context
        }

        if (context is OnComprobarPalletViewClickListener) {
            onComprobarPalletViewClickListener = context
        }

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        mperror = MediaPlayer.create(activity as MainActivity, R.raw.error)
        // Saved values overwrite the constructor values only when the bundle holds them; on a
        // first creation the bundle is null and the constructor values stay.
        savedInstanceState?.getSerializable(KEY_TRUCK)?.let { itemExpeditionTruckVO = it as ItemExpeditionTruckVO }
        savedInstanceState?.getSerializable(KEY_PALLET)?.let { itemPalletVO = it as ItemPalletVO }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Both model types must be Serializable, since onCreate casts them straight back.
        outState.putSerializable(KEY_TRUCK, itemExpeditionTruckVO)
        outState.putSerializable(KEY_PALLET, itemPalletVO)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Nulling after release makes the later mperror?.start() a no-op instead of a call on a
        // released player.
        mperror?.release()
        mperror = null
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_expedition_scan
    }

    /**
     * The dialogs are built here because the handlers below use these lateinit fields.
     */
    override fun init() {
        customDialog = CustomDialog(requireContext())
        customDialogList = CustomDialogList(requireContext())
        customDialogTwoButtons = CustomDialogTwoButtons(requireContext())
        binding.expeditionScanDetailPallet.text = getString(R.string.pallet) + " " + itemPalletVO!!.Pallet

        // The progress view stays up until printExpeditionList hides it.
        binding.splashProgress.visibility = View.VISIBLE
        ma.hideBottomNavigation(View.GONE)

        // ETD is reduced to its time part by getCURDATE; Destino is used when it is not blank,
        // otherwise description.
        binding.mainToolbar.toolbarTitle.text = getCURDATE(itemExpeditionTruckVO!!.ETD!!)+ StringBuilder().append(" ").append(if (itemExpeditionTruckVO!!.Destino.isNullOrBlank()) itemExpeditionTruckVO!!.description else itemExpeditionTruckVO!!.Destino).toString()


        setToolBar()
        setEvents()
        viewModel.expeditionScanList(getData(USER), getData(PASSWORD), itemPalletVO!!.Pallet)

        super.init()
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }
    /**
     * The refresh icon is added first and the add icon second. A selection is matched by comparing
     * the drawable passed back with these two instances; Drawable keeps Object's equals, so this
     * is an identity check.
     */
    private fun setToolBar() {
        val drawables = ArrayList<Drawable>()
        val drawableRefresh = resources.getDrawable(R.drawable.ic_autorenew_black_24dp, resources.newTheme())
        val drawableAdd = resources.getDrawable(R.drawable.ic_add_black_24dp, resources.newTheme())
        drawables.add(drawableRefresh)
        drawables.add(drawableAdd)

        binding.mainToolbar.toolbarIcons.adapter = ToolBarAdapter(items = drawables, onOptionsSelectedListener = object : OnOptionsSelectedListener {
            override fun onOptionsItemSelected(item: Drawable) {
                if (item == drawableRefresh) {
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.expeditionScanList(getData(USER),
                        getData(PASSWORD), itemPalletVO!!.Pallet)
                }

                else if (item == drawableAdd) {
                    expeditionScanAdd()
                }
            }
        })
        binding.mainToolbar.toolbarIcons.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }
    /**
     * Parses the date with the dateCompleteFormat pattern and reformats it with timeFormat, both
     * taken from string resources. Text that does not match the pattern makes parse throw
     * ParseException.
     */
    private fun getCURDATE(date: String) : String {

        val cal = Calendar.getInstance()
        val formatter = SimpleDateFormat(getString(R.string.dateCompleteFormat))
        val df2 = SimpleDateFormat(getString(R.string.timeFormat))
        cal.time = formatter.parse(date)!!

        return df2.format((cal.time))
    }

    override fun observeViewModel() {

        // The list is used only when getContentIfNotHandled returns non-null content.
        viewModel.loadExpeditionScanList.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {

                printExpeditionList(it)
            }
        })

        viewModel.loadScanList.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {

                showScanExpeditions(it)
            }
        })

        viewModel.response.observe(viewLifecycleOwner, Observer {
            if (it.isError) ma.messageWithSound(it.errorMessage,true, false)
        })

        viewModel.responseCheckexpeditionScanPut.observe(viewLifecycleOwner, Observer {
            if (it.isError) ma.messageWithSound(it.errorMessage,true, false)
            else if (it.response == "1")
            mperror?.start()
        })
        viewModel.responseDeleteScan.observe(viewLifecycleOwner, Observer {
            if (it.isError) {
                binding.splashProgress.visibility = View.GONE
                ma.messageWithSound(it.errorMessage,true, false)
            }
            else {
                // After a successful delete the list is reloaded, and the progress view stays
                // visible until the new list arrives.
                viewModel.expeditionScanList(getData(USER), getData(PASSWORD),
                    itemPalletVO!!.Pallet)
            }
        })
    }

    /**
     * Builds a new adapter and layout manager on every call and replaces those of the
     * RecyclerView.
     */
    private fun printExpeditionList(itemExpeditionScanList: ItemExpeditionScanList) {

        binding.splashProgress.visibility = View.GONE
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = ExpeditionScanAdapter(list = itemExpeditionScanList.list, onLongClickListener = object : OnScanLongClickListener {
            override fun onScanLongClickListener(itemExpeditionScan: ItemExpeditionScanVO) {
                // A long press opens a confirm dialog whose title joins the ticket and the pallet.
                customDialogTwoButtons.setTitle(getString(R.string.ticket)+itemExpeditionScan.Ticket+ getString(R.string.pallet)+itemPalletVO!!.Pallet)
                    .setDescription(getString(R.string.expedit)+itemExpeditionScan.expeditionFk)
                    .setOkButton(getString(R.string.delete)) {


                        binding.splashProgress.visibility = View.VISIBLE
                        // Deletes by the scan's id; the result comes back on responseDeleteScan.
                        viewModel.expeditionScanDel(getData(USER),
                            getData(PASSWORD), itemExpeditionScan.id)
                        customDialogTwoButtons.dismiss()
                    }.setKoButton(getString(R.string.cancel)) {
                        customDialogTwoButtons.dismiss()
                    }.show()
            }
        })

        binding.expeditionPalletRecyclerview.adapter = adapter
        binding.expeditionPalletRecyclerview.layoutManager = layoutManager
    }
    fun expeditionScanAdd() {
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.expeditionScanAdd(getData(USER),
            getData(PASSWORD), itemPalletVO!!.Pallet, itemExpeditionTruckVO!!.truckFk)
    }
    /**
     * Rebuilds listExpeditions from the server list and keeps only entries whose expeditionFk is
     * not "0". For example, fks "0" and "5" leave one row, "5".
     */
    fun showScanExpeditions(itemScanList: ItemScanList) {
        listExpeditions = ArrayList()
        binding.splashProgress.visibility = View.GONE
        for (itemScan in itemScanList.list) {
            if (itemScan.expeditionFk != "0")
                listExpeditions.add(BarcodeVO(itemScan.expeditionFk))
        }
        // The title repeats the pallet and the current toolbar text, the time plus destination.
        customDialogList.setTitle(getString(R.string.pallet) + " " + itemPalletVO!!.Pallet + " \n(" + binding.mainToolbar.toolbarTitle.text +")")
            .setOkButton(getString(R.string.test)) {
                ma.hideKeyboard(customDialogList.editText)
                if (listExpeditions.size>0)
                    // The pallet passed on is rebuilt from the palletFk of the first server item,
                    // not from itemPalletVO.
                    onComprobarPalletViewClickListener!!.onComprobarPalletViewClickListener(itemExpeditionTruckVO!!, ItemPalletVO(itemScanList.list[0].palletFk))
                else
                    customDialog.setTitle(getString(R.string.info))
                        .setDescription(getString(R.string.expeditionsError))
                        .setOkButton(getString(R.string.ok)) {

                            customDialog.dismiss()
                        }.show()

                // Runs in both branches, so the list dialog closes whether the check is started or
                // the info dialog is shown.
                customDialogList.dismiss()
            }.setKoButton(getString(R.string.close)) {
                ma.hideKeyboard(customDialogList.editText)
                listExpeditions = ArrayList()
                customDialogList.dismiss()
            }.setValue("").show()
        // Focus moves to the input field while the soft keyboard stays hidden.
        customDialogList.editText.requestFocus()
        ma.hideKeyboard(customDialogList.editText)
        // Each entered code is added to the list and registered on the pallet
        customDialogList.editText.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                // IME_ACTION_UNSPECIFIED is 0, the same as IME_NULL, which is the id reported when
                // the Enter key of a hardware keyboard is pressed.
                EditorInfo.IME_ACTION_DONE, EditorInfo.IME_ACTION_UNSPECIFIED, EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_NEXT -> {

                    // Empty input registers nothing and only clears the field. A non-empty code is
                    // sent for storage and for the route check with the same pallet id, and the
                    // route check's answer arrives on responseCheckexpeditionScanPut.
                    if (!customDialogList.getValue().isNullOrEmpty()) {
                        listExpeditions.add(BarcodeVO(customDialogList.getValue()))
                        viewModel.expeditionScanPut(getData(USER),
                            getData(PASSWORD), itemScanList.list[0].palletFk, customDialogList.getValue())
                        checkRouteExpeditionScanPut(getData(USER),
                            getData(PASSWORD), itemScanList.list[0].palletFk, customDialogList.getValue())

                        // expeditionAdapter is assigned later in this same method, before any
                        // editor action can fire.
                        expeditionAdapter!!.notifyDataSetChanged()
                    }

                    // The field is cleared after each submit so the next code starts from empty.
                    customDialogList.setValue("")
                    ma.hideKeyboard(customDialogList.editText)

                    // Returning true consumes the action.
                    true
                }
                else -> false
            }}
        // The dialog list shows listExpeditions with a no-op row click and the delete control
        // hidden.
        expeditionAdapter = BarcodeAdapter(items = listExpeditions, onBarcodeRowClickListener = object : OnBarcodeRowClickListener {
            override fun onBarcodeRowClickListener(item: BarcodeVO) {

            }
        }, showDelete = false
        )

        customDialogList.recyclerView.adapter = expeditionAdapter
        customDialogList.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    /**
     * A thin pass-through to the view model.
     */
    private fun checkRouteExpeditionScanPut(user: String, password: String, palletFk: String, expedition: String) {
        viewModel.checkRouteExpeditionScanPut(user, password, palletFk, expedition)
    }
}
