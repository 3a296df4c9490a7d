package app.calory.util

import com.ralvotia.calory.utils.CaloryApplication

/** True while macro tracking is on, so that food rows show their macro line. */
fun CaloryApplication.isMacroShow(): Boolean = AppStore.isMacroTrackingEnabled(this)
