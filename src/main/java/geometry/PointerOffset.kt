package geometry

import androidx.compose.ui.geometry.Offset

/** A pointer position as the packed long that Compose's Offset holds (x in the high 32 bits, y in the low). */
class PointerOffset(val packedValue: Long) {
    fun toOffset(): Offset = Offset(Float.fromBits((packedValue ushr 32).toInt()), Float.fromBits(packedValue.toInt()))
}
