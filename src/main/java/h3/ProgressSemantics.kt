package h3

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Compose's semantics property keys, under the names that compiled semantics lambdas read (c: progress range, A: selected). */
object q_2 {
    @JvmField
    val c: SemanticsPropertyKey<ProgressBarRangeInfo> = SemanticsProperties.ProgressBarRangeInfo

    @JvmField
    val A: SemanticsPropertyKey<Boolean> = SemanticsProperties.Selected
}

/** The progress range of a progress indicator that shows no value. */
object e_2 {
    @JvmField
    val d: ProgressBarRangeInfo = ProgressBarRangeInfo.Indeterminate
}

/** Sets this property of [receiver] to [value]. */
fun <T> SemanticsPropertyKey<T>.a(receiver: SemanticsPropertyReceiver, value: T) = receiver.set(this, value)
