@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/** The Row scope (Compose's RowScopeInstance) that the weight screen's rows size their children in. */
class RowScopeObject private constructor() {
    /** A child's share of the row's width: [weight] of what is left, filling it when [fill]. */
    fun weight(weight: Float, fill: Boolean): Modifier {
        val scope: RowScope = RowScopeInstance
        return with(scope) { Modifier.weight(weight, fill) }
    }

    companion object {
        @JvmField
        val instance = RowScopeObject()
    }
}
