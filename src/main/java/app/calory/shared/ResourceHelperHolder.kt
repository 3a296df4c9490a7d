package app.calory.shared

import utils.AppUtils

/** Holds the app's string and font helper ([AppUtils]) that the fasting-zone texts read through. */
object ResourceHelperHolder {
    @JvmField
    val helper: AppUtils = AppUtils
}
