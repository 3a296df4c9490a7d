/*
 * A composable lambda that, unless skipped, forwards all thirteen captured values unchanged into a
 * ComposeCardLambda. It wraps that lambda through Placeholder.composableLambda under a fixed key
 * and hands it, with d_2.c, to a_2.a. The class keeps no state beyond these values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.permission.ui

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import app.ui.node.Placeholder
import content.ComposableContent
import graphics.OutlineShape
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.material3.SheetState

class SettingsCardContent(
    val containerColor: Long,
    val onDismiss: () -> Unit,
    val state: SheetState,
    val modifier: Modifier2,
    val elevation: Float,
    val onValueChange: (Any?) -> Unit,
    val shape: OutlineShape,
    val contentColor: Long,
    val borderColor: Long,
    val padding: Float,
    val content: Function2<Composer2, Int, Unit>,
    val scope: CoroutineScope,
    val onAction: ComposableContent
) : Function2<Composer2, Int, Unit> {
    override fun invoke(composer: Composer2, changed: Int) {
        // Renders unless the low two bits of changed equal 0b10 and the composer is skipping. For
        // example, changed = 3 always renders. changed = 2 reaches skipToGroupEnd only while the
        // composer is skipping.
        if ((changed and 0b11) != 0b10 || !(composer as ComposerImpl2).isSkipping()) {
            androidx.compose.foundation.layout.a_2.a(
                androidx.compose.foundation.layout.d_2.c,
                null,
                false,
                Placeholder.composableLambda(
                    composer,
                    2008499679,
                    ComposeCardLambda(
                        containerColor,
                        onDismiss,
                        state,
                        modifier,
                        elevation,
                        onValueChange,
                        shape,
                        contentColor,
                        borderColor,
                        padding,
                        content,
                        scope,
                        onAction
                    )
                ),
                composer,
                3078,
                6
            )
        } else {
            // Skipping leaves the previously emitted content in place.
            composer.skipToGroupEnd()
        }
    }
}
