package app.packing

/** Packs two floats into one Long, as their bits: x in the high 32 bits, y in the low 32 bits. */
object OffsetPacker {
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
