package app.ui

import composeutil.unchecked
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.calory.sheet.HealthConnectSheet2
import com.ralvotia.calory.R

/**
 * A permission sheet's bordered button label: "Cancel" in the sheet's theme colour (the button
 * only closes the sheet). [kind] 8 is the exact-alarm sheet.
 */
class SheetButtonContentLambda(private val sheet: Any?, private val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val content = (@Composable { _: RowScope ->
        Text(stringResource(R.string.str_cancel).uppercase(), color = Color((sheet as HealthConnectSheet2).themeColor))
    }).unchecked<Function3<RowScope, Composer, Int, Unit>>()

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = content(scope, composer, changed)
}
