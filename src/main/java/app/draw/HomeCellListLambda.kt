/*
 * Keeps a d_2.j call's arguments, including the fast-click callback, so that the runtime can rerun
 * it as a restart lambda; the suppression lets the file reach runtime members that visibility
 * checks would refuse.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.draw

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel3

/** Reruns d_2.j with the arguments captured when its restart scope ended. */
class HomeCellListLambda(
    @JvmField val list: List<*>?,
    @JvmField val viewModel: FastingViewModel3,
    @JvmField val application: CaloryApplication,
    @JvmField val activity: BaseActivity,
    @JvmField val color: Long,
    @JvmField val modifier: Modifier,
    @JvmField val onFastClick: Function0<*>,
    @JvmField val changedBits: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The changed value passed here goes unused; only the captured changedBits feed the flags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 1 marks the call as forced, so d_2.j recomposes even when its arguments match.
        d_2.j(list, viewModel, application, activity, color, modifier, onFastClick, composer, updateChangedFlags(changedBits or 1))
    }
}
