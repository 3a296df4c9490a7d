package app.launch

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** A remembered activity-result launcher and Material's button, on a hand-driven composer. */
object LaunchersKt {
    /** rememberLauncherForActivityResult(contract, onResult). */
    @JvmStatic
    fun <I, O> rememberLauncher(contract: ActivityResultContract<I, O>, onResult: Function1<*, *>, composer: Composer): ManagedActivityResultLauncher<I, O> =
        p7.h0_2.Q(contract, onResult, composer)

    /** Button(onClick, ...) with [content] as its row content; a set bit of [defaults] takes that parameter's default. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun button(onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
               elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
               interactionSource: MutableInteractionSource?, content: Function3<*, *, *, *>,
               composer: Composer, changed: Int, defaults: Int) =
        buttons.AppButton.button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
            interactionSource, rowContent(content), composer, changed, defaults)

    /**
     * [content] as the button's row content without Kotlin's cast to a function type: the runtime's
     * composable lambdas implement every FunctionN, and that cast's arity check takes them for Function2.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> rowContent(content: Any): T = content as T
}
