package uithread

import app.async.CoroutineUtils
import org.jetbrains.anko.AnkoAsyncContext

/** Posts [step] to the UI thread of an async block's [scope]. */
object UiRunner {
    @JvmStatic
    fun post(scope: AnkoAsyncContext<*>, step: Function1<*, Any?>): Boolean = CoroutineUtils.uiThread(scope, step)
}
