package o4

/** Reads a font's style for the closest-font choice (core's TypefaceCompatBaseImpl.StyleExtractor): [b] its weight, [c] whether it is italic. */
interface o_2 {
    fun b(font: Any?): Int

    fun c(font: Any?): Boolean
}
