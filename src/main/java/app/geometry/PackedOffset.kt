package app.geometry

import androidx.compose.ui.geometry.Offset

/** An offset packed into one Long (see app.packing.OffsetPacker): x in the high 32 bits, y in the low. */
@JvmInline
value class PackedOffset(val packedValue: Long) {
    companion object {
        fun xOf(offset: Offset): Float = offset.x

        fun yOf(offset: Offset): Float = offset.y
    }
}
