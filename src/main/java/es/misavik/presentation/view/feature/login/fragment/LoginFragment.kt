/*
 * Drives the login screen: it signs the user in, runs the device and worker lookups that follow,
 * checks the app version and then opens MainActivity. Pressing the login button starts a chain of
 * observers, each firing the next request: Salix login, operator add, device check, worker data
 * and logging, then version check. The shared customDialog and the splashProgress spinner are
 * reused at every step to report errors and show progress. A long-press on the server field opens
 * a list of saved work forms, where the user can pick, add or delete one. Each pick stores the
 * form's URLs and recreates the activity.
 */
package es.misavik.presentation.view.feature.login.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentLoginBinding
import es.misavik.domain.toast
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnTrashItemRowClickListener
import es.misavik.presentation.common.OnWorkFormsItemRowClickListener
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.component.CustomDialogInputThreeValues
import es.misavik.presentation.view.component.CustomDialogList
import es.misavik.presentation.view.feature.login.adapter.WorkFormAdapter
import es.misavik.presentation.view.feature.login.model.WorkForms
import es.misavik.presentation.view.feature.main.activity.MainActivity

/**
 * Relies on BaseFragment to bind FragmentLoginBinding, create LoginViewModel and call init and
 * observeViewModel.
 */
class LoginFragment : BaseFragment<FragmentLoginBinding, LoginViewModel>(LoginViewModel::class) {

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    /**
     * A single dialog instance reused for every error, info and update prompt, so each use sets
     * its own title, description and buttons before show.
     */
    internal lateinit var customDialog: CustomDialog
    internal lateinit var customDialogList: CustomDialogList
    private lateinit var customNewForm: CustomDialogInputThreeValues
    /**
     * Work forms sorted by their created value; reassigned each time the list dialog opens.
     */
    private lateinit var listForms: List<WorkForms>
    /**
     * Rebuilt on every long-press; the trash handler uses it with !!, which holds because the
     * handler can only run after this has been assigned.
     */
    internal var workFormAdapter: WorkFormAdapter? = null

    /**
     * Order matters here: the dialogs are built before anything can show them, and ANDROID_ID is
     * saved before any request that reads it back through getData.
     */
    override fun init() {
        customDialogList = CustomDialogList(requireContext())
        customDialog = CustomDialog(requireContext())
        saveIdentifiers()
        checkUser()


        // Starts the login chain; the spinner stays visible until an observer below hides it on
        // error or when the sector reply arrives.
        binding.buttonLogin.setOnClickListener {
            binding.splashProgress.visibility = View.VISIBLE
            viewModel.loginSalix(binding.edittextUsername.text.toString(), binding.edittextPassword.text.toString())
        }
        // Forgets the remembered credentials: it empties both fields and stores REMEMBER as false,
        // so checkUser will not refill them next time.
        binding.textviewRememberPassword.setOnClickListener {
            binding.edittextUsername.setText("")
            binding.edittextPassword.setText("")
            binding.switchRemember.isChecked = false
            saveRemember(false)
        }


        binding.edittextServer.setText(getData(WORKFORMSELECTED))
        listForms = getWorkForm().sortedBy { it.created }
        // A null keyListener stops keyboard input, so the server name can only change through the
        // long-press work form list.
        binding.edittextServer.keyListener = null
        binding.edittextServer.setOnLongClickListener {
            showWorkingForms()
            true
        }
        binding.edittextUsername.requestFocus()
    }

