package app.calory.tasks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.ralvotia.calory.utils.CaloryApplication

/** A section's title in the Health Connect settings ([HydrationScreensKt.drawSectionText]). */
@Composable
internal fun SectionHeader(application: CaloryApplication, text: String) =
    HydrationScreensKt.drawSectionText(application, text, currentComposer, 0)

/** The card of what Health Connect syncs ([HydrationScreensKt.drawHydrationSummary]). */
@Composable
internal fun SyncOptionsCard(cornerRadius: Dp, backgroundColor: Color, application: CaloryApplication, accentColor: Color) =
    HydrationScreensKt.drawHydrationSummary(
        cornerRadius.value, backgroundColor.value.toLong(), application, accentColor.value.toLong(), currentComposer, 0
    )

/** The theme colour sheet's content, as its restart lambda (ScreenLambda kind 2) composes it again. */
internal fun j0.ColorResources.renderWithCallbacks(
    primaryColor: Long, application: CaloryApplication, themeColor: Long,
    onClose: kotlin.jvm.functions.Function0<Unit>, onPick: kotlin.jvm.functions.Function1<Any?, Unit>,
    composer: androidx.compose.runtime.Composer, changed: Int
) = screens.ThemeColorScreen.render(
    primaryColor, application, themeColor, onClose as Function0<*>, onPick as Function1<Any?, *>, composer, changed
)

/** A Health Connect card's button label: 1 Disconnect, 2 Manage access, in the app's font on the button. */
@Composable
internal fun HealthConnectButtonLabel(variant: Int, accentColor: Color, application: CaloryApplication) {
    androidx.compose.material3.Text(
        androidx.compose.ui.res.stringResource(if (variant == 1) com.ralvotia.calory.R.string.str_disconnect else com.ralvotia.calory.R.string.str_manage_access),
        color = Color.White,
        fontFamily = androidx.compose.ui.text.font.FontFamily(helpers.AppUtils.getFont(application, 1))
    )
}
