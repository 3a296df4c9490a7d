@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.units

import androidx.compose.ui.unit.sp

/** Text sizes as the packed TextUnit value that Java callers hand on. */
object TextUnits {
    /** [value] sp. */
    @JvmStatic
    fun sp(value: Int): Long = value.sp.packedValue
}
