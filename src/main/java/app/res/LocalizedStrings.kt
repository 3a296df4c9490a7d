package app.res

import androidx.compose.runtime.Composer

/** Remembered callbacks of the Health Connect dialog. */
object LocalizedStrings {
    /** A callback that runs [callback], remembered in the composer's current slot. */
    @JvmStatic
    fun rememberCallback(callback: Function0<*>, kind: Int, composer: Composer): Function0<Unit> {
        val remembered: Function0<Unit> = { callback.invoke() }
        composer.updateRememberedValue(remembered)
        return remembered
    }
}
