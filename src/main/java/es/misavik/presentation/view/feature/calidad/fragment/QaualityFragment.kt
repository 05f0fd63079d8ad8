/*
 * Shows the shelving items for one buyer, picked by userFk, lets a scanned or typed code mark the
 * matching rows, and sends star ratings through QaualityViewModel. The list is requested in
 * onCreate, by the refresh icon, and again whenever response emits after a star update. Every
 * buyersList emission goes through createBuyerList, which formats the items in place and replaces
 * the adapter. storedPosition carries the scroll point across these rebuilds: onPause and findSale
 * write it, and createBuyerList scrolls back to it.
 */
package es.misavik.presentation.view.feature.calidad.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.QaualityFragmentBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.OnStarSelectedListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.common.addViewObserver
import es.misavik.presentation.common.convertToDateString
import es.misavik.presentation.common.hideKeyboard
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.feature.calidad.adapter.ItemBuyersAdapter
import es.misavik.presentation.view.feature.calidad.model.ItemBuyerVO
import java.text.SimpleDateFormat
import java.util.Calendar

class QaualityFragment(var userFk: String = "0") : BaseFragment<QaualityFragmentBinding, QaualityViewModel>(
    QaualityViewModel::class) {
    private var buyersAdapter: ItemBuyersAdapter? = null
    private var listItems = listOf<ItemBuyerVO>()
    private var pasillerosItemClickListener: OnPasillerosItemClickListener? = null
    private var onStarSelectedListener: OnStarSelectedListener? = null
    private var customDialog: CustomDialog? = null
    private var lm: LinearLayoutManager? = null
    /**
     * Index of the row to bring to the top after the next rebuild.
     */
    private var storedPosition = 0
    /**
     * Set in onDestroyView. createBuyerList rewrites created in place, so the list delivered again on
     * return is already formatted. This flag stops a second parse of it.
     */
    private var goBack = false

    companion object {
        private const val KEY_USER_FK = "userFk"
        fun newInstance(userFk: String): QaualityFragment {
            return QaualityFragment(userFk)
        }
    }

    override fun onAttach(context: Context) {
        if (context is OnPasillerosItemClickListener) {
            pasillerosItemClickListener = context
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A value from saved state overrides the constructor argument, so the request below keeps
        // using the buyer shown before recreation.
        savedInstanceState?.getString(KEY_USER_FK)?.let { userFk = it }
        viewModel.itemShelvingBuyerTask(
            user = getData(USER),
            password = getData(PASSWORD),
            userFk = userFk
        )
        super.onCreate(savedInstanceState)
    }

    override fun init() {
        customDialog = CustomDialog(requireContext())
        ma!!.hideBottomNavigation(View.GONE)
        binding.splashProgress.visibility = View.VISIBLE
        binding.mainToolbar.toolbarTitle.text = getString(R.string.qualityFragment)
        setToolBar()
        setEvents()
        super.init()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_USER_FK, userFk)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        goBack = true
    }

    override fun onPause() {
        super.onPause()
        // lm exists only after the first list arrives, so pausing before that stores 0.
        storedPosition = lm?.findFirstVisibleItemPosition() ?: 0
    }

    private fun setToolBar() {
        val itemsList = ArrayList<ImageView>() //list of ImageView elements
        val edit = ImageView(context)
        edit.setImageResource(R.drawable.ic_autorenew_black_24dp)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            edit.tooltipText =
                getTooltip(R.drawable.ic_autorenew_black_24dp)
        }
        itemsList.add(edit)
        binding.mainToolbar.toolbarIcons.adapter = ToolBarAdapterTooltip(itemsList, object: OnOptionsSelectedListener {
            override fun onOptionsItemSelected(item: Drawable) {
                when (item) {
                    edit.drawable -> {
                        binding.splashProgress.visibility = View.VISIBLE
                        viewModel.itemShelvingBuyerTask(
                            user = getData(USER),
                            password = getData(PASSWORD),
                            userFk = userFk
                        )
                    }
                }
            }
        })
        binding.mainToolbar.toolbarIcons.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false)
    }

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener { requireActivity().onBackPressed() }
        hideKeyboards()
        binding.scanInput.also {
            it.requestFocus()
            // IME_NULL is accepted along with search, next and done, so an Enter key event with no
            // editor action also starts the lookup. The field is cleared after every accepted
            // action, even an empty one, and returning true consumes every action, including those
            // it ignores.
            it.setOnEditorActionListener{ _: TextView, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_NEXT ||  actionId == EditorInfo.IME_ACTION_DONE) {
                    if (binding.scanInput.text.toString().isNotEmpty()) {
                        findSale(binding.scanInput.text.toString())
                    }
                    binding.scanInput.setText("")
                    hideKeyboards()
                }
                true
            }
        }
    }

    private fun hideKeyboards() {
        try {
            hideKeyboard(requireActivity())
        } catch (ex: Exception) {}
    }

    override fun observeViewModel() {
        viewModel.buyersList.observe(viewLifecycleOwner, {
            binding.splashProgress.visibility = View.GONE
            createBuyerList(it.list!!)
        })
        // Any response, such as the result of a star update, triggers a fresh request for the
        // buyer's list, whose emission then rebuilds the adapter.
        viewModel.response.observe(viewLifecycleOwner, {
            viewModel.itemShelvingBuyerTask(
                user = getData(USER),
                password = getData(PASSWORD),
                userFk = userFk
            )
        })
    }

    /**
     * Changes the received items themselves. The date is parsed with the dateFormat pattern and
     * rewritten, except when created is empty or goBack is set. The visible label is added in
     * front only when the text does not already contain it, ignoring case, so a value of 3 becomes
     * the label followed by 3 on the first pass and stays that way on later passes.
     * pasillerosItemClickListener is asserted non-null here.
     */
    private fun createBuyerList(list: List<ItemBuyerVO>) {
        list.forEach {
            if (!goBack && it.created != "") {
                it.created = convertToDateString(
                    getCalendarFromDate(
                        it.created!!)
                )
            }
            if (it.visible!!.contains(getString(R.string.visible), ignoreCase = true)) {
                it.visible = it.visible
            } else {
                it.visible = getString(R.string.visible) + it.visible
            }
            it.iconResourceOk = R.drawable.ic_start_ok
            it.iconResourceKo = R.drawable.ic_star_ko
        }
        goBack = false
        listItems = list
        buyersAdapter = ItemBuyersAdapter(
            listItems,
            pasillerosItemClickListener!!,
            object : OnStarSelectedListener {
                override fun onStarSelected(
                    vId: String,
                    vStars: String
                ) {
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.itemShelvingStarsUpdate(
                        usuario = getData(USER),
                        password = getData(PASSWORD),
                        vId = vId,
                        vStars = vStars
                    )
                }
            })
        binding.shelvingBuyersItems.adapter = buyersAdapter
        lm = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.shelvingBuyersItems.layoutManager = lm!!
        // A stored position past the end of the new list, such as 15 when only 10 rows arrive, is
        // ignored, and the list stays at the top.
        if (storedPosition < listItems.size) goToPosition(storedPosition)
    }

    /**
     * There is no catch here, so a date that does not fit the pattern makes the parse error leave
     * createBuyerList.
     */
    private fun getCalendarFromDate(date: String): Calendar {
        val dateFormat = SimpleDateFormat(getString(R.string.dateFormat))
        val calendar = Calendar.getInstance()
        val createdDate = dateFormat.parse(date)!!
        calendar.time = createdDate
        return calendar
    }

    /**
     * Compares shelvingFk with the code case-insensitively, sets showStars on every match, clears
     * it on all other rows, and scrolls to the first match. With shelvingFk values A1, b2 and B2
     * and input "B2", rows 1 and 2 show stars and row 1 goes to the top. With no match, every row
     * hides its stars and the list goes to index 0.
     */
    private fun findSale(matricula: String) {
        var scrollPosition = 0
        var flag = false
        for ((index, item) in listItems.withIndex()) {
            if (item.shelvingFk.uppercase() == matricula.uppercase()) {
                item.showStars = true
                if (!flag) {
                    flag = true
                    scrollPosition = index
                }
            } else {
                item.showStars = false
            }
        }
        storedPosition = scrollPosition
        goToPosition(scrollPosition)
        buyersAdapter?.notifyDataSetChanged()
    }

    private fun goToPosition(position: Int) {
        // The scroll runs in the addViewObserver callback instead of straight away, and offset 0
        // puts the target row flush with the top edge.
        binding.shelvingBuyersItems.addViewObserver {
            lm!!.scrollToPositionWithOffset(position, 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.qauality_fragment
    }
}
