package units

object IntSizeFactory {
    /** An IntSize as its packed long: the width in the high 32 bits, the height in the low ones. */
    @JvmStatic
    fun size(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
}
