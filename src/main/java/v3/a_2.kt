@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v3

import androidx.compose.ui.unit.Constraints

/** Compose helper: a packed Constraints' parts under the short names that compiled code calls. */
object a_2 {
    @JvmStatic
    fun d(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    @JvmStatic
    fun g(constraints: Long): Int = Constraints(constraints).maxHeight

    @JvmStatic
    fun h(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun j(constraints: Long): Int = Constraints(constraints).minWidth
}
