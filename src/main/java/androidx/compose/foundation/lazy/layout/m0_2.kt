package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.layout.PinnableContainer

/**
 * Compose foundation helper: a lazy layout item that can be pinned, so that it stays composed
 * while scrolled out of view. [d] counts its pins; while it has any, the item pins its parent
 * container ([parent]) in turn; [b] releases one pin.
 */
class m0_2(private val parent: PinnableContainer?) : PinnableContainer, PinnableContainer.PinnedHandle {
    @JvmField
    val d = PinCount()

    private var parentHandle: PinnableContainer.PinnedHandle? = null

    override fun pin(): PinnableContainer.PinnedHandle {
        if (d.i() == 0) parentHandle = parent?.pin()
        d.count.intValue++
        return this
    }

    override fun release() = b()

    fun b() {
        check(d.i() > 0) { "Release should only be called once" }
        d.count.intValue--
        if (d.i() == 0) {
            parentHandle?.release()
            parentHandle = null
        }
    }

    /** The number of pins, as state. */
    class PinCount {
        val count = mutableIntStateOf(0)

        fun i(): Int = count.intValue
    }
}
