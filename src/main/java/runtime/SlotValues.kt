package runtime

import androidx.compose.runtime.Composer

/** The composer's slot values. */
object SlotValues {
    /** What a slot that was never written holds. */
    @JvmField
    val empty: Any = Composer.Empty
}
