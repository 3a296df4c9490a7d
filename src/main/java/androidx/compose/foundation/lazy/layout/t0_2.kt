package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.Composer
import app.flow.updateChangedFlags
import com.ralvotia.calory.utils.CaloryApplication
import mivaro.WeightTrackingScreensKt

/**
 * A restart lambda (merged, named in the lazy layout package by the decompiler): case 10 recomposes
 * the weight screen's value-with-unit row with the same arguments.
 */
class t0_2(
    private val changed: Int,
    private val kind: Int,
    private val value: String,
    private val unit: String,
    private val appData: CaloryApplication,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        WeightTrackingScreensKt.ValueWithUnit(value, unit, appData, composer, updateChangedFlags(changed or 1))
}
