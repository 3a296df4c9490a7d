package app.ui

import android.app.NotificationManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.billing.ActionCallback
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.activity.settings.HealthConnectActivity
import com.ralvotia.calory.activity.settings.NotificationPermissionActivity
import com.ralvotia.calory.utils.CaloryApplication

// The settings screens' members under the names that their content (ScreenContentLambda 15 and 16) uses.

val HealthConnectActivity.appData: CaloryApplication?
    get() = app

val HealthConnectActivity.currentActivity: HealthConnectActivity?
    get() = connectedActivity

/** The notification permission screen: the prompt, or the permission's status (showPermissionContent). */
fun NotificationPermissionActivity.NotificationPermissionScreen(appData: CaloryApplication, listener: ActionCallback, activity: BaseActivity,
                                                                 manager: NotificationManager, composer: Composer, changed: Int) {
    @Suppress("UNCHECKED_CAST")
    ((@Composable { showPermissionContent(appData, listener, activity, manager) }) as (Composer, Int) -> Unit)(composer, 0)
}
