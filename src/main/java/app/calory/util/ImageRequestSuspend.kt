/*
 * Keeps the state of a suspended image request: the continuation to resume, a lifecycle target, a
 * scope reference, the latest result and a flag word that invokeSuspend updates when resuming.
 */
package app.calory.util

import androidx.lifecycle.Lifecycle as t0_2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import util.CoroutineUtils

class ImageRequestSuspend(val completion: Continuation<Any?>) {

    var target: t0_2? = null
    var scope: Ref.ObjectRef<*>? = null
    var result: Any? = null
    /**
     * Starts at 0; invokeSuspend ORs in Int.MIN_VALUE and leaves the other bits unchanged.
     */
    var resultState: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {

        this.result = result
        // The sign bit marks that the suspended call is being resumed
        resultState = resultState or Int.MIN_VALUE
        return CoroutineUtils.awaitResult(null)

    }

}
