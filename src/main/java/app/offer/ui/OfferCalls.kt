package app.offer.ui

import android.graphics.Typeface
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.ralvotia.calory.model.common.PremiumFeatureModel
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

/**
 * [launchPurchase] for the hand-driven offer screens (PremiumScreen.Content's footer): the accent
 * colour comes packed in a Long and the plan is not time-limited unless [timeLimited].
 */
@JvmName("planDetails")
fun planDetails(model: PremiumViewModel, accentColor: Long, context: CaloryApplication, timeLimited: Boolean,
                isPurchased: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
    @Suppress("UNCHECKED_CAST")
    val button = @Composable { CoroutineUtils.launchPurchase(model, Color(accentColor.toULong()), context, timeLimited, isPurchased) }
    (button as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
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

/**
 * One row of the premium features list, for a hand-driven composer: the feature's icon (its glyph
 * in the app's icon font, or the remove-ads picture) white in a circle of [color] (packed), beside
 * its title and description.
 */
@Suppress("UNUSED_PARAMETER")
fun CoroutineUtils.PremiumFeatureRow(
    feature: PremiumFeatureModel, color: Long, application: CaloryApplication,
    composer: androidx.compose.runtime.Composer, changed: Int,
) {
    val row = @Composable { PremiumFeatureRow(feature, Color(color.toULong()), application) }
    @Suppress("UNCHECKED_CAST")
    (row as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
}

@Composable
private fun PremiumFeatureRow(feature: PremiumFeatureModel, color: Color, application: CaloryApplication) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(44.dp).background(color, CircleShape), contentAlignment = Alignment.Center) {
            if (feature.isFontIcon) {
                Text(
                    application.getSettingIconByName(feature.fontIcon),
                    color = Color.White,
                    fontSize = 20.sp,
                    fontFamily = FontFamily(CaloryUtils.getTypeface(application, 0)),
                )
            } else {
                Image(painterResource(R.drawable.remove_ads), contentDescription = null, modifier = Modifier.size(24.dp))
            }
        }
        Spacer(Modifier.width(12.dp))
        Column {
            Text(
                feature.title,
                color = colorResource(R.color.dark_grey_text),
                fontSize = 16.sp,
                fontFamily = FontFamily(CaloryUtils.getBoldTypeface(application)),
            )
            Text(
                feature.description,
                color = colorResource(R.color.color_gray),
                fontSize = 14.sp,
                fontFamily = FontFamily(CaloryUtils.getMediumFont(application)),
            )
        }
    }
}
