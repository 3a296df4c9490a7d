/*
 * Bottom sheet fragment that hosts ThemeColorScreen through ThemeContent, starting from the saved
 * customThemeColor, or #168DDB when none is stored. R needs onCreateView to run first, since that
 * sets contentView and colorChanged. R must in turn run before notifyColorChanged or any
 * ThemeContent render, because both read app. notifyColorChanged hands a refreshSettingsAction
 * intent to LocalBroadcastManager when asked to, then calls j0.
 */
package app.calory.sheet

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import com.google.android.material.bottomsheet.BottomSheetDialog
import fg.f_2 as BottomSheetDialogFragment
import app.billing.AppConstants
import app.calory.util.CaloryUtils
import app.theme.ThemeColorHelper

class ThemeColorSheet : BottomSheetDialogFragment() {
    var contentView: View? = null
    var app: CaloryApplication? = null
    /**
     * Set to true only by onCreateView; R builds the Compose content only once it is true.
     */
    var colorChanged = false
    var themeColor = 0

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun D() {
        J0 = true
        val bottomSheet = L0?.parent as View
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun G(savedInstanceState: Bundle?) {
        super.G(savedInstanceState)
        g0(2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.bottosheet_healthconnect_view, container, false)
        contentView = root
        colorChanged = true
        return contentView
    }

    override fun R(view: View) {
        CaloryUtils.applyTabletMargins(view, CaloryApplication.getAppInstance())
        app = CaloryApplication.getAppInstance()
        val hostActivity = o()
        themeColor = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, hostActivity as BaseActivity, 2)
        val storedColor = app!!.preferences!!.getString("customThemeColor", "#168DDB")
        // getString can still return null, so the default is applied a second time;
        // Color.parseColor throws IllegalArgumentException for a stored string it cannot parse.
        val color = Color.parseColor(storedColor ?: "#168DDB")
        if (colorChanged) {
            if (contentView != null) {
                val comp = contentView!!.findViewById<ComposeView>(R.id.composeView)
                comp.setContent(
                    d2.c_2(
                        ThemeContent(
                            color = color, sheet = this,
                            mode = DEFAULT_MODE + 1
                        ), true, 1539855090
                    )

                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // 1 selects the ThemeColorSheet branch of SheetShowListener, which keeps the dialog
        // cancelable.
        dialog.setOnShowListener(SheetShowListener(this, DEFAULT_MODE + 1))
        return dialog
    }

    fun notifyColorChanged(isColorChanged: Boolean) {
        // Only a true argument builds the refreshSettingsAction intent with isColorChanged=true
        // and passes it to LocalBroadcastManager's c; app must already be set by R, or !! throws.
        // j0 runs either way.
        if (isColorChanged) {
            val broadCastIntent = Intent(AppConstants.refreshSettingsAction)
            broadCastIntent.putExtra("isColorChanged", true)
            LocalBroadcastManager.getInstance(app!!).c(broadCastIntent)
        }
        j0()
    }

}
