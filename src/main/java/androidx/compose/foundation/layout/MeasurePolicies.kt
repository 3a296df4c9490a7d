/*
 * Each function passes its arguments unchanged to the ComposeCalls function of the same name and
 * returns the MeasurePolicy that it builds. This lets code that holds a Composer directly get the
 * Column, Row and Box policies without a composable call.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import app.flow.ComposeCalls

/** The measure policies of Column, Row and Box, for code that passes the composer itself. */
fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
    ComposeCalls.columnMeasurePolicy(arrangement, alignment, composer)

fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
    ComposeCalls.rowMeasurePolicy(arrangement, alignment, composer)

fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
    ComposeCalls.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer)
