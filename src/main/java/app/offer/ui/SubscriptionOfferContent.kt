/*
 * Lays out a centred column for the one-time offer: a heading with the price and a second text
 * line, the purchase button, and an optional countdown, separated by spacers of 10. Price and
 * purchase status are read from uiState.value during composition, so the column recomposes when
 * that state changes. The countdown text comes from a direct call on the model, which is also
 * handed to the purchase launcher.
 */
package app.offer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import app.analytics.PremiumViewModel
import app.analytics.PremiumOfferUpdateModel
import app.ui2.CaloryTextStyles
import app.util.CoroutineUtils
import app.calory.util.CaloryUtils

/**
 * "One-time offer" pricing block: the offer heading with its price, the
 * no-subscriptions line, the time-limited purchase button and, when
 * [expiryVisible] is set, the expiry countdown.
 */
class SubscriptionOfferContent(
    private val model: PremiumViewModel, private val accentColor: Color,
    private val context: CaloryApplication, private val expiryVisible: Boolean, private val uiState: State<PremiumOfferUpdateModel>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CoroutineUtils.spacer(
                height = 10
            )
            // The outer Box centres the inner wrap-content column, so the heading row and the line
            // under it stay left-aligned to each other while the block as a whole is centred.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Column(modifier = Modifier.wrapContentSize()) {
                    Row(
                        modifier = Modifier.wrapContentSize(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CaloryTextStyles.CaloryText(
                            text = stringResource(R.string.str_limited_one_time_offer),
                            fontSize = 18,
                            textColor = colorResource(R.color.dark_grey_text),
                            maxLines = 1,
                            typeface = CaloryUtils.getMediumFont(context)
                        )
                        // The price follows the heading with no spacer between them and is set in
                        // bold; both texts are limited to one line.
                        CaloryTextStyles.CaloryText(
                            text = uiState.value.price,
                            fontSize = 18,
                            textColor = colorResource(R.color.dark_grey_text),
                            maxLines = 1,
                            typeface = CaloryUtils.getBoldTypeface(context)
                        )
                    }
                    CoroutineUtils.spacer(height = 2)
                    CaloryTextStyles.CaloryText(
                        text = stringResource(R.string.str_no_subscriptions),
                        modifier = Modifier.wrapContentSize(),
                        fontSize = 18,
                        textColor = colorResource(R.color.dark_grey_text),
                        maxLines = 1,
                        typeface = CaloryUtils.getMediumFont(context)
                    )
                }
            }
            CoroutineUtils.spacer(height = 10)
            // isPurchased is read from uiState.value here, so a change in purchase status
            // recomposes this call with the new flag.
            CoroutineUtils.launchPurchase(
                model = model, accentColor = accentColor, context = context, timeLimited = true,
                isPurchased = uiState.value.isPurchased
            )
            CoroutineUtils.spacer(height = 10)
            // With expiryVisible false the countdown row is skipped entirely, but the spacer after
            // it still runs, so the column ends with two spacers of 10 back to back.
            if (expiryVisible) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    CaloryTextStyles.CaloryText(
                        text = stringResource(R.string.str_expires_in),
                        fontSize = 18,
                        textColor = colorResource(R.color.colorPointRed),
                        typeface = CaloryUtils.getCountdownFont(context)
                    )
                    CoroutineUtils.widthSpacer(2)
                    // The label and the countdown value are separate texts joined by a narrow
                    // width spacer, so the centred row keeps both together as one group as the
                    // value's length changes.
                    CaloryTextStyles.CaloryText(
                        text = model.getCountdownText(),
                        fontSize = 18,
                        textColor = colorResource(R.color.colorPointRed),
                        typeface = CaloryUtils.getBoldTypeface(context)
                    )
                }
            }
            CoroutineUtils.spacer(
                height = 10
            )
        }
    }
}
