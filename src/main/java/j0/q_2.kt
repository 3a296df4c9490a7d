package j0

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import android.view.ViewGroup
import app.calory.util.CaloryUtils
import app.ui2.CaloryTextStyles
import com.ralvotia.calory.utils.CaloryApplication

/** Helper: colorResource (as the Long that holds the colour) and a binding's child-view lookup, by their short names. */
object q_2 {
    @JvmStatic
    fun y(id: Int, composer: Composer): Long = ColorResources.colorResource(id, composer)

    /** The view with [id] among [root]'s children and their descendants, or null (a binding's lookup). */
    @JvmStatic
    fun O(root: View, id: Int): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val view = root.getChildAt(i).findViewById<View>(id)
            if (view != null) return view
        }
        return null
    }

    /** SwitchDefaults.colors with the thumb and track colours of both states (packed Colors). */
    @JvmStatic
    fun z(checkedThumb: Long, uncheckedThumb: Long, checkedTrack: Long, uncheckedTrack: Long, composer: Composer, changed: Int): SwitchColors =
        composer.call {
            SwitchDefaults.colors(
                checkedThumbColor = Color(checkedThumb.toULong()), checkedTrackColor = Color(checkedTrack.toULong()),
                uncheckedThumbColor = Color(uncheckedThumb.toULong()), uncheckedTrackColor = Color(uncheckedTrack.toULong())
            )
        }

    /** CompositionLocalProvider(value, content) on a hand-driven composer. */
    @JvmStatic
    fun e(value: ProvidedValue<*>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        composer.call { CompositionLocalProvider(value) { content(currentComposer, 0) } }

    /**
     * The food detail's edit row, by the merged helper's name that its card content (app.ui2.FoodDetailRowAction) calls:
     * a field whose text goes to [onChange] as it is typed, in [color], and a close mark in [secondaryColor] that runs
     * [onDismiss].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(color: Long, application: CaloryApplication, secondaryColor: Long, onDismiss: Function0<*>, onChange: Function1<*, *>,
          composer: Composer, changed: Int) = composer.call {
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
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
