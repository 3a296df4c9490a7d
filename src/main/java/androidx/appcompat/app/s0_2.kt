package androidx.appcompat.app

/**
 * A zip archive's end of central directory record: [a] how many entries it has, [b] where its central directory
 * starts and [c] the length of the archive's comment.
 */
class s0_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Int)
