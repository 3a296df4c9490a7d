/*
 * Captures one call's arguments as fields so that the restart scope can invoke d_2.i again later
 * with the same values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.macro.HomeBottomModel
import com.ralvotia.calory.utils.CaloryApplication

/** Reruns d_2.i with the arguments captured when its restart scope ended. */
class MacroProgressLambda(
    @JvmField val color: Long,
    @JvmField val activity: BaseActivity,
    @JvmField val application: CaloryApplication,
    @JvmField val model: HomeBottomModel,
    @JvmField val changedBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The composer comes from the caller, but the flags come from the captured changedBits,
        // not changed; or 1 sets the low bit, which asks d_2.i to recompose rather than skip.
        d_2.i(color, activity, application, model, composer, updateChangedFlags(changedBits or 1))
    }
}
