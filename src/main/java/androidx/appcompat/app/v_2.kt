package androidx.appcompat.app

import android.view.View
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import app.migration.PendingPlateFoodsOrderedQuery
import app.migration.RunMigrationCoroutine
import com.ralvotia.calory.model.recentlog.RecentCaloryLog
import com.ralvotia.calory.utils.CaloryApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import results.ErrorResultListener

/**
 * The window action bar's show/hide animation update listener (appcompat's own, under the name
 * that compiled code casts to): [b] is the bar, and each frame redraws its container's parent.
 * Compiled code merged other holders of one value into it: the recent-log step of the added-sugars
 * migration ([y], [A]) holds the dispatcher it runs on in [b].
 */
class v_2(@JvmField val b: Any?) : ViewPropertyAnimatorUpdateListener {
    override fun onAnimationUpdate(view: View) {
        ((b as WindowDecorActionBar).Z.parent as View).invalidate()
    }

    /** The recent logs not yet migrated, newest first ([PendingPlateFoodsOrderedQuery]). */
    suspend fun y(): List<*> =
        withContext(b as CoroutineDispatcher, PendingPlateFoodsOrderedQuery(2, null) as suspend CoroutineScope.() -> Any?) as List<*>

    /** Sends [log]'s food lookup and waits for the code its reply ends with (200, or 400 on a failure). */
    suspend fun A(log: RecentCaloryLog, app: CaloryApplication): Any? {
        val outcome = ErrorResultListener()
        withContext(b as CoroutineDispatcher, RunMigrationCoroutine(log, outcome, app, null) as suspend CoroutineScope.() -> Any?)
        return outcome.await()
    }
}
