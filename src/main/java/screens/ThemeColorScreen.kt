/*
 * Draws the theme colour sheet: a row of round colour swatches and a Done label below them. render
 * rebuilds Color values from the packed Long arguments and runs Content with the caller's
 * composer. Content lists the ThemeColor entries except system and reports taps through the two
 * callbacks.
 */
package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import unnamed.ThemeColor

/**
 * The theme colour sheet's content: the app's theme colours as swatches, the current one ringed in the
 * primary colour. A tap hands that colour to onPick (which stores it as the custom theme colour); Done
 * closes the sheet through onClose.
 */
object ThemeColorScreen {
    @JvmStatic
    fun render(
        primaryColor: Long, application: CaloryApplication, themeColor: Long,
        onClose: Function0<*>, onPick: Function1<Any?, *>, composer: Composer, changed: Int
    ) {
        val block: @Composable () -> Unit = { Content(Color(primaryColor.toULong()), Color(themeColor.toULong()), onClose, onPick) }
        // The cast calls the composable lambda as a plain function of composer and changed flags,
        // which is the shape compiled composables take; 0 marks every input as unknown.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Content(primary: Color, current: Color, onClose: Function0<*>, onPick: Function1<Any?, *>) {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // parseColor throws IllegalArgumentException if a colorHex string cannot be
                // parsed.
                ThemeColor.entries.filter { it != ThemeColor.system }.forEach { theme ->
                    val color = Color(android.graphics.Color.parseColor(theme.colorHex()))
                    // Clipping before background keeps the fill circular. A 0 dp border draws
                    // nothing, so only the swatch exactly equal to current shows the 3 dp ring. A
                    // custom colour that matches no entry rings none.
                    Box(
                        Modifier.size(40.dp).clip(CircleShape).background(color)
                            .border(if (color == current) 3.dp else 0.dp, primary, CircleShape)
                            .clickable { onPick(color) }
                    )
                }
            }
            // Done only calls onClose; picking a swatch does not close the sheet.
            Text(
                stringResource(R.string.str_done), color = primary,
                modifier = Modifier.padding(top = 16.dp).clickable { onClose() }.padding(8.dp)
            )
        }
    }
}
