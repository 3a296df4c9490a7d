package composelambda

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda made once, outside composition (the compiled code's shared singletons): the
 * runtime's ComposableLambda for [block] under [key].
 */
class ComposeLambda(block: Any, tracked: Boolean, key: Int) :
    ComposableLambda by composableLambdaInstance(key, tracked, block)
