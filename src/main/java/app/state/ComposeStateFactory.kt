package app.state

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import composeutil.unchecked
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import app.flow.ComposeCalls

/** State holders and the applier check for code that drives the composer by hand. */
object ComposeStateFactory {
    @JvmStatic
    @JvmOverloads
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)

    /** Fails as the runtime does when a layout node is emitted under a foreign applier. */
    @JvmStatic
    fun invalidApplier() = ComposeCalls.invalidApplier()

    /** A setting row's trailing part: [content] at the row's end, centred across it; a tap runs [onClick]. */
    @JvmStatic
    fun SettingRow(onClick: () -> Unit, content: Any, composer: Composer) = composer.call {
        Row(
            Modifier.fillMaxWidth().clickable { onClick() },
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) { content.unchecked<@Composable RowScope.() -> Unit>()(this) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
