package appstate

import com.google.gson.internal.g_2
import com.pelririx.android.stats.StatsUtils

/** The billing stats' process-wide state: this process's name and the local billing state set up at start. */
object ComposeStateFactory {
    @JvmField
    var calorieInput: g_2? = null

    /** The local billing state, as the billing manager reads it; set up by PelririxBillingStats.initialise. */
    @JvmStatic
    val localPrefs: g_2
        get() = calorieInput ?: throw IllegalStateException("PelririxBillingStats.initialise was not called")

    @JvmStatic
    fun currentProcessName(): String? = StatsUtils.getProcessName()
}
