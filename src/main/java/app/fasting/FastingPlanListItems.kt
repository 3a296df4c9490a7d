package app.fasting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import common.VerticalSpacer

/** The plan list's first and last items: the space above the plans and the space below them. */
object FastingPlanListItems {
    @JvmField
    val header: @Composable LazyItemScope.() -> Unit = { VerticalSpacer(16) }

    @JvmField
    val footer: @Composable LazyItemScope.() -> Unit = { VerticalSpacer(40) }
}

/** Whether the composer may skip the current group, as the compiled plan rows ask it. */
internal fun Composer.isSkipping(): Boolean = skipping
