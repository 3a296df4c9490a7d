package fasting

import androidx.compose.runtime.Composer
import app.permission.ui.TextKt2

/** Composables of the fasting log's list that compiled code calls through this file class, with the composer it is handed. */
object FastingLogStoreKt {
    /** A list row's value: [value] as text in the theme's text style. */
    @JvmStatic
    fun valueItem(value: Int, composer: Composer, changed: Int) = TextKt2.text(
        value.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 0, 0, 131070
    )
}
