/*
 * Shows a web page described by the JSON string entryPoint. Its "web" field is the URL loaded into
 * the WebView, and its "entryPoint" field is appended to the toolbar title. The string is written
 * to the saved-instance bundle and read back in onCreate, so it survives recreation. init creates
 * the dialog, then builds a toolbar with a single print icon, then configures and loads the
 * WebView. Tapping the icon sends the page to the system print service.
 */
package es.misavik.presentation.view.feature.controlador.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import es.misavik.R
import es.misavik.databinding.FragmentWebBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.OnOptionsSelectedListener
import es.misavik.presentation.common.ToolBarAdapterTooltip
import es.misavik.presentation.view.component.CustomDialog
import org.json.JSONObject

/**
 * entryPoint must parse as a JSON object with "web" and "entryPoint" keys; otherwise JSONObject or
 * get throws JSONException, which is not caught in this class.
 */
class WebFragment(var entryPoint: String = "") : BaseFragment<FragmentWebBinding, ControladorViewModel>(
    ControladorViewModel::class
) {

    private lateinit var customDialog: CustomDialog

    companion object {
        private const val KEY_ENTRY_POINT = "entryPoint"

        fun newInstance(entryPoint: String): WebFragment = WebFragment(entryPoint)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A saved value overrides the constructor argument. This covers recreation through the
        // no-argument constructor, where entryPoint starts empty.
        savedInstanceState?.getString(KEY_ENTRY_POINT)?.let { entryPoint = it }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The string is stored so that onCreate can restore it after the fragment is recreated.
        outState.putString(KEY_ENTRY_POINT, entryPoint)
        super.onSaveInstanceState(outState)
    }

    override fun init() {
        customDialog = CustomDialog(requireContext())
        setToolbar()
        setWeb()
        super.init()
    }

    private fun setWeb() {
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.settings.apply {
            // JavaScript and DOM storage are enabled for the page. Overview mode with a wide
            // viewport fits the page to the screen width, and pinch zoom is allowed with the
            // on-screen zoom buttons hidden.
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            setSupportZoom(true)
        }
        // The JSON is parsed here separately from setToolbar, which parses the same string again.
        val json = JSONObject(entryPoint)
        binding.webView.loadUrl(json.get("web").toString())
    }

    private fun setToolbar() {
        binding.mainToolbar.toolbarTitle.text =
            getString(R.string.item) + JSONObject(entryPoint).get("entryPoint").toString()
        val options: MutableList<ImageView> = mutableListOf()
        val printIcon = ImageView(context)
        printIcon.setImageResource(R.drawable.ic_print_black_24dp)
        // tooltipText exists only from API 26, so older devices get the icon without a tooltip.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            printIcon.tooltipText = getTooltip(R.drawable.ic_print_black_24dp)
        }
        options.add(printIcon)
        val mAdapter = ToolBarAdapterTooltip(options, object : OnOptionsSelectedListener {
            override fun onOptionsItemSelected(item: Drawable) {
                // The tapped Drawable is matched with equals against the print icon's drawable,
                // and only that match starts a print job.
                when (item) {
                    printIcon.drawable -> {
                        createWebPrintJob(binding.webView)
                    }
                }
            }
        })
        binding.mainToolbar.toolbarIcons.adapter = mAdapter
        binding.mainToolbar.toolbarIcons.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    internal fun createWebPrintJob(webView: WebView) {
        // The as? cast yields null when the fragment has no activity, and in that case nothing is
        // printed.
        val printManager = activity?.getSystemService(Context.PRINT_SERVICE) as? PrintManager
        if (printManager != null) {
            val jobName = "${getString(R.string.app_name)} Document"
            // The adapter renders the page currently loaded in the WebView. Both the adapter and
            // the job are named after the app name plus "Document".
            val printAdapter = webView.createPrintDocumentAdapter(jobName)
            // An empty PrintAttributes builder presets no media size, resolution or colour mode.
            printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_web
}
