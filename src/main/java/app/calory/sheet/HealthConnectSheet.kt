/*
 * Shows a bottom sheet whose body is the Compose `ScreenContent`, with this sheet passed in as its
 * state. onCreateView inflates the layout and sets `viewCreated`. onViewCreated then loads the
 * activity, the app instance and the theme color, clears the app's Health Connect dialog flags and
 * sets the Compose content. onCreateDialog attaches a SheetShowListener to the dialog, and
 * onDestroyView makes the parent container's background transparent.
 */
package app.calory.sheet

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import app.billing.FatSecretUtils
import com.google.android.material.bottomsheet.BottomSheetDialog as BaseDialog
import fg.f_2 as BaseDialogFragment
import app.theme.ThemeColorHelper
import app.ui.ScreenContent

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.healthConnect.HealthConnectModel
import com.ralvotia.calory.utils.CaloryApplication

class HealthConnectSheet : BaseDialogFragment() {

    var rootView: View? = null
    private var app: CaloryApplication? = null
    var baseActivity: BaseActivity? = null
    var viewCreated: Boolean = false
    var colorMode: Int = 0
    var syncDisabled: Boolean = false
    var healthModel: HealthConnectModel? = null

    /** The names that the sheet's content (app.ui.ScreenContentLambda) reads. */
    val appData: CaloryApplication? get() = app
    /**
     * themeColor reads and writes the same field as colorMode.
     */
    var themeColor: Int
        get() = colorMode
        set(value) { colorMode = value }
    /**
     * Returns `syncDisabled` under the name the content reads.
     */
    val isWeightPermission: Boolean get() = syncDisabled
    /**
     * The getter throws if `healthModel` has not been set before the content reads it.
     */
    var hydrationObj: HealthConnectModel
        get() = healthModel!!
        set(value) { healthModel = value }

    companion object{
        const val INITIAL_STYLE = STYLE_NORMAL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogStyle(INITIAL_STYLE)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.bottosheet_healthconnect_view, container, false)
        // onViewCreated checks this flag before building the content.
        viewCreated = true

        return rootView
    }

    override fun onResume() {
        super.onResume()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        baseActivity = activity as BaseActivity
        // `app`, and with it `appData`, stays null until this line runs.
        app = FatSecretUtils.getAppInstance()
        colorMode = ThemeColorHelper.getThemeColorDefault(baseActivity)

        if (viewCreated && rootView != null) {
            // When syncDisabled is true, only the weight dialog flag is cleared; otherwise both
            // flags are set to false.
            if (syncDisabled){
                app!!.isWeightHCDialogNeeded = false
            }else{
                app!!.isHealthDialogNeeded = false
                app!!.isWeightHCDialogNeeded = false
            }
            val composeView = rootView!!.findViewById<ComposeView>(R.id.composeView)
            // ScreenContent receives the sheet, so its alias properties must be set first, as the
            // lines above do.
            composeView.setContent {
                ScreenContent(this@HealthConnectSheet)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        (view?.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BaseDialog
        
        // The listener runs when the dialog is shown, with kind 4 passed to SheetShowListener.
        dialog.setOnShowListener(SheetShowListener(this, 4))
        return dialog
    }

}
