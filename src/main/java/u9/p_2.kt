package u9

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.calory.util.CaloryUtils
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication

/**
 * A button's content (row scope, composer, changed flags): kind 4 is the selection popup's confirm
 * button, its "OK" in white in the app's semibold face.
 */
class p_2(@JvmField val kind: Int, @JvmField val application: CaloryApplication) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.call {
            CaloryTextStyles.CaloryText(
                stringResource(R.string.str_ok), size = 15, color = Color.White.value.toLong(),
                maxLines = 1, typeface = CaloryUtils.loadSemiBoldTypeface(application)
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
