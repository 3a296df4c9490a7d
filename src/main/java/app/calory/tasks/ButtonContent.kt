/*
 * Provides two reusable button labels as composable RowScope lambdas, so a button's content slot
 * can take them directly. install draws a Material 3 Text in white at 15 sp with 10 dp side
 * padding, while allow draws the older Material Text in white with its string upper-cased.
 */
package app.calory.tasks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvotia.calory.R

object ButtonContent {

    val install: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.str_install),
            modifier = Modifier.padding(horizontal = 10.dp),
            color = colorResource(R.color.white),
            fontSize = 15.sp,
        )
    }

    val allow: @Composable RowScope.() -> Unit = {
        androidx.compose.material.Text(
            text = stringResource(R.string.str_allow).uppercase(),
            color = colorResource(R.color.white),
        )
    }
}
