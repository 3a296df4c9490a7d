/*
 * Shows a dialog where a hue is picked on a ring and then confirmed. ColorPickerDialog runs the
 * private PickerDialog on the given composer. PickerDialog keeps the hue in remembered state: the
 * ring's callback writes it, and the swatch and OK button read it, so each pick recomposes them.
 * OK is disabled while no hue has been reported.
 */
package app.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.billing.FatSecretUtils
import app.ui.chart.ColorPickerUtils
import app.ui2.CaloryTextStyles
import app.util.Utils
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.common.ThemeModel

/**
 * The colour picker dialog (the macro editor's, MacroDetailContent): the hue ring (ColorPickerUtils.ColorPicker), the
 * hue under the thumb as a swatch, Cancel ([onDismiss]) and OK, which hands the chosen colour (a Compose Color, full
 * saturation and value) to [onPick]. Buttons are in [themeColor].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ColorPickerDialog(activity: BaseActivity, onPick: (Any?) -> Any?, onDismiss: () -> Any?, themeColor: Long,
                      composer: Composer, changed: Int) {
    (@Composable { PickerDialog(activity, onPick, onDismiss, Color(themeColor.toULong())) } as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * Only the hue survives between recompositions; the surface colour and font are looked up again on
 * each pass.
 */
@Composable
private fun PickerDialog(activity: BaseActivity, onPick: (Any?) -> Any?, onDismiss: () -> Any?, theme: Color) {
    // The ring hands the hue (degrees) under the pointer; -1 until one is picked.
    val hue = remember { mutableIntStateOf(-1) }
    // The row background arrives as a colour string that parseColor must accept, or it throws
    // IllegalArgumentException.
    val surface = Color(android.graphics.Color.parseColor(ThemeModel.fetchRowBackgroundColorString(activity)))
    val font = Utils.appFont(FatSecretUtils.getAppInstance())
    // Back or an outside tap calls onDismiss, whose result is ignored. Nothing here closes the
    // dialog; it stays until its caller stops composing it.
    Dialog(onDismissRequest = { onDismiss() }) {
        Column(
            Modifier.background(surface, RoundedCornerShape(16.dp)).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The black resource colour is passed as its raw Color bits, converted from ULong to
            // Long.
            CaloryTextStyles.CaloryText(stringResource(R.string.str_color), Modifier, 18, colorResource(R.color.color_black).value.toLong(), typeface = font)
            Spacer(Modifier.height(12.dp))
            // 0L and 24f are passed to ColorPicker unchanged. Each value the ring reports must be
            // a Number and is truncated to an Int.
            ColorPickerUtils.ColorPicker(0L, Modifier.size(240.dp), 24f, { value: Any? -> hue.intValue = (value as Number).toInt() },
                currentComposer, 0, 0)
            Spacer(Modifier.height(12.dp))
            // The hue wraps at 360 with full saturation and value. For example, 400 becomes hue
            // 40f, an orange. The starting value -1 gives null.
            val picked = if (hue.intValue < 0) null else Color.hsv(hue.intValue % 360f, 1f, 1f)
            // The swatch is a 32 dp circle that stays transparent until a hue is picked.
            Spacer(Modifier.size(32.dp).background(picked ?: Color.Transparent, CircleShape))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton({ onDismiss() }) {
                    CaloryTextStyles.CaloryText(stringResource(R.string.str_cancel), Modifier, 16, theme.value.toLong(), typeface = font)
                }
                // Hands the Compose Color to onPick as Any?, and does not close the dialog itself.
                TextButton({ onPick(picked) }, enabled = picked != null) {
                    CaloryTextStyles.CaloryText(stringResource(R.string.str_ok), Modifier, 16, theme.value.toLong(), typeface = font)
                }
            }
        }
    }
}
