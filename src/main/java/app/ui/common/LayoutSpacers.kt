package app.ui.common

import android.content.Context
import androidx.compose.runtime.Composer
import app.util.CoroutineUtils

/** Gaps for hand-driven composers, and sizes that grow on tablets (as [CoroutineUtils.scaledDp]). */
object LayoutSpacers {
    /** [value] in whole dp, half as large again on tablets. */
    @JvmStatic
    fun scaledSize(value: Int, application: Context): Int = CoroutineUtils.scaledDp(value, application).toInt()

    @JvmStatic
    fun VerticalSpace(height: Int, composer: Composer, changed: Int) = CoroutineUtils.VerticalSpace(height, composer, changed)

    @JvmStatic
    fun HorizontalSpace(width: Int, composer: Composer, changed: Int) = CoroutineUtils.HorizontalSpace(width, composer, changed)

    /** The three standard vertical gaps: 5, 10 and 20 dp. */
    @JvmStatic
    fun SmallSpacer(composer: Composer, changed: Int) = VerticalSpace(5, composer, changed)

    @JvmStatic
    fun MediumSpacer(composer: Composer, changed: Int) = VerticalSpace(10, composer, changed)

    @JvmStatic
    fun LargeSpacer(composer: Composer, changed: Int) = VerticalSpace(20, composer, changed)
}
