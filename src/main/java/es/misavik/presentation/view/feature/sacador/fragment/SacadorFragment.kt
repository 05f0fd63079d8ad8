/*
 * Shows the user's collections in a list and lets them create or assign new ones, driven by
 * LiveData from SacadorViewModel. Each init either creates a smart-tag collection or fetches the
 * list with the token, depending on the top-level getCollections flag. That flag is changed by the
 * "requestKey" fragment result and by the smart-tag observers. The response, smart-tag and insert
 * results each finish by asking for the list again, which rebuilds the adapter. onPause sets
 * goBack and goBack2 so that the values LiveData replays when the view's observers reattach are
 * skipped once.
 */
package es.misavik.presentation.view.feature.sacador.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.misavik.R
import es.misavik.databinding.FragmentSacadorBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnCollectionSelectedListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.common.addFragment
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.feature.sacador.adapter.CollectionAdapter
import es.misavik.presentation.view.feature.sacador.model.CollectionListVO
import es.misavik.presentation.view.feature.sacador.model.CollectionVO
import es.misavik.presentation.view.feature.smarttag.sacador.fragment.AssociateSmartTagsFragment
import es.misavik.presentation.view.feature.smarttag.sacador.model.SmartTagRegister

/** @suppress*/
@SuppressLint("NotifyDataSetChanged")
class SacadorFragment : BaseFragment<FragmentSacadorBinding, SacadorViewModel>(SacadorViewModel::class){

    /**
     * Takes no arguments; every request parameter is read through getData when init runs.
     */
    companion object {
        fun newInstance(): SacadorFragment {
            return SacadorFragment()
        }
    }
    /**
     * Set only when the host context implements the interface; createCollectionList asserts it
     * non-null, so the host activity must implement it.
     */
    private var onCollectionSelectedListener: OnCollectionSelectedListener? = null
    /**
     * Backing list handed to the adapter; createCollectionList replaces it with a new instance,
     * and addCollectionToList checks duplicates against it and appends to it.
     */
    private var collectionsList: ArrayList<CollectionVO> = ArrayList()
    private var adapter: CollectionAdapter? = null
    /**
     * Holds the "tagMode" string from the last "requestKey" fragment result.
     */
    private var resultTagMode: String? = ""
    /**
     * Set by onPause and read by the response, smart-response and insert observers to skip a value
     * replayed on return; most of those observers clear it afterwards.
     */
    private var goBack = false
    /**
     * Serves observeCollectionList the same way as goBack and is cleared after each list delivery.
     */
    private var goBack2 = false
    private lateinit var customDialog: CustomDialog


    /**
     * On Attach
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnCollectionSelectedListener) {
            onCollectionSelectedListener = context
        }
    }

    /**
     * On Create
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Writes the shared getCollections flag that the next init call reads to pick its request.
        setFragmentResultListener("requestKey") { _, bundle ->
            resultTagMode = bundle.getString("tagMode")
            // With tagMode equal to R.string.complete and TAGSTYPE equal to R.string.smarttags,
            // the flag becomes true; any other combination, including a missing tagMode (null),
            // makes it false.
            if(resultTagMode.equals(getString(R.string.complete)) && getData(TAGSTYPE) == getString(
                    R.string.smarttags)){
                getCollections = true
            }else{
                getCollections = false
            }
        }

    }

    /**
     * Init
     */
    override fun init() {
        customDialog  = CustomDialog(requireContext())
        // The main spinner stays visible until a list or a response arrives.
        binding.splashProgress.visibility = View.VISIBLE
        binding.splashProgressTwo.visibility = View.GONE
        binding.mainToolbar.toolbarTitle.text = getString(R.string.getcollection)
        setToolBar()
        setEvents()
        // When true, creates a smart collection from user, password, sector, wagon and tag type;
        // otherwise fetches the existing list with the token.
        if (getCollections) {
            viewModel.collection_new_smart(
                getData(USER), getData(PASSWORD),
                getData(SECTORFK),
                getData(WAGON),
                getData(TAGSTYPE))
        } else {
            viewModel.collectionGetSalix(getData(TOKEN))
        }
        super.init()
    }

    /**
     * Called when fragment pause
     */
    override fun onPause() {
        // Both flags are raised so that the next replayed result of each kind is ignored once.
        goBack = true
        goBack2 = true
        super.onPause()
    }

