/*
 * Composes a slot layout in which optional leading and trailing parts surround the main content.
 * Each part is wrapped in a Provider that supplies its own color through ScreenTheme.LocalStyle.
 * colors gives an enabled and a disabled variant per slot, and enabled picks between them. The
 * leading and trailing lambdas go into BoxContentLambda kinds 0 and 1. The main part is composed
 * by MainContentLambda, which receives all three lambdas.
 */
package app.permission.ui

import androidx.compose.runtime.Composer
import app.composables.Composables
import app.content.MainContentLambda
import app.layout.RowContentScope
import app.resources.ColorResources
import app.state.ComposeStates

class TwoSlotContent(
    val leadingContent: Function2<Any?, Any?, Any?>?,
    val colors: ContentColors,
    val enabled: Boolean,
    val trailingContent: Function2<Any?, Any?, Any?>?,
    val mainContent: Function2<Any?, Any?, Any?>
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Skips the whole body when the changed bits equal 2 and the composer allows skipping.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(1426260804)
            val leadingLambda = leadingContent
            val isEnabled = enabled
            val layoutColors = colors
            // A null leading lambda emits nothing, but the surrounding replaceable group is still
            // opened and closed, so the group layout is the same either way.
            if (leadingLambda != null) {
                val slotTheme = ScreenTheme.LocalStyle
                composer.startReplaceableGroup(-395881771)
                val leadingColor = if (isEnabled) layoutColors.leadingEnabled else layoutColors.leadingDisabled
                composer.endReplaceableGroup()
                ColorResources.Provider(
                    slotTheme provides leadingColor,
                    Composables.rememberComposableLambda(composer, 2035552199, BoxContentLambda(leadingLambda, 0)),
                    composer,
                    48
                )
            }
            composer.endReplaceableGroup()
            val slotTheme = ScreenTheme.LocalStyle
            composer.startReplaceableGroup(-1023108655)
            val contentColor = if (isEnabled) layoutColors.contentEnabled else layoutColors.contentDisabled
            // Only the main content color passes through rememberUpdated and is provided as the
            // state's value. The leading and trailing colors are provided directly.
            val colorState = ComposeStates.rememberUpdated(contentColor, composer)
            composer.endReplaceableGroup()
            ColorResources.Provider(
                slotTheme provides colorState.value,
                Composables.rememberComposableLambda(
                    composer,
                    -1728894036,
                    MainContentLambda(RowContentScope.instance, leadingContent, trailingContent, mainContent, 1)
                ),
                composer,
                48
            )
            val trailingLambda = trailingContent
            // The trailing slot reuses the slotTheme read for the main content and, like the
            // leading slot, is skipped entirely when null.
            if (trailingLambda != null) {
                composer.startReplaceableGroup(-892832569)
                val trailingColor = if (isEnabled) layoutColors.trailingEnabled else layoutColors.trailingDisabled
                composer.endReplaceableGroup()
                ColorResources.Provider(
                    slotTheme provides trailingColor,
                    Composables.rememberComposableLambda(composer, 580312062, BoxContentLambda(trailingLambda, 1)),
                    composer,
                    48
                )
            }
        }
        return Unit
    }
}
