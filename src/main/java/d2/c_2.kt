package d2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.FunctionBase

/**
 * Compose helper: a composable lambda made outside composition (the runtime's ComposableLambda for
 * [block] under [key]), under the name that compiled code constructs. Its arity is the block's, so that
 * Kotlin's cast to the block's composable function type (whose arity check would otherwise take the
 * runtime's lambda, which implements every FunctionN, for a Function2) passes.
 */
class c_2(block: Any, tracked: Boolean, key: Int) : ComposableLambda by composableLambdaInstance(key, tracked, block),
    FunctionBase<Any?> {
    override val arity: Int = when (block) {
        is FunctionBase<*> -> block.arity
        is Function2<*, *, *> -> 2
        is Function3<*, *, *, *> -> 3
        is Function4<*, *, *, *, *> -> 4
        is Function5<*, *, *, *, *, *> -> 5
        else -> 2
    }
}
