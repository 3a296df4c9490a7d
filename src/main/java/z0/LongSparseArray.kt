package z0

import a1.a_2

/** The mark of a removed entry in [m_2]. */
object n_2 {
    @JvmField
    val a = Any()
}

/**
 * Values by Long key (the collection library's LongSparseArray, read by field): sorted keys [b], their
 * values [c], the count [d], and [a] set when removed entries ([n_2.a]) wait to be dropped.
 */
class m_2(capacity: Int) {
    /** An empty array of the default capacity. */
    constructor(@Suppress("UNUSED_PARAMETER") unused: Any?) : this(10)

    @JvmField
    var a = false

    @JvmField
    var b = LongArray(capacity)

    @JvmField
    var c = arrayOfNulls<Any?>(capacity)

    @JvmField
    var d = 0

    /** The value of [key], or null. */
    fun c(key: Long): Any? {
        val index = a_2.b(b, d, key)
        return if (index < 0 || c[index] === n_2.a) null else c[index]
    }

    /** Sets [key] to [value]. */
    fun f(key: Long, value: Any?) {
        var index = a_2.b(b, d, key)
        if (index >= 0) {
            c[index] = value
            return
        }
        index = index.inv()
        if (index < d && c[index] === n_2.a) {
            b[index] = key
            c[index] = value
            return
        }
        if (a && d >= b.size) {
            compact()
            index = a_2.b(b, d, key).inv()
        }
        if (d >= b.size) {
            val size = maxOf(d * 2, 4)
            b = b.copyOf(size)
            c = c.copyOf(size)
        }
        System.arraycopy(b, index, b, index + 1, d - index)
        System.arraycopy(c, index, c, index + 1, d - index)
        b[index] = key
        c[index] = value
        d++
    }

    private fun compact() {
        var kept = 0
        for (i in 0 until d) {
            val value = c[i]
            if (value !== n_2.a) {
                if (i != kept) {
                    b[kept] = b[i]
                    c[kept] = value
                    c[i] = null
                }
                kept++
            }
        }
        a = false
        d = kept
    }
}
