/*
 * Shows a vehicle-control screen for one user, whose id arrives in the constructor and is saved
 * across recreation. init sets up the toolbar and starts view-model requests, and observeViewModel
 * writes their answers into the text fields. Viewing your own id asks for plate, device name and
 * assigned worker; any other id asks for the plate only and hides the personal fields. A toolbar
 * phone icon asks for that user's extension, and a successful answer opens the dialer.
 */
package es.misavik.presentation.view.feature.controlvehiculo.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentVehiclecontrolUserBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.common.loadUrl

/**
 * vUserFK is the user being shown; it defaults to an empty string when the fragment is created
 * without arguments.
 */
class ControlVehiculoUsuarioFragment(var vUserFK: String = "") : BaseFragment<FragmentVehiclecontrolUserBinding, ControlVehiculoViewModel>(
    ControlVehiculoViewModel::class
) {
    // region variables
    private var userFk: String = ""
    /**
     * Reset to false in init and set to true in onPause.
     */
    private var goBack = false

    companion object {
        private const val KEY_USER = "vUserFK"

        /**
         * Passes the id through the constructor, so onSaveInstanceState is what keeps it when the
         * fragment is recreated.
         */
        fun newInstance(vUserFK: String) = ControlVehiculoUsuarioFragment(vUserFK)
    }
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the id before the base class's onCreate runs; without a saved bundle, the
        // constructor value stays.
        savedInstanceState?.getString(KEY_USER)?.let { vUserFK = it }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current id under KEY_USER so that onCreate can read it back.
        outState.putString(KEY_USER, vUserFK)
        super.onSaveInstanceState(outState)
    }

    // region initialization

    override fun init() {
        binding.mainToolbar.toolbarTitle.text = getString(R.string.vehiclecontroluser)
        goBack = false
        binding.splashProgress.visibility = View.GONE
        setEvents()
        setToolBar()
        // Sends the view-model requests whose answers reach the observers in observeViewModel.
        setControlVehicleUser()
        super.init()
    }

    private fun setToolBar() {
        binding.mainToolbar.toolbarSubtitle.visibility = View.VISIBLE
        binding.mainToolbar.toolbarIcons.visibility = View.VISIBLE
        binding.mainToolbar.backButton.visibility = View.VISIBLE

        // The list holds one phone icon, so the adapter shows a single button.
        val pictureArray: ArrayList<ImageView> = ArrayList()
        val phone = ImageView(context)
        phone.setImageResource(R.drawable.phone_call)
        phone.tooltipText = getTooltip(R.drawable.phone_call)
        pictureArray.add(phone)

        val tmp = ToolBarAdapterTooltip(pictureArray, object : OnOptionsSelectedListener {
            override fun onOptionsItemSelected(item: Drawable) {
                // The listener receives a Drawable, so a tap is matched by comparing it with the
                // phone icon's own drawable.
                if (item == phone.drawable) {
                    getExtensionFromUser()
                }
            }
        })

        binding.mainToolbar.toolbarIcons.adapter = tmp
        binding.mainToolbar.toolbarIcons.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    internal fun getExtensionFromUser() {
        // The spinner stays until the responseGetExtensionFromUserId observer hides it.
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.sip_getExtensionSalix(getData(TOKEN), vUserFK)
    }

    override fun onPause() {
        goBack = true
        super.onPause()
    }

    private fun setControlVehicleUser() {
        userFk = getData(USERFK)
        // Own profile, for example USERFK "18" and vUserFK "18": three requests. With vUserFK
        // "25", only the plate request is sent and the photo uses "25".
        if (userFk == vUserFK) {
            binding.splashProgress.visibility = View.VISIBLE
            viewModel.machine_getWorkerPlate(getData(USER), getData(PASSWORD))
            viewModel.deviceProduction_getnameDevice(getData(USER), getData(PASSWORD), getData(ANDROID_ID))
            viewModel.deviceProductionUser_getWorker(getData(USER), getData(PASSWORD), getData(ANDROID_ID))
        } else {
            // The photo URL below uses userFk, so this makes it show the viewed user.
            userFk = vUserFK
            binding.userInformation.visibility = View.INVISIBLE
            binding.nameVehiclecontrol.visibility = View.INVISIBLE
            // The user information area is hidden but still clickable, and a tap acts like the
            // toolbar back button.
            binding.userInformation.setOnClickListener {
                binding.mainToolbar.backButton.performClick()
            }
            viewModel.machine_getWorkerPlate(getData(USER), getData(PASSWORD))
        }

        // Built as base URL, then "/Images/user/160x160/", the id, "/download?access_token=" and
        // the token.
        binding.userImage.loadUrl(getData("base_urlSalix") + "/Images/user/160x160/" + userFk + "/download?access_token=" + getData(TOKEN))
        binding.nameVehiclecontrol.text = getData(USER)
        // These fields are only filled by the responsemachine observer.
        binding.registeredVehiclecontrol.text = ""
        binding.deviceName.text = ""
        binding.assignedDevicename.text = ""
    }
    // endregion

    // region events

    private fun setEvents() {
        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }
    // endregion

    // region override

    override fun getLayoutId(): Int = R.layout.fragment_vehiclecontrol_user
    // endregion

    // region inherit
    override fun observeViewModel() {
        val vm = viewModel
        // Hides the spinner when observing starts, so it only shows again after a later request.
        binding.splashProgress.visibility = View.GONE
        with(vm) {
            responsemachine.observe(
                viewLifecycleOwner,
                {
                    binding.splashProgress.visibility = View.GONE
                    if (it.isError)
                        ma.messageWithSound(
                            it.errorMessage,
                            true,
                            false
                        )
                    else {
                        // A "false" answer means no data: only getWorker shows the "not assigned"
                        // text, and the plate and device fields stay blank.
                        if (it.response == "false") {
                            if (it.type == "getWorker")
                                binding.assignedDevicename.text = getString(R.string.noAssigned)
                        } else {
                            // One LiveData serves all three requests, so type decides which field
                            // gets the answer; an unknown type changes nothing.
                            when (it.type) {
                                "getWorkerPlate" -> binding.registeredVehiclecontrol.setText(it.response)
                                "getnameDevice" -> binding.deviceName.setText(it.response)
                                "getWorker" ->
                                    binding.assignedDevicename.setText(it.response)
                            }
                        }
                    }
                }
            )
            responseGetExtensionFromUserId.observe(
                viewLifecycleOwner,
                {
                    binding.splashProgress.visibility = View.GONE
                    if (it.isError)
                        ma.messageWithSound(
                            getString(R.string.noSIP) + it.errorMessage + getString(R.string.user) + vUserFK,
                            true,
                            true
                        )
                    else {
                        callPicker(it.response)
                    }

                }
            )
        }
    }

    // endregion
    private fun callPicker(extensionNumber: String) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
            // for example "1234" becomes "tel:1234".
            val intent = android.content.Intent(android.content.Intent.ACTION_DIAL);
            intent.data = android.net.Uri.parse("tel:$extensionNumber");
            // If no app can handle the intent, the thrown exception is caught and nothing is
            // shown.
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

}
