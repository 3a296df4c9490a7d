@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Layout helper: the box scope (a), whose a(modifier, alignment) places a child in the box (BoxScope.align). */
object b_2 {
    @JvmField
    val a = Scope

    object Scope {
        fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }

        /** A modifier that sizes the child to the box (BoxScope.matchParentSize). */
        fun b(): Modifier = with(BoxScopeInstance) { Modifier.matchParentSize() }
    }
}
