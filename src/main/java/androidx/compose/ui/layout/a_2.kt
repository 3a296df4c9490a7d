@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints

/** Compose helper: materializerOf(modifier) under the short name that compiled layouts call. */
object a_2 {
    @JvmStatic
    fun g(modifier: Modifier): Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> = materializerOf(modifier)

    /** Modifier.layout: [measure] (MeasureScope, Measurable, Constraints) measures and places the element. */
    @JvmStatic
    fun f(modifier: Modifier, measure: Function3<*, *, *, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val block = measure as Function3<MeasureScope, Measurable, Constraints, MeasureResult>
        return modifier.layout { measurable, constraints -> block(this, measurable, constraints) }
    }

    /** A size (packed) times a scale factor (packed): Compose's Size.times(ScaleFactor). */
    @JvmStatic
    fun j(size: Long, scaleFactor: Long): Long = (androidx.compose.ui.geometry.Size(size) * ScaleFactor(scaleFactor)).packedValue
}
