package asyncutils

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/** Hands the next step back to the UI thread with the task's receiver, while it is still alive. */
@Suppress("UNCHECKED_CAST")
fun <T> AnkoAsyncContext<T>.runOnUi(step: Function1<*, *>): Boolean =
    uiThread { receiver -> (step as (T) -> Any?).invoke(receiver) }
