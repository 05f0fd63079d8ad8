/*
 * Base class for data-bound fragments: it inflates the subclass layout, binds it to a
 * Koin-provided view model, and then runs the subclass hooks in a fixed order. It also holds
 * helpers shared by screens, with most reading and writing the user preferences file, the server
 * file of work forms, or the default preferences that hold the two base URLs. A work form is a
 * named pair of URLs; saving or picking one copies its URLs into the default preferences so the
 * rest of the app reads the current server there. Other helpers cover scan de-duplication, toolbar
 * tooltips, JSON message extraction and restarting the app.
 */
package es.misavik.presentation.base

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import es.misavik.BR
import es.misavik.R
import es.misavik.databinding.ToolbarFragmentBinding
import es.misavik.presentation.view.feature.login.model.WorkForms
import es.misavik.presentation.view.feature.main.activity.MainActivity
import java.util.Calendar
import kotlin.reflect.KClass
import kotlin.system.exitProcess
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

abstract class BaseFragment<T : ViewDataBinding, V : BaseViewModel>(
    viewModelClass: KClass<V>
) : Fragment() {

    /**
     * Resolved lazily by Koin for the class passed to the constructor and scoped to this fragment;
     * initDataBinding puts it into the binding and registers it as a lifecycle observer.
     */
    val viewModel by viewModel(viewModelClass)

    /**
     * Set only in onAttach and only when the host activity's component name contains
     * "MainActivity"; under any other host it stays uninitialized and reading it throws.
     */
    lateinit var ma: MainActivity
        protected set

    /**
     * Assigned in initDataBinding at the start of onViewCreated, so it must not be read before the
     * view exists.
     */
    lateinit var binding: T
        protected set

    protected val TAG = "MISAVIK::"

    //---------------------------------------Shared preferences---------------------------------------
    // KEYS SHAREDPREFERENCES
    protected val PREFS_USER = "es.misavik.user.prefs"
    /**
     * PREFS_SERVER stores one JSON text per work form, keyed by the form name; PREFS_USER holds
     * every other value below.
     */
    protected val PREFS_SERVER = "es.misavik.server.prefs"
    /**
     * Key names in PREFS_USER. SECTORFK, WAREHOUSEFK, WAGON, PRINTERFK and NUMBEROFWAGONS are read
     * with getInt in getData, so they must be written with saveDataInt; a String stored under them
     * makes getInt throw.
     */
    protected val USERFK = "userFk"
    val USER = "user"
    val PASSWORD = "password"
    protected val TOKEN = "token"
    protected val SECTORDESCRIP = "sectordescrip"
    val SECTORFK = "sectorFk"
    protected val NUMBEROFWAGONS = "operatorNumberOfWagons"
    val PRINTERNAME = "printername"
    protected val PRINTERFK = "printerFk"
    val WAREHOUSEFK = "warehouseFk"
    protected val REMEMBER = "recordar"
    protected val ANDROID_ID = "ANDROID_ID"
    protected val DEVICENAME = "devicename"
    protected val TRAINNAME = "trainName"
    protected val TRAINFK = "trainFk"
    val WORKFORMSELECTED = "workFormSelected"
    protected val ITEMPACKING = "itemPackingType"
    protected val ITEMPACKINGFK = "itemPackingTypeFk"
    protected val BUYER = "buyernickname"
    protected val BUYERID = "buyerid"
    protected val WAGON = "wagon"
    protected val TAGSTYPE = "tagstype"
    protected val DEVELOPER = "developer"
    //----------------------------------------------------------------------------------------------

    // Valor por defecto
    protected val WAREHOUSEFK_DEFAULT = 60

    /**
     * Further PREFS_USER keys; getData reads each as a String, defaulting to "0" for DATENOVEHICLE
     * and to "" for the other two.
     */
    protected val DATENOVEHICLE = "DATENOVEHICLE"
    protected val DEPARTMENTMISTAKE = "DEPARTMENTMISTAKE"
    protected val DEPARTMENTMISTAKEID = "DEPARTMENTMISTAKEID"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Check if activity is MainActivity
        val list = requireActivity().componentName.toString()
        // Matching on the component name text means any activity class whose name contains
        // "MainActivity" passes, and the cast then assumes it is MainActivity.
        if (list.contains("MainActivity")) {
            ma = activity as MainActivity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(getLayoutId(), container, false)

    /**
     * Order matters: the binding must exist before subclasses read arguments, observe the view
     * model or run init, and arguments are read before observers and init use them.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
        getBundleArguments()
        observeViewModel()
        init()
    }

    /**
     * Must name a data binding layout, since initDataBinding binds the inflated view and fails
     * when no binding can be made for it.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Called last in initDataBinding, after the view model variable is set, so subclasses can add
     * more binding variables.
     */
    open fun addBindingVariables() {}

    open fun getBundleArguments() {}

    open fun observeViewModel() {}

    open fun init() {}

    /**
     * Schedules the restart and then ends the process: the alarm fires 100 ms after now and opens
     * a fresh instance of f's host activity.
     */
    open fun restartapp(f: Fragment) {
        // The restart opens the activity that hosts f.
        val intent = Intent(context, f.requireActivity().javaClass)
        // FLAG_CANCEL_CURRENT with the fixed request code replaces any restart intent already
        // pending under the same code. From Android 12 a PendingIntent must state its mutability.
        val restartIntent = PendingIntent.getActivity(
            context,
            123456,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val mgr = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC uses wall-clock time and does not wake a sleeping device.
        mgr[AlarmManager.RTC, System.currentTimeMillis() + 100] = restartIntent
        // Ends the process at once; nothing after this call runs, and the relaunch depends on the
        // alarm set above.
        exitProcess(0)
    }

    private fun initDataBinding() {
        // The non-null assertion throws when the root view is not a data binding layout.
        binding = DataBindingUtil.bind(requireView())!!
        // Ties LiveData updates in the layout to the view lifecycle, so they stop when the view is
        // destroyed even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        // Registered on the fragment lifecycle, not the view lifecycle, so the view model sees
        // fragment events.
        lifecycle.addObserver(viewModel)
        addBindingVariables()
    }

    // A code read twice in a row is reduced to a single copy
    fun textScanned_filterDouble(textScanned: String): String {
        var text = textScanned
        // Only texts longer than 13 characters are checked. Example: "12345671234567" (14 chars)
        // splits into "1234567" and "1234567", which match, so "1234567" is returned. With an odd
        // length the halves differ in size and never match, so the text comes back unchanged.
        if (text.length > 13) {
            val uno = text.substring(text.length.div(2), text.length)
            val dos = text.substring(0, text.length.div(2))
            if (uno == dos) {
                text = text.substring(0, text.length.div(2))
            }
        }
        return text
    }

    /**
     * Maps a toolbar drawable id to its tooltip text; ic_eye_ui and ic_collection share one text,
     * and any other id gives "".
     */
    fun getTooltip(image: Int): String {
        return when (image) {
            R.drawable.car                          -> getString(R.string.allowSelectVehicle)
            R.drawable.car_off                      -> getString(R.string.allowTakeoffVehicle)
            R.drawable.ic_eye_ui                    -> getString(R.string.icViewCollection)
            R.drawable.ic_collection                -> getString(R.string.icViewCollection)
            R.drawable.ic_add_black_24dp            -> getString(R.string.newCollection)
            R.drawable.ic_transaction               -> getString(R.string.showFilter)
            R.drawable.alpha_b_circle_outline       -> getString(R.string.showTrash)
            R.drawable.ic_autorenew_black_24dp      -> getString(R.string.reloadItemData)
            R.drawable.ic_playlist_add_black_24dp   -> getString(R.string.addItem)
            R.drawable.alpha_f_circle_outline       -> getString(R.string.showFaults)
            R.drawable.ic_logo_salix                -> getString(R.string.accessSalix)
            R.drawable.ic_delete_forever_black_24dp -> getString(R.string.deleteAllitems)
            R.drawable.ic_print_black_24dp          -> getString(R.string.printTicket)
            R.drawable.ic_history_black_24dp        -> getString(R.string.showHistoricalItem)
            R.drawable.ic_mode_edit_black_24dp      -> getString(R.string.allowChangeShelving)
            R.drawable.ic_local_parking_black_24dp  -> getString(R.string.allowParking)
            R.drawable.ic_worker                    -> getString(R.string.showFacePicker)
            R.drawable.phone_call                   -> getString(R.string.callPicker)
            R.drawable.ic_controller_ui             -> getString(R.string.checkerUbication)
            R.drawable.ic_flash_auto_black_24dp     -> getString(R.string.allowAutomaticAddItem)
            R.drawable.filter_outline               -> getString(R.string.filterFlower)
            else                                    -> ""
        }
    }

    /**
     * registerForActivityResult has to run before the fragment reaches STARTED, so this must be
     * called no later than view creation; the result is only logged.
     */
    private fun requestCallPhonePermission() {
        val requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                if (isGranted) {
                    Timber.i("permisos ok")
                } else {
                    Timber.i("Denegados permisos")
                }
            }

        requestPermissionLauncher.launch(
            Manifest.permission.CALL_PHONE
        )
    }

    /**
     * Same registration rule as the call permission request; asks for RECORD_AUDIO and only logs
     * the outcome.
     */
    private fun requestRecordAudioPermissionNew() {
        val requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                if (isGranted) {
                    Timber.i("permisos ok")
                } else {
                    Timber.i("Denegados permisos")
                }
            }

        requestPermissionLauncher.launch(
            Manifest.permission.RECORD_AUDIO
        )
    }

    /**
     * Same request as requestCallPhonePermission, with the same registration timing rule.
     */
    private fun requestCallPhonePermissionNew() {
        val requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean ->
                if (isGranted) {
                    Timber.i("permisos ok")
                } else {
                    Timber.i("Denegados permisos")
                }
            }

        requestPermissionLauncher.launch(
            Manifest.permission.CALL_PHONE
        )
    }

    fun hideBackButton(tool: ToolbarFragmentBinding) {
        // INVISIBLE keeps the button's space in the toolbar layout, so the other toolbar views do
        // not shift.
        tool.backButton.visibility = View.INVISIBLE
    }

    // DEFAULTS
    private fun getDefaults(
        key: String,
        context: Context
    ): String? {
        // Reads from the default preferences, not PREFS_USER; returns null when the key is absent.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null)
    }

    /**
     * Reads one known key and returns it as text, with a per-key default; any unknown name gives
     * "". Example: with no warehouse saved, WAREHOUSEFK returns "60", and after
     * saveDataInt(WAREHOUSEFK, 1) it returns "1".
     */
    fun getData(name: String): String {
        // Get SharedPreferences
        val prefs = requireActivity().getSharedPreferences(
            PREFS_USER,
            Context.MODE_PRIVATE
        )
        // Load Data
        val data = if (name == TOKEN) {
            "${prefs.getString(name, "")}"
        } else if (name == ANDROID_ID) {
            "${prefs.getString(name, "0")}"
        } else if (name == USERFK) {
            "${prefs.getString(USERFK, "")}"
        } else if (name == USER) {
            "${prefs.getString(USER, "")}"
        } else if (name == PASSWORD) {
            "${prefs.getString(PASSWORD, "")}"
        } else if (name == SECTORFK) {
            "${prefs.getInt(name, 0)}"
        } else if (name == WAREHOUSEFK) {
            "${prefs.getInt(name, WAREHOUSEFK_DEFAULT)}"
        } else if (name == WAGON) {
            "${prefs.getInt(name, 2)}"
        } else if (name == TAGSTYPE) {
            "${prefs.getString(name, getString(R.string.stickers))}"
        } else if (name == SECTORDESCRIP) {
            "${prefs.getString(name, getString(R.string.Sinsector))}"
        } else if (name == BUYER) {
            "${prefs.getString(name, "")}"
        } else if (name == BUYERID) {
            "${prefs.getString(name, "")}"
        } else if (name == DATENOVEHICLE) {
            "${prefs.getString(name, "0")}"
        } else if (name == DEPARTMENTMISTAKE) {
            "${prefs.getString(name, "")}"
        } else if (name == DEPARTMENTMISTAKEID) {
            "${prefs.getString(name, "")}"
        } else if (name == PRINTERFK) {
            "${prefs.getInt(name, 0)}"
        } else if (name == PRINTERNAME) {
            "${prefs.getString(name, getString(R.string.noprinter))}"
        } else if (name == NUMBEROFWAGONS) {
            "${prefs.getInt(name, 1)}"
        } else if (name == TRAINFK) {
            "${prefs.getString(name, "")}"
        } else if (name == TRAINNAME) {
            "${prefs.getString(name, "")}"
        } else if (name == ITEMPACKING) {
            "${prefs.getString(name, "")}"
        } else if (name == ITEMPACKINGFK) {
            "${prefs.getString(name, "")}"
        } else if (name == WORKFORMSELECTED) {
            "${prefs.getString(name, "Producción")}"
        } else if (name == "SUPPLIERNAME") {
            "${prefs.getString(name, "")}"
        } else if (name == "SUPPLIERID") {
            "${prefs.getString(name, "")}"
        } else if (name == "ENTRYTYPE") {
            "${prefs.getString(name, "")}"
        } else if (name == "ENTRYNUMBERIMAGES") {
            "${prefs.getString(name, "0")}"
        } else if (name == "ENTRYOBSERVATIONS") {
            "${prefs.getString(name, "")}"
        } else if (name == "base_url") {
            "${
                PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getString(getString(R.string.baseurl), "")
            }"
        } else if (name == "base_urlSalix") {
            "${
                PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getString(getString(R.string.base_urlSalix), "")
            }"
        } else ""

        // Int values come back as decimal text, so callers parse them again when they need a
        // number.
        return data
    }

    /**
     * After this, getData falls back to "0" for the sector, the Sinsector text for its description
     * and "60" for the warehouse.
     */
    fun removeSector() {
        val prefs = requireActivity().getSharedPreferences(
            PREFS_USER, Context.MODE_PRIVATE
        )
        val editor = prefs.edit()
        editor.remove(SECTORFK).commit()
        editor.remove(SECTORDESCRIP).commit()
        editor.remove(WAREHOUSEFK).commit()
    }

    fun setDefaults(
        key: String,
        value: String,
        context: Context
    ) {
        // Writes to the default preferences, the same store getDefaults reads; commit writes
        // synchronously before returning.
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.commit()
    }

    /**
     * After this, getData returns "0" for PRINTERFK and the noprinter text for PRINTERNAME.
     */
    fun removePrinter() {
        val prefs = requireActivity().getSharedPreferences(
            PREFS_USER, Context.MODE_PRIVATE
        )
        val editor = prefs.edit()
        editor.remove(PRINTERFK).commit()
        editor.remove(PRINTERNAME).commit()
    }

    /**
     * Serializes the whole form with Gson under its name in PREFS_SERVER, so saving a form with an
     * existing name replaces it. The form's URLs then become the current base URLs.
     */
    fun saveWorkForm(workForm: WorkForms) {
        val prefs = requireActivity().getSharedPreferences(
            PREFS_SERVER, Context.MODE_PRIVATE
        )
        val editor = prefs.edit()
        val gson = Gson()
        val json = gson.toJson(workForm)
        editor.putString(workForm.name, json)
        editor.commit()

        // Saving a form also selects its servers: every later save overwrites these two values.
        saveData("base_url", workForm.urlSilex)
        saveData("base_urlSalix", workForm.urlSalix)
    }

    /**
     * Removing a name that is not stored changes nothing; once every form is gone, the next
     * getWorkForm recreates the defaults.
     */
    fun deleteWorkForm(nameWorkForm: String) {
        val prefs = requireActivity().getSharedPreferences(
            PREFS_SERVER, Context.MODE_PRIVATE
        )
        prefs.edit().remove(nameWorkForm).commit()
    }

    /**
     * Builds each form back from its stored JSON, taking the name from the preference key, and
     * returns them sorted by created, oldest first.
     */
    fun getWorkForm(): List<WorkForms> {
        val workList = arrayListOf<WorkForms>()
        val shared = requireActivity().getSharedPreferences(
            PREFS_SERVER,
            Context.MODE_PRIVATE
        )
        val editor: SharedPreferences.Editor = shared.edit()
        // Each value must be a JSON object with urlSilex, urlSalix, isShowDelete and created; a
        // missing field makes JSONObject.get throw.
        for ((key, value) in shared.all) {
            val jsonObject = JSONObject("$value")
            val name = key
            val urlSilex = jsonObject.get("urlSilex").toString()
            val urlSalix = jsonObject.get("urlSalix").toString()
            val isShowDelete =
                jsonObject.get("isShowDelete").toString().toBoolean()
            // created is read as a Long; it is the only value the sort uses.
            val dateCreation = jsonObject.get("created") as Long
            workList.add(
                WorkForms(
                    name = name,
                    urlSilex = urlSilex,
                    urlSalix = urlSalix,
                    isShowDelete = isShowDelete,
                    created = dateCreation
                )
            )
        }
        editor.commit()
        // With no form stored, the defaults are saved and then read back. Saving made the last
        // default (the empty "Añadir...") the form in use, so the selected one takes its place.
        if (workList.isEmpty()) {
            createWorksDefault()
            // The recursion stops here because createWorksDefault has just filled PREFS_SERVER, so
            // the list is no longer empty.
            val forms = getWorkForm()
            // If the selected name matches none of the defaults, the base URLs stay those of the
            // last saved form.
            forms.find { it.name == getData(WORKFORMSELECTED) }?.let {
                saveData("base_url", it.urlSilex)
                saveData("base_urlSalix", it.urlSalix)
            }
            return forms
        }

        // Example: a form created at time t sorts before one created at 2t, which is where
        // createWorksDefault puts "Añadir...".
        return workList.sortedBy {
            it.created
        }
    }

    /**
     * Saves the five default forms in order; as each save also sets the base URLs, the last one
     * saved decides the URLs left in place.
     */
    fun createWorksDefault() {
        saveWorkForm(
            WorkForms(
                name = "Producción",
                urlSilex = "https://app.example",
                urlSalix = "https://salix.example/api/"
            )
        )

        saveWorkForm(
            WorkForms(
                name = "Test",
                urlSilex = "https://test-app.example",
                urlSalix = "https://test-salix.example/api/"
            )
        )
        saveWorkForm(
            WorkForms(
                name = "TestLocalhost",
                urlSilex = "http://10.1.4.42:9000",
                urlSalix = "https://test-salix.example/api/"
            )
        )
        saveWorkForm(
            WorkForms(
                name = "TestHome",
                urlSilex = "http://192.168.1.132:9000",
                urlSalix = "https://test-salix.example/api/"
            )
        )
        // Its created value is about twice the current time, so it sorts after any form created
        // with a current timestamp and appears last.
        saveWorkForm(
            WorkForms(
                name = "Añadir...",
                urlSilex = "",
                urlSalix = "",
                // sumar fechas
                created = Calendar.getInstance().timeInMillis + Calendar.getInstance().timeInMillis
            )
        )
    }

    /**
     * Stores a string under name; the two base URL names go to the default preferences under those
     * literal keys, and every other name goes to PREFS_USER.
     */
    fun saveData(
        name: String,
        value: String
    ) {
        // Step 1. make a reference to Shared Preferences
        val prefs = requireActivity().getSharedPreferences(
            PREFS_USER, Context.MODE_PRIVATE
        )
        // Step 2. make an editor
        val editor = prefs.edit()
        // Step 3. putData
        if (name == ANDROID_ID) {
            // ANDROID_ID is stored as a String, matching getData's getString read with "0" as
            // default.
            editor.putString(name, value)
        } else if (name == "base_url") {
            // This preferences object and editor are local to the branch; the outer editor is
            // still committed below with nothing put into it.
            val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
            val editor = prefs.edit()
            editor.putString("base_url", value)
            editor.commit()
        } else if (name == "base_urlSalix") {
            val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
            val editor = prefs.edit()
            editor.putString("base_urlSalix", value)
            editor.commit()
        } else {
            editor.putString(name, value)
        }
        // Step 4. commit
        editor.commit()
    }


    /**
     * Stores an int in PREFS_USER; apply writes in the background, so a later read in the same
     * process already sees the new value but the disk write may not have finished.
     */
    fun saveDataInt(
        name: String,
        value: Int
    ) {
        // Step 1. make a reference to Shared Preferences
        val prefs = requireActivity().getSharedPreferences(
            PREFS_USER, Context.MODE_PRIVATE
        )
        // Step 2. make an editor
        val editor = prefs.edit()
        // Step 3. putData
        if (name == name) {
            editor.putInt(name, value)
        } else if (name == ANDROID_ID) {
            editor.putInt(name, value)
        }
        // Step 4.apply
        editor.apply()
    }

    /**
     * Stores the list as its toString text, for example ["a", "b"] becomes [a, b]; getWorkingForms
     * reads the same key through Gson as a string array.
     */
    fun saveWorkingForms(list: ArrayList<String>) {
        // Step 1. make a reference to Shared Preferences
        val prefs = requireActivity().getSharedPreferences(
            PREFS_USER, Context.MODE_PRIVATE
        )
        // Step 2. make an editor
        val editor = prefs.edit()

        editor.putString("workingForms", list.toString())
        editor.apply()
    }

    fun getWorkingForms(): Array<String> {
        // Step 1. make a reference to Shared Preferences
        val prefs = requireActivity().getSharedPreferences(
            PREFS_USER, Context.MODE_PRIVATE
        )

        // When nothing was saved, s is null and Gson returns null for null input: no forms then.
        val s = prefs.getString("workingForms", null)
        val gson = Gson()
        val array =
            gson.fromJson<Array<String>>(s, Array<String>::class.java)

        // A missing key gives null from getString, Gson returns null for null input, and the
        // caller then gets an empty array.
        return array ?: emptyArray()
    }

    /**
     * Writes under BUYER, the key getData reads with "" as default.
     */
    fun saveBuyer(buyernickname: String) {
        // Step 1. make a reference to Shared Preferences
        val prefs = requireActivity().getSharedPreferences(
            PREFS_USER, Context.MODE_PRIVATE
        )
        // Step 2. make an editor
        val editor = prefs.edit()

        editor.putString(BUYER, buyernickname)
        editor.apply()
    }

    /**
     * Writes under BUYERID, the key getData reads with "" as default.
     */
    fun saveBuyerId(buyerid: String) {
        // Step 1. make a reference to Shared Preferences
        val prefs = requireActivity().getSharedPreferences(
            PREFS_USER, Context.MODE_PRIVATE
        )
        // Step 2. make an editor
        val editor = prefs.edit()
        editor.putString(BUYERID, buyerid)
        editor.apply()
    }

    /**
     * Reads the "IMEI" key from PREFS_USER, with "0" when it was never saved.
     */
    fun getIMEI(): String {
        // Get SharedPreferences
        val prefs = requireActivity().getSharedPreferences(
            PREFS_USER,
            Context.MODE_PRIVATE
        )
        // Load Data
        return "${prefs.getString("IMEI", "0")}"
    }

    /**
     * Parses the text as a JSON object and returns the value of its "Message" field as text, or ""
     * when the field is absent. Gson turns JSON numbers into Double, so {"Message":5} returns
     * "5.0". Input that is not a JSON object fails in Gson.
     */
    fun getMessageFromJSON(json: String): String {
        var message = ""
        val gson = Gson()
        val type = object : TypeToken<Map<String, Any>>() {}.type
        val map: Map<String, Any> = gson.fromJson(json, type)
        for (entry in map) {
            if (entry.key == "Message") {
                message = entry.value.toString()
            }
        }
        return message
    }

    /**
     * Returns one "key:value" text per top-level field. Gson's map keeps the JSON order and turns
     * numbers into Double: {"a":1,"b":"x"} gives ["a:1.0", "b:x"], and a nested object appears as
     * its map text.
     */
    fun getListFromJSON(json: String): List<String> {
        val gson = Gson()
        val lista = ArrayList<String>()
        val type = object : TypeToken<Map<String, Any>>() {}.type
        val map: Map<String, Any> = gson.fromJson(json, type)
        for (entry in map) {
            lista.add(entry.key + ":" + entry.value)
        }
        return lista
    }
}
