/*
 * Keeps the arguments of an earlier call so that the call can be repeated when its restart scope
 * recomposes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.permission.ui

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel3

/** Reruns d_2.g with the arguments captured when its restart scope ended. */
class FastingPlanPagerLambda(
    @JvmField val viewModel: FastingViewModel3,
    @JvmField val activity: BaseActivity,
    @JvmField val appData: CaloryApplication,
    @JvmField val onFastClick: Function0<*>,
    @JvmField val changedBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored changedBits get bit 0 set and go through updateChangedFlags, so the rerun is
        // forced. The changed value that the runtime passes in is not read.
        d_2.g(viewModel, activity, appData, onFastClick, composer, updateChangedFlags(changedBits or 1))
    }
}
