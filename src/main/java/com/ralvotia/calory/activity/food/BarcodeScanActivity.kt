/*
 * Runs a camera scan screen with two modes, barcode and label, chosen from the saved isBarcode
 * preference and switched through a tab row built from a string array. The current mode lives in
 * the shared ScanSettings.isBarcodeScan flag, which updateLayoutForMode keeps in step with the
 * layout. onCreate binds and tints the views, fills the label list, then asks for permission type
 * 2. Once that is granted, onPermissionGranted obtains the camera provider and attaches a listener
 * that runs on the main thread. Back and cancel both set result code 0 and finish.
 */
package com.ralvotia.calory.activity.food

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemeColorHelper as ThemeColors
import b8.CameraReadyListener
import app.billing.ActionCallback
import app.tasks.DispatchLambda
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.customui.FrTabScanLinearLayout
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.utils.CaloryApplication
import com.ralvotia.calory.view.CustomeTextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.common.util.concurrent.ListenableFuture
import tabs.TabClickListener
import app.food.callbacks.ScanButtonClickListener
import app.calory.util.AppStore
import app.myfood.TabClickHandler
import app.scan.ScanSettings
import com.ralvotia.calory.model.foodmodel.ScanLabelModel
import app.adapter2.ScanLabelAdapter
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class BarcodeScanActivity : BaseActivity(), ActionCallback, TabClickListener {
    /**
     * Assigned only in onPermissionGranted for type 2, and as a lateinit it throws if read before
     * then.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Created in onCreate and shut down in onDestroy, after which it takes no new tasks.
     */
    lateinit var cameraExecutor: ExecutorService
    private var previewView: PreviewView? = null

    var barcodeMode = false
    var app: CaloryApplication? = null
    var labelLayout: LinearLayout? = null
    var mainScanLayout: LinearLayout? = null
    var labelRecycler: RecyclerView? = null
    var tabLayout: FrTabScanLinearLayout? = null
    private var resetButton: CustomeTextView? = null
    private var doneButton: CustomeTextView? = null
    private var scanningLabel: AppCompatTextView? = null
    private var progressIndicator: CircularProgressIndicator? = null
    private val translationCache = HashMap<String, String>()
    var labels: ArrayList<ScanLabelModel> = ArrayList()
    private val labelCache = HashMap<String, String>()
    var labelAdapter: ScanLabelAdapter? = null
    private var headingView: CustomeTextView? = null
    private var backArrow: AppCompatImageView? = null

    /**
     * Starts as a color resource id, not a color value, and onCreate replaces it with a resolved
     * theme color before any view uses it.
     */
    private var accentColor = R.color.colorPrimary

    companion object {
        const val DEFAULT_MODE = 0
    }

    val cameraLazy = lazy(DispatchLambda(this, 16))

    /**
     * Barcode mode hides the label list and sets the parent weightSum to 0.7, while label mode
     * shows it with weightSum 2. The global ScanSettings flag is set in the same branch so other
     * readers see the same mode.
     */
    fun updateLayoutForMode(useBarcode: Boolean) {
        if (useBarcode) {
            labelLayout!!.visibility = View.GONE
            mainScanLayout!!.weightSum = 0.7f
            ScanSettings.isBarcodeScan = true
        } else {
            labelLayout!!.visibility = View.VISIBLE
            mainScanLayout!!.weightSum = 2f
            ScanSettings.isBarcodeScan = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_scan)
        setStatusBarColors(ContextCompat.getColor(this, R.color.setting_background_color))
        // The saved preference overwrites this flag a few lines below.
        ScanSettings.isBarcodeScan = true

        app = application as CaloryApplication

        cameraExecutor = Executors.newSingleThreadExecutor()
        previewView = findViewById(R.id.previewView)
        labelRecycler = findViewById(R.id.recycle_label)
        mainScanLayout = findViewById(R.id.linear_mainScanLayout)
        labelLayout = findViewById(R.id.linear_labelLayout)
        tabLayout = findViewById(R.id.sliding_scan)
        resetButton = findViewById(R.id.txt_reset)
        doneButton = findViewById(R.id.txt_done)
        headingView = findViewById(R.id.txtHeading)
        backArrow = findViewById(R.id.ivBackArrow)
        scanningLabel = findViewById(R.id.txtLabalScanning)
        progressIndicator = findViewById(R.id.progressIndicator)

        accentColor = ThemeColors.getThemeColorDefault(this, 2)
        headingView?.setTextColor(accentColor)
        doneButton?.setTextColor(accentColor)
        resetButton?.setTextColor(accentColor)
        scanningLabel?.setTextColor(accentColor)
        backArrow?.setColorFilter(accentColor)
        progressIndicator?.setTrackColor(ThemeModel.getBackgroundColor(this))
        progressIndicator?.setIndicatorColor(accentColor)

        // The double non-null assertion throws if the application's preferences are null, and a
        // missing key falls back to true, that is, barcode mode.
        val isBarcode = app!!.sharedPreferences!!.getBoolean("isBarcode", true)
        ScanSettings.isBarcodeScan = isBarcode

        val strScanArray = resources.getStringArray(R.array.array_scan)
        val listTabNamesForeign = strScanArray.toList()
        // Tab 0 stands for barcode mode and tab 1 for label mode.
        tabLayout!!.selPosition = if (isBarcode) 0 else 1
        tabLayout!!.progressColor = accentColor
        tabLayout!!.progressBackgroundColor = ContextCompat.getColor(this, R.color.white)
        val scanTabs = tabLayout!!
        val listTabNames = listTabNamesForeign as ArrayList<String>

        // Rebuild one tab text view per scan mode name
        if (scanTabs.childCount > 0) {
            // Clearing first keeps a repeated build from stacking a second set of tabs.
            scanTabs.removeAllViews()
        }

        scanTabs.populate = false
        val inflater = scanTabs.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // One tab is built per string, so two names give tabs 0 and 1.
        scanTabs.tabChildCount = listTabNames.size
        for (i in 0 until scanTabs.tabChildCount) {
            // Inflated with no parent, the view gets layout params only once it is added, which is
            // why they are read and edited after addView.
            val textView = inflater.inflate(R.layout.view_sliding_scab_textview, null) as CustomeTextView
            textView.text = "" + listTabNames.get(i)
            textView.setTag("" + listTabNames.get(i))

            // The selected tab takes the theme text color, and an exception from that call is
            // ignored, leaving its inflated color. Every other tab uses tabButtonColor.
            if (scanTabs.selPosition == i) {
                try {
                    ThemeModel.setTextColorAsPerTheme(textView)
                } catch (e: Exception) {

                }
            } else {
                textView.setTextColor(scanTabs.context.getResources().getColor(R.color.tabButtonColor))
            }

            textView.setOnClickListener(TabClickHandler(8, scanTabs, textView))
            scanTabs.addView(textView)

            val params = textView.getLayoutParams() as LinearLayout.LayoutParams
            // Width 0 with weight 1 makes the tabs share the row equally, so two tabs each take
            // half of the width left after margins.
            params.width = 0
            params.weight = 1.0f
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.leftMargin = 20

            if (i < listTabNames.size) {
                params.rightMargin = 20
            }

            params.topMargin = 4
            params.bottomMargin = 10
            textView.gravity = 17
        }

        scanTabs.invalidate()
        // From here on, tab clicks reach this activity through TabClickListener.
        tabLayout!!.setTabClickListener(this)
        labels = AppStore.getScanLabels()
        labelAdapter = ScanLabelAdapter(this, this, app!!)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        labelRecycler!!.layoutManager = layoutManager
        labelRecycler!!.adapter = labelAdapter
        // Labels are loaded from AppStore once, at creation, and onResume does not reload them.
        labelAdapter?.setData(labels)

        resetButton!!.setOnClickListener(ScanButtonClickListener(this, 0))
        doneButton!!.setOnClickListener(ScanButtonClickListener(this, 1))
        // Applied after the tabs and label list exist, since it toggles the label layout and the
        // weight sum.
        updateLayoutForMode(isBarcode)
        // This only starts the request. The camera opens later, when the answer comes back.
        requestPermissionForType(this, 2)
    }

    override fun onResume() {
        super.onResume()

    }

    /** A refused or dismissed camera request closes the scan (onCancel). */
    override fun onDismiss() = onCancel()

    /** The camera permission's answer (type 2) starts the camera (onPermissionGranted). */
    override fun onStatusChanged(statusCode: Int) = onPermissionGranted(statusCode)

    override fun onRefresh() {
            
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the single-thread executor made in onCreate.
        cameraExecutor.shutdown()
    }

    fun onBack(view: View) {
        // Result code 0 is reported to the caller, the same as in onCancel.
        setResult(0)
        finish()
    }

    override fun onCancel() {
        setResult(0)
        finish()
    }

    /**
     * Only type 2 opens the camera, and other types are ignored. The provider future completes
     * asynchronously, and its listener is posted to the main executor, so it runs on the main
     * thread.
     */
    override fun onPermissionGranted(type: Int) {
        if (type == 2) {
            cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            cameraProviderFuture.addListener(CameraReadyListener(this, 2), ContextCompat.getMainExecutor(this))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back with request code 101, whatever the result code, asks for the camera
        // permission again.
        if (requestCode == 101) {
            requestPermissionForType(this, 2)
        }
    }
}
