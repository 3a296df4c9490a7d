package lambdas

import composeutil.unchecked
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.ralvotia.calory.R

/** The contents of the permission screens' buttons. */
object ButtonContents {
    /** The install button's word, in white on the accent colour. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val content: Function3<RowScope, Composer, Int, Unit> =
        (@Composable { _: RowScope -> Text(stringResource(R.string.str_install), color = Color.White) })
            .unchecked()
}
