@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calory.tasks

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.flow.ContentLambda

/** Compose layout's padding and size modifiers as the compiled notification card calls them. */
internal object CardLayoutCalls {
    /** padding(horizontal, vertical); bit 1 of [mask] leaves the sides at 0, bit 2 the top and bottom. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        androidx.compose.foundation.layout.a_2.q(modifier, horizontal, vertical, mask)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = RowLayoutCalls.size(modifier, size)
}

/** A text's placement in a card row: centred across the row's height. */
internal fun centredVertically(): Modifier = Modifier.wrapContentHeight(Alignment.CenterVertically)

/** Runs a layout node's modifier materializer with the updater of the node that [updater]'s composer is emitting. */
internal operator fun Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit>.invoke(updater: ContentLambda, composer: Composer, changed: Int) =
    invoke(SkippableUpdater(updater.composer), composer, changed)
