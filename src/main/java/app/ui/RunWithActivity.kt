package app.ui

import android.app.Activity

/** Runs [block] on [activity]'s UI thread with the activity as its receiver. */
fun <T : Activity> runWithActivity(activity: T, block: T.() -> Unit) = activity.runOnUiThread { activity.block() }
