/*
 * Row content that passes the string x7.f_2.u gives for R.string.str_ok to
 * CaloryTextStyles.CaloryText, with the application's medium font and a theme-dependent color.
 * When ThemeModel.isDarkModeWithMaterialU(application) is true, the color is built from
 * Color.parseColor of #000000; otherwise it comes from j0.q_2.y with R.color.white.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.chart

import android.graphics.Color
import com.ralvotia.calory.R
import com.ralvotia.calory.model.common.ThemeModel
import com.ralvotia.calory.utils.CaloryApplication
import app.calory.util.CaloryUtils
import androidx.compose.foundation.layout.RowScope
import app.ui2.CaloryTextStyles

class ThemedOkButton(private val application: CaloryApplication) : (RowScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        val composerImpl = composer as v1.q_2
        // Returns without drawing when, of bits 1, 16 and 64 in changed, only 16 is set and
        // composerImpl.skipping holds.
        if ((changed and 81) == 16 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
            return
        }
        val upStr = x7.f_2.u(R.string.str_ok, composer)
        // Only one branch passes the composer, so the choice sits in its own replaceable group,
        // which keeps the slots after it aligned whichever branch runs.
        composerImpl.startReplaceableGroup(1307438760)
        val themableColorForIcon = if (ThemeModel.isDarkModeWithMaterialU(application))
            androidx.compose.ui.graphics.a_2.b(Color.parseColor("#000000"))
        else
            j0.q_2.y(R.color.white, composerImpl)
        composerImpl.endReplaceableGroup()
        CaloryTextStyles.CaloryText(
            upStr, null, 15,
            themableColorForIcon, 0, 0, CaloryUtils.getMediumFont(application),
            composerImpl, 2097536, 50
        )
    }
}
