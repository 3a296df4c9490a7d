package app.permission.ui

import android.app.AlarmManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import app.calory.util.CaloryUtils
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

/** Whether the app may schedule exact alarms (always before Android 12, where no permission is needed). */
fun BaseActivity.isPermissionGranted(): Boolean {
    if (Build.VERSION.SDK_INT < 31) return true
    val alarms = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    return alarms.canScheduleExactAlarms()
}

/** The permission cells' text typeface: the app's regular font. */
fun CaloryUtils.Companion.typeface(appdata: CaloryApplication): Typeface = loadRegularTypeface(appdata)
