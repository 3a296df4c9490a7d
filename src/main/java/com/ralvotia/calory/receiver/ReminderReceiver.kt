/*
 * Handles two broadcasts: after device boot it reschedules all reminders, and on the app's alarm
 * action it posts a reminder notification, then reschedules. An alarm carrying a fullDate extra is
 * shown only if it fires within ten minutes after that time. The alarmId extra chooses the message
 * and also serves as both the notification id and the tap intent's request code. Sound is played
 * by hand through a ringtone, and only when Do Not Disturb is not in priority mode, the app's
 * sound setting is on and notification volume is above zero.
 */
package com.ralvotia.calory.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.SplashActivity
import com.ralvotia.calory.model.reminder.ReminderModel
import com.ralvotia.calory.utils.CaloryApplication
import extensions.soundResId
import app.billing.AppConstants
import com.ralvotia.calory.utils.CaloryApplication as AppHolder
import app.billing.DateHelper
import app.calory.util.CaloryUtils
import java.util.Date
import java.util.Random

class ReminderReceiver : BroadcastReceiver() {
    /**
     * Notifications are posted on this channel id; a channel with id reminder_channel_01 is
     * removed if it exists.
     */
    val reminderChannelId = "reminder_channel_02"
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent!!.action

        val appData = CaloryApplication.instance
        val appHolder = AppHolder.getAppInstance()
        // Alarms are cleared on reboot, so every reminder is scheduled again here.
        if (action != null && action == "android.intent.action.BOOT_COMPLETED") {
            com.ralvotia.calory.model.reminder.ReminderModel.Companion.refreshScheduleReminders(appHolder)
        } else if (action != null && action == "com.ralvotia.calory.action.caloryAlerm") {

            run {
                // Without a fullDate extra the time check is skipped and the notification is
                // always posted.
                if (intent.hasExtra("fullDate")) {
                    val fullDate = intent.getStringExtra("fullDate")
                        .toString()
                    try {
                        val scheduleTime = CaloryUtils.parseDateTime(fullDate)
                        val now = Date()

                        val diff = now.time - scheduleTime.time
                        // Integer division truncates toward zero: firing 30 seconds early gives
                        // diff -30000 and min 0, which passes; firing 10 minutes 59 seconds late
                        // gives min 10, which also passes, while 11 minutes late gives 11 and is
                        // dropped.
                        val min = diff / (60 * 1000)

                        Log.d("Calory  ", "MIN: ${min}")

                        // Only notify when the alarm fires within ten minutes of its scheduled time
                        if (min < 0 || min > 10) {
                            // This leaves only the run block, so refreshScheduleReminders below
                            // still runs.
                            return@run
                        }
                    } catch (e: Exception) {

                    }
                }

                val listItems = listOf(*context!!.resources.getStringArray(R.array.reminder_message))
                // nextInt(2) returns 0 or 1, so only the first two entries of reminder_message are
                // ever picked.
                val randomNumber: Int = Random().nextInt(2)
                // Defaults to 0 when the extra is absent.
                val pendingAlarmId = intent.getIntExtra("alarmId", 0)

                // Alarm id 10000 gets the fasting-goal title and text; every other id gets an
                // empty title and one of the reminder messages.
                val pair = if (pendingAlarmId == 10000) {
                    Pair(
                        appHolder.getString(R.string.str_your_fasting_goal_is_completed),
                        appHolder.getString(R.string.str_congratulations_on_reaching_your_fasting_goal_open_the_app_to_end_your_fasting_timer)
                    )
                } else {
                    Pair("", listItems[randomNumber])
                }


                val contentTitle = pair.first
                val contentstring = pair.second

                val notificationMgr        =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                val notificationChannel = NotificationChannel(
                    reminderChannelId,
                    "Reminders",
                    NotificationManager.IMPORTANCE_HIGH
                )

                // The channel is created without a sound, so any audible alert comes from the
                // ringtone played below.
                notificationChannel.setSound(null, null)

                // Either branch ends by creating reminderChannelId; creating a channel that
                // already exists does not reset settings the user has changed.
                if (notificationMgr.getNotificationChannel("reminder_channel_01") != null) {
                    notificationMgr.deleteNotificationChannel("reminder_channel_01")
                    notificationMgr.createNotificationChannel(notificationChannel)
                } else {
                    notificationMgr.createNotificationChannel(notificationChannel)
                }

                val notificationBuilder: NotificationCompat.Builder =
                    NotificationCompat.Builder(
                        context, reminderChannelId
                    )
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
                notificationBuilder.setSmallIcon(R.drawable.icon_notification_small)
                notificationBuilder.setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))
                notificationBuilder.setAutoCancel(true)
                notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                notificationBuilder.setCategory(Notification.CATEGORY_REMINDER)
                notificationBuilder.setContentTitle(contentTitle)
                notificationBuilder.setContentText(contentstring)
                notificationBuilder.setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )

                val path = Uri.parse(
                    "android.resource://" + context.packageName + "/" + appHolder.soundResId
                )


                // In priority-only Do Not Disturb mode the notification is posted silently.
                if (notificationMgr.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_PRIORITY) {

                    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    if (appHolder.prefs!!.getBoolean("soundOnOff", true)) {

                        if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) > 0) {
                            // On Android 8 and later the channel's sound takes the place of this
                            // one.
                            notificationBuilder.setSound(path)

                            try {

                                val notificationSound = Uri.parse(
                                    "android.resource://" +
                                            context.packageName +
                                            "/" +
                                            appHolder.soundResId
                                )
                                val r = RingtoneManager.getRingtone(
                                    context.applicationContext,
                                    notificationSound
                                )
                                // Ringtone.setVolume exists only from API 28, so older devices
                                // play at the ringtone's default volume.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    r.volume =
                                        audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
                                        .toFloat()
                                }
                                // A failure to load or play the sound is only logged; the
                                // notification is still posted.
                                r.play()
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                val notificationIntent = Intent(
                    context.applicationContext,
                    SplashActivity::class.java
                )
                // FLAG_IMMUTABLE is required from API 31. The request code is the alarm id, so
                // FLAG_CANCEL_CURRENT replaces only the earlier tap intent for the same alarm.
                notificationBuilder.setContentIntent(
                    PendingIntent.getActivity(
                        context.applicationContext, pendingAlarmId, notificationIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                    )
                )



                // Posting with the same alarm id replaces any notification still shown for that
                // alarm.
                notificationMgr.notify(pendingAlarmId, notificationBuilder.build())
            }
            // Runs after every alarm broadcast, including ones dropped by the time check, so the
            // next reminders are always scheduled.
            ReminderModel.Companion.refreshScheduleReminders(appHolder)
        }
    }
}