    /**
     * Builds the work form list dialog with two handlers: a row tap selects a form or opens the
     * add dialog, and the trash icon deletes a form after confirmation.
     */
    private fun setAdapter(listWorkForms: List<WorkForms>) {
        workFormAdapter = WorkFormAdapter(listWorkForms, object : OnWorkFormsItemRowClickListener {
            override fun OnWorkFormsItemRowClickListener(item: WorkForms) {
                // The row whose name equals "Añadir..." acts as the add entry rather than a real
                // server.
                if (item.name == "Añadir...") {
                    showNewForm()
                } else {
                    binding.edittextServer.setText(item.name)
                    // Writes both server URLs and the selected name, then recreates the host
                    // activity so init runs again and shows the new name.
                    saveData("base_url", item.urlSilex)
                    saveData("base_urlSalix", item.urlSalix)
                    saveData(WORKFORMSELECTED, item.name)
                    customDialogList.dismiss()
                    this@LoginFragment.requireActivity().recreate()
                }
            }

        }, object : OnTrashItemRowClickListener {
            override fun OnTrashItemRowClickListener(workForm: WorkForms) {
                customDialog
                    .setTitle(getString(R.string.deleteWorkForm))
                    .setDescription(getString(R.string.deleteWorkFormConfirmation))
                    .setKoButton(getString(R.string.cancel)) {
                        customDialog.dismiss()
                    }
                    .setOkButton(getString(R.string.ok)) {
                        // After deletion the selection falls back to "Producción"; first throws
                        // NoSuchElementException if no form with that name is left in getWorkForm.
                        deleteWorkForm(workForm.name)
                        workFormAdapter!!.notifyDataSetChanged()
                        customDialog.dismiss()
                        customDialogList.dismiss()
                        binding.edittextServer.setText("Producción")
                        val production = getWorkForm().first { it.name == "Producción" }
                        saveData("base_url", production.urlSilex)
                        saveData("base_urlSalix", production.urlSalix)
                        saveData(WORKFORMSELECTED, "Producción")
                        this@LoginFragment.requireActivity().recreate()
                    }.show()
            }
        })
        customDialogList.recyclerView.adapter = workFormAdapter
        customDialogList.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        customDialogList
            .setTitle(getString(R.string.selectWorkingForm))
            .hideDescription()
            .hideDialog()
            .setOkButton(getString(R.string.cancel)) {
                customDialogList.dismiss()
            }
            .show()
    }

