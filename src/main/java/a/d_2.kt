package a

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** Compose helper: a string resource read inside its own replaceable group, as compiled code calls it. */
object d_2 {
    /** stringResource([id]) in a group keyed [key]; [composer] is passed twice and the last flag is unused. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun v(composer: Composer, key: Int, id: Int, sameComposer: Composer, flag: Boolean): String {
        composer.startReplaceableGroup(key)
        val text = composer.call { stringResource(id) }
        composer.endReplaceableGroup()
        return text
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
