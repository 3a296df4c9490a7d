package ao

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The history's period tabs: one equal-width tab a label, the [selected] one filled with
 * [accentColor] and white text, the others on [background] in the accent colour; a tap hands
 * [onSelect] the tab's index.
 */
object HistoryList {
    @Composable
    fun PeriodTabs(selected: Int, labels: List<*>, onSelect: (Int) -> Unit, background: Long, accentColor: Long) {
        val accent = Color(accentColor.toULong())
        Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(Color(background.toULong()))) {
            labels.forEachIndexed { index, label ->
                val isSelected = index == selected
                Box(
                    Modifier.weight(1f).clip(RoundedCornerShape(8.dp))
                        .background(if (isSelected) accent else Color.Transparent)
                        .clickable { onSelect(index) }.padding(vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(label.toString(), color = if (isSelected) Color.White else accent, fontSize = 15.sp, textAlign = TextAlign.Center)
                }
            }
        }
    }

    /** [PeriodTabs] for code that drives the composer by hand (its third and fourth values are not read). */
    @JvmStatic
    fun show(
        selected: Int, labels: List<*>, @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") spacing: Float,
        onSelect: (Int) -> Unit, background: Long, accentColor: Long, composer: Composer, changed: Int, defaults: Int
    ) {
        val content: @Composable () -> Unit = { PeriodTabs(selected, labels, onSelect, background, accentColor) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
