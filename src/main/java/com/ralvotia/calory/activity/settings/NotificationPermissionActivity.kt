/*
 * Shows the notification permission screen, choosing between a request prompt and a status card
 * from the system notification setting and a stored status. onCreate caches the application, the
 * activity itself and the NotificationManager. onResume then posts a DispatchTask on the main
 * thread after 30 ms, but only once all three are set. The composable path runs from
 * HealConnectContent into showPermissionContent, which picks a title and then either
 * buildPermissionPrompt or buildStatusView. buildStatusView also writes the status back to storage
 * while it composes, so the stored value follows the system setting each time the status view is
 * shown.
 */
package com.ralvotia.calory.activity.settings

import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

import colors.defaultBackgroundColor

import app.billing.ActionCallback
import app.billing.FatSecretUtils

import components.HeaderWithBackButtonLarge
import components.PromptHeader
import components.TitleWithMessage
import common.VerticalSpacer

import app.offer.ui.ActivityNavigationAction

import permission.PermissionRequestAction

import app.calory.tasks.DispatchTask

/**
 * Implements ActionCallback so the screen can hand itself to the permission button as its
 * listener; all three callbacks here have empty bodies, so none of them changes this screen
 * directly.
 */
class NotificationPermissionActivity : BaseActivity(), ActionCallback {

