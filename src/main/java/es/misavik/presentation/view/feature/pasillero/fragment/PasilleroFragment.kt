/*
 * Shows a menu list whose items and toolbar depend on tagName, a title compared against string
 * resources. onCreate restores tagName and isInitMenu from saved state, then picks which
 * view-model data set to initialize. init configures the toolbar, and observeViewModel installs a
 * PasillerosAdapter over the view model's items with the listener captured in onAttach.
 * onSaveInstanceState writes both fields to the Bundle, so a fragment recreated through its
 * default constructor rebuilds the same list.
 */
package es.misavik.presentation.view.feature.pasillero.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.view.isGone
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import es.misavik.R
import es.misavik.databinding.FragmentPasilleroBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.view.feature.pasillero.adapter.PasillerosAdapter

class PasilleroFragment(
    var tagName: String = "",
    var isInitMenu: Boolean = true
) :
    BaseFragment<FragmentPasilleroBinding, PasilleroViewModel>(PasilleroViewModel::class) {
    /**
     * Set only when the attached context implements OnPasillerosItemClickListener.
     * observeViewModel dereferences it with !!, so the host must implement that interface.
     */
    private var pasillerosItemClickListener: OnPasillerosItemClickListener? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_pasillero
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnPasillerosItemClickListener) {
            pasillerosItemClickListener = context
        }
    }
    override fun init() {
        ma.hideBottomNavigation(View.VISIBLE)
        // The main screen shows the selected work form from getData(WORKFORMSELECTED) in the
        // toolbar.
        if (tagName == getString(R.string.main)){
            // Any value other than "Producción" turns the title red and sets it to "En modo X",
            // where X is the stored value. The back button is hidden.
            if(getData(WORKFORMSELECTED) != "Producción") {
                binding.mainToolbarDesign.toolbarTitle.setBackgroundColor(Color.RED)
                val modeTitle = "En modo ${getData(WORKFORMSELECTED)}"
                binding.mainToolbarDesign.toolbarTitle.text = "En modo ${getData(WORKFORMSELECTED)}"
                binding.mainToolbarDesign.backButton.visibility = View.GONE
            }else{
                // In production mode, the menu icon is shown and the back button is hidden.
                binding.mainToolbarDesign.imageViewMenu.isGone = false
                binding.mainToolbarDesign.backButton.visibility = View.GONE
            }

        }else{
            if (tagName == tagName){
                if (tagName == getString(R.string.titleCorridors)){
                    binding.mainToolbarDesign.backButton.visibility = View.GONE
                }
                // Every non-main screen ends with the back button visible, tagName as the title,
                // and the menu icon hidden.
                binding.mainToolbarDesign.backButton.visibility = View.VISIBLE
                binding.mainToolbarDesign.toolbarTitle.text = tagName
                binding.mainToolbarDesign.imageViewMenu.isGone = true
            }
        }
        binding.mainToolbarDesign.backButton.setOnClickListener {
            // The back button delegates to the activity's own back handling.
            requireActivity().onBackPressed()
        }
        super.init()
    }

    companion object {
        private const val KEY_TAG = "tagName"
        private const val KEY_INIT_MENU = "isInitMenu"

        fun newInstance(
            tagName: String,
            isInitMenu: Boolean
        ): PasilleroFragment {
            // The arguments go only into the constructor. Surviving recreation relies on
            // onSaveInstanceState and onCreate, because the framework recreates the fragment with
            // the defaults "" and true.
            return PasilleroFragment(  tagName,isInitMenu)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // These values must be restored before tagName selects the data. On first creation
        // savedInstanceState is null, so the constructor values stand.
        savedInstanceState?.getString(KEY_TAG)?.let { tagName = it }
        // If the key is missing, getBoolean falls back to the current value.
        savedInstanceState?.let { isInitMenu = it.getBoolean(KEY_INIT_MENU, isInitMenu) }
        // Only the first matching title triggers an initializer. A tag matching none of them, such
        // as "", initializes no data.
        if (tagName == getString(R.string.titleCorridors)){
            viewModel.inititializeDefaultData()
        }else if (tagName == getString(R.string.titlePalletizers)){
            viewModel.inititializeDefaultPallet()
        } else if(tagName == getString(R.string.titleBufferManegement)) {
            viewModel.inititializeDefaultBuffer()
        }else if (tagName == getString(R.string.main)){
            viewModel.inititializeDefaultDataInit()
        }
        else if (tagName == getString(R.string.titleClaims)){
            viewModel.inititializeDefaultClaim()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_TAG, tagName)
        outState.putBoolean(KEY_INIT_MENU, isInitMenu)
        super.onSaveInstanceState(outState)
    }

    override fun observeViewModel() {
        with(viewModel) {
            with(binding) {
                // The list comes from getPasillerositem, and the adapter is rebuilt each time
                // observeViewModel runs.
                pasillerosItems.adapter = PasillerosAdapter(getPasillerositem(),pasillerosItemClickListener!!,isInitMenu)
                pasillerosItems.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // Only the layout used when isInitMenu is false gets dividers, drawn with
                // list_divider_items.
                if (!isInitMenu){
                    val itemDecoration =
                        DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                    itemDecoration.setDrawable(
                        requireContext().resources.getDrawable(
                            R.drawable.list_divider_items,
                            requireContext().theme
                        )
                    )
                    binding.pasillerosItems.addItemDecoration(
                        itemDecoration
                    )
                }

            }
        }
        super.observeViewModel()
    }
}
