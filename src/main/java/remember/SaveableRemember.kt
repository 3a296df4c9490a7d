package remember

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

/** Compose's rememberSaveable, called with a composer that compiled code passes by hand. */
object SaveableRemember {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberSaveable(inputs: Array<Any?>, saver: Saver<Any?, Any>, init: () -> Any, composer: Composer, changed: Int): Any =
        (@Composable { rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = init) } as (Composer, Int) -> Any)(composer, 0)
}
