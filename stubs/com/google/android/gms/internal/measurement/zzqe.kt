// Stand-in for a Google Analytics for Firebase measurement flag (not served) that app.calory.tasks.DispatchTask reads.
package com.google.android.gms.internal.measurement

/** Whether the background step logs its timestamp instead of sending an event: off. */
object zzqe {
    @JvmStatic
    fun zza(): Boolean = false
}
