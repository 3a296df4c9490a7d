/*
 * Function object that ignores its Context and returns the fixed value fm.t_2.a_3, shared through
 * one companion instance.
 */
package callbacks.context

import android.content.Context

class ContextConsumer : Function1<Context, Any> {
    override fun invoke(context: Context): Any {
        return fm.t_2.a_3
    }

    companion object {
        val instance = ContextConsumer()
    }
}
