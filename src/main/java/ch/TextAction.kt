package ch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calory.util.CaloryUtils
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.utils.CaloryApplication

/** A text action by the merged helper's name (its restart lambda is app.ui2.ModeContent mode 1): [text] in [color], a tap runs [onClick]. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun h_2.o(text: String, color: Long, application: CaloryApplication, onClick: Function0<*>, composer: Composer, changed: Int) =
    (@Composable {
        CaloryTextStyles.CaloryText(text, Modifier.clickable { onClick() }.padding(horizontal = 10.dp, vertical = 8.dp), 15, color,
            maxLines = 1, typeface = CaloryUtils.getMediumFont(application))
    } as (Composer, Int) -> Unit)(composer, 0)
