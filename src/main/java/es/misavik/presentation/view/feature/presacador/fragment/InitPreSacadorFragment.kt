/*
 * Shows the sector's collections in a list and lets the user create a new one. Loading goes
 * through viewModel.sectorCollection_get with the stored USER and PASSWORD values, both on init
 * and on swipe refresh. The toolbar add icon calls sectorCollection_new, and a successful
 * responseNew triggers another full load. Each collectionList emission rebuilds collectionsList
 * and a fresh PreCollectionAdapter, while a successful response appends one collection to that
 * same list. The goBack flags are set in onPause and cleared by the observers, and they decide how
 * those observers react.
 */
package es.misavik.presentation.view.feature.presacador.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentSacadorBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnCollectionSelectedListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.feature.presacador.adapter.PreCollectionAdapter
import es.misavik.presentation.view.feature.sacador.model.CollectionVO

/**
 * entrypoint is used only as the toolbar title; because it defaults to empty, the class also has a
 * no-argument constructor.
 */
class InitPreSacadorFragment(var entrypoint: String = "") : BaseFragment<FragmentSacadorBinding, PreSacadorViewModel>(PreSacadorViewModel::class){

    private var adapter: PreCollectionAdapter? = null
    private lateinit var customDialog: CustomDialog
    private var onCollectionSelectedListener: OnCollectionSelectedListener? = null
    /**
     * Backing list handed to the adapter: createCollectionList replaces it, and
     * addCollectionToList appends to it.
     */
    private var collectionsList: ArrayList<CollectionVO> = arrayListOf()
    /**
     * While true, a successful response appends its collection; it is set in onPause and cleared
     * after every response or responseNew emission.
     */
    private var goBack = false
    /**
     * Set in onPause and cleared after every collectionList emission.
     */
    private var goBack2 = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_sacador
    }

    companion object{
        fun newInstance(entryPoint: String): InitPreSacadorFragment {
            return InitPreSacadorFragment(entryPoint)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener stays null unless the host implements OnCollectionSelectedListener, in
        // which case createCollectionList's non-null assertion throws.
        context.apply {
            when (this) {
                is OnCollectionSelectedListener -> {
                    onCollectionSelectedListener = this
                }
            }
        }
    }

    override fun init() {
        // Created before any observer fires, because addCollectionToList shows it for duplicates.
        customDialog = CustomDialog(requireContext())
        binding.splashProgress.visibility = View.VISIBLE
        binding.splashProgressTwo.visibility = View.GONE
        setToolBar()
        setEvents()
        // First load; splashProgress stays visible until collectionList or response hides it.
        viewModel.sectorCollection_get(getData(USER),getData(PASSWORD))
        super.init()
    }

    override fun onPause() {
        goBack = true
        goBack2 = true
        super.onPause()
    }

    private fun setToolBar() {
        ma.hideBottomNavigation(View.VISIBLE)
        binding.mainToolbar.toolbarTitle.text = entrypoint
        binding.mainToolbar.backButton.setOnClickListener {
            ma.onBackPressed()
        }
        val iconNew: ImageView = ImageView(context)
        iconNew.setImageResource(R.drawable.ic_add_black_24dp)
        // tooltipText exists only from API 26 (O), so older devices get the icon without a
        // tooltip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            iconNew.tooltipText = getTooltip(R.drawable.ic_add_black_24dp)
        }
        val iconList: MutableList<ImageView> = mutableListOf()
        iconList.add(iconNew)
        binding.mainToolbar.toolbarIcons.adapter =
            ToolBarAdapterTooltip(
                iconList,
                object : OnOptionsSelectedListener {
                    override fun onOptionsItemSelected(item: Drawable) {
                        item.also {
                            // The click is recognised by comparing the clicked Drawable with the
                            // add icon's own drawable.
                            if (item == iconNew.drawable) {
                                binding.splashProgress.visibility = View.VISIBLE
                                // The result comes back through responseNew, not collectionList.
                                viewModel.sectorCollection_new(getData(USER), getData(PASSWORD), getData(SECTORFK))
                            }
                        }
                    }
                },
            )
        binding.mainToolbar.toolbarIcons.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    private fun setEvents() {
        binding.sacadorSwipe.setOnRefreshListener {
            viewModel.sectorCollection_get(getData(USER),getData(PASSWORD))
            // The refresh indicator is cleared at once instead of when the data arrives.
            binding.sacadorSwipe.isRefreshing = false
        }
    }

    override fun observeViewModel() {
        viewModel.collectionList.observe(viewLifecycleOwner) {
            if (!goBack2) {
                binding.splashProgress.visibility = View.GONE
            }
            createCollectionList(it.list)
            binding.splashProgress.visibility = View.GONE
            goBack2 = false
        }
        viewModel.response.observe(viewLifecycleOwner) {
            binding.splashProgressTwo.visibility = View.GONE
            binding.splashProgress.visibility = View.GONE
            if (it.isError) {
                ma.messageWithSound(it.errorMessage, true, false)
            } else if (goBack) {
                // The response string is treated as the new collection's id.
                addCollectionToList(it.response)
            }
            goBack = false
        }
        viewModel.responseNew.observe(viewLifecycleOwner) {
            binding.splashProgressTwo.visibility = View.GONE
            binding.splashProgress.visibility = View.GONE
            if (it.isError) {
                ma.messageWithSound(getString(R.string.errorCollectionNew) + it.errorMessage, true, false)
            } else {
                // On success the whole list is fetched again instead of inserting locally.
                viewModel.sectorCollection_get(getData(USER),getData(PASSWORD))
            }
            goBack = false
        }
    }

    private fun createCollectionList(collections: List<CollectionVO>) {
        // A new list is built, so the previous adapter's list is never mutated.
        collectionsList = arrayListOf()
        for(collection in collections){
            collectionsList.add(collection)
        }
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        adapter = PreCollectionAdapter(collectionsList, onCollectionSelectedListener!!)
        binding.fragmentSacadorCollections.layoutManager = layoutManager
        binding.fragmentSacadorCollections.adapter = adapter
    }

    // Adds the collection unless it is already listed; otherwise shows it as pending
    private fun addCollectionToList(collection: String) {
        var add = true
        for (articleCollection in collectionsList) {
            // Matching compares collectionFk by string equality. For example, with ids "5" and "7"
            // listed, an incoming "7" opens the pending dialog, while "9" is appended labelled
            // newCreated.
            if ((articleCollection.collectionFk == collection)) {
                add = false
            }
        }
        if (add) {
            collectionsList.add(CollectionVO(collection, getString(R.string.newCreated)))
            adapter?.notifyDataSetChanged()
        } else {
            customDialog.setTitle(getString(R.string.info))
                .setDescription(getString(R.string.collectionPending) + collection)
                .setOkButton(getString(R.string.accept)) { customDialog.dismiss() }.show()
        }
        adapter?.notifyDataSetChanged()
    }
}
