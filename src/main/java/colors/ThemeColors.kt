package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ThemeColorHelper
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

/** The screen's theme colour (the user's chosen colour, or the system's with Material You), for buttons and accents. */
@Composable
fun defaultBackgroundColor(app: CaloryApplication, activity: BaseActivity): Color =
    Color(ThemeColorHelper.getThemeColorDefault(activity))
