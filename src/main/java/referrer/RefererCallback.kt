package referrer

import android.content.Context
import com.pelririx.android.stats.StatsUtils

/**
 * Takes the install referrer at start-up: it is stored as "install_referer" (what the config request
 * sends as the referral) and the config request goes out with it.
 */
class RefererCallback(private val context: Context) : (String?) -> Unit {
    override fun invoke(referrer: String?) {
        if (referrer.isNullOrBlank()) return
        StatsUtils.prefs(context).putValue(referrer, "install_referer")
        StatsUtils.sendConfigRequest(context, referrer)
    }
}
