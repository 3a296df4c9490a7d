package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import app.window.DialogOptions

/** Compose's Dialog on a hand-driven composer. */
object DialogsKt {
    /** Dialog(onDismissRequest, options' properties, content); a set bit 2 of [defaults] takes the default properties. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dialog(onDismissRequest: Function0<*>, options: DialogOptions?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) {
        val body = content as @Composable () -> Unit
        ((@Composable {
            if (defaults and 2 != 0 || options == null) Dialog({ onDismissRequest.invoke() }, content = body)
            else Dialog({ onDismissRequest.invoke() }, options.properties, body)
        }) as (Composer, Int) -> Unit)(composer, 0)
    }
}