    private fun saveIdentifiers() {
        // ANDROID_ID is a per-device identifier from Settings.Secure; it is later sent with
        // device_checkLogin and deviceLog_add.
        val androidId = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)
        saveData(ANDROID_ID, androidId)
    }


    private fun showWorkingForms() {
        listForms = getWorkForm().sortedBy { it.created }
        setAdapter(listForms)
    }

    /**
     * Collects a name, a Silex URL and a Salix URL, saves them as a new WorkForms marked true, and
     * selects the new form by name before recreating the activity.
     */
    private fun showNewForm() {

        customNewForm = CustomDialogInputThreeValues(requireContext())
            .setTitle(getString(R.string.workFormAdd))
            .setDescription(getString(R.string.workFormDescrip))
        customNewForm.setInfoTex(getString(R.string.name), getString(R.string.silexServer), getString(R.string.salixServer))
        customNewForm.setFocusText()
        customNewForm
            .setOkButton(getString(R.string.save)) {

                // Values are read only when Save is pressed, so they reflect what the user typed
                // at that point.
                val value = customNewForm.getValue()
                val valueTwo = customNewForm.getValueTwo()
                val valueThree = customNewForm.getValueThree()

                saveWorkForm(WorkForms(value, valueTwo, valueThree, true))
                binding.edittextServer.setText(customNewForm.getValue())
                saveData(WORKFORMSELECTED, customNewForm.getValue())
                customNewForm.dismiss()
                customDialogList.dismiss()
                this.requireActivity().recreate()

            }
            .setKoButton(getString(R.string.cancel)) {
                customNewForm.dismiss()
            }
        customNewForm.show()


    }


    /**
     * Refills the credentials only when REMEMBER is true; a missing entry falls back to an empty
     * string.
     */
    private fun checkUser() {
        val user = requireActivity().getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE)
        val check = user.getBoolean(REMEMBER, false)
        if (check) {
            binding.edittextUsername.setText(user.getString(USER, ""))
            binding.edittextPassword.setText(user.getString(PASSWORD, ""))
            // The switch is turned on only when a password was actually restored, e.g. a stored
            // user with an empty password leaves it off.
            if (binding.edittextPassword.text.toString().isNotEmpty()) {
                binding.switchRemember.isChecked = true
            }
        }
    }


    /**
     * Each observer reacts to one step of the login chain and triggers the next step, so changing
     * one reply handler can break the steps after it.
     */
    override fun observeViewModel() {

        /**Version app**/
        viewModel.getVersionappitem().observe(viewLifecycleOwner) { version ->
            if (version.isError) {
                binding.splashProgress.visibility = View.GONE
                customDialog
                    .setTitle(getString(R.string.error))
                    .setDescription(version.errorMessage)
                    .setOkButton(getString(R.string.close)) {
                        customDialog.dismiss()
                    }
                    .show()
            } else {

                // Plain string equality with the installed versionName, so "1.2" and "1.2.0" count
                // as different and show the update prompt.
                if (version.version == getInfoVersionNameApp()) {
                    goToMain()
                } else {
                    customDialog
                        .setTitle(getString(R.string.Actualizar))
                        .setDescription(getString(R.string.updatemng))
                        .setOkButton(getString(R.string.Actualizar)) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(version.url)
                            startActivity(intent)
                        }

                    // A critical update swaps the text and adds no cancel button, so the only
                    // action offered is opening version.url.
                    if (version.IsVersionCritical == 1) {
                        customDialog
                            .setDescription(getString(R.string.updatecritical))
                    } else
                        customDialog
                            .setKoButton(getString(R.string.cancel)) {
                                customDialog.dismiss()
                                goToMain()

                            }
                    customDialog.show()
                }
            }
        }


        viewModel.getLogindevice().observe(viewLifecycleOwner) { login ->
            if (login.isError) {
                binding.splashProgress.visibility = View.GONE
                customDialog
                    .setTitle(getString(R.string.error))
                    .setDescription(login.errorMessage)
                    .setOkButton(getString(R.string.close)) {
                        customDialog.dismiss()
                    }
                    .show()
            } else {

                // Authorization comes as a string: "0" stops here with the server message, and any
                // other value runs the worker requests below.
                if (login.vIsAuthorized == "0") {
                    customDialog
                        .setTitle(getString(R.string.error))
                        .setDescription(login.vMessage!!)
                        .setOkButton(getString(R.string.close)) {
                            customDialog.dismiss()
                            binding.splashProgress.visibility = View.GONE
                        }
                        .show()

                } else {
                    // These four requests run in parallel; their replies arrive in the worker id,
                    // sector, printer and device log observers.
                    viewModel.worker_getId()
                    viewModel.worker_getSector(binding.edittextUsername.text.toString(), binding.edittextPassword.text.toString())
                    viewModel.worker_getPrinter(binding.edittextUsername.text.toString(), binding.edittextPassword.text.toString())
                    viewModel.deviceLog_add(binding.edittextUsername.text.toString(), binding.edittextPassword.text.toString(), getString(R.string.logAppName), getInfoVersionNameApp(), getData(ANDROID_ID))
                    saveRemember(binding.switchRemember.isChecked)
                    // getVersion runs only for "1": directly when there is no message, or after
                    // the user closes the info dialog. Other non-"0" values never reach the
                    // version check.
                    if (login.vIsAuthorized == "1" && login.vMessage.isNullOrEmpty()) {
                        getVersion()
                    }

                    if (login.vIsAuthorized == "1" && !login.vMessage.isNullOrEmpty()) {
                        binding.splashProgress.visibility = View.GONE
                        customDialog
                            .setTitle(getString(R.string.info))
                            .setDescription(login.vMessage)
                            .setOkButton(getString(R.string.close)) {
                                customDialog.dismiss()
                                getVersion()
                            }
                            .show()
                    }
                }
            }
        }

        // Stores the worker id as text under USERFK; an error reply is ignored and leaves any
        // earlier value in place.
        viewModel.getWorkerId().observe(viewLifecycleOwner) { workerId ->
            if (!workerId.isError) saveUserFkPref(workerId.Id.toString())

        }

        // An error here is shown, but the chain still goes on with the device check and the wagon
        // count.
        viewModel.getOperatorAdd().observe(viewLifecycleOwner) { operator ->
            if (operator.isError)
                customDialog
                    .setTitle(getString(R.string.info))
                    .setDescription(operator.errorMessage)
                    .setOkButton(getString(R.string.close)) {
                        customDialog.dismiss()
                    }
                    .show()

            viewModel.device_checkLogin(binding.edittextUsername.text.toString(), binding.edittextPassword.text.toString(), getData(ANDROID_ID))
            // Reads the credentials back through getData(USER) and getData(PASSWORD), while the
            // device check uses the text typed in the fields.
            viewModel.operator_getNumberOfWagons(getData(USER), getData(PASSWORD))
        }
        viewModel.getOperatorGetNumberOfWagons().observe(viewLifecycleOwner) { numberOfWagons ->
            if (!numberOfWagons.isError) saveDataInt(NUMBEROFWAGONS, numberOfWagons.response!!.toInt())
            else
                customDialog
                    .setTitle(getString(R.string.error))
                    .setDescription(numberOfWagons.errorMessage)
                    .setOkButton(getString(R.string.close)) {
                        customDialog.dismiss()
                    }
                    .show()
        }



        // A device log failure is reported, and closing the dialog still goes on to the version
        // check.
        viewModel.getDevicelogresponse().observe(viewLifecycleOwner) { devicelogresponse ->
            if (devicelogresponse.isError) {
                customDialog
                    .setTitle(getString(R.string.error))
                    .setDescription(devicelogresponse.errorMessage)
                    .setOkButton(getString(R.string.accept)) {
                        customDialog.dismiss()
                        getVersion()
                    }
                    .show()
            }
        }

        // This reply hides the spinner. An error clears the stored sector, and an id of 0 saves
        // nothing.
        viewModel.getWorkergetSector().observe(viewLifecycleOwner) { workerGetSector ->
            binding.splashProgress.visibility = View.GONE
            if (workerGetSector.isError)
                removeSector()
            else {
                if (workerGetSector.id != 0) {
                    saveDataInt(SECTORFK, workerGetSector.id)
                    saveData(SECTORDESCRIP, workerGetSector.description)
                    workerGetSector.warehouseFk?.let { saveDataInt(WAREHOUSEFK, it) }
                }
            }
        }

        // Handles a reply only when contentIfNotHandled yields a value; only the first printer in
        // the list is stored.
        viewModel.loadWorkerPrintList.observe(viewLifecycleOwner, Observer
        {
            binding.splashProgress.visibility = View.GONE
            it.contentIfNotHandled?.let { list ->
                if (list.list.isEmpty()) {
                    getString(R.string.selectPrinter).toast(requireContext())
                    removePrinter()
                } else {
                    if (!list.list[0].isError) {
                        saveDataInt(PRINTERFK, list.list[0].id!!)
                        saveData(PRINTERNAME, list.list[0].name)
                    } else list.list[0].errorMessage.toast(requireContext())
                }
            }
        })


        viewModel.getLoginsalixitem().observe(viewLifecycleOwner) { loginItem ->
            if (loginItem.isError) {
                binding.splashProgress.visibility = View.GONE
                // Clears the stored token so a failed login leaves no earlier token behind.
                saveTokenPref("")
                customDialog
                    .setTitle(getString(R.string.error))
                    .setDescription(
                        if (loginItem.errorMessage.contains("Unauthorized")
                        ) getString(R.string.messageUserError)
                        else loginItem.errorMessage
                    )
                    .setOkButton(getString(R.string.accept)) {
                        customDialog.dismiss()
                    }
                    .show()
            } else {
                // On success the token and typed credentials are stored before operator_add, which
                // reads them back through getData.
                saveTokenPref(loginItem.token)
                saveUserAccesPref(binding.edittextUsername.text.toString(), binding.edittextPassword.text.toString())
                viewModel.operator_add(getData(USER), getData(PASSWORD))
            }

        }
        super.observeViewModel()
    }


    /**
     * Reads the installed versionName from PackageManager; this value is compared with the server
     * version and sent in the device log.
     */
    private fun getInfoVersionNameApp(): String {
        val packageManager = requireContext().packageManager
        val packageInfo = packageManager.getPackageInfo(requireContext().packageName, 0)
        return packageInfo.versionName
    }

    /**
     * Each prefs helper writes to the PREFS_USER file with apply, which updates memory at once and
     * saves to disk in the background.
     */
    private fun saveTokenPref(token: String) {
        val prefs = requireActivity().getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(TOKEN, token)
        editor.apply()
    }

    private fun saveUserFkPref(userfk: String) {
        val prefs = requireActivity().getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(USERFK, userfk)
        editor.apply()
    }

    private fun saveUserAccesPref(user: String, password: String) {
        val prefs = requireActivity().getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(USER, user)
        editor.putString(PASSWORD, password)
        editor.apply()
    }


    private fun saveRemember(active: Boolean) {
        val prefs = requireActivity().getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean(REMEMBER, active)
        editor.apply()
    }

    /**
     * Finishing the activity removes the login screen from the back stack, so Back from
     * MainActivity does not return here.
     */
    internal fun goToMain() {
        startActivity(Intent(activity, MainActivity::class.java))
        requireActivity().finish()
    }

    /**
     * Shows the spinner again, since earlier replies may have hidden it, then asks the server for
     * the current version of the app named by nameApp.
     */
    internal fun getVersion() {
        binding.splashProgress.visibility = View.VISIBLE
        viewModel.checkVersion(
            binding.edittextUsername.text.toString(),
            binding.edittextPassword.text.toString(),
            getString(R.string.nameApp)
        )
    }


    companion object {
        fun newInstance() = LoginFragment()
    }
}
