package timer

import android.os.Handler
import android.os.Looper
import com.ralvotia.calory.activity.premium.PremiumActivity
import java.util.TimerTask

/**
 * The premium screen's feature pager turning by itself (kind 1): each run moves it to the next page, from
 * the last back to the first, on the main thread.
 */
class PagerAutoScrollTask(val activity: PremiumActivity, val kind: Int) : TimerTask() {
    override fun run() {
        Handler(Looper.getMainLooper()).post {
            val pager = activity.viewpager
            val count = pager.adapter?.count ?: 0
            if (count > 0) pager.currentItem = (pager.currentItem + 1) % count
        }
    }
}
