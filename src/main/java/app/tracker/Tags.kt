package app.tracker

import androidx.work.Logger

/** WorkManager's log tags for the constraint tracking. */
object Tags {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTracker")
}