    /**
     * Set ToolBar
     */
    private fun setToolBar(){
        ma.hideBottomNavigation(View.VISIBLE)
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Icons are added car first, then add, and the toolbar adapter shows them in that order.
        val icons = mutableListOf<ImageView>()
        val iconMore = ImageView(context)
        iconMore.setImageResource(R.drawable.ic_add_black_24dp)

        val iconAuto = ImageView(context)
        iconAuto.setImageResource(R.drawable.car)

        // View.tooltipText exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ){
            iconMore.tooltipText=getTooltip(R.drawable.ic_add_black_24dp)
            iconAuto.tooltipText=getTooltip(R.drawable.car)
        }
        icons.add(iconAuto)
        icons.add(iconMore)
        binding.mainToolbar.toolbarIcons.adapter = ToolBarAdapterTooltip(icons, object : OnOptionsSelectedListener{
            override fun onOptionsItemSelected(item: Drawable) {
                // The tapped drawable is matched against the two ImageViews' drawables to tell
                // which icon was chosen.
                when(item){
                    iconMore.drawable ->{
                        binding.splashProgress.visibility = View.VISIBLE
                        // The assignment result comes back through the response LiveData and
                        // observeResponse.
                        viewModel.collection_assign(getData(USER), getData(PASSWORD))
                    }
                    iconAuto.drawable -> {
                        // The companion class name is passed as an identifier, falling back to
                        // simpler names when canonicalName is null.
                        ma.onVehicleSelected(SacadorFragment.Companion::class.java.canonicalName ?: SacadorFragment.Companion::class.simpleName ?: SacadorFragment.Companion::class.java.simpleName)
                    }
                }

            }
        })
        binding.mainToolbar.toolbarIcons.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /** Sets listeners for UI events.
     * SwipeRefresh - collections are requested from server*/
    private fun setEvents() {
        // The refresh indicator is cleared at once, not when the new list arrives.
        binding.sacadorSwipe.setOnRefreshListener {
            viewModel.collectionGetSalix(getData(TOKEN))
            binding.sacadorSwipe.isRefreshing = false
        }
    }

    /**
     *  Requests a new collection or opens smart tag association depending on the tags mode
     */
    private fun checkTagsMode() {
        // Stickers mode creates a collection with the number of wagons. Otherwise a set
        // getCollections flag repeats the smart creation. In any other case
        // AssociateSmartTagsFragment is opened in main_frame_layout, with its companion class name
        // as the tag.
        if (getData(TAGSTYPE) == getString(R.string.stickers)) {
            viewModel.collectionNew(getData(USER), getData(PASSWORD), getData(SECTORFK), getData(NUMBEROFWAGONS))
        }else if(getCollections){
            viewModel.collection_new_smart(
                getData(USER),
                getData(PASSWORD),
                getData(SECTORFK),
                getData(
                    WAGON
                ),
                getData(TAGSTYPE)
            )
        }else {
            requireActivity().addFragment(
                AssociateSmartTagsFragment.newInstance(
                    AssociateSmartTagsFragment.Companion::class.java.canonicalName ?: AssociateSmartTagsFragment.Companion::class.simpleName
                    ?: AssociateSmartTagsFragment.Companion::class.java.simpleName
                ),
                R.id.main_frame_layout,
                AssociateSmartTagsFragment.Companion::class.java.canonicalName ?: AssociateSmartTagsFragment.Companion::class.simpleName
                ?: AssociateSmartTagsFragment.Companion::class.java.simpleName,
                false
            )
        }
    }

