package ext

/** Text range packing (text.TextRangeUtils reads it back). */
object Extensions {
    @JvmStatic
    fun textRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
