package zn

import okio.Path

/**
 * One entry of a zip archive's central directory: [a] its path from the archive's root, [b] whether it is a
 * directory, [c] its comment, [d] its CRC-32, [e] its compressed and [f] its plain size, [g] the offset of its local
 * header, [h] its compression method (0 stored, 8 deflated) and [i] when it was last changed (epoch millis, or null).
 */
class f_2(
    @JvmField val a: Path,
    @JvmField val b: Boolean = false,
    @JvmField val c: String = "",
    @JvmField val d: Long = -1L,
    @JvmField val e: Long = -1L,
    @JvmField val f: Long = -1L,
    @JvmField val h: Int = -1,
    @JvmField val i: Long? = null,
    @JvmField val g: Long = -1L,
) {
    /** The paths directly under this entry when it is a directory. */
    @JvmField
    val children = ArrayList<Path>()
}
