/*
 * Contract for producing a size; it takes a Kotlin Continuation so it can be called as a
 * suspending function.
 */
package display.size;

import kotlin.coroutines.Continuation;

public interface SizeResolver {

    Object resolve(Continuation executeContinuation);
}
