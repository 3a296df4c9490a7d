/*
 * Supplies a value on demand from one stored integer: mode 0 gives a ScrollState starting at that
 * position, and any other mode gives a log message that embeds the number.
 */
package app.ui.log

import androidx.compose.foundation.ScrollState
import kotlin.jvm.internal.Lambda

class LogMessageSupplier(val value: Int, val mode: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (mode) {
            0 -> ScrollState(value)
            else -> describe()
        }
    }

    fun describe(): String = when (mode) {
        1 -> "parseStatsResponse: stat response failed with code $value"
        2 -> "Http : Response Status Code : $value"
        3 -> "Http : Response Status Code : $value"
        else -> "adding $value synthetic DAUs"
    }
}
