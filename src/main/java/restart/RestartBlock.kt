/*
 * Holds the arguments of one HistoryScreen call so that its scope can make the call again. Each
 * replay sends the stored changed flags with bit 1 set and the same defaults mask.
 */
package restart

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.calory.daily.HistoryViewModel
import app.flow.updateChangedFlags
import app.history.HistoryScreenKt
import com.google.android.gms.ads.nativead.NativeAd
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

/** Composes the history screen again with the arguments of its last call when its scope recomposes. */
class RestartBlock(
    private val modifier: Modifier?,
    private val application: CaloryApplication,
    private val activity: BaseActivity,
    private val viewModel: HistoryViewModel,
    private val nativeAd: NativeAd?,
    private val onClose: Function0<*>,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The Int the runtime passes in is ignored, so every replay uses the flags captured at
        // construction.
        HistoryScreenKt.HistoryScreen(modifier, application, activity, viewModel, nativeAd, onClose, composer, updateChangedFlags(changed or 1), defaults)
    }
}
