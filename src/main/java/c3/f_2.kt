@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package c3

import androidx.compose.ui.node.AlignmentLinesOwner

/**
 * The steps that a layout pass runs over each child's alignment lines: [c] before the children
 * are placed (not used by the parent's layout yet), [d] after it (what was used is remembered).
 */
object f_2 {
    @JvmField
    val c: (AlignmentLinesOwner) -> Unit = { it.alignmentLines.usedDuringParentLayout = false }

    @JvmField
    val d: (AlignmentLinesOwner) -> Unit = {
        it.alignmentLines.previousUsedDuringParentLayout = it.alignmentLines.usedDuringParentLayout
    }
}