    var appData: CaloryApplication? = null
    var notificationManager: NotificationManager? = null
    /**
     * Holds this same activity once onCreate has run; HealConnectContent and the resume guard both
     * treat null as not yet created.
     */
    var permissionActivity: NotificationPermissionActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_permission)
        setStatusBarColors(getRowBackgroundColor())

        appData = FatSecretUtils.getAppInstance()
        permissionActivity = this
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    /** This screen, as its compiled content reads it (permissionActivity). */
    val currentActivity: NotificationPermissionActivity?
        get() = permissionActivity

    /** The screen's content, as the resume step sets it: the notification prompt, or the permission's status. */
    @Composable
    fun HealConnectContent() {
        // Each !! throws if this is composed before onCreate has set the three fields; the
        // activity is passed both as the callback listener and as the host activity.
        showPermissionContent(appData!!, this, permissionActivity!!, notificationManager!!)
    }

    override fun onRefresh() {

    }

    override fun onDismiss() {

    }

    override fun onStatusChanged(statusCode: Int) {

    }

    override fun onResume() {
        super.onResume()

        // Checks the same three fields that HealConnectContent dereferences, so nothing is posted
        // unless onCreate has set all of them; the 30 ms delay runs the task on the main looper
        // after this resume call has returned.
        if (appData != null && permissionActivity != null && notificationManager != null) {
            Handler(Looper.getMainLooper()).postDelayed(DispatchTask(this, 0), 30L)
        }
    }

    // Stored permission status: 0 = not asked yet, 1 = denied, 2 = granted
    @Composable
    fun showPermissionContent(
        appData: CaloryApplication,
        listener: ActionCallback,
        activity: BaseActivity,
        notificationManager: NotificationManager,
    ) {
        Column {
            // Read again on each composition; it is a plain Boolean, not Compose state, so a
            // change in system settings shows up only when something else recomposes this content.
            val notificationsEnabled = notificationManager.areNotificationsEnabled()

            // Example: notifications on gives the manager title; off with stored status 0 gives
            // the request title; off with stored status 1 or 2 falls back to the manager title.
            val permissionName =
                if (notificationsEnabled) {
                    stringResource(R.string.str_manager_permission)
                } else {
                    // prefs!! throws if the application has no preferences; a missing key reads as
                    // 0, so a first visit counts as not yet asked.
                    if (appData.prefs!!.getInt(
                            "notificationPermissionStatus",
                            0
                        ) == 0
                    ) stringResource(
                        R.string.notificationPermission
                    ) else stringResource(
                        R.string.str_manager_permission
                    )
                }

            HeaderWithBackButtonLarge(
                title = permissionName,
                onCancelTap = ActivityNavigationAction(8, activity),
                background = defaultBackgroundColor(appData, activity)
            )

            // The prompt appears only when notifications are off and the stored status is still 0;
            // every other case shows the status view. For example, off with a stored 2 shows the
            // status view, which then stores 1.
            if (notificationsEnabled) {
                buildStatusView(appData, activity, notificationsEnabled)
            } else {
                if (appData.prefs!!.getInt(
                        "notificationPermissionStatus",
                        0
                    ) == 0
                ) {
                    buildPermissionPrompt(appData, activity, listener)
                } else {
                    buildStatusView(appData, activity, notificationsEnabled)
                }
            }
        }
    }

    @Composable
    fun buildPermissionPrompt(
        appdata: CaloryApplication,
        activity: BaseActivity,
        listener: ActionCallback
    ) {
        // Same colour source as the header, so the Allow button matches it.
        val backgroundColor = defaultBackgroundColor(appdata, activity)
        // Fills the screen and centres the header, the message and the button both ways.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
        ) {
            PromptHeader()

            TitleWithMessage(
                stringResource(R.string.notificationPermission),
                stringResource(R.string.notification_message),
                20.dp
            )
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val view = LocalView.current
                Button(
                    onClick = PermissionRequestAction(18, activity, listener),
                    colors = ButtonDefaults.buttonColors(containerColor = backgroundColor),
                    contentPadding = PaddingValues(
                        horizontal = 20.dp,
                        vertical = 10.dp
                    )
                ) {
                    Text(text = "Allow")
                }
            }
            Spacer(
                modifier = Modifier
                    .height(10.dp)
            )
        }
    }

    @Composable
    fun buildStatusView(
        appdata: CaloryApplication,
        activity: BaseActivity,
        status: Boolean
    ) {
        val backgroundColor = defaultBackgroundColor(appdata, activity)

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 20.dp)
        ) {
            // This write runs as a side effect of composition, so it repeats on every
            // recomposition and sets the stored code to 2 when notifications are enabled and 1
            // when they are not.
            if (status) {
                appdata.saveNotificationPermissionStatus(2)
            } else {
                appdata.saveNotificationPermissionStatus(1)
            }

            // Reads the stored value rather than the status argument; only a stored 2 gives the
            // granted text, and any other value gives the denied text.
            val statusDesc =
                if (appdata.prefs!!
                        .getInt("notificationPermissionStatus", 0) == 2
                ) {
                    stringResource(R.string.str_granted)
                } else {
                    stringResource(R.string.stg_denied)
                }

            Box(
                modifier = Modifier
                    .padding(horizontal = 20.dp, vertical = 10.dp)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {
                    Surface(
                        shape = RoundedCornerShape(10.dp),
                        border = BorderStroke(0.2.dp, colorResource(id = R.color.animatedBubbleColor)),
                        color = colorResource(id = R.color.cell_background_color),
                        shadowElevation = 1.dp
                    ) {
                        // The literal %@ token is swapped in by String.replace, not by Android
                        // format arguments, so only that exact token in the resource text is
                        // replaced.
                        Text(
                            text = stringResource(
                                id = R.string.notification_handle_message
                            )
                                .replace(
                                    "%@",
                                    statusDesc
                                ),
                            textAlign = TextAlign.Center,
                            fontSize = 18.sp,
                            color = colorResource(id = R.color.black),
                            modifier = Modifier
                                .padding(20.dp)
                                .fillMaxWidth()
                        )
                    }
                    // The second card appears only on API level 34 and above; it is styled like
                    // the first, but its text uses the theme background colour and is shown in
                    // upper case.
                    if (Build.VERSION.SDK_INT >= 34) {
                        VerticalSpacer(30)

                        Surface(
                            shape = RoundedCornerShape(10.dp),
                            border = BorderStroke(0.2.dp, colorResource(id = R.color.animatedBubbleColor)),
                            color = colorResource(id = R.color.cell_background_color),
                            shadowElevation = 1.dp
                        ) {
                            Text(
                                text = stringResource(id = R.string.manage_notification)
                                    .uppercase(),
                                textAlign = TextAlign.Center,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                color = backgroundColor,
                                modifier = Modifier
                                    .padding(20.dp)
                                    .fillMaxWidth()
                            )
                        }
                    }
                }
            }
        }
    }
}
