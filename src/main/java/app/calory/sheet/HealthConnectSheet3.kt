/*
 * Shows a bottom sheet whose Compose content is a dark card with the app name and a Skip button
 * tinted with the theme colour. onCreateView inflates the layout and records it in parentView and
 * viewCreated. R must run after it: it fills in the activity, application, theme colour and
 * sheetInstance, sets AppConstants.notificationPermissionFlag to true in the app's preferences,
 * then puts ScreenContent into the layout's composeView. The Skip button's callback calls j0() on
 * sheetInstance, and the ActionCallback methods have empty bodies.
 */
package app.calory.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

import app.billing.ActionCallback
import app.calory.util.CaloryUtils
import app.billing.AppConstants
import app.theme.ThemeColorHelper
import fg.e_2
import fg.f_2

class HealthConnectSheet3 : f_2(), ActionCallback {
    var parentView: View? = null
    var application: CaloryApplication? = null
    var rootActivity: BaseActivity? = null
    /**
     * Only onCreateView sets this to true, and R checks it together with parentView; if R ran
     * first, nothing would be drawn and the preference would not be written.
     */
    var viewCreated: Boolean = false
    /**
     * Assigned in R before the Skip callback is built; that callback calls j0() through it with a
     * safe call.
     */
    var sheetInstance: HealthConnectSheet3? = null
    /**
     * Colour int from ThemeColorHelper, converted with Color(Int) to become the Skip button's
     * container colour.
     */
    var themeType: Int = 0

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun D() {
        J0 = true
        // Make the sheet's container transparent.
        (L0?.parent as View).setBackgroundColor(0)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as e_2).apply {
            // The show listener receives this sheet with code 2; SelectionSheet uses the same
            // listener class with 3.
            setOnShowListener(SheetShowListener(this@HealthConnectSheet3, 2))
        }

    override fun G(bundle: Bundle?) {
        super.G(bundle)
        g0(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottosheet_healthconnect_view, container, false)
        parentView = view
        viewCreated = true
        return view
    }

    override fun R(view: View) {
        val baseActivity = activity as BaseActivity
        rootActivity = baseActivity
        this.application = CaloryApplication.getAppInstance()
        sheetInstance = this
        themeType = ThemeColorHelper.getThemeColor(rootActivity)
        if (viewCreated && parentView != null) {
            val app = application!!
            // The flag is written as soon as the content is set up, before the user taps anything,
            // and it is written again on each run of R that has a view.
            val editor = app.prefs!!.edit()
            editor.putBoolean(AppConstants.notificationPermissionFlag, true)
            editor.apply()
            parentView!!.findViewById<ComposeView>(R.id.composeView).setContent {
                ScreenContent(
                    themeColor = themeType,
                    application = app,
                    onDismiss = {
                        sheetInstance?.j0()
                    })
            }
        }
    }

    @Composable
    private fun ScreenContent(
        themeColor: Int,
        application: CaloryApplication,
        onDismiss: () -> Unit,
    ) {
        // padding comes before background, so the outer 12dp stays transparent and only the inner
        // area gets the rounded 0xFF2E2E2E card.
        Column(
            modifier = Modifier.fillMaxWidth().padding(12.dp)
                .background(Color(0xFF2E2E2E), shape = RoundedCornerShape(12.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = application.getString(R.string.app_name),
                color = Color.White,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                fontSize = 17.sp,
                fontWeight = FontWeight(500),
                lineHeight = 21.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(12.dp))
            // Kotlin's uppercase() uses the invariant locale, so the Skip label's casing does not
            // follow the device language.
            Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(themeColor))) {
                Text(
                    text = application.getString(R.string.skip).uppercase(),
                    color = Color.White,
                    fontWeight = FontWeight(500),
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    override fun M() {
        J0 = true
    }

    override fun onDismiss() {}

    override fun onStatusChanged(i: Int) {}
    override fun onRefresh() {}
}
