package app.helpers

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/** Hands a background task's next step to the UI thread (Anko's uiThread). */
object CoroutineUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun runOnUiThread(scope: AnkoAsyncContext<*>, task: Any): Boolean =
        (scope as AnkoAsyncContext<Any?>).uiThread(task as (Any?) -> Unit)
}
