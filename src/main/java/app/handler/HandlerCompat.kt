/*
 * Builds a main-thread Handler whose messages are asynchronous, choosing the reflective mechanism
 * by API level and falling back to an ordinary Handler. On first access, the object's initializer
 * builds one such handler for the main looper and wraps it as a coroutine dispatcher. runCatching
 * absorbs any failure there.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerCompat {
    @JvmField
    val NO_FLAGS: Int = 0

    init {
        // Tries to build a context around an async main-thread handler; the result is not kept.
        val mainDispatcher: HandlerDispatcher? = runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createMainHandler(looper: Looper): Handler {
        // From API 28 the static createAsync factory is called reflectively with a null receiver.
        // A NoSuchMethodException on this path is not caught and reaches the caller.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else try {
            // Older versions use the constructor whose boolean argument requests asynchronous
            // messages, passing a null callback. Only a missing constructor falls back to a plain
            // Handler; other reflection errors propagate.
            val ctor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            ctor.newInstance(looper, null, true) as Handler
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
