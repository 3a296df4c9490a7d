package d2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Compose helper: a composable lambda made outside composition (the runtime's ComposableLambda for
 * [block] under [key]), under the name that compiled code constructs.
 */
class c_2(block: Any, tracked: Boolean, key: Int) : ComposableLambda by composableLambdaInstance(key, tracked, block)
