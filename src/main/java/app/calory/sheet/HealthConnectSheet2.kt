/*
 * Bottom sheet fragment that inflates bottosheet_healthconnect_view, then in R stores
 * alarmPermissionFlag as true and fills the layout's ComposeView with ScreenContentLambda content
 * built from this sheet. onCreateView must run before R can do that work, since it sets
 * contentView and viewCreated, and R stops after the theme lookup without them. The dialog gets a
 * SheetShowListener in mode 0, whose branch casts the fragment back to this class and makes the
 * dialog non-cancelable.
 */
package app.calory.sheet

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import com.google.android.material.bottomsheet.BottomSheetDialog
import fg.f_2 as BottomSheetDialogFragment
import app.billing.AppConstants
import app.ui.ScreenContentLambda
import app.theme.ThemeColorHelper

class HealthConnectSheet2 : BottomSheetDialogFragment() {
    var contentView: View? = null
    var app: CaloryApplication? = null
    var baseActivity: BaseActivity? = null
    var viewCreated = false
    var themeColor = 0


    override fun D() {
        J0 = true
        val bottomSheet =
            L0?.parent as View
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun G(savedInstanceState: Bundle?) {
        super.G(savedInstanceState)
        g0(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.bottosheet_healthconnect_view, container, false)
        contentView = root
        viewCreated = true
        return contentView
    }

    override fun M() {
        J0 = true
    }

    override fun R(view: View) {
        val hostActivity = o()
        // Throws ClassCastException when the host activity is not a BaseActivity.
        baseActivity = hostActivity as BaseActivity
        app = CaloryApplication.getAppInstance()
        themeColor =
            ThemeColorHelper.getThemeColorDefault(
                ThemeColorHelper.INSTANCE,
                V(),
                2
            )
        if (!viewCreated) return
        if (contentView != null) {
            // The flag is written as true every time R reaches this point; app and its preferences
            // must both be non-null, or !! throws.
            val editor = app!!.preferences!!.edit()
            editor.putBoolean(AppConstants.alarmPermissionFlag, true)
            editor.apply()
            val comp = contentView!!.findViewById<ComposeView>(R.id.composeView)
            comp.setContent(
                d2.c_2(
                    ScreenContentLambda(
                        this,
                        25
                    ), true, -402064748
                )
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // DEFAULT_MODE is 0, the only mode whose SheetShowListener branch casts to this class; any
        // other value would throw there.
        dialog.setOnShowListener(SheetShowListener(this, DEFAULT_MODE))
        return dialog
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
