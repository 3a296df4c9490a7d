package app.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.calory.sheet.HealthConnectSheet
import com.ralvotia.calory.jetpack.activity.macro.MacroEditActivity
import com.ralvotia.calory.model.macro.MacroObject

// The screens' Compose content as their hosts set it: each runs the compiled body of ScreenContentLambda
// for its kind (24: the macro editor, 27: the Health Connect sheet).

/**
 * The macro editor: its view model, seeded from the macro, and the goal, switch and colour rows. The body
 * reads the hosting MacroEditActivity, whose title view shows [title] and whose macroObject is [macro].
 */
@Composable
fun ScreenContent(title: String, macro: MacroObject?) {
    var context: Context = LocalContext.current
    while (context !is MacroEditActivity && context is ContextWrapper) context = context.baseContext
    ScreenContentLambda(context as MacroEditActivity, 24).composeContent(currentComposer, 0)
}

/** The Health Connect sheet's content: the sync switches of the sheet's application. */
@Composable
fun ScreenContent(sheet: HealthConnectSheet) {
    ScreenContentLambda(sheet, 27).composeContent(currentComposer, 0)
}
