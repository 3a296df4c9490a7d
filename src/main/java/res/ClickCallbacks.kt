package res

import androidx.compose.runtime.Composer

/** Click callbacks that a composer remembers, each running the callback it was made for. */
object ClickCallbacks {
    /** Makes the click step (tagged [tag]) that runs [callback], and remembers it in [composer]'s slot. */
    @JvmStatic
    fun remember(callback: Function0<*>, tag: Int, composer: Composer): Function0<Unit> {
        val click: Function0<Unit> = { callback() }
        composer.updateRememberedValue(click)
        return click
    }
}
