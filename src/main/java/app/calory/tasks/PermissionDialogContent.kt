/*
 * Builds the Health Connect install dialog's body as a composable and exposes it as a plain
 * function of a composer and a changed mask, so code that drives the composer by hand can call it
 * like any composable lambda. Colours arrive as packed Long values and are rebuilt with
 * Color(toULong()), and the two callbacks run only when their buttons are tapped.
 */
package app.calory.tasks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvotia.calory.R

/**
 * The install dialog's content on the Health Connect page: a card in the row colour that says
 * Health Connect must be installed, with Cancel ([onDismiss]) and Install ([onSubmit], in the
 * theme colour).
 */
class PermissionDialogContent(
    private val rowColor: Long,
    private val themeColor: Long,
    private val onDismiss: Function0<*>,
    private val onSubmit: Function0<*>
) : (Composer, Int) -> Unit {
    /**
     * Built once per instance and reused on every call of invoke.
     */
    private val content: @Composable () -> Unit = {
        Column(
            Modifier.fillMaxWidth().background(Color(rowColor.toULong()), RoundedCornerShape(15.dp)).padding(20.dp)
        ) {
            Text(stringResource(R.string.health_connect_permission_title), fontSize = 18.sp, color = colorResource(R.color.dark_grey_text))
            // Title and message share the dark grey text colour; the message's 10dp top and 15dp
            // bottom padding separate it from the title and the buttons.
            Text(
                stringResource(R.string.health_connect_install_message), fontSize = 15.sp,
                color = colorResource(R.color.dark_grey_text), modifier = Modifier.padding(top = 10.dp, bottom = 15.dp)
            )
            // Arrangement.End puts both buttons at the row's right edge, with Cancel before
            // Install.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Tapping only calls onDismiss; anything that should close the dialog is up to
                // that callback.
                TextButton({ onDismiss.invoke() }) {
                    Text(stringResource(R.string.str_cancel), color = Color(themeColor.toULong()))
                }
                // The filled button takes the theme colour, so its label is drawn in white.
                Button({ onSubmit.invoke() }, colors = ButtonDefaults.buttonColors(containerColor = Color(themeColor.toULong()))) {
                    Text(stringResource(R.string.str_install), color = Color.White)
                }
            }
        }
    }

    /**
     * At run time a composable lambda takes the composer and a changed mask as parameters; the
     * cast relies on that to compose the content with the caller's composer and flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}
