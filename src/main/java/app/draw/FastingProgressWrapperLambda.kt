/*
 * Captures a modifier, the fasting log model and view model, the activity, the application, the
 * progress, the duration and two bit masks. It replays them as one d_2.f call each time it is
 * invoked with a composer.
 */
package app.draw

import androidx.compose.runtime.Composer as Composer2
import androidx.camera.extensions.internal.sessionprocessor.d_2
import app.flow.updateChangedFlags
import androidx.compose.ui.Modifier as Modifier2
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.fasting.FastingLogDataModel
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel3
import kotlin.jvm.internal.Lambda

class FastingProgressWrapperLambda(
    @JvmField val modifier: Modifier2,
    @JvmField val fastingLogModel: FastingLogDataModel,
    @JvmField val fastingState: FastingViewModel3,
    @JvmField val activity: BaseActivity,
    @JvmField val application: CaloryApplication,
    @JvmField val progress: Float,
    @JvmField val durationMillis: Long,
    @JvmField val changedBits: Int,
    @JvmField val defaultBits: Int,
) : Lambda<Unit>(2), Function2<Composer2, Int, Unit> {
    override fun invoke(composer: Composer2, changed: Int) {
        // The received changed value is ignored. changedBits gets bit 1 set before
        // updateChangedFlags, and defaultBits is passed unchanged.
        d_2.f(modifier, fastingLogModel, fastingState, activity, application, progress, durationMillis, composer, updateChangedFlags(changedBits or 1), defaultBits)
    }
}
