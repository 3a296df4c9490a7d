package j0

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.color.MacroDetailContent
import app.macro2.MainViewModel
import app.theme.ThemeColorHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.model.macro.MacroObject
import com.ralvotia.calory.utils.CaloryApplication

/**
 * The macro editor's screen (MacroEditActivity), by the merged helper's name that its content
 * (ScreenContentLambda 24) calls: a Scaffold holding the macro's goal, switch and colour column
 * (MacroDetailContent) in the theme colour, its title in the section-title colour, with the colour
 * picker while the view model is busy.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun q_2.g(viewModel: MainViewModel, activity: BaseActivity, application: CaloryApplication, macro: MacroObject,
          composer: Composer, changed: Int) =
    (@Composable {
        val themeColor = Color(ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, activity, 2)).value.toLong()
        val titleColor = colorResource(R.color.dark_grey_text).value.toLong()
        val content = MacroDetailContent(activity, viewModel.busy.value, themeColor, titleColor, application, viewModel, macro)
        Scaffold { padding -> content(padding, currentComposer, 0) }
    } as (Composer, Int) -> Unit)(composer, 0)
