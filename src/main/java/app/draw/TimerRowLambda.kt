/*
 * Replays a Base642.TimerRow call with the stored index, enabled flag, application, duration and
 * default bits. It ignores the changed value it receives and passes changedBits, with bit 1 set,
 * through updateChangedFlags.
 */
package app.draw

import androidx.compose.runtime.Composer as Composer2
import app.flow.updateChangedFlags
import app.widgets.Base642
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.jvm.internal.Lambda

class TimerRowLambda(
    @JvmField val index: Int,
    @JvmField val isEnabled: Boolean,
    @JvmField val application: CaloryApplication,
    @JvmField val durationMillis: Long,
    @JvmField val changedBits: Int,
    @JvmField val defaultBits: Int,
) : Lambda<Unit>(2), Function2<Composer2, Int, Unit> {
    override fun invoke(composer: Composer2, changed: Int) {
        Base642.TimerRow(index, isEnabled, application, durationMillis, composer, updateChangedFlags(changedBits or 1), defaultBits)
    }
}
