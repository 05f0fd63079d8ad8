/*
 * A test screen that sends print jobs to services of another app on the device, renders a bundled
 * PDF page into an image, and submits scanned codes to the view model. Each print button builds an
 * explicit Intent that names a service component. It attaches either raw label bytes, a template
 * with a variable map, or a template file name, plus a ResultReceiver. The service answers through
 * that receiver, which shows a Toast on the main thread. Scanned text goes to qr_getCall, and
 * observeViewModel reports the answer using the remembered itemscaned value. init must run first,
 * since it creates customDialog and wires every listener.
 */
package es.misavik.presentation.testing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.ResultReceiver
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import es.misavik.R
import es.misavik.databinding.FragmentTestingPrintBinding
import es.misavik.presentation.base.BaseFragment
import es.misavik.presentation.common.ResponseItemVO
import es.misavik.presentation.view.component.CustomDialog
import es.misavik.presentation.view.feature.qr.QrFragmentViewModel

import java.io.File
import java.io.FileOutputStream
import java.io.UnsupportedEncodingException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * entryPoint comes in through the constructor, is kept in the property and is shown as the toolbar
 * title. The view model class handed to BaseFragment supplies qr_getCall and qrresponse.
 */
class testPrint(entryPoint: String = "") :
    BaseFragment<FragmentTestingPrintBinding, QrFragmentViewModel>(
        QrFragmentViewModel::class
    ) {
    override fun getLayoutId(): Int = R.layout.fragment_testing_print

    companion object {
        fun newInstance(entryPoint: String) = testPrint(entryPoint)
    }

    /**
     * Assigned only in init(). Reading it earlier, for example from a response arriving before
     * init, throws UninitializedPropertyAccessException.
     */
    lateinit var customDialog: CustomDialog
    /**
     * Set to true in onPause and reset to false on each editor action that submits or clears the
     * scan field.
     */
    private var goBack = false
    var entryPoint: String
    /**
     * Holds the last submitted scan so both the error message and the success dialog can name it.
     * It stays empty until the first submit and is overwritten on each later one.
     */
    private var itemscaned = ""

    init {

        this.entryPoint = entryPoint
    }

    /**
     * Order matters. customDialog must exist before any response is shown, and setEvents requests
     * focus on the scan field, so the view must already be bound.
     */
    override fun init() {
        binding.splashProgress.visibility = View.GONE
        customDialog = CustomDialog(requireContext())
        setToolbar()
        setEvents()
        super.init()
    }

    private fun setToolbar() {
        binding.mainToolbar.toolbarTitle.text = this.entryPoint
    }

    override fun onPause() {
        goBack = true
        super.onPause()
    }

    private fun setEvents() {


        binding.mainToolbar.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.buttonPrintTemplate.setOnClickListener {
            printTemplate();
        }
        binding.buttonPrintAll.setOnClickListener {
            printAllData();
        }
        binding.buttonPrintZpl.setOnClickListener {
            printZPL();
        }

        binding.buttonPrintStatus.setOnClickListener {
            printStatus();
        }

        binding.buttonPrintDisconnect.setOnClickListener {
            printDisconnect();
        }

        binding.buttonImgToPdf.setOnClickListener {
            convertImg()
        }

        binding.scanInput.requestFocus()
        // IME_NULL is what a hardware Enter key, as sent by many scanners, delivers, while SEARCH
        // and DONE cover soft keyboards. Returning true consumes the event, so the field keeps its
        // single-line behaviour.
        binding.scanInput.setOnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                goBack = false
                if (!binding.scanInput.text.isNullOrEmpty()) {
                    binding.splashProgress.visibility = View.VISIBLE
                    viewModel.qr_getCall(
                        getData(USER), getData(PASSWORD),
                        binding.scanInput.text.toString()
                    )
                    // The text is read here, before the field is cleared below. Moving the clear
                    // earlier would store an empty string.
                    itemscaned = binding.scanInput.text.toString()
                }
            }
            // The clear and the keyboard hide run for every editor action, so an action id outside
            // the three accepted ones also throws away the typed text.
            binding.scanInput.setText("")
            ma.hideKeyboard(binding.scanInput)
            true
        }

    }


    /**
     * Copies an asset into cacheDir once and returns that file. If a file of the same name already
     * exists, it is returned unchanged even when the asset differs. A missing asset surfaces as an
     * IOException from assets.open.
     */
    fun getFileFromAssets(context: Context, fileName: String): File {
        val file = File(context.cacheDir, fileName)
        if (!file.exists()) {
            FileOutputStream(file).use { outputStream ->
                context.assets.open(fileName).use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
        }
        return file
    }


    private fun convertImg() {
        val pdfUri: Uri = Uri.parse("file://" + "android_asset" + "/raw/test.pdf")
        val file = getFileFromAssets(this.requireContext(), "test.pdf").absolutePath
        // PdfRenderer needs a seekable file descriptor, which is why the asset is first copied to
        // a real file in the cache instead of being read from the asset stream.
        val fileDescriptor = ParcelFileDescriptor.open(File(file), ParcelFileDescriptor.MODE_READ_ONLY)

        val pdfRenderer = PdfRenderer(fileDescriptor)
// Load the first page of the PDF
        val page: PdfRenderer.Page = pdfRenderer.openPage(0)

        // Set the desired width and height for the bitmap
        val bitmapWidth = 200
        // The height keeps the page's aspect ratio. A 612×792 page gives 200 / 612 × 792 ≈ 258.8,
        // which toInt truncates to 258.
        val bitmapHeight = (bitmapWidth.toFloat() / page.width * page.height).toInt()

        // Create a bitmap to render the PDF page
        val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)

        // Render the page onto the bitmap
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        // Set the rendered bitmap to the ImageView
        binding.imageView.setImageBitmap(bitmap)
        // The page is closed before the renderer because PdfRenderer refuses to close, or to open
        // another page, while a page is still open.
        page.close()
        pdfRenderer.close()
    }


    /**
     * Must be called from a coroutine. The file open and the render of page 0 run on
     * Dispatchers.IO, and the renderer's use block closes it after the page has been closed inside
     * renderAndClose.
     */
    suspend fun renderSinglePage(filePath: String, width: Int): Bitmap {
        // Use an IO dispatcher for potentially time-consuming file operations
        return withContext(Dispatchers.IO) {
            val pdfRenderer = PdfRenderer(
                ParcelFileDescriptor.open(
                    File(filePath),
                    ParcelFileDescriptor.MODE_READ_ONLY
                )
            )
            pdfRenderer.use { renderer ->
                val page = renderer.openPage(0)
                page.renderAndClose(width)
            }
        }
    }

    /**
     * use closes the page even if render throws. The bitmap, as the last expression, becomes the
     * result.
     */
    fun PdfRenderer.Page.renderAndClose(width: Int) = use {
        val bitmap = createBitmap(this, width)
        render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        bitmap
    }

    /**
     * Uses the same aspect-ratio formula as convertImg, so a width of 200 on a 612×792 page yields
     * a 200×258 bitmap.
     */
    private fun createBitmap(page: PdfRenderer.Page, bitmapWidth: Int): Bitmap {
        // Calculate the suitable height based on the aspect ratio
        val bitmapHeight = (bitmapWidth.toFloat() / page.width * page.height).toInt()
        return Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888).also { bitmap ->
            val canvas = Canvas(bitmap)
            // The ARGB_8888 bitmap starts fully transparent. Filling it with white first means
            // areas the PDF leaves unpainted come out white after render.
            canvas.drawColor(Color.WHITE)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
        }
    }


    /**
     * Sends a complete label as raw bytes to the passthrough service. Every value in these bytes
     * is fixed text, so nothing is substituted.
     */
    private fun printZPL() {
        val map: HashMap<String, String> = HashMap<String, String>()
        map.put("%PRODUCT_NAME%", "Apples");
        map.put("%MSRP%", "$1.00");
        map.put("%PCT%", "50");
        map.put("%FINAL%", "$0.50");
        map.put("%UPC_CODE%", "12345678");
        var templateData: ByteArray? = null
        try {
            // Use this template if print ZPL
            templateData =
                "\u0010CT~~CD,~CC^~CT~\n^XA~TA000~JSN^LT0^MNW^MTD^PON^PMN^LH0,0^JMA^PR4,4~SD10^JUS^LRN^CI0^XZ\n^XA\n^MMT\n^PW591\n^LL0203\n^LS0\n^FT171,82^A0N,27,26^FH\\^FDBananas^FS\n^FT222,107^A0N,17,16^FH\\^FD\$0.99^FS\n^FT424,163^A0N,23,24^FB82,1,0,R^FH\\^FD10^FS\n^FT314,167^A0N,28,28^FH\\^FD\$0.89^FS\n^FT367,107^A0N,17,16^FH\\^FD8424245^FS\n^FT471,138^A0N,14,14^FH\\^FDYou saved:^FS\n^FO451,119^GB103,54,2^FS\n^FT171,20^A0N,17,16^FH\\^FDPrintConnect Template Print Example^FS\n^FT171,167^A0N,28,28^FH\\^FDFinal Price:^FS\n^FT171,51^A0N,17,16^FH\\^FDProduct:^FS\n^FT171,107^A0N,17,16^FH\\^FDMSRP:^FS\n^FT508,163^A0N,23,24^FH\\^FD%^FS\n^FT328,107^A0N,17,16^FH\\^FDUPC:^FS\n^FO171,119^GB259,0,2^FS\n^PQ1,0,1,Y^XZ\n"
                    .toByteArray(Charsets.UTF_8);
        } catch (e: UnsupportedEncodingException) {
            templateData = null;
        }
        //PassthroughService

        val printTaskIntent = Intent()
        // An explicit component is needed to start a service in another package. startService
        // returns null when that component cannot be found, and the return value is not checked
        // here.
        printTaskIntent.component = ComponentName(
            "com.zebra.printconnect",
            "com.zebra.printconnect.print.PassthroughService"
        )

        printTaskIntent.putExtra(
            "com.zebra.printconnect.PrintService.PASSTHROUGH_DATA",
            templateData
        )

        // The main looper's Handler runs onReceiveResult on the main thread, where a Toast can be
        // shown. A result code of 0 is treated as success.
        val resultReceiver: ResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                if (resultCode != 0) {
                    val errorMessage = resultData?.getString("com.zebra.printconnect.PrintService.ERROR_MESSAGE")
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                }
            }
        }
        printTaskIntent.putExtra("com.zebra.printconnect.PrintService.RESULT_RECEIVER", buildIPCSafeReceiver(resultReceiver))

        requireContext().startService(printTaskIntent)
    }

    /**
     * Sends the template bytes together with the variable map. The template contains the same %…%
     * tokens used as map keys, so the service can put each value, for example "50" for %PCT%, in
     * place of its token.
     */
    private fun printAllData() {
        val map: HashMap<String, String> = HashMap<String, String>()
        map.put("%PRODUCT_NAME%", "Apples");
        map.put("%MSRP%", "$1.00");
        map.put("%PCT%", "50");
        map.put("%FINAL%", "$0.50");
        map.put("%UPC_CODE%", "12345678");
        var templateData: ByteArray? = null
        try {
            templateData =
                "\u0010CT~~CD,~CC^~CT~\n^XA~TA000~JSN^LT0^MNW^MTD^PON^PMN^LH0,0^JMA^PR4,4~SD10^JUS^LRN^CI0^XZ\n^XA\n^MMT\n^PW591\n^LL0203\n^LS0\n^FT171,82^A0N,27,26^FH\\^FD%PRODUCT_NAME%^FS\n^FT222,107^A0N,17,16^FH\\^FD%MSRP%^FS\n^FT424,163^A0N,23,24^FB82,1,0,R^FH\\^FD%PCT%^FS\n^FT314,167^A0N,28,28^FH\\^FD%FINAL%^FS\n^FT367,107^A0N,17,16^FH\\^FD%UPC_CODE%^FS\n^FT471,138^A0N,14,14^FH\\^FDYou saved:^FS\n^FO451,119^GB103,54,2^FS\n^FT171,20^A0N,17,16^FH\\^FDPrintConnect Template Print Example^FS\n^FT171,167^A0N,28,28^FH\\^FDFinal Price:^FS\n^FT171,51^A0N,17,16^FH\\^FDProduct:^FS\n^FT171,107^A0N,17,16^FH\\^FDMSRP:^FS\n^FT508,163^A0N,23,24^FH\\^FD%^FS\n^FT328,107^A0N,17,16^FH\\^FDUPC:^FS\n^FO171,119^GB259,0,2^FS\n^PQ1,0,1,Y^XZ\n"
                    .toByteArray(Charsets.UTF_8);
        } catch (e: UnsupportedEncodingException) {
            Log.d("PRINTAPP::", "Error" + e.message);
            templateData = null;
        }


        val printTaskIntent = Intent()
        printTaskIntent.component = ComponentName(
            "com.zebra.printconnect",
            "com.zebra.printconnect.print.TemplatePrintWithContentService"
        )

        printTaskIntent.putExtra(
            "com.zebra.printconnect.PrintService.TEMPLATE_DATA",
            templateData
        )

        // HashMap is Serializable, so this resolves to the putExtra overload for Serializable
        // values.
        printTaskIntent.putExtra("com.zebra.printconnect.PrintService.VARIABLE_DATA", map)

        val resultReceiver: ResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                if (resultCode != 0) {
                    val errorMessage = resultData?.getString("com.zebra.printconnect.PrintService.ERROR_MESSAGE")
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                }
            }
        }

        printTaskIntent.putExtra("com.zebra.printconnect.PrintService.RESULT_RECEIVER", buildIPCSafeReceiver(resultReceiver))
        requireContext().startService(printTaskIntent)
    }

    /**
     * Sends only a file name and the variable map, so the service must already be able to find a
     * template with that name. No template bytes travel in the Intent.
     */
    private fun printTemplate() {
        // For example, this template is on the connected mobile computer.  Also
        // ensure the template has variable definitions set correctly
        val templateFilename = "PriceTagTemplate.zpl"
        val map: HashMap<String, String> = HashMap<String, String>()
        map.put("%PRODUCT_NAME%", "Bananas");
        map.put("%MSRP%", "$1.00");
        map.put("%PCT%", "50");
        map.put("%FINAL%", "$0.50");
        map.put("%UPC_CODE%", "12345678");

        val printTaskIntent = Intent()
        printTaskIntent.component = ComponentName(
            "com.zebra.printconnect",
            "com.zebra.printconnect.print.TemplatePrintService"
        )
        // This extra replaces the TEMPLATE_DATA bytes that printAllData sends to its service.
        printTaskIntent.putExtra("com.zebra.printconnect.PrintService.TEMPLATE_FILE_NAME", templateFilename)
        printTaskIntent.putExtra("com.zebra.printconnect.PrintService.VARIABLE_DATA", map)

        val resultReceiver: ResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                if (resultCode != 0) {
                    val errorMessage = resultData?.getString("com.zebra.printconnect.PrintService.ERROR_MESSAGE")
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                }
            }
        }
        printTaskIntent.putExtra("com.zebra.printconnect.PrintService.RESULT_RECEIVER", buildIPCSafeReceiver(resultReceiver))
        requireContext().startService(printTaskIntent)
    }

    /**
     * Asks the service for printer status. On success the service puts a serializable map under
     * "PrinterStatusMap", and the Toast shows its toString() form, such as {key=value, …}.
     */
    private fun printStatus() {
        val printTaskIntent = Intent()
        printTaskIntent.component = ComponentName(
            "com.zebra.printconnect",
            "com.zebra.printconnect.print.GetPrinterStatusService"
        )
        Log.d("PRINTAPP::", "Entrando en prinStatus")


        val resultReceiver: ResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {

            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                // Only result code 0 reads the status map. Any other code falls through to the
                // error message extra, which may be absent and then yields null.
                if (resultCode == 0) {
                    Log.d("PRINTAPP::", "Result 0")
                    //Printer Status
                    val map =
                        resultData!!.getSerializable("PrinterStatusMap") as HashMap<String?, String?>?
                    Toast.makeText(context, map.toString(), Toast.LENGTH_LONG).show()
                } else {
                    Log.d("PRINTAPP::", "Result <>0")
                    val errorMessage = resultData?.getString("com.zebra.printconnect.PrintService.ERROR_MESSAGE")
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                }
            }
        }
        printTaskIntent.putExtra("com.zebra.printconnect.PrintService.RESULT_RECEIVER", buildIPCSafeReceiver(resultReceiver))
        requireContext().startService(printTaskIntent)
    }

    /**
     * Uses the same receiver shape as printStatus: code 0 shows the "PrinterStatusMap" contents,
     * and any other code shows the service's error message.
     */
    private fun printDisconnect() {
        val printTaskIntent = Intent()
        printTaskIntent.component = ComponentName(
            "com.zebra.printconnect",
            "com.zebra.printconnect.print.UnselectPrinterService"
        )

        val resultReceiver: ResultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {

            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                super.onReceiveResult(resultCode, resultData)
                if (resultCode == 0) {
                    //Printer Status
                    val map =
                        resultData!!.getSerializable("PrinterStatusMap") as HashMap<String?, String?>?
                    Toast.makeText(context, map.toString(), Toast.LENGTH_LONG).show()
                } else {
                    val errorMessage = resultData?.getString("com.zebra.printconnect.PrintService.ERROR_MESSAGE")
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                }
            }
        }

        printTaskIntent.putExtra("com.zebra.printconnect.PrintService.RESULT_RECEIVER", buildIPCSafeReceiver(resultReceiver))
        requireContext().startService(printTaskIntent)
    }

    // Copies the receiver through a Parcel so it can be handed to another process
    private fun buildIPCSafeReceiver(resultReceiver: ResultReceiver): ResultReceiver {
        // Writing a ResultReceiver to a Parcel stores only its binder. Reading it back through
        // CREATOR yields a plain ResultReceiver that still delivers to the anonymous subclass's
        // onReceiveResult. The other process therefore never has to load that subclass when it
        // unparcels the extra.
        val parcel: Parcel = Parcel.obtain()
        resultReceiver.writeToParcel(parcel, 0)
        // Rewinds to the start so createFromParcel reads exactly what writeToParcel just wrote.
        // Without this, reading would begin at the end of the data.
        parcel.setDataPosition(0)
        val createdFromParcel = ResultReceiver.CREATOR.createFromParcel(parcel)
        // The new receiver has already been read out, so the pooled Parcel is no longer needed and
        // is returned with recycle.
        parcel.recycle()
        return createdFromParcel
    }

    /**
     * Observing with viewLifecycleOwner ties the observer to the view, so it is removed when the
     * view is destroyed and is added again when the view is recreated. Each response hides the
     * progress indicator and then shows either a sound alert with the error and the scanned text,
     * or a dialog with the answer.
     */
    override fun observeViewModel() {
        //qr response
        viewModel.qrresponse.observe(viewLifecycleOwner) { responseItemVO: ResponseItemVO ->
            binding.splashProgress.visibility = View.GONE
            if (responseItemVO.isError) {
                ma.messageWithSound(
                    "${responseItemVO.errorMessage} $itemscaned",
                    true,
                    false
                )
            } else {
                customDialog.setTitle(getString(R.string.info))
                    .setDescription(getString(R.string.operation) + itemscaned + "." + getString(R.string.answer) + responseItemVO.response)
                    .setOkButton(getString(R.string.accept)) {
                        customDialog.dismiss()
                        // Reuses the back button's listener from setEvents, so accepting the
                        // dialog leaves the screen through onBackPressed.
                        binding.mainToolbar.backButton.performClick()
                    }.show()
            }
        }
    }
}
