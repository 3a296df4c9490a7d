package app.helpers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calory.util.CaloryUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/** Hands a background task's next step to the UI thread (Anko's uiThread). */
object CoroutineUtils {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun runOnUiThread(scope: AnkoAsyncContext<*>, task: Any): Boolean =
        (scope as AnkoAsyncContext<Any?>).uiThread(task as (Any?) -> Unit)

    /**
     * A row's label in the settings screens: [text] at size 15 in the black text colour and the app's
     * medium font, with padding of 5 above and below (beside [app.calory.tasks.HydrationScreensKt.drawSectionText]).
     */
    @JvmStatic
    fun drawLabel(app: CaloryApplication, text: String, composer: Composer, changed: Int) = composer.call {
        Text(text, Modifier.padding(vertical = 5.dp), color = colorResource(R.color.color_black), fontSize = 15.sp,
            fontFamily = FontFamily(CaloryUtils.getMediumFont(app)))
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
}
