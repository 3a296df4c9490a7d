/*
 * Emits one option item per call. invoke reads the Int at index in content. It reads stateHolder's
 * value as a position in state to find the selected option, then passes both values to
 * ArrayOps.OptionItem along with a SelectIndexAction over the same holder and state list. Before
 * that it folds change bits for lazyLayoutScope and index into dirty, and it may skip emitting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import app.select.SelectIndexAction
import app.util.ArrayOps
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.jvm.internal.Lambda

class LazyItemLambda(
    @JvmField val content: List<*>,
    @JvmField val state: List<*>,
    @JvmField val stateHolder: androidx.compose.runtime.MutableState<*>,
    @JvmField val color: Long,
    @JvmField val application: CaloryApplication,
    @JvmField val flag: Boolean,
) : Lambda<Unit>(4), Function4<androidx.compose.foundation.lazy.a_2, Int, v1.m_2, Int, Unit> {

    override fun invoke(
        lazyLayoutScope: androidx.compose.foundation.lazy.a_2,
        index: Int,
        composer2: v1.m_2,
        changed: Int,
    ) {
        var dirty: Int
        // If changed has no bits in 0xe, the scope bits get 4 or 2 from impl.g. Likewise, the 0x70
        // bits get 32 or 16 from impl.changed(index).
        if ((changed and 0xe) == 0) {
            dirty = (if ((composer2 as v1.q_2).g(lazyLayoutScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if ((composer2 as v1.q_2).e(index)) 32 else 16
        }
        // Skipping needs the masked dirty bits to equal exactly 146 and D() to hold. For example,
        // changed = 0 with g and e both false gives dirty = 2 or 16 = 18, and 18 and 0x2db = 18,
        // so the item is emitted.
        if ((dirty and 0x2db) == 146 && (composer2 as v1.q_2).D()) {
            (composer2 as v1.q_2).R()
        } else {
            val itemValue = (content[index] as Number).toInt()
            val holder = stateHolder
            val selectedIndex = (holder.value as Number).toInt()
            val options = state
            ArrayOps.OptionItem(
                itemValue,
                (options[selectedIndex] as Number).toInt(),
                SelectIndexAction(holder, options),
                color,
                application,
                flag,
                composer2,
                (((dirty and 0xe) shr 3) and 0xe) or 0x8000
            )
        }
    }
}
