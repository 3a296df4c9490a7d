/*
 * Routes a press at the given offset to the fragment's handlePress, but only while the fragment is
 * enabled; variant picks which subclass the fragment is cast to.
 */
package app.ui.log

import androidx.compose.foundation.gestures.PressGestureScope

class FlingCoroutine(
    @JvmField
    val fragment: BodyMetricsFragment,
    @JvmField
    val variant: Int
) {
    suspend fun `collectFling`(
        it: PressGestureScope,
        offset: Long
    ) {
        // Variant 0 expects PrimaryBodyMetricsFragment and any other value
        // SecondaryBodyMetricsFragment; a mismatched fragment throws ClassCastException.
        when (variant) {
            0 -> {
                val target: BodyMetricsFragment = fragment as PrimaryBodyMetricsFragment
                if (target.enabled) {
                    target.handlePress(it, offset)
                }
            }
            else -> {
                val target: BodyMetricsFragment = fragment as SecondaryBodyMetricsFragment
                if (target.enabled) {
                    target.handlePress(it, offset)
                }
            }
        }
    }
}
