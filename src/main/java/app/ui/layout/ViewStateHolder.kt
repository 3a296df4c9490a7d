package app.ui.layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// The window-insets padding that SizeSelector's composed kind builds. Compose foundation keeps the per-view
// holder of the window's insets private; these read the same insets through its public API.

/** The window insets that a composition reads: [state] are the system bars' insets. */
data class ViewStateHolder(val state: WindowInsets) {
    companion object {
        /** The holder's lookup in a composition. */
        @JvmField
        val holders = ViewStateHolders
    }
}

object ViewStateHolders {
    /** The current window's insets, in the composition that [composer] runs. */
    @JvmStatic
    fun current(composer: Composer): ViewStateHolder = composer.call { ViewStateHolder(WindowInsets.systemBars) }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}

/** Pads its content by [insets], so that it stays clear of what they cover. */
class HolderModifier(val insets: WindowInsets) : Modifier by Modifier.windowInsetsPadding(insets)
