@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import app.util.CoroutineUtils
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.jvm.internal.Lambda

/**
 * The type of paramB depends on kind: Function0 for 0, androidx.compose.ui.Modifier for 1, and CaloryApplication
 * otherwise. Kinds 0 and 1 pass paramD or 1 through v1.r_2.m and pass paramE as is. The last kind
 * swaps those two roles.
 */
class ParamsLambda(
    @JvmField val paramA: String,
    @JvmField val paramB: Any?,
    @JvmField val paramC: Long,
    @JvmField val paramD: Int,
    @JvmField val paramE: Int,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<v1.m_2, Int, Unit> {

    // Recomposes the composable that created this lambda with its captured arguments.
    @Suppress("UNCHECKED_CAST")
    fun recompose(composer: v1.m_2, changed: Int) {
        val paramD = this.paramD
        val paramB = this.paramB
        when (kind) {
            0 -> {
                CoroutineUtils.TitleBar(paramA, paramB as Function0<Unit>, paramC, composer, androidx.compose.runtime.updateChangedFlags(paramD or 1), paramE)
            }
            1 -> {
                CaloryTextStyles.DetailText(paramA, paramB as androidx.compose.ui.Modifier, paramC, composer, androidx.compose.runtime.updateChangedFlags(paramD or 1), paramE)
            }
            else -> {
                CoroutineUtils.LabelText(paramA, paramB as CaloryApplication, paramC, paramD, composer, androidx.compose.runtime.updateChangedFlags(paramE or 1))
            }
        }
    }

    override fun invoke(
        composer: v1.m_2,
        changed: Int,
    ) {
        // The changed argument is not used. Only the captured values decide the call.
        recompose(composer, changed)
    }
}
