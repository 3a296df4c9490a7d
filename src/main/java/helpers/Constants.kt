package helpers

import app.billing.AppConstants

/** The broadcast actions under the names that the settings sheets read. */
object Constants {
    /** The profile's refresh broadcast ([AppConstants.refreshProfileAction]). */
    @JvmField
    val REFRESH_ACTION: String = AppConstants.refreshProfileAction
}
