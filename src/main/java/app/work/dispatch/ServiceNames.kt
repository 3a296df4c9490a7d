package app.work.dispatch

import android.app.NotificationManager
import android.content.Context
import androidx.work.impl.foreground.SystemForegroundService

/** The foreground service's notification manager, as the dispatch step that cancels a notification reads it. */
val SystemForegroundService.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
