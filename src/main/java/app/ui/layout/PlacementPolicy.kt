@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.ui.layout

import androidx.compose.foundation.layout.BoxMeasurePolicy
import androidx.compose.ui.Alignment

/** Box's measure policy, whose alignment places a child (LayoutPlacer). */
typealias PlacementPolicy = BoxMeasurePolicy

/** The box's alignment (BoxPolicyFields reads it from the policy). */
val BoxMeasurePolicy.alignment: Alignment
    get() = a
