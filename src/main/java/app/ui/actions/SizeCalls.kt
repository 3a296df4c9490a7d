@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.actions

import androidx.compose.ui.unit.IntSize

/** Whether two packed sizes are equal, by the short name that the bring-into-view check calls. */
fun IntSize.Companion.a(first: Long, second: Long): Boolean = IntSize(first) == IntSize(second)
