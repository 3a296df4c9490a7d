/*
 * Calls ArrayOps.ScreenContent with the values captured at construction and the composer given to
 * invoke, ignoring invoke's changed argument. index is passed with its lowest bit forced on
 * through updateChangedFlags (4 becomes 5), while count is passed as is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import app.util.ArrayOps
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.jvm.internal.Lambda

class ScreenContentLambda(
    @JvmField val activity: BaseActivity,
    @JvmField val flag: Boolean,
    @JvmField val onAction: () -> Unit,
    @JvmField val onChange: (Int) -> Unit,
    @JvmField val items: List<Int>,
    @JvmField val application: CaloryApplication,
    @JvmField val isChecked: Boolean,
    @JvmField val index: Int,
    @JvmField val count: Int,
) : Lambda<Unit>(2), Function2<v1.m_2, Int, Unit> {

    override fun invoke(
        composer: v1.m_2,
        changed: Int,
    ) {
        ArrayOps.ScreenContent(
            activity,
            flag,
            onAction,
            onChange,
            items,
            application,
            isChecked,
            composer,
            androidx.compose.runtime.updateChangedFlags(index or 1),
            count
        )
    }
}
