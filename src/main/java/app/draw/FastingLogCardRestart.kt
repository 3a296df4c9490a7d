/*
 * Keeps a d_2.e call's arguments so that the runtime can rerun it as a restart lambda; the
 * suppression lets the file use runtime members that visibility checks would otherwise refuse.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draw

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.fasting.FastingLogDataModel
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel3

/** Reruns d_2.e with the arguments captured when its restart scope ended. */
class FastingLogCardRestart(
    @JvmField val modifier: Modifier,
    @JvmField val activity: BaseActivity,
    @JvmField val log: FastingLogDataModel,
    @JvmField val viewModel: FastingViewModel3,
    @JvmField val appData: CaloryApplication,
    @JvmField val color: Long,
    @JvmField val changedBits: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The runtime's own changed value is ignored; the flags come from the captured changedBits
     * instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // OR-ing in bit 1 forces the rerun to recompose rather than skip over unchanged arguments.
        d_2.e(modifier, activity, log, viewModel, appData, color, composer, updateChangedFlags(changedBits or 1))
    }
}
