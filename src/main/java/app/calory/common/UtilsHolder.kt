package app.calory.common

import app.calory.util.CaloryUtils

/** The app's shared helper functions (CaloryUtils' companion) under the name the journal reads. */
object UtilsHolder {
    @JvmField val utils = CaloryUtils.Companion
}
