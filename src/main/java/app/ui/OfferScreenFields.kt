package app.ui

import app.analytics.PremiumViewModel
import app.calory.sheet.HealthConnectSheet3
import com.ralvotia.calory.activity.premium.PremiumLimeTimeOfferActivity
import com.ralvotia.calory.activity.premium.PremiumYearlyOffer1Activity
import com.ralvotia.calory.activity.premium.PremiumYearlyOffer2Activity
import com.ralvotia.calory.utils.CaloryApplication

// The offer screens' and the notification sheet's members under the names that their content
// (ScreenContentLambda 12 to 14 and 26) reads and sets.

val PremiumLimeTimeOfferActivity.appData: CaloryApplication
    get() = caloryApp

/** The view model that the activity hands its purchase updates to. */
var PremiumLimeTimeOfferActivity.viewModel: PremiumViewModel?
    get() = purchaseUpdater
    set(value) { purchaseUpdater = value }

/** Whether the offer's countdown shows (the "isTimerDisplay" extra). */
val PremiumLimeTimeOfferActivity.isOfferEnabled: Boolean
    get() = timerDisplay

val PremiumYearlyOffer1Activity.appData: CaloryApplication
    get() = caloryApp

var PremiumYearlyOffer1Activity.viewModel: PremiumViewModel?
    get() = purchaseUpdater
    set(value) { purchaseUpdater = value }

val PremiumYearlyOffer2Activity.appData: CaloryApplication
    get() = caloryApp

var PremiumYearlyOffer2Activity.viewModel: PremiumViewModel?
    get() = purchaseUpdater
    set(value) { purchaseUpdater = value }

val PremiumYearlyOffer2Activity.isOfferEnabled: Boolean
    get() = timerDisplay

/** The notification sheet's theme colour, read when its content is built. */
val HealthConnectSheet3.themeColor: Int
    get() = themeType
