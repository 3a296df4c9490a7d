package jk

import n4.g_2
import o4.o_2

/** The style of a family resource's font file (kind 7 of a lambda holder; [owner] is the loader that asked). */
class e_2(@JvmField val owner: Any?, @JvmField val kind: Int) : o_2 {
    override fun b(font: Any?): Int = (font as g_2).weight

    override fun c(font: Any?): Boolean = (font as g_2).italic
}
