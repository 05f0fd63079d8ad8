/*
 * Screen where the user writes observations and attaches images for a packaging entry before
 * moving on to its summary. init hides the bottom navigation and the progress view, builds the
 * toolbar and wires the events. Images come back from the picker launcher, are kept in listImages
 * and shown through a ListImageAdapter; the trash icon removes an image from that same list. The
 * toolbar's chevron saves the image count and the observation text with saveData, then passes a
 * summary-titled PasillerosItemVO to ma.onPasillerosItemClickListener.
 */
package es.misavik.presentation.view.feature.packaging.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.esafirm.imagepicker.features.ImagePickerConfig
import com.esafirm.imagepicker.features.registerImagePicker
import com.esafirm.imagepicker.model.Image
import es.misavik.R
import es.misavik.presentation.base.BaseFragment
import es.misavik.databinding.FragmentPackagingObsBinding
import es.misavik.presentation.common.OnImageTrashClickListener
import es.misavik.presentation.common.OnImageUpdateClickListener
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.OnPasillerosItemClickListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.feature.inventario.fragment.InventaryViewModel
import es.misavik.presentation.view.feature.packaging.adapter.ListImageAdapter
import es.misavik.presentation.view.feature.pasillero.model.PasillerosItemVO

class ObservFragment(var entryPoint: String = "") :
    BaseFragment<FragmentPackagingObsBinding, InventaryViewModel>(InventaryViewModel::class) {

    companion object {
        fun newInstance(entryPoint: String) = ObservFragment(entryPoint)
    }

    private var pasillerosItemClickListener : OnPasillerosItemClickListener?= null
    private var layoutManager: LinearLayoutManager? = null
    var adapterListImage: ListImageAdapter? = null
    var listImages:  MutableList<Image>? = null
    private var customDialogList: CustomDialogList? = null
    private var customDialog: CustomDialog? = null

    /**
     * The listener is stored only when the host context implements OnPasillerosItemClickListener;
     * otherwise it stays null.
     */
    override fun onAttach(context: Context) {
        // Comprobamos si la actividad que contiene el fragmento implementa la interfaz listener
        if (context is OnPasillerosItemClickListener) {
            pasillerosItemClickListener = context
        }
        super.onAttach(context)
    }

    override fun init() {
        customDialog = requireContext().let { CustomDialog(it) }
        ma.hideBottomNavigation(View.GONE)
        binding.splashProgress.visibility = View.GONE
        setToolBar()
        setEvents()
        super.init()
    }

    private fun setToolBar(){
        // The title joins the saved entry type and supplier name with a colon.
        binding.mainToolbar.toolbarTitle.text = getData("ENTRYTYPE").toString() + ":" + getData("SUPPLIERNAME").toString()

        val imageViewList: MutableList<ImageView> = mutableListOf()

        val goDevicesCamera = ImageView(context)
        goDevicesCamera.setImageResource(R.drawable.ic_chevron_right_black_24dp)

        // tooltipText exists only from API 26 (Android O); older devices show the icon without a
        // tooltip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            goDevicesCamera.tooltipText = getString(R.string.nextEntrySummary)
        }


        imageViewList.add(goDevicesCamera)

        binding.mainToolbar.toolbarIcons.adapter =
            ToolBarAdapterTooltip(
                imageViewList,
                object : OnOptionsSelectedListener {
                    override fun onOptionsItemSelected(item: Drawable) {
                        // The tapped drawable is checked against the chevron's own drawable to
                        // tell which toolbar icon was pressed.
                        if (item == goDevicesCamera.drawable) {
                            // The count is stored as text: no pick or an emptied list gives "0",
                            // three images left gives "3".
                            saveData("ENTRYNUMBERIMAGES", if(listImages.isNullOrEmpty()) "0" else listImages!!.size.toString())
                            saveData("ENTRYOBSERVATIONS", binding.observations.text.toString())
                            ma.onPasillerosItemClickListener(PasillerosItemVO(0, 0, getString(R.string.titlePackagingSummary), 0, ""), getString(R.string.titlePackagingSummary))
                        }
                    }
                })

        binding.mainToolbar.toolbarIcons.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }


    private fun setEvents(){
        // One launcher serves every picker tap; each result replaces listImages as a whole instead
        // of adding to it, so a second pick drops the first selection.
        val launcher = registerImagePicker { result: List<Image> ->
            for (image in result) {
                Log.d("MISAVIK::", "el nombre es " + image.name)
                Log.d("MISAVIK::", "el nombre es " + image.uri)
            }

            listImages = result as MutableList<Image>
            setAdapter(listImages!!)
        }

        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.openPickerImages.setOnClickListener{
            // Picker shown with the given done-button text, Spanish language, a white arrow and
            // the ToolPickerImage theme.
            launcher.launch(ImagePickerConfig {
                doneButtonText = "HECHO"
                language = "es" // Set image picker language
                arrowColor = Color.WHITE // Set arrow color
                theme = R.style.ToolPickerImage
            })
        }

    }

    override fun observeViewModel() {
        viewModel.run {

        }
    }

    /**
     * Each call builds a new adapter and layout manager over the list given. From the picker
     * callback this list is listImages itself, so a trash tap shrinks listImages and the count
     * saved later reflects it: pick 3, delete 1, the chevron saves "2".
     */
    fun setAdapter(list: MutableList<Image>){
        adapterListImage = ListImageAdapter(list, object :
            OnImageUpdateClickListener {
            override fun OnImageUpdateClickListener(item: Any) {
                Log.d("MISAVIK::", "Seleccionado update" + (item as Image).name)
            }
        }
        , object :
            OnImageTrashClickListener{
            override fun OnImageUpdateClickListener(item: Any) {
                Log.d("MISAVIK::", "Seleccionado trash" + (item as Image).name)
                list.remove(item as Image)
                // The whole list is redrawn after the removal so the deleted row disappears.
                adapterListImage!!.notifyDataSetChanged()
            }
        }
        )
        binding.listImagesRecycler.adapter = adapterListImage
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.listImagesRecycler.layoutManager = layoutManager
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_packaging_obs
    }

}
