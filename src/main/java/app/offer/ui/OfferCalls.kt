package app.offer.ui

import android.graphics.Typeface
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.PremiumViewModel
import app.calory.util.CaloryUtils
import app.util.CoroutineUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication

/** The offer countdown's typeface: the app's bold font. */
fun CaloryUtils.Companion.getCountdownFont(appdata: CaloryApplication): Typeface = getBoldTypeface(appdata)

/**
 * The offer's purchase button: accent-coloured, it starts the view model's purchase (behind its
 * billing client and plan checks) and is disabled once the plan is bought. The time-limited offer's
 * button looks the same.
 */
@Composable
fun CoroutineUtils.launchPurchase(
    model: PremiumViewModel,
    accentColor: Color,
    context: CaloryApplication,
    @Suppress("UNUSED_PARAMETER") timeLimited: Boolean,
    isPurchased: Boolean,
) {
    Button(
        onClick = { model.launchPurchase() },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        enabled = !isPurchased,
        colors = ButtonDefaults.buttonColors(containerColor = accentColor),
    ) {
        Text(
            stringResource(R.string.str_purchase),
            color = Color.White,
            fontFamily = FontFamily(CaloryUtils.getMediumFont(context)),
        )
    }
}

/** The manage-subscriptions step of the offer screens: opens the store's subscriptions page. */
fun CaloryUtils.navigateFrom(activity: com.ralvotia.calory.activity.BaseActivity) = CaloryUtils.openSubscriptions(activity)

/** The modifier of a box's drawn content: the size of its box. */
fun androidx.compose.foundation.layout.BoxScope.contentModifier(): Modifier = Modifier.matchParentSize()

/**
 * The offer list's heading: the premium heading centred in the app's bold font, smaller when
 * [compact], with [topPadding] above it.
 */
@Composable
fun CoroutineUtils.OfferHeader(context: CaloryApplication, compact: Boolean = false, topPadding: Int = 0) {
    Text(
        stringResource(R.string.str_premium_heading),
        modifier = Modifier.fillMaxWidth().padding(top = topPadding.dp),
        color = Color.Black,
        fontSize = (if (compact) 22 else 26).sp,
        fontFamily = FontFamily(CaloryUtils.getBoldTypeface(context)),
        textAlign = androidx.compose.ui.text.style.TextAlign.Center,
    )
}
