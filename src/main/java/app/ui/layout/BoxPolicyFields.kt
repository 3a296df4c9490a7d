@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.ui.layout

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.ui.Alignment

/**
 * The box's alignment, by the short name that the Box placement branch (PlateLogLambda 0) reads; the
 * policy keeps it in a private field, so it is read from there.
 */
val BoxMeasurePolicy.a: Alignment
    get() = BoxMeasurePolicy::class.java.getDeclaredField("alignment").apply { isAccessible = true }.get(this) as Alignment
