package ch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.calory.util.CaloryUtils
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.utils.CaloryApplication

/** The standard library's collection helpers under their compiled names: T is listOf(vararg), S listOf(element). */
object h_2 {
    @JvmStatic
    fun <E> T(elements: Array<out E>): List<E> = elements.asList()

    /** listOf(element). */
    @JvmStatic
    fun <E> S(element: E): List<E> = listOf(element)

    /** kotlinx.coroutines' delay, under the name the weight screen's delayed task calls. */
    @JvmStatic
    suspend fun E(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** A full-width divider line in [color] (packed). */
    @JvmStatic
    fun m(color: Long, composer: Composer, changed: Int) = composer.call { HorizontalDivider(color = Color(color.toULong())) }

    /**
     * A scrolling row of chips, one per item (its text): the [selectedIndex] one on [selectedColor] in white, the others
     * on [color] in black; while [enabled], a tap hands the chip's index to [onSelect], then runs [onDismiss].
     */
    @JvmStatic
    fun l(items: List<*>, selectedIndex: Int, onSelect: (Int) -> Unit, onDismiss: () -> Unit, selectedColor: Long, color: Long,
          enabled: Boolean, application: CaloryApplication, composer: Composer, changed: Int) = composer.call {
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp)) {
            items.forEachIndexed { index, item ->
                val selected = index == selectedIndex
                CaloryTextStyles.CaloryText(
                    item.toString(),
                    Modifier.padding(4.dp).clip(RoundedCornerShape(16.dp))
                        .background(Color((if (selected) selectedColor else color).toULong()))
                        .clickable(enabled) { onSelect(index); onDismiss() }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    14,
                    (if (selected) Color.White else Color.Black).value.toLong(),
                    maxLines = 1,
                    typeface = CaloryUtils.getMediumFont(application)
                )
            }
        }
    }

    /** A text action by the merged helper's name (its restart lambda is app.ui2.ModeContent mode 1): [text] in [color], a tap runs [onClick]. */
    @JvmStatic
    fun o(text: String, color: Long, application: CaloryApplication, onClick: Function0<*>, composer: Composer, changed: Int) = composer.call {
        CaloryTextStyles.CaloryText(text, Modifier.clickable { onClick() }.padding(horizontal = 10.dp, vertical = 8.dp), 15, color,
            maxLines = 1, typeface = CaloryUtils.getMediumFont(application))
    }

    @Suppress("UNCHECKED_CAST")
    private fun Composer.call(block: @Composable () -> Unit) = (block as (Composer, Int) -> Unit)(this, 0)
}