    /** Observes ViewModel and sets listeners */
    override fun observeViewModel() {
        // Each of the four streams is routed to its own handler and bound to the view lifecycle.
        with(viewModel) {
            collectionList.observe(viewLifecycleOwner){
                observeCollectionList(it)
            }
            response.observe(viewLifecycleOwner){
                observeResponse(it)
            }
            responseCollectionSmart.observe(viewLifecycleOwner){
                observeResponseCollectionSmart(it)
            }
            registerSmarttagInsert.observe(viewLifecycleOwner){
                observeRegisterSmarttagInsert(it)
            }
        }
    }
    /** register Smart Tag insert Listener*/
    private fun observeRegisterSmarttagInsert(register: SmartTagRegister) {
        // On error getCollections stays true, so the next init retries smart creation. On success
        // it is cleared and the list is fetched again.
        if(!goBack){
            if (register.isError){
                ma.messageWithSound(register.errorMessage, isError = true, isPlayed = false)
                getCollections = true
            }else{
                val message = getString(R.string.ticketInsert)
                ma.messageWithSound(message, isError = false, isPlayed = false)
                getCollections = false
                viewModel.collectionGetSalix(getData(TOKEN))
            }
            goBack = false
        }
    }
    /** Observes collection list LiveData and updates UI */
    private fun observeCollectionList(vo: CollectionListVO) {
        if (!goBack2)
        binding.splashProgress.visibility = View.GONE
        // The list must be non-null, and each delivery rebuilds the adapter from it.
        createCollectionList(vo.list!!)
        binding.splashProgress.visibility = View.GONE
        // Cleared so that later list deliveries are shown normally.
        goBack2 = false
    }

    /** Receive collection*/
    private fun observeResponse(vo: ResponseItemVO) {
        binding.splashProgressTwo.visibility = View.GONE
        binding.splashProgress.visibility = View.GONE
        // An error only shows a message.
        if(vo.isError){
            ma.messageWithSound(vo.errorMessage, isError = true, isPlayed = false)
        }else if(!goBack){
            // A collection is added only when goBack is clear.
            addCollectionToList(vo.response)
        }
        goBack = false
        // This runs on every response, so a locally added entry is replaced when the server list
        // comes back through collectionList.
        viewModel.collectionGetSalix(getData(TOKEN))
    }

    /**
     * Receive response from Smart Tag Collection
     * */
    private fun observeResponseCollectionSmart(vo: ResponseItemVO){
        binding.splashProgress.visibility = View.GONE
        // Cleared before the goBack check, so even an ignored response stops the next init from
        // repeating the smart creation.
        getCollections = false
        if(goBack)
            return
        if (vo.isError){
            ma.messageWithSound(vo.errorMessage, isError = true, isPlayed = false)
        }else{
            // The returned id goes to smartTagInsertTicket, whose result comes back through
            // registerSmarttagInsert.
            viewModel.smartTagInsertTicket(vo.response)
            goBack = false
        }
    }
    /**
     * Recycler functions ===>>
     */
    /** Adds collections to list */
    private fun createCollectionList(collections: List<CollectionVO>) {
        // Copies the delivered items into a new list, so later appends touch this list rather than
        // the LiveData value.
        collectionsList = ArrayList()
        for (collection in collections) {
            collectionsList.add(collection)
        }

        binding.fragmentSacadorCollections.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // A new adapter is built on each delivery; the `!!` throws if the host never supplied the
        // listener.
        adapter = CollectionAdapter(collectionsList, onCollectionSelectedListener!!)
        binding.fragmentSacadorCollections.adapter = adapter
    }

    /**
     * Adds or shows dialog with collection depending if its not already created
     */
    private fun addCollectionToList(collection: String){
        // Linear scan on collectionFk. With "123" already listed, a response of "123" shows the
        // collectionPending dialog ending in "123"; otherwise "123" is appended, labelled with
        // R.string.newCreated.
        var allow = true
            for (col in collectionsList) {
                if (col.collectionFk == collection) {
                    allow = false
                }
            }
            if (allow){
                val pepe = getString(R.string.newCreated)
                collectionsList.add(CollectionVO(collection, pepe))
                adapter?.notifyDataSetChanged()
            }else{
                customDialog.setTitle(getString(R.string.info))
                    .setDescription(getString(R.string.collectionPending) + collection)
                    .setOkButton(getString(R.string.accept)) {
                        customDialog.dismiss()
                    }
                    .show()
            }
        // Notifies again after either branch, so the added row shows up.
        adapter?.notifyDataSetChanged()
    }

    /** Clicks on item navigate */
    private fun navigateToCollectionList(collection:CollectionVO) {
        // Appends the collection, refreshes the list, then reports it to the host with the
        // "PREPARED" state.
        collectionsList.add(collection)

        adapter?.notifyDataSetChanged()
        onCollectionSelectedListener?.onCollectionSelected(collection, "PREPARED")
    }

    /**
     * Layout inflated for this fragment's binding.
     */
    override fun getLayoutId(): Int = R.layout.fragment_sacador


}
