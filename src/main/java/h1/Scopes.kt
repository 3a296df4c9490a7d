@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package h1

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance

/** Compose helper: the layout scopes under the short names that compiled content lambdas name. */
typealias k1_2 = androidx.compose.foundation.layout.RowScope

typealias t_2 = androidx.compose.foundation.layout.BoxScope

object x_2 {
    /** The ColumnScope that Column hands its content. */
    @JvmField
    val a: ColumnScope = ColumnScopeInstance
}
