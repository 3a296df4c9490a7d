package g0

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp
import com.ralvotia.calory.utils.CaloryApplication
import kotlinx.coroutines.launch

/**
 * A pager's page dots by the merged helper's name (its restart lambda is app.ui2.ModeContent mode 2): one dot a page,
 * the current one larger in [color], the others grey; a tap on a dot gives a haptic tick and turns to its page.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun d_2.e(state: cc.m_2, color: Long, application: CaloryApplication, haptic: t2.a_2, composer: Composer, changed: Int) =
    (@Composable {
        val scope = rememberCoroutineScope()
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
            for (page in 0 until state.pageCount) {
                val current = page == state.currentPage
                Box(
                    Modifier.size(if (current) 10.dp else 7.dp)
                        .background(if (current) Color(color.toULong()) else Color.LightGray, CircleShape)
                        .clickable {
                            haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                            scope.launch { state.animateScrollToPage(page) }
                        }
                )
            }
        }
    } as (Composer, Int) -> Unit)(composer, 0)
