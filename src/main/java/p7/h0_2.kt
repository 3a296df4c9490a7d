/*
 * Gives code that already holds a Composer two Compose calls. Q remembers an activity-result
 * launcher, and c builds the app's Material button. Neither builds its own composition: each runs
 * inside the caller's, at the caller's place in it. Q wraps the call in a composable lambda, casts
 * that lambda to its (Composer, Int) form and invokes it directly. c passes its arguments
 * unchanged to buttons.AppButton.button and only casts content to a RowScope content lambda.
 */
package p7

import composeutil.unchecked
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Compose helper: rememberLauncherForActivityResult as compiled code calls it, with its composer. */
object h0_2 {
    /**
     * Passes 0 as the changed flags, so nothing is skipped. The launcher is remembered at this
     * call's place in the caller's composition. Each result of type O goes to onResult, which must
     * accept O, since the cast is unchecked.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <I, O> Q(contract: ActivityResultContract<I, O>, onResult: Function1<*, *>, composer: Composer): ManagedActivityResultLauncher<I, O> =
        ((@Composable { rememberLauncherForActivityResult(contract) { (onResult as Function1<O, Any?>)(it) } })
            as (Composer, Int) -> ManagedActivityResultLauncher<I, O>)(composer, 0)

    /** Material's Button as compiled code calls it ([buttons.AppButton.button]); a set bit of [defaults] takes that parameter's default. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(
        onClick: Function0<*>, modifier: androidx.compose.ui.Modifier?, enabled: Boolean, shape: androidx.compose.ui.graphics.Shape?,
        colors: androidx.compose.material3.ButtonColors?, elevation: androidx.compose.material3.ButtonElevation?,
        border: androidx.compose.foundation.BorderStroke?, contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int, defaults: Int
    ) = buttons.AppButton.button(
        onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
        content.unchecked<Function3<androidx.compose.foundation.layout.RowScope, Composer, Int, Unit>>(), composer, changed, defaults
    )
}
