package bk

import o4.o_2
import s4.f_2

/** The style of a font a provider found (kind 9 of a lambda holder; [owner] is the loader that asked). */
class b_2(@JvmField val owner: Any?, @JvmField val kind: Int) : o_2 {
    override fun b(font: Any?): Int = (font as f_2).weight

    override fun c(font: Any?): Boolean = (font as f_2).italic
}
