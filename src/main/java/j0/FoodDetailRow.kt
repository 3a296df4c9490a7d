package j0

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.calory.util.CaloryUtils
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.utils.CaloryApplication

/**
 * The food detail's edit row, by the merged helper's name that its card content (app.ui2.FoodDetailRowAction) calls:
 * a field whose text goes to [onChange] as it is typed, in [color], and a close mark in [secondaryColor] that runs
 * [onDismiss].
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun q_2.d(color: Long, application: CaloryApplication, secondaryColor: Long, onDismiss: Function0<*>, onChange: Function1<*, *>,
          composer: Composer, changed: Int) = (@Composable {
    var text by remember { mutableStateOf("") }
    val accent = Color(color.toULong())
    Row(Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(
            text, { text = it; (onChange as (String) -> Any?)(it) }, Modifier.weight(1f), singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = accent, cursorColor = accent)
        )
        CaloryTextStyles.CaloryText("\u00d7", Modifier.clickable { onDismiss() }.padding(10.dp), 22, secondaryColor,
            typeface = CaloryUtils.getMediumFont(application))
    }
} as (Composer, Int) -> Unit)(composer, 0)
