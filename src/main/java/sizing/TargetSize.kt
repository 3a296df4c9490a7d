package sizing

import display.size.Size2

object TargetSize {
    /** The image's own size: both sides undefined. */
    @JvmField
    val ORIGINAL: Size2 = Size2.UNDEFINED
}
