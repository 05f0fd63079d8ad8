/*
 * Looks up every location of one item and lists them. The item id comes from the constructor or
 * from the search field; getLocations reads the stored credentials, shows the progress view and
 * asks the view model. observeViewModel then fills the list and writes the summed visible count
 * into the toolbar. itemFk is shared state: the constructor, each search and state restoration set
 * it, and the toolbar title and saved state read it.
 */
package es.misavik.presentation.view.feature.buscaritem.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText

import es.misavik.R
import es.misavik.databinding.FragmentBuscarItemAllBinding
import es.misavik.domain.notNull
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.feature.buscaritemall.adapter.LocationAdapterAll
import es.misavik.presentation.view.feature.buscaritemall.fragment.BuscarItemAllViewModel
import es.misavik.presentation.view.feature.main.activity.MainActivity

/**
 * With the empty default, init starts no search, so the list stays empty until an id is entered.
 */
class BuscarItemAllFragment(var itemFk: String = "") :
    BaseFragment<FragmentBuscarItemAllBinding, BuscarItemAllViewModel>(BuscarItemAllViewModel::class) {

    private var customDialog: CustomDialog? = null
    private var user: String = ""
    private var password: String = ""
    private var warehouseFk: String = ""
    var pasillerosItemClickListener: OnPasillerosItemClickListener? = null
    var adapter: LocationAdapterAll? = null
    /**
     * The host is kept as the row click listener only when it implements the interface, and
     * observeViewModel hands it on with !!, so the host activity must implement it.
     */
    override fun onAttach(context: Context) {
        if (context is OnPasillerosItemClickListener) {
            pasillerosItemClickListener = context
        }
        super.onAttach(context)
    }

    /**
     * Besides setting up the screen, a non-empty itemFk loads at once, so newInstance("123") opens
     * already searching for 123.
     */
    override fun init() {
        requireActivity().findViewById<BottomNavigationView>(R.id.main_bottom_navigation).visibility =
            View.GONE
        view?.findViewById<TextView>(R.id.toolbar_title)?.text = getString(R.string.getubicaition)
        customDialog = CustomDialog(requireContext())
        setEvents()
        if (itemFk.isNotEmpty()) {
            getLocations(itemFk)
        }
        super.init()
    }

    private fun setEvents() {
        view?.findViewById<TextInputEditText>(R.id.edit_itemFk)?.requestFocus()
        view?.findViewById<TextInputEditText>(R.id.edit_itemFk)
            ?.setOnEditorActionListener { _, actionId, _ ->
                // Any "confirm" style action on the keyboard triggers the search
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_DONE
                ) {
                    // Empty input starts no search, but the field is still cleared and the
                    // keyboard hidden, so each new entry begins in a blank field.
                    val id = view?.findViewById<TextInputEditText>(R.id.edit_itemFk)?.text.toString()
                    if (id.isNotEmpty())
                        getLocations(id)
                    view?.findViewById<TextInputEditText>(R.id.edit_itemFk)?.setText("")

                    (activity as MainActivity).hideKeyboard(view?.findViewById(R.id.edit_itemFk)!!)
                    // Returning true consumes the handled actions; any other action returns false
                    // and keeps its default handling.
                    true
                } else {
                    false
                }
            }

        // This listener returns false for every key, so no key event is consumed here.
        view?.findViewById<TextInputEditText>(R.id.edit_itemFk)
            ?.setOnKeyListener { _, _, _ ->
                false
            }

        view?.findViewById<ImageView>(R.id.backButton)?.setOnClickListener {

            requireActivity().onBackPressed()

        }
    }

    /**
     * Credentials are read again from preferences on each search. The id is stored in itemFk
     * first, so the toolbar title and the saved state show the latest search.
     */
    private fun getLocations(itemFk: String) {
        val preferences =
            requireActivity().getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE)
        user = preferences.getString(USER, "").toString()
        password = preferences.getString(PASSWORD, "").toString()
        warehouseFk = preferences.getInt(WAREHOUSEFK, 1).toString()
        this.itemFk = itemFk
        view?.findViewById<LinearLayout>(R.id.splash_progress)?.visibility = View.VISIBLE
        viewModel.getLocationsAll(user, password, itemFk, "getItemUbication")
    }

    override fun observeViewModel() {

        // Each result builds a new adapter and layout manager, replacing the previous list, and
        // hides the progress view shown by getLocations.
        viewModel.loadLocationListAll.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled().notNull {
                view?.findViewById<LinearLayout>(R.id.splash_progress)?.visibility = View.GONE
                adapter = LocationAdapterAll(it.list, pasillerosItemClickListener!!)
                view?.findViewById<RecyclerView>(R.id.location_all_recyclerview)?.adapter = adapter
                view?.findViewById<RecyclerView>(R.id.location_all_recyclerview)?.layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                // Only rows with a non-empty visible value are added, so rows with "3", "5" and
                // null give a total of 8.
                var total = 0
                it.list.forEach {
                    if (!it.visible.isNullOrEmpty())
                        total += it.visible.toInt()
                }
                view?.findViewById<TextView>(R.id.toolbar_title)?.text =
                    "Item: $itemFk Total visible: $total"
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.fragment_buscar_item_all

    companion object {
        private const val KEY_ITEM = "itemFk"

        fun newInstance(entryPoint: String): BuscarItemAllFragment {
            return BuscarItemAllFragment(entryPoint)
        }
    }

    /**
     * The saved id is put back before super.onCreate, so a recreated fragment keeps the item it
     * showed and does not fall back to the empty default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.getString(KEY_ITEM)?.let { itemFk = it }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_ITEM, itemFk)
        super.onSaveInstanceState(outState)
    }
}
