package j0

import androidx.compose.runtime.Composer

/**
 * Compose helper: a click callback kept in the composer's current slot, as compiled code remembers
 * the lambda that it hands a clickable (the caller reuses the slot's action while [action] stays the
 * same).
 */
object h_2 {
    /** A new action that runs [action], stored in the current slot ([kind] tells the call sites apart). */
    @JvmStatic
    fun q(action: Function0<*>, kind: Int, composer: Composer): Function0<Unit> {
        val remembered = RememberedAction(kind, action)
        composer.updateRememberedValue(remembered)
        return remembered
    }

    class RememberedAction(@JvmField val kind: Int, @JvmField val action: Function0<*>) : () -> Unit {
        override fun invoke() {
            action()
        }
    }
}
