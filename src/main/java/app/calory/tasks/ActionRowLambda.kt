/*
 * Renders a full-width surface with corners rounded by 10 and filled with backgroundColor. Its
 * content is a PermissionCellContent built from contentColor, onConfirm and onCancel, and Compose
 * calls invoke with its composer and change flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.calory.tasks

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import app.compose.SizeModifiers as SizeKt
import app.permission.ui.PermissionCellContent
import surface.CardSurface as Surfaces
import app.coroutine.CoroutineUtils
import androidx.compose.ui.Modifier
import app.ui.shape.CornerShapes
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class ActionRowLambda(
    val backgroundColor: Long,
    val contentColor: Long,
    val onConfirm: Function0<Unit>,
    val onCancel: Function0<Unit>,
) : Lambda<Unit>(2), Function2<Composer2, Int, Unit> {

    override fun invoke(composer: Composer2, changed: Int) {
        // The lambda skips when the masked flags equal 2 and the composer is skipping, keeping the
        // previous output. For example, changed 2 gives 2 and 0xb = 2, so it skips; changed 3
        // gives 3, so it redraws.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl2).skipping) {
            composer.skipToGroupEnd()
            return
        }
        Surfaces.surface(
            SizeKt.fillMaxWidth(Modifier, 1f),
            CornerShapes.rounded(10),
            backgroundColor,
            0L,
            0f,
            0f,
            CoroutineUtils.composableLambda(
                composer,
                -775970271,
                PermissionCellContent(1, contentColor, onConfirm, onCancel)
            ),
            composer,
            12582918,
            120
        )
    }
}
